/*
 * Holds the view references of one merge-list row: the file's icon, option button and four texts,
 * plus an image and the layouts and templates that can host ad views; it has no behaviour.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Views of one MergeListAdapter row.
 */
public class MergeViewHolder {
    public ImageView icon, optionButton, bannerImage;
    public TextView nameText, typeText, sizeText, folderText;
    public RelativeLayout adLayout;
    public FrameLayout adContainer;
    public NativeAdLayout nativeAdLayout;
    public TemplateView templateView;
}
