/*
 * Runnable that adds its stored value to the total field of the owner's target when run. That
 * target must be a CounterState, or the cast throws.
 */
package unnamed;

public final class CounterIncrementer implements Runnable {
    public final CounterOwner owner;
    public final int value;
    public final long skipped;

    public CounterIncrementer(CounterOwner owner, int value, long skipped) {
        this.owner = owner;
        this.value = value;
        this.skipped = skipped;
    }

    @Override
    public final void run() {
        ((CounterState) this.owner.target).total += this.value;
    }
}
