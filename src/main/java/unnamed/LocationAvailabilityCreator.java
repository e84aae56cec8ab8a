/*
 * Reads a LocationAvailability from a field-tagged parcel. It validates the object header to find
 * the end offset, then walks field headers until that offset. Field 4 supplies the int passed to
 * the constructor. Field 6 is read as a boolean and discarded, and any other field is skipped. The
 * int is 1000 when field 4 is absent.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationAvailability;

public final class LocationAvailabilityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.validateObjectHeader(parcel);
        int i = 1000;
        while (parcel.dataPosition() < end) {
            int header = ParcelUtils.readHeader(parcel);
            switch (ParcelUtils.getFieldId(header)) {
                case 4:
                    i = ParcelUtils.readInt(parcel, header);
                    break;
                case 6:
                    ParcelUtils.readBoolean(parcel, header);
                    break;
                default:
                    ParcelUtils.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the walk did not stop exactly at the end offset given by the header.
        ParcelUtils.ensureAtEnd(parcel, end);
        return new LocationAvailability(i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LocationAvailability[i];
    }
}
