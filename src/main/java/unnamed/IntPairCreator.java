/*
 * Rebuilds an IntPair from a parcel by reading tagged fields up to the end position returned by
 * the header check.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for IntPair.
 */
public final class IntPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.validateHeader(parcel);
        int first = 0;
        int second = 0;
        // Fields may come in any order. The low 16 bits of each header pick the field: id 1 fills
        // first, id 2 fills second, and any other id is skipped. A field that never appears keeps
        // its default of 0.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
                case 1:
                    first = ParcelUtils.readInt(parcel, header);
                    break;
                case 2:
                    second = ParcelUtils.readInt(parcel, header);
                    break;
                default:
                    ParcelUtils.skipField(parcel, header);
                    break;
            }
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        return new IntPair(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntPair[size];
    }
}
