// Stand-in for androidx's BackStackRecord.
package unnamed;

public class TransactionRecord extends Transaction {
    public final FragmentHost manager;
    public boolean addToBackStack;
    public TransactionRecord(FragmentHost manager) { this.manager = manager; }
    /**
     * Discards the op; BackStackRecord stores it.
     */
    public void addOp(Op op) {}
}
