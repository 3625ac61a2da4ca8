// Stand-in for the ad SDK's element records.
package unnamed;

public class ElementRecords {
    public static class Record {
        public Object element;
    }
}
