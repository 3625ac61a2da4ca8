// Stand-in for AppCompat's SearchView: the framework SearchView, its text field carrying the app's id search_src_text.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

import com.mp3.ringtonesmakers.R;

public class SearchView extends android.widget.SearchView {

    /**
     * Only code can build it; AppCompat's can also be inflated from layouts.
     */
    public SearchView(Context context) {
        super(context);
        View text = findViewById(context.getResources().getIdentifier("search_src_text", "id", "android"));
        if (text != null) {
            text.setId(R.id.search_src_text);
        }
    }
}
