/*
 * Pager adapter base that batches fragment removals into one pending transaction per update pass.
 * destroyItem adds operations to it, and finishUpdate enqueues the batch on the fragment manager
 * and clears it. The batch is committed only when finishUpdate runs.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

@Deprecated
public abstract class FragmentTransactionPagerAdapter extends PagerAdapterBase {
    public final FragmentHost fragmentManager;

    /**
     * Created lazily by destroyItem and reset to null by finishUpdate, so it holds only the
     * current pass's operations.
     */
    public Transaction currentTransaction = null;

    public FragmentItem currentFragment = null;

    public final int behavior;

    // Guards against re-entering the commit in finishUpdate.
    public boolean executingFinishUpdate;

    /**
     * Builds a tag from the container view id and the item id; view id 5 and item id 2 give
     * android:switcher:5:2.
     */
    public static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Deprecated
    public FragmentTransactionPagerAdapter(FragmentHost fm) {
        this.fragmentManager = fm;
        this.behavior = 0;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        FragmentItem fragment = (FragmentItem) object;

        if (currentTransaction == null) {
            currentTransaction = new TransactionRecord(fragmentManager);
        }
        TransactionRecord transaction = (TransactionRecord) currentTransaction;
        FragmentHost attachedManager = fragment.manager;
        // A fragment attached to another manager cannot be detached through this transaction, but
        // a fragment with no manager is let through.
        if (attachedManager != null && attachedManager != transaction.manager) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment "
                    + fragment.toString() + " is already attached to a FragmentManager.");
        }
        transaction.addOp(new Transaction.Op(6, fragment));

        if (fragment.equals(currentFragment)) {
            currentFragment = null;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (currentTransaction != null) {
            // The flag stops a nested finishUpdate from enqueuing the same transaction again. The
            // finally resets the flag even when the back-stack check throws, but in that case
            // currentTransaction stays set.
            if (!executingFinishUpdate) {
                try {
                    executingFinishUpdate = true;
                    TransactionRecord transaction = (TransactionRecord) currentTransaction;
                    if (transaction.addToBackStack) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    transaction.manager.enqueueAction(transaction, true);
                } finally {
                    executingFinishUpdate = false;
                }
            }
            currentTransaction = null;
        }
    }
}
