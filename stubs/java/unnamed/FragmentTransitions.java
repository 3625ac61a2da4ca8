// Stand-in for androidx's FragmentTransition helpers.
package unnamed;

import android.view.View;
import java.util.ArrayList;

public final class FragmentTransitions {
    public static ArrayList<View> collectEnteringViews(TransitionImpl impl, Object transition, BaseFragment fragment, ArrayList<View> sharedViews, View container) { return new ArrayList<>(); }
}
