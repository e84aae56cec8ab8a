package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class CallerIdentityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // This is the position where the object ends; fields are read until it is reached.
        int validateObjectHeader = ParcelFieldReader.validateObjectHeader(parcel);
        String packageName = null;
        String attributionTag = null;
        String secondaryTag = null;
        ArrayList packageIdentities = null;
        CallerIdentity externalCallerIdentity = null;
        // Fields not present in the parcel stay null, and uid stays 0.
        int uid = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelFieldReader.readHeader(parcel);
            int fieldId = ParcelFieldReader.getFieldId(readHeader);
            // Fields may come in any order and are matched by id. If an id repeats, the last value
            // wins.
            if (fieldId != 1) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        if (fieldId != 6) {
                            if (fieldId != 7) {
                                if (fieldId != 8) {
                                    // Unknown ids, including 2 and 5, are skipped so that extra
                                    // fields do not break reading.
                                    ParcelFieldReader.skipUnknownField(parcel, readHeader);
                                    continue;
                                }
                                packageIdentities = ParcelFieldReader.createTypedList(parcel, readHeader, Feature.CREATOR);
                                continue;
                            }
                            externalCallerIdentity = ParcelFieldReader.createParcelable(parcel, readHeader, CallerIdentity.CREATOR);
                            continue;
                        }
                        secondaryTag = ParcelFieldReader.createString(parcel, readHeader);
                        continue;
                    }
                    attributionTag = ParcelFieldReader.createString(parcel, readHeader);
                    continue;
                }
                packageName = ParcelFieldReader.createString(parcel, readHeader);
                continue;
            }
            uid = ParcelFieldReader.readInt(parcel, readHeader);
        }
        // Checks that reading stopped exactly at the object's end.
        ParcelFieldReader.ensureAtEnd(parcel, validateObjectHeader);
        return new CallerIdentity(uid, packageName, attributionTag, secondaryTag, packageIdentities, externalCallerIdentity);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CallerIdentity[size];
    }
}
