package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for IntPair.
 */
public final class IntPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateHeader returns the object's end position, and fields are read up to it. Fields
        // that never appear stay 0.
        int validate = ParcelUtils.validateHeader(parcel);
        int num = 0;
        int num2 = 0;
        while (parcel.dataPosition() < validate) {
            int num3 = parcel.readInt();
            // The field id is in the low 16 bits of the header: 1 is the first value and 2 the
            // second. Other ids are skipped, so unknown fields are tolerated.
            switch (0xffff & num3) {
                case 1:
                    num = ParcelUtils.readInt(parcel, num3);
                    break;
                case 2:
                    num2 = ParcelUtils.readInt(parcel, num3);
                    break;
                default:
                    ParcelUtils.skipField(parcel, num3);
                    break;
            }
        }
        ParcelUtils.ensureAtEnd(parcel, validate);
        return new IntPair(num, num2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IntPair[i];
    }
}
