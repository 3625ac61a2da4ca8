/*
 * Base for view nodes that always report level 0 and leaf status, and whose work runs through
 * runStep.
 */
package unnamed;

public abstract class AbstractStepTask extends ViewNode {
    public abstract boolean runStep(ViewNode view, int numPerformed, int numAllowed);

    @Override
    public final int getLevel() {
        return 0;
    }

    @Override
    public final boolean isLeaf() {
        return true;
    }
}
