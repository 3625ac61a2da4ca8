// Stand-in for androidx's Fragment, as the pager adapter uses it.
package unnamed;

public class FragmentItem {
    public FragmentHost manager;
}
