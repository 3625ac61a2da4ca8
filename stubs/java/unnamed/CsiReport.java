// Stand-in for the ad SDK's CSI report.
package unnamed;

public interface CsiReport {
    CsiTarget getTarget();
    Object getParams();
}
