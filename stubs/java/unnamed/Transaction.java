// Stand-in for androidx's FragmentTransaction and its Op.
package unnamed;

public class Transaction {
    public static class Op {
        public Op(int command, FragmentItem fragment) {}
    }
}
