/*
 * Rebuilds ParcelEnum constants by reading a string from the parcel and passing it to valueOf,
 * which throws on a null or unknown name.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class EnumParcelCreator2 implements Parcelable.Creator<ParcelEnum> {
    @Override
    public ParcelEnum createFromParcel(Parcel parcel) {
        return ParcelEnum.valueOf(parcel.readString());
    }

    @Override
    public ParcelEnum[] newArray(int length) {
        return new ParcelEnum[length];
    }
}
