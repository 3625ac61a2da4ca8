/*
 * Lets the user browse folders and pick an audio file, returning its absolute path in the
 * "file_path" extra with RESULT_OK. onCreate picks the start folder and the accepted extensions
 * from ListActivity.currentAction, which intent extras can override; onResume then calls
 * refreshFileList, which lists currentDir through ExtensionFilter, drops hidden files, sorts with
 * FileComparator and refills the list the adapter shows. Tapping a folder moves into it and saves
 * it as the last directory; tapping a file probes it by playback and MIME type before returning
 * it. Each file row's button opens a dialog to return, inspect, share or delete that file.
 */
package com.mp3.ringtonesmakers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.FileHolder;
import unnamed.PathPreferences;
import unnamed.RingtoneTypes;
import unnamed.StringBuilders;

public class FilePicker extends Activity
{
    /**
     * Points at the same list as allFiles once refreshFileList has run; it stays null until then,
     * so clicks rely on onResume having filled it.
     */
    public ArrayList<File> visibleFiles;
    /**
     * Owned jointly with fileAdapter: refreshFileList clears and refills this list in place, and
     * the adapter shows whatever it holds.
     */
    public ArrayList<File> allFiles;
    public File currentDir;
    public FileAdapter fileAdapter;
    public PathPreferences prefs;
    public String[] extensions;
    public boolean showHiddenFiles = false;
    public ListView fileListView;
    /**
     * Static, so its value outlives one picker and steers how the next one in the same process
     * chooses its start folder.
     */
    public static String lastDirectory = "/";
    public ImageView backButton , scanButton;
    public TextView dirLabel;
    public TextView noFileLabel;
    public View lineUp, lineDown;
    public int sdkVersion = android.os.Build.VERSION.SDK_INT;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.file_list_activity);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fileListView = findViewById(R.id.file_listview);
        backButton = findViewById(R.id.back_from_file);
        scanButton = findViewById(R.id.scan_file);
        // instantiate the preferences object
        prefs = PathPreferences.getInstance(this);
        dirLabel = findViewById(R.id.show_dir);
        noFileLabel= findViewById(R.id.show_nofile);
        lineUp = findViewById(R.id.line_up);
        lineDown= findViewById(R.id.line_down);

        // choose the starting directory
        if (sdkVersion < Build.VERSION_CODES.N)
        {
            lastDirectory = prefs.preferences.getString(prefs.lastDirKey, "/");
        }
        else
        {
            // On Android N and later the static still holding "/" means no picker has set it yet
            // in this process, so the picker opens at "/storage"; after that first open the value
            // is "/storage", so later opens read the saved last directory instead.
            if (!lastDirectory.equals("/"))
            {
                lastDirectory = prefs.preferences.getString(prefs.lastDirKey, "/");
            }
            else
            {
                lastDirectory = "/storage";
            }
        }

        // pick the accepted extensions for the current action
        if(ListActivity.currentAction.equals("trim")){

            // The folder label is shown only for a real path; "/" hides it. If currentAction
            // matches none of these branches, extensions stays null and ExtensionFilter then lets
            // every file through.
            extensions = new String[]{"mp3", "m4a", "aac", "3gp", "amr", "3gpp", "wav"};
            if (!lastDirectory.equals("/"))
            {
                dirLabel.setText(lastDirectory);
                dirLabel.setVisibility(View.VISIBLE);
            }
            else
            {
                dirLabel.setVisibility(View.GONE);
            }

        }
        else if(ListActivity.currentAction.equals("add")){

            extensions = new String[]{"mp3", "m4a", "aac", "3gp", "amr", "wav", "3gpp"};
            if (!lastDirectory.equals("/"))
            {
                dirLabel.setText(lastDirectory);
                dirLabel.setVisibility(View.VISIBLE);
            }
            else
            {
                dirLabel.setVisibility(View.GONE);
            }
        }
        else if(ListActivity.currentAction.equals("convertformate")){

            extensions = new String[]{"mp3", "m4a", "aac", "3gp", "amr", "wav", "3gpp"};
            if (!lastDirectory.equals("/"))
            {
                dirLabel.setText(lastDirectory);
                dirLabel.setVisibility(View.VISIBLE);
            }
            else
            {
                dirLabel.setVisibility(View.GONE);
            }
        }
        else if(ListActivity.currentAction.equals("metadata")) {

            // Tag editing only lists mp3 files.
            extensions = new String[]{"mp3"};
            if (!lastDirectory.equals("/"))
            {
                dirLabel.setText(lastDirectory);
                dirLabel.setVisibility(View.VISIBLE);
            }
            else
            {
                dirLabel.setVisibility(View.GONE);
            }
        }
        else if(ListActivity.currentAction.equals("mixing")){

            extensions = new String[]{"mp3", "m4a", "aac", "3gp", "amr", "wav", "3gpp"};
            if (!lastDirectory.equals("/"))
            {
                dirLabel.setText(lastDirectory);
                dirLabel.setVisibility(View.VISIBLE);
            }
            else
            {
                dirLabel.setVisibility(View.GONE);
            }
        }

        currentDir = new File(lastDirectory);
        allFiles = new ArrayList<File>();
        // The adapter keeps a reference to allFiles rather than a copy, which is why
        // refreshFileList can update the display by editing that list.
        fileAdapter = new FileAdapter(this, allFiles);
        fileListView.setAdapter(fileAdapter);
        // A "file_path" extra overrides the start folder chosen above, but the label still shows
        // the folder chosen from preferences.
        if (getIntent().hasExtra("file_path"))
        {
            currentDir = new File(getIntent().getStringExtra("file_path"));
        }
        if (this.getIntent().hasExtra("show_hidden_files"))
        {
            showHiddenFiles = getIntent().getBooleanExtra("show_hidden_files",
                    false);
        }
        // A supplied extension list replaces the per-action list entirely rather than adding to
        // it.
        if (getIntent().hasExtra("accepted_file_extensions"))
        {
            ArrayList<String> collection = getIntent().getStringArrayListExtra(
                    "accepted_file_extensions");
            extensions = collection
                    .toArray(new String[collection.size()]);
        }
        fileListView.setOnItemClickListener(new ItemClickListener());
        backButton.setOnClickListener(new BackClickListener());
        scanButton.setOnClickListener(new RefreshClickListener());
    }
    /**
     * Orders folders before files and otherwise by name ignoring case; e.g. "b.mp3", folder "A",
     * "a.mp3" sort as "A", "a.mp3", "b.mp3". Two folders or two files fall through to the name
     * comparison.
     */
    public class FileComparator implements Comparator<Object>
    {


        public int compare(Object f1, Object f2)
        {
            if (f1 == f2)
            {
                return 0;
            }
            if (((File) f1).isDirectory() && ((File) f2).isFile())
            {
                // Show directories above files
                return -1;
            }
            if (((File) f1).isFile() && ((File) f2).isDirectory())
            {
                // Show files below directories
                return 1;
            }
            // Otherwise sort by name alphabetically
            return ((File) f1).getName().compareToIgnoreCase(
                    ((File) f2).getName());
        }
    }
    /**
     * Binds each File to a row of list_item, caching the row's views in a FileHolder stored as the
     * row's tag.
     */
    public class FileAdapter extends ArrayAdapter<File>
    {
        public List<File> files;

        @SuppressLint("ResourceType")
        public FileAdapter(Context context, List<File> objects)
        {
            super(context, R.layout.list_item, android.R.id.text1, objects);
            files = objects;
        }
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            FileHolder holder = null;
            View row = convertView;
            // Views are looked up and the options listener attached only when a row is first
            // inflated; recycled rows reuse the cached holder, and the listener reads the current
            // position from the button's tag.
            if (convertView == null)
            {
                LayoutInflater inflater = (LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                row = inflater.inflate(R.layout.list_item, parent, false);
                holder = new FileHolder();
                holder.upButton = (ImageView) row
                        .findViewById(R.id.up);
                holder.icon = (ImageView) row.findViewById(
                        R.id.file_picker_image);
                holder.label = (TextView) row
                        .findViewById(R.id.file_picker_text);
                row.setTag(holder);
                holder.upButton.setOnClickListener(new OptionClickListener());
            }
            else
            {
                holder = (FileHolder) row.getTag();
            }
            // Reset on every bind because recycled rows change position. showOptionsDialog reads
            // this tag to find the file.
            holder.upButton.setTag(position);
            final File f = this.files.get(position);
            holder.label.setSingleLine(true);
            holder.label.setText(f.getName());
            // Only files get the options button; folders hide it, so the options dialog is never
            // opened for a folder.
            if (f.isFile())
            {
                holder.icon.setImageResource(R.drawable.song_file);
                if(holder.upButton!=null){
                    holder.upButton.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                holder.icon.setImageResource(R.drawable.song_folder);
                if(holder.upButton!=null){
                    holder.upButton.setVisibility(View.GONE);
                }

            }
            return row;
        }
        public class OptionClickListener implements View.OnClickListener {

            public void onClick(View v) {
                showOptionsDialog(v);
            }
        }
    }
    /**
     * Handles a tap on a row: a folder becomes the new currentDir and the list is refreshed, while
     * a file is checked and, if accepted, returned to the caller.
     */
    public class ItemClickListener implements AdapterView.OnItemClickListener
    {

        @SuppressLint("WrongConstant")
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id)
        {
            String clickedPath= visibleFiles.get(position).toString();


            File f;
            if (sdkVersion < Build.VERSION_CODES.N)
            {
                f = visibleFiles.get(position);

            }
            else if (clickedPath.equals("/storage/emulated"))
            {
                f=Environment.getExternalStorageDirectory();
            }
            else
            {
                f = visibleFiles.get(position);
            }
            if (f.isFile())
            {
                Intent returnIntent = new Intent();
                try
                {
                    String audioSource = f.getAbsolutePath();
                    // The file is opened, played muted and stopped just to read its duration. If
                    // the player cannot be created or started, the exception lands in the catch
                    // below and the user sees the corrupted-file message.
                    MediaPlayer mediaPlayer = MediaPlayer.create(FilePicker.this, Uri.parse(audioSource));
                    mediaPlayer.setVolume(0, 0);
                    mediaPlayer.start();
                    long durationMs = mediaPlayer.getDuration();
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(f.toString());
                    // Accepts only files longer than 500 ms whose MIME type contains "audio"; a
                    // 300 ms clip or a video file gets the corrupted-file toast, and a missing
                    // MIME type throws into the catch.
                    if (durationMs > 500 && retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE).contains("audio"))
                    {
                        if(ListActivity.currentAction.equals("trim")){

                            // The extension is the text after the last dot, e.g. "/music/tone.m4a"
                            // gives "m4a"; the comparison is case-sensitive, so "TONE.M4A" yields
                            // "M4A" and is refused.
                            String extension = audioSource.trim().substring(audioSource.trim().lastIndexOf(".") + 1, audioSource.trim().length());

                            if( extension.equals("3gpp") || extension.equals("3gp") || extension.equals("mp3") || extension.equals("aac") || extension.equals("amr") || extension.equals("m4a") || extension.equals("wav")){

                                returnIntent.putExtra("file_path", f.getAbsolutePath());
                                setResult(RESULT_OK, returnIntent);
                                finish();
                            }
                            else{
                                Toast.makeText(FilePicker.this , R.string.msg_when_audioformat_not_support , Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if(ListActivity.currentAction.equals("add")){
                            // The other actions return the path without checking the extension
                            // again.
                            returnIntent.putExtra("file_path", f.getAbsolutePath());
                            setResult(RESULT_OK, returnIntent);
                            finish();
                        }
                        else if(ListActivity.currentAction.equals("convertformate")){
                            returnIntent.putExtra("file_path", f.getAbsolutePath());
                            setResult(RESULT_OK, returnIntent);
                            finish();
                        }
                        else if(ListActivity.currentAction.equals("metadata")){
                            returnIntent.putExtra("file_path", f.getAbsolutePath());
                            setResult(RESULT_OK, returnIntent);
                            finish();
                        }
                        else if(ListActivity.currentAction.equals("mixing")){
                            returnIntent.putExtra("file_path", f.getAbsolutePath());
                            setResult(RESULT_OK, returnIntent);
                            finish();
                        }
                    }
                    else
                    {
                        Toast.makeText(FilePicker.this , R.string.crrupted_file_msg , Toast.LENGTH_LONG).show();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    Toast.makeText(FilePicker.this , R.string.crrupted_file_msg , Toast.LENGTH_LONG).show();
                }

            }
            else
            {
                // at this point, the user clicked a directory, so let's repopulate
                currentDir=f;
                // The folder is saved before refreshing so the next picker can reopen here.
                prefs.saveLastDirectory(f.toString());
                if(currentDir.toString().equals("/")){
                    dirLabel.setVisibility(View.GONE);
                }
                else{
                    dirLabel.setVisibility(View.VISIBLE);
                    dirLabel.setText(currentDir.toString());
                }
                refreshFileList();
            }
        }
    }
    /**
     * Moves up one folder, or closes the picker when there is nowhere left to go up to.
     */
    public class BackClickListener implements View.OnClickListener
    {
        @SuppressLint("WrongConstant")
        public void onClick(View v)
        {
            // A null parent means currentDir is "/", which falls through to finish.
            if (currentDir.getParentFile() != null)
            {
                //up to the parent:
                if (sdkVersion < Build.VERSION_CODES.N)
                {
                    currentDir = currentDir.getParentFile();
                    refreshFileList();
                    prefs.saveLastDirectory(currentDir.toString());
                    if(currentDir.toString().equals("/"))
                    {
                        dirLabel.setVisibility(View.GONE);
                    }
                    else
                    {
                        dirLabel.setVisibility(View.VISIBLE);
                        dirLabel.setText(currentDir.toString());
                    }
                    return;
                }
                else
                {
                    currentDir = currentDir.getParentFile();
                    // On Android N and later going up never shows "/": from "/storage" the parent
                    // is "/", so "/storage" is saved as the last directory and the picker closes.
                    if (!currentDir.toString().equals("/"))
                    {
                        // "/storage/emulated" is skipped; e.g. going back from
                        // "/storage/emulated/0" lands on "/storage".
                        if (currentDir.toString().equals("/storage/emulated"))
                        {
                            currentDir = new File("/storage");
                            refreshFileList();
                            prefs.saveLastDirectory(currentDir.toString());
                            if(currentDir.toString().equals("/"))
                            {
                                dirLabel.setVisibility(View.GONE);
                            }
                            else
                            {
                                dirLabel.setVisibility(View.VISIBLE);
                                dirLabel.setText(currentDir.toString());
                            }
                        }
                        else
                        {
                            refreshFileList();
                            prefs.saveLastDirectory(currentDir.toString());
                            if(currentDir.toString().equals("/"))
                            {
                                dirLabel.setVisibility(View.GONE);
                            }
                            else
                            {
                                dirLabel.setVisibility(View.VISIBLE);
                                dirLabel.setText(currentDir.toString());
                            }
                        }
                        return;
                    }
                    else
                    {
                        prefs.editor.putString(prefs.lastDirKey, "/storage").commit();
                    }
                }
            }
            // no parent to go up to: close the picker
            finish();
        }
    }
    /**
     * Filters a folder listing by file-name suffix while always keeping folders.
     */
    public class ExtensionFilter implements FilenameFilter {
        public String[] extensions;
        public ExtensionFilter(String[] extensions) {
            super();
            this.extensions = extensions;
        }

        public boolean accept(File dir, String filename)
        {
            // Folders are accepted whatever their names so the user can keep navigating into them.
            if (new File(dir, filename).isDirectory())
            {
                // Accept all directory names
                return true;
            }
            if (extensions != null && extensions.length > 0)
            {
                for (String extension : extensions)
                {
                    // The suffix is matched without a dot and with case, so "mp3" accepts "a.mp3"
                    // and also "amp3", but not "A.MP3".
                    if (filename.endsWith(extension))
                    {
                        // The filename ends with the extension
                        return true;
                    }
                }
                // The filename did not match any of the extensions
                return false;
            }
            // No extensions has been set. Accept all file extensions.
            return true;
        }
    }

    /**
     * Lets the user rescan the current folder, e.g. after files change outside the picker.
     */
    public class RefreshClickListener implements View.OnClickListener
    {

        public void onClick(View v)
        {
            refreshFileList();
        }
    }

    /**
     * Rebuilds the list for currentDir and updates the empty-state views; called on resume, after
     * navigation, after delete and from the refresh button.
     */
    @SuppressLint("WrongConstant")
    public void refreshFileList()
    {
        // first clear the list
        allFiles.clear();

        // use the ExtensionFilter to accept certain files
        File[] files = currentDir.listFiles(new ExtensionFilter(extensions));

        // files could be null when there's no reading permission to the opened
        // directory. Just in case, check it.
        if (files != null && files.length > 0)
        {
            // Files are added only when they are visible or showHiddenFiles is set.
            for (File f : files)
            {
                // we only add the file to the visible files list if it's hidden
                // files should also be shown
                if (f.isHidden() && !showHiddenFiles)
                {
                    // the file is hidden but the user doesn't want to see it
                    // so just skip the file
                    continue;
                }
                allFiles.add(f);
            }
            // finally sort the list
            Collections.sort(allFiles, new FileComparator());
        }
        // the adapter's list is also the list of visible files
        visibleFiles = allFiles;

        // show the empty-state label when nothing is listed
        if(visibleFiles.size()>0){
            // With entries present the empty-state label and its divider are hidden; an unreadable
            // folder yields null from listFiles and shows the empty state.
            noFileLabel.setVisibility(View.GONE);
            lineDown.setVisibility(View.GONE);

        }else{
            noFileLabel.setVisibility(View.VISIBLE);
            lineDown.setVisibility(View.VISIBLE);
        }
        // The upper divider is hidden in both cases.
        lineUp.setVisibility(View.GONE);
        // Required because allFiles was changed in place; without it the list would keep showing
        // the old rows.
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the per-file options dialog for the row whose button was tapped.
     */
    public void showOptionsDialog( View  v) {
        // The position comes from the tag set in getView, so it indexes the current visibleFiles.
        final  int  pos = (Integer) v.getTag();
        final String path = visibleFiles.get(pos).getAbsolutePath();
        final Dialog dialog = new Dialog(FilePicker.this,R.style.CustomStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.input_dialog_option);
        LinearLayout edit = (LinearLayout) dialog.findViewById(R.id.list_dialog_edit);
        LinearLayout info = (LinearLayout) dialog.findViewById(R.id.list_dialog_detail_info);
        LinearLayout share = (LinearLayout) dialog.findViewById(R.id.list_dialog_share);
        LinearLayout delete = (LinearLayout) dialog.findViewById(R.id.list_dialog_delete);
        ImageView icon=(ImageView) dialog.findViewById(R.id.list_option_icon);
        TextView name=(TextView) dialog.findViewById(R.id.list_option_name);
        TextView title=(TextView) dialog.findViewById(R.id.list_dialog_title);
        // The dialog title is the file's embedded title tag, falling back to "Title" when the tag
        // is missing or the file cannot be read.
        try{
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(path);
            if (mediaMetadataRetriever.extractMetadata(mediaMetadataRetriever.METADATA_KEY_TITLE)!=null)
            {
                title.setText(mediaMetadataRetriever.extractMetadata(mediaMetadataRetriever.METADATA_KEY_TITLE));
            }
            else
            {
                title.setText("Title");
            }
        }
        catch (Exception e)
        {
            title.setText("Title");
        }
        // The first option's icon and text match the current action, since tapping it returns the
        // file for that action.
        if(ListActivity.currentAction.equals("trim")){
            icon.setImageResource(R.drawable.edit);
            name.setText(R.string.main_activity_trim_button);
        } else if(ListActivity.currentAction.equals("add")){
            icon.setImageResource(R.drawable.d_merge);
            name.setText(R.string.add_audio_button_text);
        } else if(ListActivity.currentAction.equals("convertformate")){
            icon.setImageResource(R.drawable.d_convert);
            name.setText(R.string.main_activity_convert_button);
        } else if(ListActivity.currentAction.equals("metadata")){
            icon.setImageResource(R.drawable.d_tag);
            name.setText(R.string.main_activity_tag_button);
        } else if(ListActivity.currentAction.equals("mixing")){
            icon.setImageResource(R.drawable.d_mix);
            name.setText(R.string.main_activity_mix_button);
        }

        try {
            // Returns the file directly without the playback and MIME checks done by a row tap.
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("file_path", path);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
            });

            info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showFileDetails(path);
                }
            });
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    File sharedFile = new File(path);
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND).setType("audio/*");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(sharedFile));
                    startActivity(Intent.createChooser(sharingIntent, "Share to"));
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Set to 1 when the file is already among the tracks selected for merging,
                    // which stops the delete.
                    int index = -1 ;
                    // Strips known storage prefixes so one file reached through different mount
                    // paths still matches; e.g. "/storage/emulated/0/Music/a.mp3" becomes
                    // "/Music/a.mp3", which is contained in "/sdcard/Music/a.mp3". A match against
                    // either song chosen for mixing blocks the delete.
                    if(ListActivity.currentAction.equals("mixing")){
                        String filePath=path;
                        String[] locations = new String[] { "/storage/emulated/legacy/", "/storage/emulated/0/", "/storage/sdcard0/", "/sdcard/" };
                        for(int i = 0; i < locations.length; i++) {
                            if(path.contains(locations[i])){
                                filePath=filePath.replace(locations[i], "/");
                            }
                        }
                        if(ListActivity.firstSong!=null) {
                            if (ListActivity.firstSong.path.contains(filePath)) {
                                Toast.makeText(FilePicker.this, R.string.slect_mix_after_delete_alert, Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                        if(ListActivity.secondSong!=null) {
                            if (ListActivity.secondSong.path.contains(filePath)) {
                                Toast.makeText(FilePicker.this, R.string.slect_mix_after_delete_alert, Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                    }
                    else if(ListActivity.currentAction.equals("add")){
                        String filePath=path;
                        String[] locations = new String[] { "/storage/emulated/legacy/", "/storage/emulated/0/", "/storage/sdcard0/", "/sdcard/" };
                        for(int i = 0; i < locations.length; i++) {
                            if(path.contains(locations[i])){
                                filePath=filePath.replace(locations[i], "/");
                            }
                        }
                        // The same prefix-stripped match is run against every track already chosen
                        // for merging.
                        for (int j = 0; j < RingtoneTypes.selectedTracks.size(); j++)
                        {
                            if (RingtoneTypes.selectedTracks.get(j).path.contains(filePath))
                            {
                                Toast.makeText(FilePicker.this, R.string.slect_merge_after_delete_alert, Toast.LENGTH_LONG).show();
                                index=1;
                                break;
                            }

                        }
                        if(index==1)
                        {
                            return;
                        }

                    }
                    // Only files not in use by the current mix or merge reach the confirmation
                    // dialog.
                    confirmDelete(path);
                }
            });
            dialog.show();
        } catch(Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Asks for confirmation before deleting the file at path; nothing is deleted on cancel.
     */
    public void confirmDelete(final String path) {
        final Dialog dialog = new Dialog(FilePicker.this,R.style.CustomStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_delete_alert);
        ImageView cancel = (ImageView) dialog.findViewById(R.id.cf_cancel);
        ImageView ok = (ImageView) dialog.findViewById(R.id.cf_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is refreshed right after the delete so the removed file's row
                // disappears.
                RingtoneTypes.deleteFile(FilePicker.this,   path );
                refreshFileList();
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }


    /**
     * Shows title, type, size and full path of the file in a dialog.
     */
    public void showFileDetails(String path) {

        File  file = new File(path);
        final Dialog dialog=new Dialog(this,R.style.CustomStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_detail);
        // The dialog is shown before its text views are filled; the texts are set on the views it
        // already holds.
        dialog.show();
        TextView title=(TextView)dialog.findViewById(R.id.dialog_file_title);
        TextView type=(TextView)dialog.findViewById(R.id.dialog_file_type);
        TextView size=(TextView)dialog.findViewById(R.id.dialog_file_size);
        TextView audioPath=(TextView)dialog.findViewById(R.id.dialog_file_path);
        // The type shown is the substring from the index StringBuilders.indexAfter gives for the
        // dot, through the end of the path.
        String extension = path.trim().substring(StringBuilders.indexAfter(path , "." , 1) , path.trim().length());

        try
        {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(path);
            if (mediaMetadataRetriever.extractMetadata(mediaMetadataRetriever.METADATA_KEY_TITLE)!=null)
            {
                title.setText("Title: " + mediaMetadataRetriever.extractMetadata(mediaMetadataRetriever.METADATA_KEY_TITLE));
            }
            else
            {
                title.setText("Title: Unknown Titte");
            }
        }
        catch (Exception e)
        {
            title.setText("Title: Unknown Titte");
        }
        // The size text comes from RingtoneTypes.formatSize applied to the file.
        size.setText(StringBuilders.newBuilder( "Size: ").append(RingtoneTypes.formatSize(file)).toString());
        type.setText("Type: "+extension);
        audioPath.setText("Path: "+path);
    }

    @Override
    public void onBackPressed()
    {
        // The back key closes the picker outright instead of going up a folder; the on-screen back
        // button does that.
        finish();
        super.onBackPressed();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();


    }

    @Override
    public void onResume()
    {
        // The list is rebuilt each time the picker comes to the front, which also gives
        // visibleFiles its first value after onCreate.
        refreshFileList();
        super.onResume();
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }
}
