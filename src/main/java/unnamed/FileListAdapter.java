/*
 * Backs the track list of ListActivity. Each row shows a track's title and details, plus a
 * thumbnail loaded on a background executor. Taps act according to the static
 * ListActivity.currentAction mode: trim, mixing, multi-select in main, or handing the click to the
 * list itself. Selection is tracked in three places that the row listeners update together: the
 * per-position checked list, RingtoneTypes.selectedTracks and the activity's file-count label. The
 * track lists are static fields, so every adapter instance reads the same list. Row 0 also hosts
 * the native ad container. Option and delete dialogs act on an item by its index.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsalia.ffmpeg.servicestart;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.mp3.ringtonesmakers.ListActivity;
import com.mp3.ringtonesmakers.MergeActivity;
import com.mp3.ringtonesmakers.R;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.Executor;

@SuppressLint("NewApi")
public class FileListAdapter extends BaseAdapter {
    public static ArrayList<MediaTrack> itemsCopy;
    public static ArrayList<MediaTrack> items;
    public ListActivity activity;
    public LayoutInflater inflater;
    public String extension = "";
    public ArrayList<Boolean> checked = new ArrayList<Boolean>();

    @SuppressLint("WrongConstant")
    public FileListAdapter(ListActivity activity, ArrayList<MediaTrack> tracks) {
        this.activity = activity;
        items = tracks;
        // Both static fields now refer to the same list object, so a removal through items is also
        // seen through itemsCopy.
        itemsCopy = items;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (items != null && items.size() > 3) {
            int min = 3;
            int max = 3;
            int random_value;
            do {
                random_value = new Random().nextInt((max - min) + min) + min;
            } while (items.size() < random_value);
        }
        // One false entry per track, so checked.get(position) is valid for positions 0 to
        // tracks.size() - 1.
        for (int i = 0; i < tracks.size(); i++) {
            checked.add(false);
        }


    }

    /**
     * Sets no fields. It leaves activity and inflater null and does not touch the static item
     * lists.
     */
    public FileListAdapter(Context context) {
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing.
        if (items != null) {

            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when items are removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type. ListView therefore only passes getView a recycled
        // view that was built for the same position, which keeps the position captured by
        // listeners at build time in step with the row.
        return position;
    }

    /**
     * This must match getCount so that types 0..count-1 are all in range; ListView needs at least
     * one type, even for an empty list.
     */
    @Override
    public int getViewTypeCount() {
        return Math.max(1, getCount());
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewgroup) {

        // Final so the anonymous listeners below can capture it.
        final ViewHolder holder;

        // selected entries get an empty row of no height, so they are not shown
        if (items.get(position).isSelected) {

            return new View(activity);
        }

        // Only a LinearLayout is treated as a recyclable row. The bare View returned for selected
        // entries never enters this path.
        if (view != null && view instanceof LinearLayout) {

            if (view.getTag() != null) {

                holder = (ViewHolder) view.getTag();
            } else {

                holder = new ViewHolder();
                view = inflater.inflate(R.layout.audio_list_adaptor, null);
                holder.icon = (ImageView) view.findViewById(R.id.icon);
                holder.optionButton = (ImageView) view.findViewById(R.id.up);
                holder.nameText = (TextView) view.findViewById(R.id.videoname);
                holder.typeText = (TextView) view.findViewById(R.id.videostype);
                holder.sizeText = (TextView) view.findViewById(R.id.videosize);
                holder.folderText = (TextView) view.findViewById(R.id.song_folder);
                holder.folderLayout = (LinearLayout) view.findViewById(R.id.folder);
                holder.folderLayout = (LinearLayout) view.findViewById(R.id.rrr);
                holder.checkBox = (CheckBox) view.findViewById(R.id.chbContent);
                view.setTag(holder);

                FrameLayout adContainer = holder.adContainer;

                if (position == 0) {
                    adContainer.setVisibility(View.VISIBLE);

                    holder.nativeAdLayout = (NativeAdLayout) view.findViewById(R.id.fb_container);
                    holder.bannerImage = (ImageView) view.findViewById(R.id.bannerimg);


                } else {
                    adContainer.setVisibility(View.GONE);

                }

                System.gc();
            }
        } else {
            // A new row is built only here. Click listeners are attached and the checkbox state is
            // restored only in this branch, so a recycled row keeps the listeners bound to the
            // position it was built for.
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.audio_list_adaptor, null);

            holder.adContainer = (FrameLayout) view.findViewById(R.id.native_add);
            holder.icon = (ImageView) view.findViewById(R.id.icon);
            holder.optionButton = (ImageView) view.findViewById(R.id.up);
            holder.nameText = (TextView) view.findViewById(R.id.videoname);
            holder.typeText = (TextView) view.findViewById(R.id.videostype);
            holder.sizeText = (TextView) view.findViewById(R.id.videosize);
            holder.folderText = (TextView) view.findViewById(R.id.song_folder);
            holder.folderLayout = (LinearLayout) view.findViewById(R.id.folder);
            holder.mainLayout = (RelativeLayout) view.findViewById(R.id.rel_main);
            holder.checkBox = (CheckBox) view.findViewById(R.id.chbContent);
            holder.folderLayout = (LinearLayout) view.findViewById(R.id.rrr);
            view.setTag(holder);

            holder.optionButton.setOnClickListener(new OptionClickListener());
            // Main mode is the multi-select screen: checkboxes and the folder row are shown. Every
            // other mode hides the checkbox.
            if (ListActivity.currentAction.equals("main")) {
                holder.optionButton.setVisibility(View.GONE);
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.folderLayout.setVisibility(View.VISIBLE);
            } else {
                holder.optionButton.setVisibility(View.GONE);
                holder.checkBox.setVisibility(View.GONE);
            }
            FrameLayout adContainer = holder.adContainer;

            // Only row 0 carries the ad. Other rows use GONE so the empty container takes no
            // space.
            if (position == 0) {
                adContainer.setVisibility(View.VISIBLE);

                holder.nativeAdLayout = (NativeAdLayout) view.findViewById(R.id.fb_container);
                holder.bannerImage = (ImageView) view.findViewById(R.id.bannerimg);

                holder.templateView = (TemplateView) view.findViewById(R.id.my_template);
                holder.adLayout = (RelativeLayout) view.findViewById(R.id.ad_rl);


                AdManager.populateNativeAd(activity, AdManager.nativeAlternate, holder.templateView, holder.adLayout, holder.nativeAdLayout, holder.bannerImage);
            } else {
                adContainer.setVisibility(View.GONE);

            }

            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Trim mode records the tapped track, its path and a Uri parsed from that path
                    // in ListActivity's static fields. It then opens the wave editor only for
                    // supported audio formats.
                    if ("trim".equals(ListActivity.currentAction)) {
                        ListActivity.currentSong = items.get(position);
                        ListActivity.currentPath = items.get(position).path;
                        ListActivity.currentUri = Uri.parse(ListActivity.currentPath);
                        // The extension runs from the index StringBuilders.indexAfter returns to
                        // the end of the trimmed path. It must equal one of the lowercase names
                        // below exactly. Since equals is case-sensitive, "MP3" falls to the
                        // unsupported-format toast.
                        String ext = ListActivity.currentPath.trim().substring(StringBuilders.indexAfter(ListActivity.currentPath, ".", 1), ListActivity.currentPath.trim().length());
                        if (ext.equals("3gpp") || ext.equals("3gp") || ext.equals("mp3") || ext.equals("aac") || ext.equals("amr") || ext.equals("m4a") || ext.equals("wav")) {
                            ListActivity.openWaveEditor(ListActivity.currentUri.toString());
                        } else {
                            Toast.makeText(ListActivity.currentActivity, R.string.msg_when_audioformat_not_support, Toast.LENGTH_SHORT).show();
                        }
                    } else if ("mixing".equals(ListActivity.currentAction)) {
                        MediaTrack item = items.get(position);
                        Toast toast;

                        // Any tap in mixing mode switches to the mixing panel, even when the slots
                        // are already full.
                        ListActivity.mixingLayout.setVisibility(View.VISIBLE);
                        ListActivity.listLayout.setVisibility(View.GONE);
                        // Slots fill in order. The first tap sets firstSong, the second sets
                        // secondSong, and a third tap only shows the "two songs already chosen"
                        // toast.
                        if (ListActivity.firstSong == null || ListActivity.secondSong == null) {
                            if (ListActivity.firstSong == null) {
                                ListActivity.firstSong = item;
                                ListActivity.firstSongName.setText(item.title);
                            } else if (ListActivity.secondSong == null) {
                                ListActivity.secondSong = item;
                                ListActivity.secondSongName.setText(item.title);
                            }
                        } else {
                            toast = Toast.makeText(ListActivity.currentActivity, R.string.mix_alert_select_after_two_song, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.BOTTOM | Gravity.LEFT, 20, 200);
                            toast.show();
                        }
                    } else if (!"main".equals(ListActivity.currentAction)) {
                        // The other modes' taps are handled by the list's item click listener.
                        activity.songListView.performItemClick(view, position, position);
                    }
                }
            });

            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()  {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Keeps the per-position checked state, so a rebuilt row can restore its box.
                    checked.set(position, isChecked);

                }
            });
            // checked.get throws IndexOutOfBoundsException when position is past the end of
            // checked, which is sized once in the constructor. That case is swallowed and the box
            // keeps its layout default.
            try {
                holder.checkBox.setChecked(checked.get(position));

            } catch (Exception e) {
            }

            holder.checkBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // CompoundButton toggles before calling onClick, so isChecked here is already
                    // the new state.
                    if (holder.checkBox.isChecked()) {
                        Log.e("check", StringBuilders.newBuilder("").append(holder.checkBox.isChecked()).toString());
                        RingtoneTypes.selectedTracks.add(items.get(position));
                        ListActivity.sizeText.setText("" + RingtoneTypes.selectedTracks.size() + " Files");
                    } else {
                        Log.e("check11", StringBuilders.newBuilder("").append(holder.checkBox.isChecked()).toString());
                        RingtoneTypes.selectedTracks.remove(items.get(position));
                        ListActivity.sizeText.setText("" + RingtoneTypes.selectedTracks.size() + " Files");
                    }
                    // From two selected tracks up, the bottom bar is shown and its next button is
                    // bound to open MergeActivity. The listener is reassigned on every such click,
                    // replacing the previous one.
                    if (RingtoneTypes.selectedTracks.size() >= 2) {

                        ListActivity.listLayout.setVisibility(View.VISIBLE);
                        ListActivity.sizeText.setText("" + RingtoneTypes.selectedTracks.size() + " Files");

                        ListActivity.nextText.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {

                                activity.startActivity(new Intent(activity, MergeActivity.class));


                            }
                        });
                    }


                }
            });

            // The folder row toggles the box itself. setChecked fires the OnCheckedChangeListener,
            // which updates checked, but it does not fire the checkbox's OnClickListener. So this
            // handler updates selectedTracks and the label directly.
            holder.folderLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (holder.checkBox.isChecked()) {
                        Log.e("vvv", StringBuilders.newBuilder("").append(holder.checkBox.isChecked()).toString());
                        holder.checkBox.setChecked(false);
                        RingtoneTypes.selectedTracks.remove(items.get(position));
                        ListActivity.sizeText.setText("" + RingtoneTypes.selectedTracks.size() + " Files");
                    } else {
                        Log.e("eee", StringBuilders.newBuilder("").append(holder.checkBox.isChecked()).toString());
                        holder.checkBox.setChecked(true);
                        RingtoneTypes.selectedTracks.add(items.get(position));
                        ListActivity.sizeText.setText("" + RingtoneTypes.selectedTracks.size() + " Files");
                    }
                    if (RingtoneTypes.selectedTracks.size() >= 2) {

                        ListActivity.listLayout.setVisibility(View.VISIBLE);
                        ListActivity.nextText.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {

                                activity.startActivity(new Intent(activity, MergeActivity.class));

                            }
                        });
                    }


                }
            });


        }
        // In add mode the option button stops taking clicks; rows created earlier keep this
        // setting too, since it is applied on every call.
        if (ListActivity.currentAction.equals("add")) {
            holder.optionButton.setClickable(false);
        }
        holder.nameText.setText(items.get(position).title);


        // MediaTrack.audioCount, ringtoneCount and notificationCount act as ascending boundaries
        // of position bands. With audioCount 10, position 9 is audio and gets duration and album
        // details, while position 12 falls in a later band and shows "unknown".
        if (MediaTrack.audioCount > position) {
            try {
                String duration = servicestart.formatMinutesSeconds(items.get(position).duration);
                // Text after the last dot: "/music/song.mp3" gives "mp3". A path with no dot gives
                // the whole path. The field holds the value from the last row rendered.
                extension = items.get(position).path.trim().substring(items.get(position).path.trim().lastIndexOf(".") + 1, items.get(position).path.trim().length());
                Log.e("hfee", "getView: " + extension);
                // Album and artist are joined with no separator. Any exception in this block
                // leaves the row's detail texts as they were.
                holder.typeText.setText(items.get(position).album + items.get(position).artist);
                holder.sizeText.setText(duration + "");
            } catch (Exception e) {

            }

        } else if (MediaTrack.audioCount <= position && position < MediaTrack.ringtoneCount) {
            // The later bands behave alike: size blanked, type "unknown". Any position at or past
            // notificationCount lands in the last band.
            holder.sizeText.setText("");
            extension = items.get(position).path.trim().substring(StringBuilders.indexAfter(items.get(position).path, ".", 1), items.get(position).path.trim().length());
            holder.typeText.setText("unknown");
        } else if (MediaTrack.ringtoneCount <= position && position < MediaTrack.notificationCount) {
            holder.sizeText.setText("");
            extension = items.get(position).path.trim().substring(StringBuilders.indexAfter(items.get(position).path, ".", 1), items.get(position).path.trim().length());
            holder.typeText.setText("unknown");
        } else if (MediaTrack.notificationCount <= position) {
            holder.sizeText.setText("");
            extension = items.get(position).path.trim().substring(StringBuilders.indexAfter(items.get(position).path, ".", 1), items.get(position).path.trim().length());
            holder.typeText.setText("unknown");
        }


        // The thumbnail size is 80 dp in pixels, rounded. At density 2.0 that is 80 * 2.0 + 0.5 =
        // 160.5, truncated to 160.
        ImageLoadTask imageTask = new ImageLoadTask(activity, holder.icon, false, (int) (80 * activity.getResources().getDisplayMetrics().density + 0.5f), ImageCallback.INSTANCE);
        Executor executor = ImageTask.executor;
        String[] params = {items.get(position).path};
        // a task may only be started once
        if (imageTask.status != ImageTask.Status.PENDING) {
            switch (imageTask.status) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task: the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
            }
        }
        // The status is marked RUNNING before queuing, so the same task is never submitted twice.
        // The params are set on the worker before the future is handed to the executor.
        imageTask.status = ImageTask.Status.RUNNING;
        imageTask.worker.params = params;
        executor.execute(imageTask.future);

        // FIT_XY stretches the thumbnail to fill the icon bounds, ignoring its aspect ratio.
        holder.icon.setScaleType(ImageView.ScaleType.FIT_XY);

        return view;
    }

    /**
     * OK deletes the file at path, removes entry idx from the shared list, refreshes the
     * activity's song adapter and closes the dialog; cancel only closes it. idx is captured when
     * the dialog opens, so it must still point at the same track when OK is pressed.
     */
    public void confirmDelete(final String path, final int idx) {
        final Dialog dialog = new Dialog(activity, R.style.CustomStyle);

        // The feature must be requested before setContentView or the call throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_delete_alert);

        ImageView cancelButton = (ImageView) dialog.findViewById(R.id.cf_cancel);
        ImageView okButton = (ImageView) dialog.findViewById(R.id.cf_ok);

        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                RingtoneTypes.deleteFile(activity, path);
                // The int argument selects ArrayList.remove(int), removing by index rather than by
                // object.
                items.remove(idx);
                activity.songAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });


        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opens the per-track options dialog. Its four rows (edit, details, share, delete) are handled
     * by listeners that receive this adapter, the dialog and the track's path or index.
     */
    public class OptionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // The clicked view's tag must hold the row index as an Integer; a null or non-Integer
            // tag throws here.
            final int index = (Integer) v.getTag();
            ListActivity.currentSong = items.get(index);
            final String filePath = items.get(index).path;
            final String extension = filePath.trim().substring(StringBuilders.indexAfter(filePath, ".", 1), filePath.trim().length());

            // Selected entries get no dialog; this matches their hidden row in getView.
            if (items.get(index).isSelected) {

                return;
            }

            final Dialog dialog = new Dialog(activity, R.style.CustomStyle);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.input_dialog_option);


            LinearLayout editRow = (LinearLayout) dialog
                    .findViewById(R.id.list_dialog_edit);
            LinearLayout infoRow = (LinearLayout) dialog
                    .findViewById(R.id.list_dialog_detail_info);
            LinearLayout shareRow = (LinearLayout) dialog
                    .findViewById(R.id.list_dialog_share);
            LinearLayout deleteRow = (LinearLayout) dialog
                    .findViewById(R.id.list_dialog_delete);
            ImageView photo = (ImageView) dialog.findViewById(R.id.list_option_icon);
            TextView action = (TextView) dialog.findViewById(R.id.list_option_name);

            TextView title = (TextView) dialog.findViewById(R.id.list_dialog_title);

            // If the index lookup fails, the title falls back to a fixed placeholder text.
            try {

                title.setText(items.get(index).title);
            } catch (Exception e) {
                title.setText("Unknown Titte");
            }
            // The action row's icon and label follow the current mode. Any mode not listed keeps
            // the layout's defaults.
            if (ListActivity.currentAction.equals("trim")) {
                photo.setImageResource(R.drawable.edit);
                action.setText(R.string.main_activity_trim_button);
            } else if (ListActivity.currentAction.equals("add")) {
                photo.setImageResource(R.drawable.d_merge);
                action.setText(R.string.add_audio_button_text);
            } else if (ListActivity.currentAction.equals("convertformate")) {
                photo.setImageResource(R.drawable.d_convert);
                action.setText(R.string.main_activity_convert_button);
            } else if (ListActivity.currentAction.equals("metadata")) {
                photo.setImageResource(R.drawable.d_tag);
                action.setText(R.string.main_activity_tag_button);
            } else if (ListActivity.currentAction.equals("mixing")) {
                photo.setImageResource(R.drawable.d_mix);
                action.setText(R.string.main_activity_mix_button);
            }


            // An exception while wiring the rows is printed, and show() is then never reached, so
            // no dialog appears.
            try {
                editRow.setOnClickListener(new TrimDialogClickListener(FileListAdapter.this, dialog, extension, filePath, index));
                infoRow.setOnClickListener(new DetailInfoClickListener(FileListAdapter.this, dialog, filePath, index));
                shareRow.setOnClickListener(new ShareClickListener(FileListAdapter.this, dialog, filePath));
                deleteRow.setOnClickListener(new DeleteClickListener(FileListAdapter.this, dialog, filePath, index));
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
