/*
 * Rebuilds a StatusInfo from a parcel written as a header followed by id-tagged fields. After the
 * object header gives the end position, fields are read in whatever order they appear, until that
 * position is reached. Fields that are absent keep their defaults, null or 1. Unknown ids are
 * skipped and the end is checked before the constructor runs.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class StatusInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns an empty typed array of the requested length, as Parcelable.Creator requires.
        return new StatusInfo[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        PendingIntent pendingIntent = null;
        ParcelableSignal parcelableSignal = null;
        IBinder iBinderReadIBinder = null;
        IBinder iBinderReadIBinder2 = null;
        IBinder iBinderReadIBinder3 = null;
        // This is the default for field 1 when the parcel does not carry it.
        int i = 1;
        // Returns the parcel position where this object's fields end. The loop below must stop
        // there.
        int iValidateObjectHeader = ParcelUtils.validateObjectHeader(parcel);
        while (parcel.dataPosition() < iValidateObjectHeader) {
            int iReadHeader = ParcelUtils.readHeader(parcel);
            // Field ids map to values: 1 is the int, 2 the signal, 3, 5 and 6 binders, 4 the
            // PendingIntent and 8 the string.
            switch (ParcelUtils.getFieldId(iReadHeader)) {
                case 1:
                    i = ParcelUtils.readInt(parcel, iReadHeader);
                    break;
                case 2:
                    parcelableSignal = ParcelUtils.createParcelable(parcel, iReadHeader, ParcelableSignal.CREATOR);
                    break;
                case 3:
                    iBinderReadIBinder = ParcelUtils.readIBinder(parcel, iReadHeader);
                    break;
                case 4:
                    pendingIntent = ParcelUtils.createParcelable(parcel, iReadHeader, PendingIntent.CREATOR);
                    break;
                case 5:
                    iBinderReadIBinder2 = ParcelUtils.readIBinder(parcel, iReadHeader);
                    break;
                case 6:
                    iBinderReadIBinder3 = ParcelUtils.readIBinder(parcel, iReadHeader);
                    break;
                case 8:
                    str = ParcelUtils.createString(parcel, iReadHeader);
                    break;
                default:
                    // Unknown ids, including 7, are skipped by length, so extra fields do not stop
                    // the read.
                    ParcelUtils.skipUnknownField(parcel, iReadHeader);
                    break;
            }
        }
        // Checks that reading finished exactly at the object's end position.
        ParcelUtils.ensureAtEnd(parcel, iValidateObjectHeader);
        // Constructor order differs from field ids: the int, field 2, field 3, field 5, field 4,
        // field 6, then field 8.
        return new StatusInfo(i, parcelableSignal, iBinderReadIBinder, iBinderReadIBinder2, pendingIntent, iBinderReadIBinder3, str);
    }
}
