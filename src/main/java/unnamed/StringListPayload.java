/*
 * Parcelable holding a string list and a label. writeToParcel writes them as fields 1 and 2 inside
 * an object header, whose start offset is kept so finishObjectHeader can close the header it
 * opened. Reading is left to StringListPayloadCreator, which must use the same field numbers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class StringListPayload extends AbstractSafeParcelable {
    public final List values;
    public final String label;
    public static final Parcelable.Creator<StringListPayload> CREATOR = new StringListPayloadCreator();

    public StringListPayload(List values, String label) {
        this.values = values;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeStringList(parcel, 1, this.values, false);
        ParcelWriter.writeString(parcel, 2, this.label, false);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
