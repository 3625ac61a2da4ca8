package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsalia.ffmpeg.servicestart;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.mp3.ringtonesmakers.R;
import com.mp3.ringtonesmakers.player.AudioPlayerActivity;
import com.mp3.ringtonesmakers.player.receiver.SongService;

import java.io.File;
import java.util.List;

/*
 * Used to show list of song from phone Song list of phone
 */
public class SongListAdapter extends ArrayAdapter<SongItem> {

    public final SongListFragment fragment;

    /**
     * resource is passed on as the row layout resource; rows are inflated in getView, not from
     * it.
     */
    public SongListAdapter(SongListFragment fragment, Context context, int resource, List list) {
        super(context, resource, list);
        this.fragment = fragment;
    }

    @Override
    @SuppressLint("WrongConstant")
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // A placeholder has no song; it gets an empty row of no height, so it is not shown.
        if (SongListFragment.songs.get(position).isPlaceholder) {
            return new View(getContext());
        }
        SongViewHolder holder;
        View itemView;
        // Only a LinearLayout that carries a tag is reused. Rows built in the else branch
        // get no tag, so they are inflated again each time.
        if (convertView != null && convertView instanceof LinearLayout && convertView.getTag() != null) {
            // Recycled row: it is bound again below, its click listener included, so a tap opens
            // the song it now shows.
            holder = (SongViewHolder) convertView.getTag();
            itemView = convertView;
        } else if (convertView != null && convertView instanceof LinearLayout) {
            holder = new SongViewHolder();
            // The inflater is fetched again and stored on the fragment for every new row.
            this.fragment.inflater = (LayoutInflater) this.fragment.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            itemView = this.fragment.inflater.inflate(R.layout.tab_songlist_adapter, viewGroup, false);
            holder.icon = (ImageView) itemView.findViewById(R.id.icon);
            holder.nameView = (TextView) itemView.findViewById(R.id.videoname);
            holder.typeView = (TextView) itemView.findViewById(R.id.videostype);
            holder.sizeView = (TextView) itemView.findViewById(R.id.videosize);
            holder.folderNameView = (TextView) itemView.findViewById(R.id.song_folder);
            holder.folderLayout = (LinearLayout) itemView.findViewById(R.id.folder);
            holder.nativeAdFrame = (FrameLayout) itemView.findViewById(R.id.native_add);
            holder.mainLayout = (RelativeLayout) itemView.findViewById(R.id.rel_main);
            itemView.setTag(holder);
            System.gc();
        } else {
            holder = new SongViewHolder();
            this.fragment.inflater = (LayoutInflater) this.fragment.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            itemView = this.fragment.inflater.inflate(R.layout.tab_songlist_adapter, viewGroup, false);
            holder.icon = (ImageView) itemView.findViewById(R.id.icon);
            holder.nameView = (TextView) itemView.findViewById(R.id.videoname);
            holder.typeView = (TextView) itemView.findViewById(R.id.videostype);
            holder.sizeView = (TextView) itemView.findViewById(R.id.videosize);
            holder.folderNameView = (TextView) itemView.findViewById(R.id.song_folder);
            holder.folderLayout = (LinearLayout) itemView.findViewById(R.id.folder);
            holder.nativeAdFrame = (FrameLayout) itemView.findViewById(R.id.native_add);
            holder.mainLayout = (RelativeLayout) itemView.findViewById(R.id.rel_main);
        }
        // The first row also carries the native ad
        if (position == 0) {
            holder.nativeAdFrame.setVisibility(View.VISIBLE);
            holder.fbContainer = (NativeAdLayout) itemView.findViewById(R.id.fb_container);
            holder.bannerImage = (ImageView) itemView.findViewById(R.id.bannerimg);
            holder.templateView = (TemplateView) itemView.findViewById(R.id.my_template);
            holder.adLayout = (RelativeLayout) itemView.findViewById(R.id.ad_rl);
            AdManager.populateNativeAd(this.fragment.getContext(), AdManager.nativeAlternate, holder.templateView, holder.adLayout, holder.fbContainer, holder.bannerImage);
        } else {
            holder.nativeAdFrame.setVisibility(View.GONE);
        }
        // currentSong on the fragment is overwritten by every row bound, so it holds the last row
        // drawn, not the row the user chose.
        this.fragment.currentSong = SongListFragment.songs.get(position);
        holder.nameView.setText(this.fragment.currentSong.title);
        holder.sizeView.setText(servicestart.formatMinutesSeconds(this.fragment.currentSong.duration));
        holder.folderNameView.setText(new File(this.fragment.currentSong.path).getParentFile().getName());
        this.fragment.currentSong.path.trim().substring(StringBuilders.indexAfter(this.fragment.currentSong.path, ".", 1), this.fragment.currentSong.path.trim().length());
        // The type label is always the fixed text "AudioTrim", whatever the file extension.
        holder.typeView.setText("AudioTrim");
        // The listener captures the position, but reads the song list when clicked, so it sees the
        // list as it is at that moment.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<SongItem> list = SongListFragment.songs;
                SongItem song = list.get(position);
                // Null and placeholder entries are ignored on click.
                if (song != null && !song.isPlaceholder) {
                    SongListFragment.selectedPosition = position;
                    SongListFragment.selectedPath = song.path;
                    SongListFragment.selectedUri = Uri.parse(song.path);
                    try {
                        // The whole track list is reloaded on every click. songIndex is set to
                        // the first track whose path equals the song path. With no match it
                        // keeps its earlier value. A load failure is only logged, and playback
                        // still goes on.
                        PlayerState.songs = AudioTrackLoader.loadTracks(SongListAdapter.this.fragment.getContext());
                        int i = 0;
                        while (true) {
                            if (i >= PlayerState.songs.size()) {
                                break;
                            } else if (song.path.equals(PlayerState.songs.get(i).path)) {
                                PlayerState.songIndex = i;
                                break;
                            } else {
                                i++;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // isPaused is cleared before the service is started or resumed, so playback
                    // begins unpaused.
                    PlayerState.isPaused = false;
                    // Starts the service if it is not running; otherwise the running instance
                    // plays, and any failure there is ignored.
                    if (!AudioTrackLoader.isServiceRunning(SongService.class.getName(), SongListAdapter.this.fragment.getContext())) {
                        SongListAdapter.this.fragment.getContext().startService(new Intent(SongListAdapter.this.fragment.getContext(), SongService.class));
                    } else {
                        try {
                            SongService.instance.play();
                        } catch (Exception ignored) {
                        }
                    }
                    Intent intent = new Intent(SongListAdapter.this.fragment.getContext(), AudioPlayerActivity.class);
                    // The extra "videofilename" carries the song path to the player screen.
                    intent.putExtra("videofilename", song.path);
                    BaseFragment owner = SongListAdapter.this.fragment;
                    FragmentHost host = owner.host;
                    // Reached after the service has already been told to play, so a detached
                    // fragment still leaves playback running.
                    if (host == null) {
                        throw new IllegalStateException("Fragment " + owner + " not attached to Activity");
                    }
                    host.context.startActivity(intent, null);
                }
            }
        });
        return itemView;
    }
}
