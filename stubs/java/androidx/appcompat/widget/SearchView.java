// Stand-in for AppCompat's SearchView: the framework SearchView, its text field carrying the app's id search_src_text.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

import com.mp3.ringtonesmakers.R;

public class SearchView extends android.widget.SearchView {

    public interface l {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String query);
    }

    public SearchView(Context context) {
        super(context);
        View text = findViewById(context.getResources().getIdentifier("search_src_text", "id", "android"));
        if (text != null) {
            text.setId(R.id.search_src_text);
        }
    }

    public void setOnQueryTextListener(final l listener) {
        super.setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.onQueryTextSubmit(query);
            }

            @Override
            public boolean onQueryTextChange(String query) {
                return listener.onQueryTextChange(query);
            }
        });
    }
}
