// Stand-in for the gms logging, SafeParcelReader and lottie float-parsing helpers the fragments call.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ParcelUtils {
    public static void logError(String message, Throwable error) {}
    public static void logDebug(String message) {}
    public static void logInfo(String message) {}
    public static void logWarning(String message, Throwable error) {}
    /**
     * Reads nothing and returns 0; SafeParcelReader validates the header and returns the object's
     * end position.
     */
    public static int validateHeader(Parcel parcel) { return 0; }
    public static int readInt(Parcel parcel, int header) { return 0; }
    public static boolean readBoolean(Parcel parcel, int header) { return false; }
    public static String readString(Parcel parcel, int header) { return null; }
    public static IBinder readBinder(Parcel parcel, int header) { return null; }
    public static void skipField(Parcel parcel, int header) {}
    public static void ensureAtEnd(Parcel parcel, int end) {}
    public static FloatAnimation readFloatAnimation(JsonTokenReader reader, AnimationComposition composition, boolean isDp) { return null; }
}
