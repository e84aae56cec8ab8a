package unnamed;

/**
 * String-building helpers that callers use in place of inline concatenation.
 */
public final class HashCodeUtils {
    private HashCodeUtils() {
    }

    /** prefix, then value, then suffix, as one string. */
    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
