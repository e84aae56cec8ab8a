/*
 * A singleton function that turns a non-null string into an Integer with Integer.decode. "0x1F"
 * and "#1F" both give 31, a leading 0 means octal, and malformed text throws
 * NumberFormatException.
 */
package unnamed;

import java.io.Serializable;

public final class IntegerStringConverter extends NullSafeFunction implements Serializable {
    public static final IntegerStringConverter INSTANCE = new IntegerStringConverter();
    private static final long serialVersionUID = 1;

    /**
     * Deserialization resolves to the shared INSTANCE instead of a new object.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final Object applyNonNull(Object str) {
        return Integer.decode((String) str);
    }

    @Override
    public final String toString() {
        return "Ints.stringConverter()";
    }

    public IntegerStringConverter() {
        super(0);
    }
}
