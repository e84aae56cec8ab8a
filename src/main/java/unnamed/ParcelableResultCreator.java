/*
 * Parcelable creator for xx that reads a tagged-field parcel: each field has a header carrying its
 * id; field 1 is a yu1 parcelable and field 2 a boolean.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableResultCreator implements Parcelable.Creator {

    @Override

    public final Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override

    public final Object[] newArray(int i) {
        return new xx[i];
    }

    public static final xx readFromParcel(Parcel parcel) {
        int validateObjectHeader;
        validateObjectHeader = p1a.validateObjectHeader(parcel);
        boolean z = false;
        yu1 value = null;
        // Reads until the position reaches the end offset taken from the object header;
        // ensureAtEnd then checks it.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader;
            int fieldId;
            readHeader = p1a.readHeader(parcel);
            fieldId = p1a.getFieldId(readHeader);
            if (fieldId == 1) {
                value = p1a.createParcelable(parcel, readHeader, yu1.CREATOR);
            } else if (fieldId != 2) {
                p1a.skipUnknownField(parcel, readHeader);
            } else {
                z = p1a.readBoolean(parcel, readHeader);
            }
        }
        p1a.ensureAtEnd(parcel, validateObjectHeader);
        return new xx(value, z);
    }
}
