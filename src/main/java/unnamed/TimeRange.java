/*
 * Carries a start and an end time in milliseconds through a Parcel and validates the pair when it
 * is read back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimeRange implements Parcelable {

    public static final Parcelable.Creator<TimeRange> CREATOR = new ParcelCreator(12);
    public final long endTimeMs;

    public final long startTimeMs;

    /**
     * Reads start and then end, the order writeToParcel uses. Start must be at least 0, and end
     * must be either at least 0 or exactly -1, so (5, -1) passes and (5, -2) fails.
     */
    public TimeRange(Parcel parcel) {
        long start = parcel.readLong();
        long end = parcel.readLong();
        Preconditions4.checkArgument(start >= 0L);
        boolean endSet;
        if (end >= 0L) {
            endSet = true;
        } else {
            endSet = false;
        }

        if (!endSet) {
            Preconditions4.checkArgument(end == -1L);
        }

        this.startTimeMs = start;
        this.endTimeMs = end;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof TimeRange)) {
            return false;
        } else {
            TimeRange rg = (TimeRange) other;
            return this.startTimeMs == rg.startTimeMs && this.endTimeMs == rg.endTimeMs;
        }
    }

    @Override
    public final int hashCode() {
        // Each long is cut to its low 32 bits before combining; for example, start 1 and end 2
        // give 961 + 2 = 963.
        return (int) this.startTimeMs * 961 + (int) this.endTimeMs;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.startTimeMs);
        parcel.writeLong(this.endTimeMs);
    }
}
