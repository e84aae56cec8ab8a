/*
 * Parcelable holder for a list of FlagOverride entries. Equality compares the lists, toString
 * joins each entry's appendTo output, and writeToParcel stores the list inside an object header,
 * while CREATOR rebuilds instances from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;

public final class FlagOverrides extends p5 {
    public static final Parcelable.Creator<FlagOverrides> CREATOR = new FlagOverridesCreator();
    public final List overrides;

    public FlagOverrides(List list) {
        this.overrides = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlagOverrides)) {
            return false;
        }
        FlagOverrides flagOverrides = (FlagOverrides) obj;
        return this.overrides.equals(flagOverrides.overrides);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FlagOverrides(");
        Iterator it = this.overrides.iterator();
        // first suppresses the separator before the first entry. Two entries with appendTo output
        // a and b give FlagOverrides(a, b), and an empty list gives FlagOverrides().
        boolean first = true;
        while (it.hasNext()) {
            if (!first) {
                sb.append(", ");
            }
            ((FlagOverride) it.next()).appendTo(sb);
            first = false;
        }
        return sb.append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned by beginObjectHeader must be passed to finishObjectHeader to close
        // the header, and the list is written under field id 2 between these two calls.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeTypedList(parcel, 2, this.overrides, false);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
