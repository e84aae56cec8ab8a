/*
 * Parcelable record of a name, a params bundle, an origin and a start/end range, written to a
 * Parcel by ParcelableDescriptorCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableDescriptor extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableDescriptor> CREATOR = new ParcelableDescriptorCreator();
    public final String name;
    public final ParamsBundle params;
    public final String origin;
    public final long rangeStart;
    public final long rangeEnd;

    /**
     * Copies name, params and origin from another descriptor, which is first passed to
     * NullCheck.checkNotNull, and takes the new range from the arguments.
     */
    public ParcelableDescriptor(ParcelableDescriptor parcelableDescriptor, long j, long j2) {
        NullCheck.checkNotNull(parcelableDescriptor);
        this.name = parcelableDescriptor.name;
        params = parcelableDescriptor.params;
        origin = parcelableDescriptor.origin;
        this.rangeStart = j;
        this.rangeEnd = j2;
    }

    @Override
    public final String toString() {
        // The range fields are left out of the text.
        String valueOf = String.valueOf(params);
        String str = this.origin;
        String str2 = this.name;
        // Capacity sums the parts: 13 covers "origin=" (7) plus ",name=" (6), and 8 covers
        // ",params=".
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 13 + String.valueOf(str2).length() + 8 + valueOf.length());
        sb.append("origin=");
        sb.append(str);
        sb.append(",name=");
        sb.append(str2);
        sb.append(",params=");
        sb.append(valueOf);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Delegates the field layout to ParcelableDescriptorCreator.
        ParcelableDescriptorCreator.writeToParcel(this, parcel, i);
    }

    public ParcelableDescriptor(String name, ParamsBundle params, String origin, long rangeStart, long rangeEnd) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }
}
