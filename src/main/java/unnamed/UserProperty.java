/*
 * Holds a named, timestamped user property that can be sent through a Parcel. Its value lives in
 * one of three nullable fields: long, double or string. The value-based constructor chooses the
 * field from the runtime type and sets valueType to 2. The field-wise constructor takes each part
 * directly and, for valueType 1, turns a Float into the double field. getValue reads the fields
 * back in a fixed order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserProperty extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserProperty> CREATOR = new UserPropertyCreator();
    public final int valueType;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final Double doubleValue;
    public final String stringValue;
    public final String origin;

    public UserProperty(long j, Object obj, String str, String str2) {
        // The name must be non-empty.
        NullCheck.checkNotEmpty(str);
        Long l = null;
        Double d = null;
        String s = null;
        this.valueType = 2;
        this.name = str;
        this.timestamp = j;
        this.origin = str2;
        // A null value leaves all three fields null, so getValue returns null.
        if (obj != null) {
            if (obj instanceof Long) {
                l = (Long) obj;
            } else if (obj instanceof String) {
                s = (String) obj;
            } else if (obj instanceof Double) {
                d = (Double) obj;
            } else {
                // Any type other than Long, String or Double is rejected, even a numeric one such
                // as Integer.
                ArgumentChecks.throwIllegalArgument("User attribute given of un-supported type");
                throw null;
            }
        }
        this.longValue = l;
        this.doubleValue = d;
        this.stringValue = s;
    }

    public UserProperty(int i, String str, long j, Long l, Float f, String str2, String str3, Double d) {
        this.valueType = i;
        this.name = str;
        this.timestamp = j;
        this.longValue = l;
        // With valueType 1, the Float replaces the Double argument. For example, f = 1.5f gives
        // doubleValue 1.5, and a null f gives null even when d is set.
        if (i == 1) {
            d = f != null ? Double.valueOf(f.doubleValue()) : null;
        }
        this.doubleValue = d;
        this.stringValue = str2;
        this.origin = str3;
    }

    public UserProperty(UserPropertyData userPropertyData) {
        this(userPropertyData.timestamp, userPropertyData.value, userPropertyData.name, userPropertyData.origin);
    }

    @Override // unnamed.AbstractSafeParcelable
    public final void writeToParcel(Parcel parcel, int i) {
        UserPropertyCreator.write(this, parcel);
    }

    /**
     * The check order decides the result only when more than one field is set, which the
     * field-wise constructor allows; in that case the long wins, then the double.
     */
    public final Object getValue() {
        Long l = this.longValue;
        if (l != null) {
            return l;
        }
        Double d = this.doubleValue;
        if (d != null) {
            return d;
        }
        String str = this.stringValue;
        if (str != null) {
            return str;
        }
        return null;
    }
}
