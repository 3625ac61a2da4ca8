/*
 * When run, passes the elements of the two stored records, the cache flag and the web view results
 * to ElementCallbacks.notifyPair, with false as the final argument.
 */
package unnamed;

public class ReportRunnable implements Runnable {
    public final ElementRecords.Record responseData;
    public final ElementRecords.Record unusedPlayerResponseData;
    public final boolean isFromCache;
    public final ArrayMapCompat webViewResults;

    @Override
    public void run() {
        ElementCallbacks.notifyPair(responseData.element, unusedPlayerResponseData.element, isFromCache, webViewResults, false);
    }

    public ReportRunnable(RecordHost host, ElementRecords.Record responseData,
                          ElementRecords.Record unusedPlayerResponseData, boolean isFromCache, ArrayMapCompat webViewResults) {
        this.responseData = responseData;
        this.unusedPlayerResponseData = unusedPlayerResponseData;
        this.isFromCache = isFromCache;
        this.webViewResults = webViewResults;
    }
}
