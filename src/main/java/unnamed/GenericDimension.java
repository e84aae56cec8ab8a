/*
 * A width and height pair that orders by width and then height, compares by value, and is written
 * to a Parcel under numbered fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class GenericDimension extends p5 implements Comparable {
    public static final Parcelable.Creator<GenericDimension> CREATOR = new exe();
    public final int width;
    public final int height;

    public GenericDimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Width decides first and height breaks ties: (3,5) against (3,7) gives -1, (4,1) against
     * (3,9) gives 1, and equal pairs give 0, matching equals. An argument of any other type makes
     * the cast throw ClassCastException.
     */
    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        GenericDimension genericDimension = (GenericDimension) obj;
        int thisWidth = this.width;
        int otherWidth = genericDimension.width;
        if (thisWidth < otherWidth) {
            return -1;
        }
        if (thisWidth <= otherWidth) {
            int thisHeight = this.height;
            int otherHeight = genericDimension.height;
            if (thisHeight < otherHeight) {
                return -1;
            }
            return thisHeight <= otherHeight ? 0 : 1;
        }
        return 1;
    }

    /**
     * The paired >= and <= tests amount to equality on each field; null or any
     * non-GenericDimension argument yields false.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof GenericDimension)) {
            return false;
        }
        GenericDimension genericDimension = (GenericDimension) obj;
        int thisWidth = this.width;
        int otherWidth = genericDimension.width;
        return thisWidth >= otherWidth && thisWidth <= otherWidth && this.height >= genericDimension.height && this.height <= genericDimension.height;
    }

    /**
     * For example (2, 3) hashes to 65; large values wrap around in int arithmetic.
     */
    public final int hashCode() {
        return (this.width * 31) + this.height;
    }

    /**
     * Produces text such as "GenericDimension(640, 480)".
     */
    public final String toString() {
        int width = this.width;
        int height = this.height;
        StringBuilder sb = new StringBuilder(String.valueOf(width).length() + 19 + String.valueOf(height).length());
        sb.append("GenericDimension(");
        sb.append(width);
        sb.append(", ");
        sb.append(height);
        sb.append(")");
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Width is written under field id 1 and height under id 2, and the header is closed with
        // the position that its begin call returned.
        int beginObjectHeader = q1a.beginObjectHeader(parcel);
        q1a.writeInt(parcel, 1, this.width);
        q1a.writeInt(parcel, 2, this.height);
        q1a.finishObjectHeader(parcel, beginObjectHeader);
    }
}
