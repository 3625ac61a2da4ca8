// Stand-in for androidx's FragmentTransaction: the framework FragmentTransaction.
package unnamed;

import android.app.FragmentTransaction;

public abstract class FragmentTransactionBase {
    public static final int OP_ADD = 1;
    public static final int OP_REPLACE = 2;

    public final FragmentTransaction transaction;

    public FragmentTransactionBase(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public void addOperation(int containerId, rc fragment, String tag, int op) {
        if (op == OP_REPLACE) {
            transaction.replace(containerId, fragment, tag);
        } else {
            transaction.add(containerId, fragment, tag);
        }
    }

    public int commitTransaction() {
        return transaction.commit();
    }
}
