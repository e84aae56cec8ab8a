/*
 * Rebuilds a ParcelRecord from a parcel in ParcelUtils' tagged-field layout. Each field carries a
 * header with its id, and fields are read until the end position given by the object header.
 * Unknown ids are skipped, so absent fields keep their defaults.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelUtils.validateObjectHeader(parcel);
        boolean z = false;
        int i = 0;
        String str = null;
        // Defaults for absent fields: false, 0, null, 0, and -1 for the long.
        long j = -1;
        int i2 = 0;
        // Field ids map as 1 boolean, 2 string, 3 int i, 4 int i2 and 5 long. Order in the parcel
        // does not matter, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelUtils.readHeader(parcel);
            int fieldId = ParcelUtils.getFieldId(readHeader);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            if (fieldId != 5) {
                                ParcelUtils.skipUnknownField(parcel, readHeader);
                            } else {
                                j = ParcelUtils.readLong(parcel, readHeader);
                            }
                        } else {
                            i2 = ParcelUtils.readInt(parcel, readHeader);
                        }
                    } else {
                        i = ParcelUtils.readInt(parcel, readHeader);
                    }
                } else {
                    str = ParcelUtils.createString(parcel, readHeader);
                }
            } else {
                z = ParcelUtils.readBoolean(parcel, readHeader);
            }
        }
        // ensureAtEnd checks that reading stopped exactly at the object's end position.
        ParcelUtils.ensureAtEnd(parcel, validateObjectHeader);
        // The constructor order differs from the id order: fields 3, 2, 5, 4, then 1.
        return new ParcelRecord(i, str, j, i2, z);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelRecord[i];
    }
}
