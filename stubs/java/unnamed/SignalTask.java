// Stand-in for the ad SDK's signal collection task.
package unnamed;

public class SignalTask {
    public SignalTask(AdSignalCollector collector, RequestParams params, SignalRequest request, SignalCompletion completion) {}
}
