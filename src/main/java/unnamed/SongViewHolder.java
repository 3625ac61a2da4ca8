/*
 * Holds the views of one song row so the adapter looks them up once and reuses them when the row
 * is recycled. Besides the name, type, size and folder texts, it keeps the ad containers the same
 * row layout carries.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Views of one tab_songlist_adapter row, kept as the row's tag.
 */
public class SongViewHolder {
    public ImageView icon;
    public ImageView bannerImage;
    public TextView nameView;
    public TextView typeView;
    public TextView sizeView;
    public TextView folderNameView;
    public LinearLayout folderLayout;
    public FrameLayout nativeAdFrame;
    public RelativeLayout mainLayout;
    public RelativeLayout adLayout;
    public NativeAdLayout fbContainer;
    public TemplateView templateView;
}
