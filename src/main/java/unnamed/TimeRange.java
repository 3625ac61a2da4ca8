/*
 * Describes a time span by its start, end and duration, each a long.
 */
package unnamed;

public interface TimeRange {
    public long getStartTime();

    public long getEndTime();

    public long getDuration();
}
