/*
 * Lists contacts that have a phone number, each with the ringtone it uses, and lets the user open
 * a ringtone picker for any contact. Once the activity exists, the permission check either
 * requests contact access or starts ContactLoadTask. That task reads contacts on a pool thread,
 * finds each one's first number and ringtone title, and posts RingtoneInfo objects into the shared
 * contacts list on the UI thread. Progress and completion hand that list to ContactAdapter, which
 * filters it by the search query. A row click runs RingtoneChooserTask, which reads ringtones from
 * both media stores and shows a single-choice dialog.
 */
package unnamed;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MergeCursor;
import android.graphics.Typeface;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.mp3.ringtonesmakers.R;
import com.mp3.ringtonesmakers.data.ContactMainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as its own item-click and scroll listener; onActivityCreated registers both on
 * contactList.
 */
public class ContactRingtoneFragment extends Fragment implements
        AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
    public LinearLayout permissionNotGrantedView;
    public ListView contactList;
    public RelativeLayout footerContainer;
    /**
     * Shared by the loader, the adapter and the chooser: ContactLoadTask appends to it only
     * through Runnables run on the UI thread, the adapter builds its rows from it, and
     * RingtoneChooserTask indexes into it with a full-list position.
     */
    public List<RingtoneInfo> contacts;
    public Typeface ringtoneTypeface;
    public Typeface nameTypeface;
    public ContactAdapter adapter;
    /**
     * End index (first visible plus visible count) from the last time the bottom of the list was
     * reached; onScroll compares against it so each new end position triggers only once.
     */
    public int lastScrollEnd;
    /**
     * Set when ContactLoadTask finishes. Because it is static it outlives this fragment instance,
     * so later instances in the same process start with it true and onScroll never shows their
     * footer.
     */
    public static boolean contactsLoaded;

    public static Ringtone currentRingtone;
    public RingtoneInfo selectedContact;
    public ProgressBar progressBar;

    /**
     * Columns read by RingtoneChooserTask; both media stores are queried with this same projection
     * so the MergeCursor sees the same columns from each.
     */
    public String[] ringtoneProjection = {
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.IS_RINGTONE,
            MediaStore.Audio.Media.IS_ALARM,
            MediaStore.Audio.Media.IS_NOTIFICATION,
            MediaStore.Audio.Media.IS_MUSIC
    };

    /**
     * Below API 23 there are no runtime permissions, so contacts load at once. From API 23, only
     * WRITE_CONTACTS is checked; if it is missing, a rationale dialog appears when the system asks
     * for one, and otherwise READ and WRITE are requested directly under
     * ContactMainActivity.CONTACTS_REQUEST_CODE. The request goes through the activity, and this
     * method itself never loads contacts after a grant.
     */
    public void requestContactsPermission() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                if (getActivity().shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CONTACTS)) {
                    String title = getResources().getString(R.string.need_permission_title);
                    String message = getResources().getString(R.string.need_permission_contact_msg);
                    String positive = getResources().getString(R.string.ok);
                    String negitive = getResources().getString(R.string.cancel);

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                    alertDialogBuilder.setTitle(title);
                    alertDialogBuilder.setMessage(message);
                    alertDialogBuilder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getActivity().requestPermissions(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, ContactMainActivity.CONTACTS_REQUEST_CODE);
                        }
                    });
                    alertDialogBuilder.setCancelable(true);
                    alertDialogBuilder.setNegativeButton(negitive, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling only closes the dialog; nothing loads and
                            // permissionNotGrantedView stays invisible.
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                } else {
                    getActivity().requestPermissions(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, ContactMainActivity.CONTACTS_REQUEST_CODE);
                }
            } else {
                loadContacts();
            }
        } else {
            loadContacts();
        }
    }

    /**
     * Called after onCreateView has inflated contact_fragment, so getView() returns that layout
     * here. Views are found and hidden, listeners are set and contacts is reset before the
     * permission check, because that check may start loading right away.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ActivityInitializer.initialize(getActivity());
        getActivity().getSharedPreferences("Contact_Permission", Context.MODE_PRIVATE);

        permissionNotGrantedView = getView().findViewById(R.id.permissionNotGrantedView);
        permissionNotGrantedView.setVisibility(View.INVISIBLE);

        contactList = getView().findViewById(R.id.contactList);
        contactList.setOnScrollListener(this);
        contactList.setOnItemClickListener(this);

        footerContainer = getView().findViewById(R.id.footerContainor);
        footerContainer.setVisibility(View.GONE);

        // A new empty list each time the activity is created, so a reload starts from nothing.
        contacts = new ArrayList<>();

        progressBar = getView().findViewById(R.id.progressBar);
        progressBar.setVisibility(View.INVISIBLE);

        // Must come last: loadContacts and ContactLoadTask use permissionNotGrantedView,
        // progressBar, contactList, footerContainer and contacts, all of which are set above.
        requestContactsPermission();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on the options menu and refreshes it when the fragment is already shown.
        setHasOptionsMenu(true);
    }

    /**
     * Each inflation makes a new SearchView whose text changes write adapter.query, so the
     * filtering lives in the adapter rather than in the loaded list.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.ringtone_menu, menu);

        final MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        AutoCompleteTextView searchTextView = searchView.findViewById(R.id.search_src_text);

        // Replaces the cursor drawable of the search field.
        try {
            // Writes a private TextView field by reflection; if the field is absent or
            // inaccessible, the exception is printed and the search field keeps its stock cursor.
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchTextView, R.drawable.cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        // Set listeners for SearchView
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets SearchView run its default submit handling; the filtering
                // already happened on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Shows only the contacts whose name contains the query.
                if (adapter != null) {
                    // Until the first progress update creates the adapter, typed text is dropped;
                    // a new adapter starts with an empty query, which matches every contact that
                    // has a name.
                    adapter.query = query;
                    adapter.notifyDataSetChanged();
                }
                return false;
            }
        });

        // Returning true from both callbacks lets the search action view expand and collapse
        // normally.
        MenuItem.OnActionExpandListener actionExpandListener = new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return true;
            }
        };
        searchItem.setOnActionExpandListener(actionExpandListener);
    }

    /**
     * Each call starts a new task on the pool executor, so it doesn't wait behind tasks on the
     * default serial executor; every run appends to the same contacts list.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void loadContacts() {
        permissionNotGrantedView.setVisibility(View.INVISIBLE);
        ContactLoadTask contactLoadTask = new ContactLoadTask();
        contactLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * These column and URI fields are set in ContactLoadTask.onPreExecute on the UI thread before
     * doInBackground reads them.
     */
    public String idColumn;

    public Uri contactsUri;

    public String displayNameColumn;

    public String customRingtoneColumn;

    public String lookupKeyColumn;

    /**
     * The progress value is the fragment's live contacts list itself, not a snapshot.
     */
    public class ContactLoadTask extends AsyncTask<Void, List<RingtoneInfo>, Void> {

        /**
         * Shows the progress bar, which onProgressUpdate hides again.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            idColumn = ContactsContract.Contacts._ID;
            contactsUri = ContactsContract.Contacts.CONTENT_URI;
            displayNameColumn = ContactsContract.Contacts.DISPLAY_NAME;
            customRingtoneColumn = ContactsContract.Contacts.CUSTOM_RINGTONE;
            lookupKeyColumn = ContactsContract.Contacts.LOOKUP_KEY;
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... params) {
            // A null projection returns every contact column, and the sort puts the most-contacted
            // contacts first, which is the order the list is built in.
            Cursor cursor = getActivity().getContentResolver().query(contactsUri, null, null, null, ContactsContract.Contacts.TIMES_CONTACTED + " DESC");
            if (cursor != null) {
                cursor.moveToFirst();

                if (cursor.getCount() > 0) {
                    do {
                        // Only rows whose has_phone_number equals 1 become entries; all other rows
                        // are skipped.
                        if (cursor.getString(cursor.getColumnIndex("has_phone_number")).equalsIgnoreCase("1")) {
                            String id = cursor.getString(cursor.getColumnIndex(idColumn));
                            String displayName = cursor.getString(cursor.getColumnIndex(displayNameColumn));
                            String customRingtone = cursor.getString(cursor.getColumnIndex(customRingtoneColumn));
                            String lookup = cursor.getString(cursor.getColumnIndex(lookupKeyColumn));
                            String ringtoneTitle = null;
                            String contactNumber = null;

                            // If the fragment has lost its activity, break leaves the whole loop,
                            // so no later contacts are read, and the outer cursor is still closed
                            // below.
                            if (getActivity() == null) {
                                break;
                            }
                            // The contact id is concatenated into the selection; only the first
                            // phone row is kept, and contactNumber stays null when the contact has
                            // none.
                            Cursor phoneCur = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + id, null, null);
                            if (phoneCur.moveToNext()) {
                                contactNumber = phoneCur.getString(phoneCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            }
                            phoneCur.close();

                            Uri customRingtoneUri;
                            String ringtoneLabel;
                            // A null CUSTOM_RINGTONE means the contact follows the device default,
                            // so the default ringtone URI is resolved to get its title and the
                            // default label is used.
                            if (customRingtone == null) {
                                if (getActivity() == null && !isAdded()) {
                                    break;
                                }
                                customRingtoneUri = RingtoneManager.getActualDefaultRingtoneUri(getActivity(),
                                        RingtoneManager.TYPE_RINGTONE);
                                Ringtone ringtone = RingtoneManager.getRingtone(getActivity(), customRingtoneUri);

                                if (getActivity() == null) {
                                    break;
                                }

                                // If the default ringtone can't be resolved (none is set), the
                                // contact is still listed, with an empty title.
                                ringtoneTitle = ringtone == null ? "" : ringtone.getTitle(getActivity());
                                // getResources needs an attached fragment, hence the isAdded check
                                // before the label is read.
                                ringtoneLabel = isAdded() ? getResources().getString(R.string.default_rintone_label) : null;
                            } else {
                                // A stored custom ringtone is a URI string; its title comes from
                                // the first row of querying that URI, and it stays null when the
                                // query returns no rows or no cursor.
                                customRingtoneUri = Uri.parse(customRingtone);

                                Cursor customRingtoneCursor = getActivity().getContentResolver().query(customRingtoneUri, null, null, null, null);
                                if (customRingtoneCursor != null) {
                                    customRingtoneCursor.moveToFirst();
                                    int rowCount = customRingtoneCursor.getCount();
                                    if (rowCount > 0) {
                                        ringtoneTitle = customRingtoneCursor.getString(customRingtoneCursor.getColumnIndex(MediaStore.MediaColumns.TITLE));
                                    } else {
                                        ringtoneTitle = null;
                                    }
                                    customRingtoneCursor.close();
                                }

                                ringtoneLabel = getResources().getString(R.string.custom_ringtone_label);
                            }

                            // ringtoneTitle, contactNumber and the label are reassigned above, so
                            // they are not effectively final and are copied before the Runnable
                            // captures them; id and displayName are captured directly.
                            final String finalRingtoneTitle = ringtoneTitle;
                            final String finalRingtoneLabel = ringtoneLabel;
                            final String finalContactNumber = contactNumber;
                            final String finalLookup = lookup;

                            if ((ContactMainActivity) getActivity() != null) {
                                ((ContactMainActivity) getActivity()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Runs on the UI thread after being posted, so the entry
                                        // may not yet be in contacts when the size check below
                                        // executes. Long.parseLong throws if _ID is not numeric.
                                        contacts.add(new RingtoneInfo(Long.parseLong(id), displayName,
                                                finalRingtoneTitle, finalRingtoneLabel,
                                                finalContactNumber, finalLookup));
                                    }
                                });
                            }

                            // Because adds are posted, the size read here can trail the rows
                            // already read. An update is published only when the size equals one
                            // of these values (20, 50, 100 ... 700); with 15 phone contacts none
                            // is published, and the adapter is first attached in onPostExecute.
                            if (contacts.size() == 20 || contacts.size() == 50 || contacts.size() == 100 || contacts.size() == 150 || contacts.size() == 200 || contacts.size() == 250 || contacts.size() == 300 || contacts.size() == 400 || contacts.size() == 500 || contacts.size() == 600 || contacts.size() == 700) {
                                publishProgress(contacts);
                            }
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
            return null;
        }

        /**
         * Runs on the UI thread, so runOnUiThread executes the Runnable at once. It makes the list
         * visible, hides the progress bar, and either creates and attaches the adapter or
         * refreshes the existing one. Rows come from the fragment's list, so the notify shows
         * every contact added so far, even though the adapter's own copy is rebuilt after it.
         */
        @Override
        public void onProgressUpdate(List<RingtoneInfo>... values) {
            super.onProgressUpdate(values);
            contactList.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            if ((ContactMainActivity) getActivity() != null) {
                ((ContactMainActivity) getActivity()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // refresh the data in your ListView
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                            adapter.contacts = new ArrayList<>();
                            adapter.contacts.addAll(contacts);
                        } else {
                            adapter = new ContactAdapter();
                            contactList.setAdapter(adapter);
                            adapter.contacts = new ArrayList<>();
                            adapter.contacts.addAll(contacts);
                        }
                    }
                });
            }
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // From here on, onScroll stops showing the loading footer.
            contactsLoaded = true;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                adapter.contacts = new ArrayList<>();
                adapter.contacts.addAll(contacts);
            } else {
                adapter = new ContactAdapter();
                contactList.setAdapter(adapter);
                adapter.contacts = new ArrayList<>();
                adapter.contacts.addAll(contacts);
            }

            // Hides the footer that onScroll may have shown while loading was still running.
            if ((ContactMainActivity) getActivity() != null) {
                ((ContactMainActivity) getActivity()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        footerContainer.setVisibility(View.GONE);
                    }
                });
            }
        }

    }

    /**
     * Stored in each row view's tag so recycled rows reuse their child view lookups.
     */
    public class ContactViewHolder {
        public TextView nameView;
        public TextView defaultRingtoneView;
        public FrameLayout nativeAdContainer;
        public NativeAdLayout fbAdContainer;
        public TemplateView templateAdView;
        public ImageView bannerImage;
        public RelativeLayout adContainerLayout;
    }

    /**
     * getCount, getItem and getView read the fragment's contacts list, so a notify reflects
     * whatever has been added to it, less the rows the search hides. Item ids are simply
     * positions.
     */
    public class ContactAdapter extends BaseAdapter {
        /**
         * Copy of the fragment's list, rebuilt on each progress update and at the end of loading;
         * getCount, getItem and getView don't read it.
         */
        public ArrayList<RingtoneInfo> contacts = null;
        /**
         * Held as typed and lower-cased only when compared; the initial empty string matches every
         * contact whose name is non-null.
         */
        public String query = "";

        /**
         * The contacts whose name contains the search query, ignoring case.
         */
        public List<RingtoneInfo> rows() {
            // Recomputed on each call, so getCount and every lookup in getView scan the whole
            // list. For example, query "an" keeps "Anna" and "Dan" but drops "Bob", and a contact
            // with a null name never appears.
            List<RingtoneInfo> rows = new ArrayList<>();
            for (RingtoneInfo contact : ContactRingtoneFragment.this.contacts) {
                if (contact.name != null && contact.name.toLowerCase().contains(query.toLowerCase())) {
                    rows.add(contact);
                }
            }
            return rows;
        }
        /**
         * Holds the holder of the row that getView handled last; it is reassigned on every call.
         */
        public ContactViewHolder viewHolder;

        @Override
        public int getCount() {
            return rows().size();
        }

        @Override
        public Object getItem(int position) {
            return rows().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * position indexes the filtered rows. A fresh row is inflated and its child views cached
         * only when there is no view to recycle; otherwise the cached holder is read from the tag.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                viewHolder = new ContactViewHolder();
                convertView = getActivity().getLayoutInflater().inflate(R.layout.contact_list_item, parent, false);

                viewHolder.nameView = convertView.findViewById(R.id.contactName);
                viewHolder.nameView.setTypeface(nameTypeface);
                viewHolder.defaultRingtoneView = convertView.findViewById(R.id.defaultRingtone);

                viewHolder.nativeAdContainer = convertView.findViewById(R.id.native_add);
                viewHolder.fbAdContainer = convertView.findViewById(R.id.fb_container);
                viewHolder.templateAdView = convertView.findViewById(R.id.my_template);
                viewHolder.adContainerLayout = convertView.findViewById(R.id.ad_rl);
                viewHolder.bannerImage = convertView.findViewById(R.id.bannerimg);

                viewHolder.defaultRingtoneView.setTypeface(ringtoneTypeface);

                convertView.setTag(viewHolder);
            } else
                viewHolder = (ContactViewHolder) convertView.getTag();

            // Only the row at filtered position 0 shows the ad container, and
            // AdManager.populateNativeAd is called every time that row is bound; recycled rows at
            // other positions have to hide it again, which the else branch does.
            if (position == 0) {
                viewHolder.nativeAdContainer.setVisibility(View.VISIBLE);
                AdManager.populateNativeAd(getActivity(), AdManager.nativeAlternate, viewHolder.templateAdView, viewHolder.adContainerLayout, viewHolder.fbAdContainer, viewHolder.bannerImage);

            } else {
                viewHolder.nativeAdContainer.setVisibility(View.GONE);
            }

            if (position == 0) {
                viewHolder.nativeAdContainer.setVisibility(View.VISIBLE);
            } else
                viewHolder.nativeAdContainer.setVisibility(View.GONE);

            // Each rows() call rescans the contacts. Label and ringtone title are joined by one
            // space, e.g. label "Default:" and title "Chime" give "Default: Chime".
            viewHolder.nameView.setText(rows().get(position).name);
            String ringtoneText = rows().get(position).label + " " + rows().get(position).ringtoneTitle;
            viewHolder.defaultRingtoneView.setText(ringtoneText);

            return convertView;
        }
    }

    /**
     * Only inflates; view lookups wait for onActivityCreated, when the view exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.contact_fragment, container, false);
    }

    /**
     * position is an index into the fragment's full contacts list; onItemClick converts the
     * filtered row position before constructing the task.
     */
    public class RingtoneChooserTask extends AsyncTask<Void, Void, Object> {
        public int position;

        public RingtoneChooserTask(int position) {
            this.position = position;
        }

        /**
         * Exposes the enclosing fragment to code that holds only this task; the comparator and
         * dialog listeners below are built with the task.
         */
        public ContactRingtoneFragment fragment() {
            return ContactRingtoneFragment.this;
        }

        @Override
        public Object doInBackground(Void... params) {
            Uri internal = MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
            Uri external = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            // Both stores are queried for rows with is_ringtone non-zero, oldest first, and then
            // merged with the external rows ahead of the internal ones.
            Cursor externalCursor = getActivity().getContentResolver().query(external, ringtoneProjection, "is_ringtone!= 0", null,
                    MediaStore.Audio.Media.DATE_ADDED + " ASC");
            Cursor internalCursor = getActivity().getContentResolver().query(internal, ringtoneProjection, "is_ringtone!= 0", null,
                    MediaStore.Audio.Media.DATE_ADDED + " ASC");
            MergeCursor mergeCursor = new MergeCursor(new Cursor[]{externalCursor, internalCursor});
            List<RingtoneEntry> ringtones = new ArrayList<>();
            while (mergeCursor.moveToNext()) {
                boolean isRingtone = mergeCursor.getInt(mergeCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_RINGTONE)) != 0;
                if (isRingtone) {
                    // Each entry keeps the title and the DATA file path.
                    ringtones.add(new RingtoneEntry(mergeCursor.getString(mergeCursor.getColumnIndex(MediaStore.Audio.Media.TITLE)), mergeCursor.getString(mergeCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))));
                }
            }
            mergeCursor.close();
            return ringtones;
        }

        @Override
        public void onPostExecute(Object result) {
            List<RingtoneEntry> ringtones = (List<RingtoneEntry>) result;
            super.onPostExecute(ringtones);
            // Sorting happens before the titles are copied, so dialog index i is entry i of the
            // sorted list that both listeners receive.
            Collections.sort(ringtones, new RingtoneComparator(this));

            String[] items = new String[ringtones.size()];
            for (int i = 0; i < ringtones.size(); i++) {
                items[i] = ringtones.get(i).title;
            }

            // The dialog title is the contact's name and first number, e.g. "Ann : 12345".
            String dialogTitle = contacts.get(position).name + " : " + contacts.get(position).number;
            String positive = getResources().getString(R.string.ok);
            String negetive = getResources().getString(R.string.cancel);

            // -1 leaves no item checked. Otherwise the first title equal to the contact's current
            // ringtone title is checked, so among duplicate titles the earliest one after sorting
            // wins; a null ringtoneTitle matches none.
            int selectionIndex = -1;
            for (int i = 0; i < items.length; i++) {
                if (items[i].equals(contacts.get(position).ringtoneTitle)) {
                    selectionIndex = i;
                    break;
                }
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(dialogTitle);
            RingtoneSelectListener itemListener = new RingtoneSelectListener(this, ringtones);
            // Single-choice list with the contact's current ringtone checked
            builder.setSingleChoiceItems(items, selectionIndex, itemListener);
            builder.setPositiveButton(positive, new RingtoneClickListener(this, ringtones));
            builder.setNegativeButton(negetive, new RingtoneCancelListener(this));
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The clicked row's contact is looked up in the full contacts list.
        RingtoneChooserTask ringtoneChooserTask = new RingtoneChooserTask(contacts.indexOf(adapter.rows().get(position)));
        // Uses the pool executor so the media query doesn't wait behind tasks on the default
        // serial executor.
        ringtoneChooserTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Shows the loading footer when the bottom of the list comes into view while contacts are
     * still loading. For example, with 40 items and 10 visible from index 30, 30 + 10 = 40 equals
     * the total, so lastScrollEnd becomes 40, and later scroll events at that same end do nothing
     * until the total changes.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Scroll events from any view other than contactList are ignored.
        if (view.getId() != R.id.contactList) {
            return;
        }

        switch (view.getId()) {
            case R.id.contactList:
                // Check if the last view is visible
                if ((firstVisibleItem + visibleItemCount) == totalItemCount && (lastScrollEnd != firstVisibleItem + visibleItemCount)) {
                    lastScrollEnd = firstVisibleItem + visibleItemCount;
                    // onScroll already runs on the UI thread, so this Runnable executes at once.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!contactsLoaded) {
                                footerContainer.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
        }
    }
}
