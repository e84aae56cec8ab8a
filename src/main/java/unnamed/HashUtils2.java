package unnamed;

/** One step of a field-by-field hash code. */
public final class HashUtils2 {
    private HashUtils2() {
    }

    /** @return (hash + the value's hash code) times the multiplier */
    public static int combine(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
