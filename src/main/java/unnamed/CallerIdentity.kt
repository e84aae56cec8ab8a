/*
 * Describes a caller as a uid, a package name, an optional process name, tag and entry list, and
 * at most one parent identity, and writes it into a Parcel with SafeParcelWriter. A null tag or
 * entry list falls back to the parent's value, and a null entry list with no parent becomes empty.
 * Equality compares every field, while hashCode leaves out entries.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import unnamed.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import java.util.Arrays

class CallerIdentity @ParcelConstructor constructor(
    val uid: Int,
    val packageName: String,
    val processName: String?,
    tag: String?,
    entries: List<Parcelable>?,
    val parent: CallerIdentity?,
) : AbstractSafeParcelable() {

    /**
     * A null tag takes the parent's tag, so a child with no tag of its own compares and prints
     * with the parent's tag.
     */
    val tag: String? = tag ?: parent?.tag
    /**
     * toList copies the chosen list, so later changes to the caller's list do not show up in this
     * identity.
     */
    val entries: List<Parcelable> = (entries
        ?: parent?.entries
        ?: emptyList()).toList()

    init {
        // A parent may not itself have a parent, so chains are at most two levels deep; violating
        // this throws IllegalArgumentException.
        require(parent == null || parent.parent == null) { "Failed requirement." }
    }

    override fun equals(other: Any?): Boolean {
        if (other is CallerIdentity) {
            return other.uid == this.uid &&
                this.packageName == other.packageName &&
                this.processName == other.processName &&
                this.tag == other.tag &&
                this.parent == other.parent &&
                this.entries == other.entries
        }
        return false
    }

    /**
     * Entries are left out of the hash; equal objects still hash equally because equals also
     * compares every field that is hashed here.
     */
    override fun hashCode(): Int = Arrays.hashCode(Arrays.copyOf<Any?>(
            arrayOf(this.uid, this.packageName, this.processName, this.tag, this.parent), 5))

    override fun toString(): String {
        // The capacity is only a starting size; the builder grows if the uid and the tag hash take
        // more room.
        val stringBuilder = StringBuilder(18 + this.packageName.length + (this.processName?.length
                ?: 0))
        stringBuilder.append(this.uid).append("/").append(this.packageName)
        this.processName?.let {
            stringBuilder.append("[")
            // A process name that starts with the package name is shortened: package "com.a" with
            // process "com.a:remote" prints "[:remote]".
            if (it.startsWith(this.packageName)) {
                stringBuilder.append(it, this.packageName.length, it.length)
            } else {
                stringBuilder.append(it)
            }
            stringBuilder.append("]")
        }
        // Only the hex form of the tag's hashCode is printed, never the tag text itself.
        this.tag?.let {
            stringBuilder
                .append("/")
                .append(Integer.toHexString(it.hashCode()))
        }
        return stringBuilder.toString()
    }

    /**
     * Fields use ids 1, 3, 4, 6, 7 and 8, and the reading side must use the same ids. The parent
     * is written as a nested parcelable.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        val headerStart = SafeParcelWriter.beginObjectHeader(parcel)
        SafeParcelWriter.writeInt(parcel, 1, this.uid)
        SafeParcelWriter.writeString(parcel, 3, this.packageName, false)
        SafeParcelWriter.writeString(parcel, 4, this.processName, false)
        SafeParcelWriter.writeString(parcel, 6, this.tag, false)
        SafeParcelWriter.writeParcelable(parcel, 7, this.parent, i, false)
        SafeParcelWriter.writeTypedList(parcel, 8, this.entries, false)
        SafeParcelWriter.finishObjectHeader(parcel, headerStart)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallerIdentity> = CallerIdentityCreator()

        init {
            Process.myUid()
            Process.myPid()
        }
    }
}
