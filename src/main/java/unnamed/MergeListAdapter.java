/*
 * Lists the tracks chosen for merging in MergeActivity. Each row shows the title, duration and
 * album, plus a play icon; row 0 also carries a native ad slot. Rows are recycled through a
 * MergeViewHolder stored in the view's tag. items is static, so the list from the most recently
 * constructed adapter is the one every instance reads.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsalia.ffmpeg.servicestart;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.mp3.ringtonesmakers.MergeActivity;
import com.mp3.ringtonesmakers.R;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class MergeListAdapter extends BaseAdapter {

    /**
     * Static and shared, so constructing another adapter replaces the list seen by all instances.
     */
    public static ArrayList<MediaTrack> items;
    public LayoutInflater inflater;
    public MergeActivity activity;

    public MergeListAdapter(MergeActivity activity, ArrayList<MediaTrack> tracks) {

        this.activity = activity;
        items = tracks;
    }

    @Override
    public int getCount() {

        // No null check: items must be set by the constructor before the ListView asks for the
        // count.
        return items.size();
    }

    @Override
    public Object getItem(int position) {

        return items.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @SuppressLint("WrongConstant")
    @Override
    public View getView(final int position, View view, ViewGroup viewgroup) {

        MergeViewHolder holder;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new view gets a holder stored in its tag; a recycled view reuses that holder, so
        // findViewById runs only once per view.
        if (view == null) {
            holder = new MergeViewHolder();
            view = inflater.inflate(R.layout.merge_list_adapter, null);
            holder.icon = (ImageView) view.findViewById(R.id.icon);

            holder.nameText = (TextView) view.findViewById(R.id.videoname);
            holder.typeText = (TextView) view.findViewById(R.id.videostype);
            holder.sizeText = (TextView) view.findViewById(R.id.videosize);
            holder.folderText = (TextView) view.findViewById(R.id.song_folder);
            holder.optionButton = (ImageView) view.findViewById(R.id.up);
            holder.adContainer = (FrameLayout) view.findViewById(R.id.native_add);
            view.setTag(holder);

            View v = (View) viewgroup.getParent();
            System.gc();
        } else {

            holder = (MergeViewHolder) view.getTag();

        }

        FrameLayout adContainer = holder.adContainer;

        // Recycling is not split by view type, so a view built for row 0 can come back at another
        // position and the reverse. That is why the ad container's visibility is set on every
        // call, not only when the view is created.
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

        // Every branch sets img_play except one: when album art exists and sourceTag is not "R",
        // "A" or "N", the icon is left as it was, and a recycled row keeps its previous image.
        Bitmap albumArt = MediaTrack.loadAlbumArt(items.get(position).albumId);
        if (albumArt != null) {
            if ("R".equals(items.get(position).sourceTag)
                    || "A".equals(items.get(position).sourceTag)
                    || "N".equals(items.get(position).sourceTag)) {

                holder.icon.setImageResource(R.drawable.img_play);

            }
        } else {

            if ("R".equals(items.get(position).sourceTag)
                    || "A".equals(items.get(position).sourceTag)
                    || "N".equals(items.get(position).sourceTag)) {

                holder.icon.setImageResource(R.drawable.img_play);

            } else {

                holder.icon.setImageResource(R.drawable.img_play);

            }

        }
        holder.nameText.setText(items.get(position).title);
        // Duration is shown as minutes and seconds. album + "" prints "null" when the album is
        // null.
        holder.sizeText.setText(servicestart.formatMinutesSeconds(items.get(position).duration));
        String duration = servicestart.formatMinutesSeconds(items.get(position).duration);
        holder.typeText.setText(items.get(position).album + "");
        return view;
    }

}
