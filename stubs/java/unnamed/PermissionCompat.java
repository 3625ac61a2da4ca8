// Stand-in for androidx's ActivityCompat: its permission-result callback.
package unnamed;

public class PermissionCompat {
    public interface ResultCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
