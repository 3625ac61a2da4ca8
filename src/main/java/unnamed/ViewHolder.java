/*
 * Keeps the views of one file list row, looked up once and reused when the row is recycled. Next
 * to the name, type, size and folder texts it has a selection check box, an option button and the
 * ad containers the row layout holds.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Views of one FileListAdapter row.
 */
public class ViewHolder {
    public ImageView icon, optionButton, bannerImage;
    public TextView nameText, typeText, sizeText, folderText;
    public LinearLayout folderLayout;
    public RelativeLayout mainLayout, adLayout;
    public CheckBox checkBox;
    public FrameLayout adContainer;
    public NativeAdLayout nativeAdLayout;
    public TemplateView templateView;
}
