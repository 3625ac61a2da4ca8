/*
 * Consumer loop that takes reports from the reporter's blocking queue and sends each one to its
 * target, with the report's parameters merged into the reporter's base parameters.
 */
package unnamed;

import android.text.TextUtils;

public final class CsiReportRunner implements Runnable {
    public final CsiReporter reporter;

    public CsiReportRunner(CsiReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void run() {
        CsiReporter reporter = this.reporter;
        // Loops until interrupted. take blocks while the queue is empty, and an interrupt logs and
        // ends the thread. Reports whose target URL is null or empty are dropped.
        while (true) {
            CsiReport report;
            CsiTarget target;
            try {
                report = reporter.queue.take();
                target = report.getTarget();
            } catch (InterruptedException e) {
                ParcelUtils.logError("CsiReporter:reporter interrupted", e);
                return;
            }
            if (!TextUtils.isEmpty(target.url)) {
                reporter.send(reporter.mergeParams(reporter.baseParams, report.getParams()), target);
            }
        }
    }
}
