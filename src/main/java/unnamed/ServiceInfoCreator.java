/*
 * Rebuilds a ServiceInfo from a Parcel by walking tagged fields. validateHeader returns the end
 * position of the block, and each field begins with a header int whose low 16 bits are its id. Ids
 * 1 to 4 fill a string, a binder and two booleans, and any other id is skipped. Fields that are
 * absent keep null or false.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ServiceInfoCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelUtils.validateHeader(parcel);
        String string = null;
        IBinder binder = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // Only the low 16 bits pick the field; a header whose low 16 bits equal 3 fills
            // firstFlag whatever its upper bits hold.
            switch (0xFFFF & header) {
                default: {
                    ParcelUtils.skipField(parcel, header);
                    continue;
                }
                case 4: {
                    secondFlag = ParcelUtils.readBoolean(parcel, header);
                    continue;
                }
                case 3: {
                    firstFlag = ParcelUtils.readBoolean(parcel, header);
                    continue;
                }
                case 2: {
                    binder = ParcelUtils.readBinder(parcel, header);
                    continue;
                }
                case 1: {
                    string = ParcelUtils.readString(parcel, header);
                    continue;
                }
            }
        }
        // Checks after the loop that reading finished at the end position returned by
        // validateHeader.
        ParcelUtils.ensureAtEnd(parcel, end);
        return new ServiceInfo(string, binder, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(final int size) {
        // Typed array so Parcel can build arrays of ServiceInfo.
        return new ServiceInfo[size];
    }
}
