// Stand-in for androidx's ListViewAutoScrollHelper: the auto-scroll helper for a ListView.
package unnamed;

import android.widget.ListView;

public class ListViewScrollHandler extends TouchScrollHandler {
    public final ListView listView;

    public ListViewScrollHandler(ListView listView) {
        super(listView);
        this.listView = listView;
    }
}
