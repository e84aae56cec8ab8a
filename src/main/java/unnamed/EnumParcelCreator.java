/*
 * Rebuilds MetadataType constants from a parcel by name and creates typed arrays for them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class EnumParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // valueOf throws on a null name or on a name that matches no constant.
        return MetadataType.valueOf(parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new MetadataType[size];
    }
}
