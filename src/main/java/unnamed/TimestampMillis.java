/*
 * Parcelable value holding a millisecond time, with now() taking it from CalendarHelper's
 * instance. Equality and hashing use only timeMillis, so instances with the same value are
 * interchangeable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TimestampMillis implements Parcelable {
    public static final Parcelable.Creator<TimestampMillis> CREATOR = new TimestampCreator(9);

    public final long timeMillis;

    public TimestampMillis(long timestampMillis) {
        this.timeMillis = timestampMillis;
    }

    public static TimestampMillis from(long timestampMillis) {
        return new TimestampMillis(timestampMillis);
    }

    public static TimestampMillis now() {
        return from(CalendarHelper.getInstance().getTimeInMillis());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {return true;}
        if (!(obj instanceof TimestampMillis)) {return false;}
        TimestampMillis that = (TimestampMillis)obj;
        return timeMillis == that.timeMillis;
    }

    @Override
    public final int hashCode() {
        // Hashing the single boxed long keeps the hash consistent with equals.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.timeMillis)});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only the long is written, so CREATOR has to read back exactly one long.
        dest.writeLong(this.timeMillis);
    }
}
