/*
 * Parcelable creator that rebuilds ColorInfo.ParcelData from a Parcel and allocates arrays of that
 * type for unparceling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ColorInfo.ParcelData(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ColorInfo.ParcelData[size];
    }
}
