/*
 * Rebuilds a zzd caller-identity object from a SafeParcel-encoded Parcel, acting as the Parcelable
 * creator for that type. createFromParcel reads the object header to learn where this object's
 * bytes end. It then reads field headers one at a time, sends each field id to the matching local,
 * and builds the zzd once the end is reached. newArray supplies typed arrays for the Parcelable
 * machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzd;

import java.util.ArrayList;

public final class CallerIdentityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end position of this object's data, and the loop stops there,
        // so bytes after it are left for whoever reads next.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String packageName = null;
        String attributionTag = null;
        String secondaryTag = null;
        ArrayList packageIdentities = null;
        zzd externalCallerIdentity = null;
        // Fields missing from the parcel keep these defaults: null for the strings, the list and
        // the nested identity, and 0 for uid.
        int uid = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            // Field ids map as follows: 1 uid, 3 packageName, 4 attributionTag, 6 secondaryTag, 7
            // nested zzd, 8 Feature list.
            if (fieldId != 1) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        if (fieldId != 6) {
                            if (fieldId != 7) {
                                if (fieldId != 8) {
                                    // Any other id, such as 2 or 5, is skipped by its encoded
                                    // length, so a parcel with extra fields still parses.
                                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                                    continue;
                                }
                                packageIdentities = SafeParcelReader.createTypedList(parcel, readHeader, Feature.CREATOR);
                                continue;
                            }
                            externalCallerIdentity = SafeParcelReader.createParcelable(parcel, readHeader, zzd.CREATOR);
                            continue;
                        }
                        secondaryTag = SafeParcelReader.createString(parcel, readHeader);
                        continue;
                    }
                    attributionTag = SafeParcelReader.createString(parcel, readHeader);
                    continue;
                }
                packageName = SafeParcelReader.createString(parcel, readHeader);
                continue;
            }
            uid = SafeParcelReader.readInt(parcel, readHeader);
        }
        // Fails if reading did not stop exactly at the object's end, which marks the parcel as
        // malformed.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zzd(uid, packageName, attributionTag, secondaryTag, packageIdentities, externalCallerIdentity);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzd[size];
    }
}
