/*
 * A mutable float state that can be put in a Parcel: writeToParcel stores only the current float,
 * and reading back goes through the StateParcelCreator held in CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFloatValue extends MutableFloatStateImpl implements Parcelable {
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<ParcelableFloatValue> CREATOR = new StateParcelCreator(1);

    public static final class Companion {

        public Companion(ConstructorMarker marker) {
        }

        public static void getCREATOR$annotations() {
        }
    }

    public ParcelableFloatValue(float value) {
        super(value);
    }

    @Override
    public final int describeContents() {
        // 0 declares that the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(getFloatValue());
    }
}
