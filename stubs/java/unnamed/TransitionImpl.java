// Stand-in for androidx's FragmentTransitionImpl.
package unnamed;

import android.view.View;
import java.util.ArrayList;

public interface TransitionImpl {
    void addTarget(Object transition, View view);
    void replaceTargets(Object transition, ArrayList<View> oldTargets, ArrayList<View> newTargets);
}
