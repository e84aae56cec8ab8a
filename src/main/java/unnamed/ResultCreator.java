/*
 * Rebuilds a ParcelResult by reading tagged fields up to the object's end position, then passing
 * the int, status and payload to the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator implements Parcelable.Creator<ParcelResult> {
    @Override
    public final ParcelResult createFromParcel(Parcel parcel) {
        int iValidateObjectHeader = ParcelUtils.validateObjectHeader(parcel);
        int i = 0;
        ResultStatus status = null;
        ResultPayload payload = null;
        // Fields may arrive in any order; ids 1, 2 and 3 fill the int, status and payload, a
        // repeated id overwrites the earlier value, other ids are skipped, and an absent field
        // keeps 0 or null.
        while (parcel.dataPosition() < iValidateObjectHeader) {
            int iReadHeader = ParcelUtils.readHeader(parcel);
            int id = ParcelUtils.getFieldId(iReadHeader);
            if (id == 1) {
                i = ParcelUtils.readInt(parcel, iReadHeader);
            } else if (id == 2) {
                status = (ResultStatus) ParcelUtils.createParcelable(parcel, iReadHeader, ResultStatus.CREATOR);
            } else if (id != 3) {
                ParcelUtils.skipUnknownField(parcel, iReadHeader);
            } else {
                payload = (ResultPayload) ParcelUtils.createParcelable(parcel, iReadHeader, ResultPayload.CREATOR);
            }
        }
        ParcelUtils.ensureAtEnd(parcel, iValidateObjectHeader);
        return new ParcelResult(i, status, payload);
    }

    @Override
    public final ParcelResult[] newArray(int i) {
        // Returns an array of nulls of the requested length.
        return new ParcelResult[i];
    }
}
