package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // v is the end position of this object, returned once the header is validated. Fields are
        // read until the parcel position reaches it, in any order.
        int v = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        int i1 = 0;
        int i2 = 0;
        long j = 0;
        long j1 = 0;
        String str = null;
        String str2 = null;
        int i3 = 0;
        // A field that is missing from the parcel keeps its default: 0, null, or -1 for field 9.
        int i4 = -1;
        while (parcel.dataPosition() < v) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    i1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    i2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    j = SafeParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    j1 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    i3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    i4 = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped, so a parcel carrying extra fields can still
                    // be read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Reading must stop exactly at the recorded end position v.
        SafeParcelReader.ensureAtEnd(parcel, v);
        return new MethodInvocation(i, i1, i2, j, j1, str, str2, i3, i4);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MethodInvocation[i];
    }
}
