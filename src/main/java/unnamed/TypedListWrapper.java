/*
 * Parcelable pairing an int code with a list, written as fields 1 and 2 inside one object header;
 * CREATOR reads it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TypedListWrapper extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TypedListWrapper> CREATOR = new TypedListWrapperCreator();
    public final int code;
    public List items;

    public TypedListWrapper(int code, List items) {
        this.code = code;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position returned here goes to finishObjectHeader, which completes the header
        // once both fields are written.
        int headerStart = SafeParcelWriter_Native.beginObjectHeader(parcel);
        SafeParcelWriter_Native.writeInt(parcel, 1, this.code);
        SafeParcelWriter_Native.writeTypedList(parcel, 2, this.items, false);
        SafeParcelWriter_Native.finishObjectHeader(parcel, headerStart);
    }
}
