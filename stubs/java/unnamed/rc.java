// Stand-in for androidx's Fragment under its obfuscated member names, over BaseFragment (the same Fragment).
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

public class rc extends BaseFragment {
    // mHidden, mHasMenu, mCalled
    public boolean A, E, G;
    // mView
    public View I;

    // getActivity
    public BaseCompatActivity k() {
        return (BaseCompatActivity) getActivity();
    }

    // getResources
    public Resources B() {
        return getResources();
    }

    // isAdded
    public boolean H() {
        return isAdded();
    }

    // onCreate
    public void S(Bundle savedInstanceState) {
    }

    // onCreateView
    public View W(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    // onActivityCreated
    public void M(Bundle savedInstanceState) {
    }

    // onCreateOptionsMenu
    public void V(Menu menu, MenuInflater inflater) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        S(savedInstanceState);
        setHasOptionsMenu(E);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        I = W(inflater, container, savedInstanceState);
        return I;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        M(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        V(menu, inflater);
    }
}
