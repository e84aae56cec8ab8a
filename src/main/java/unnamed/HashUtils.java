package unnamed;

/** The end of a value's string form. */
public final class HashUtils {
    private HashUtils() {
    }

    /** Appends the last value and the closing character, and returns the whole string. */
    public static String appendClosing(StringBuilder builder, String value, char closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }
}
