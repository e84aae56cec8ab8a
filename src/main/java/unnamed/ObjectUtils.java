/*
 * Null-tolerant static helpers for equality, hashing, null checks and string conversion.
 */
package unnamed;

import java.util.Objects;

public abstract class ObjectUtils {

    public static boolean equals(Object a, Object b) {
        // Two nulls are equal, a null on only one side is not, and otherwise a.equals decides.
        return (a == b) || (a != null && a.equals(b));
    }

    public static int hash(Object... values) {
        return Objects.hash(values);
    }

    public static int hashCode(Object o) {
        return o != null ? o.hashCode() : 0;
    }

    public static <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    /**
     * Unlike the one-argument form, a null is passed with the message to the logger, and null is
     * returned if that call returns.
     */
    public static <T> T requireNonNull(T t, String message) {
        if(t != null) return t;
        Logger5.reportNull(message);
        return null;
    }

    public static String toString(Object o, String nullDefault) {
        return o != null ? o.toString() : nullDefault;
    }
}
