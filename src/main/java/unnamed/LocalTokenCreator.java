/*
 * Rebuilds LocalToken objects from a Parcel by walking each field up to the header's end and
 * keeping only the string in field 15.
 */
package unnamed;

public final class LocalTokenCreator implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(android.os.Parcel p) {
        java.lang.String value = null;
        int end = ParcelUtils.validateHeader(p);
        while (p.dataPosition() < end) {
            int header = p.readInt();
            // The low 16 bits of each header select the field; every other field is skipped.
            if ((65535 & header) != 15) {
                ParcelUtils.skipField(p, header);
            } else {
                value = ParcelUtils.readString(p, header);
            }
        }
        ParcelUtils.ensureAtEnd(p, end);
        // If field 15 never appears, the token is built with a null value.
        return new LocalToken(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocalToken[size];
    }
}
