package unnamed;

/**
 * Holds one object reference in a final field set at construction.
 */
public final class ValueHolder2 {
    public static final int $stable = 8;
    /**
     * The held value.
     */
    public final Object value;

    public ValueHolder2(Object value) {
        this.value = value;
    }
}
