// Stands in for androidx.fragment.app.Fragment: a framework Fragment that keeps its host while attached.
package unnamed;

import android.app.Activity;
import android.app.Fragment;

public class BaseFragment extends Fragment {
    public FragmentHost host;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        host = new FragmentHost(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }
}
