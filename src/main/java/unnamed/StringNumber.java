/*
 * Number backed by decimal text that is parsed again on every conversion. Equality and hashCode
 * compare the exact text, so "1" and "1.0" are not equal. Java serialization is refused in both
 * directions.
 */
package unnamed;

import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.math.BigDecimal;

public final class StringNumber extends Number {
    public final String value;

    public StringNumber(String value) {
        this.value = value;
    }

    /**
     * Both serialization hooks throw, so an instance can be neither written nor read.
     */
    private void readObject(ObjectInputStream objectInputStream) throws NotSerializableException {
        throw new NotSerializableException("serialization is not supported");
    }

    private Object writeReplace() throws NotSerializableException {
        throw new NotSerializableException("serialization is not supported");
    }

    /**
     * Text that is not a number makes this throw NumberFormatException.
     */
    @Override
    public final double doubleValue() {
        return Double.parseDouble(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringNumber)) {
            return false;
        }
        return this.value.equals(((StringNumber) obj).value);
    }

    @Override
    public final float floatValue() {
        return Float.parseFloat(this.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    /**
     * Tries int first, then long narrowed to int, then BigDecimal. For example, "4294967297"
     * becomes 1 through the long cast, and "3.9" becomes 3 through BigDecimal. Text that is not a
     * number makes BigDecimal throw.
     */
    @Override
    public final int intValue() {
        String str = this.value;
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException notInt) {
            try {
                return (int) Long.parseLong(str);
            } catch (NumberFormatException notLong) {
                return new BigDecimal(str).intValue();
            }
        }
    }

    /**
     * Falls back to BigDecimal for text that Long rejects, so "1e3" gives 1000 and "2.7" gives 2.
     */
    @Override
    public final long longValue() {
        String str = this.value;
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException notLong) {
            return new BigDecimal(str).longValue();
        }
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
