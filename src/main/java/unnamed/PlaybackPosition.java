/*
 * Parcelable pair of longs, position and duration, read and written in that order. Equality
 * compares both fields, and hashing mixes both.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlaybackPosition implements Parcelable {
    public static final Parcelable.Creator<PlaybackPosition> CREATOR = new IndexedParcelableCreator(13);
    public final long position;
    public final long duration;

    public PlaybackPosition(Parcel parcel) {
        long jReadLong = parcel.readLong();
        long jReadLong2 = parcel.readLong();
        // A negative duration is rejected unless it equals -9223372036854775807; position is not
        // checked at all.
        ArgumentChecks.checkArgument(jReadLong2 >= 0 || jReadLong2 == -9223372036854775807L);
        this.position = jReadLong;
        this.duration = jReadLong2;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof PlaybackPosition)) {
            return false;
        }
        PlaybackPosition other = (PlaybackPosition) obj;
        return this.position == other.position && this.duration == other.duration;
    }

    public final int hashCode() {
        // Each long is cast to int, dropping its high 32 bits. For example, position 5 and
        // duration 10 hash to 5 × 961 + 10 = 4815.
        return (((int) this.position) * 961) + ((int) this.duration);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.position);
        parcel.writeLong(this.duration);
    }
}
