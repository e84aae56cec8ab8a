/*
 * Rebuilds a MethodInvocation from a safe-parcel encoded parcel. After the header check, each
 * field header is read and dispatched by id into a local, and the object is built once the
 * recorded end is reached. newArray gives the Parcelable framework a typed array for bulk
 * unparceling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the end position of this object, returned once the header is validated. Fields are
        // read until the parcel position reaches it, in any order.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults: zero for numbers, null for the
        // strings, and -1 for latencyMillis.
        int methodKey = 0;
        int resultStatusCode = 0;
        int connectionResultStatusCode = 0;
        long startTimeMillis = 0;
        long endTimeMillis = 0;
        String callingModuleId = null;
        String callingEntryPoint = null;
        int serviceId = 0;
        int latencyMillis = -1;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Ids 1–3, 8 and 9 are ints, ids 4 and 5 are longs, and ids 6 and 7 are strings. A
            // repeated id keeps its last value, and an unrecognized id is skipped so parsing can
            // continue.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    methodKey = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    resultStatusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    connectionResultStatusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    startTimeMillis = SafeParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    endTimeMillis = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    callingModuleId = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    callingEntryPoint = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    serviceId = SafeParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    latencyMillis = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Reading must stop exactly at the recorded end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor arguments follow field ids 1 through 9 in order.
        return new MethodInvocation(methodKey, resultStatusCode, connectionResultStatusCode, startTimeMillis, endTimeMillis, callingModuleId, callingEntryPoint, serviceId, latencyMillis);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MethodInvocation[size];
    }
}
