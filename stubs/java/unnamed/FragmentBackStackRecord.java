// Stand-in for androidx's BackStackRecord: a transaction of the framework FragmentManager.
package unnamed;

public class FragmentBackStackRecord extends FragmentTransactionBase {

    public FragmentBackStackRecord(SupportFragmentManager manager) {
        super(manager.manager.beginTransaction());
    }
}
