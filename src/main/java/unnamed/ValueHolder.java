package unnamed;

public abstract class ValueHolder {
    /**
     * A single static int shared by every caller. It starts at 0.
     */
    public static int value;

    public static final int getValue() {
        return value;
    }

    public static final void setValue(int newValue) {
        value = newValue;
    }

    /**
     * Hands out the current value and advances it under the class lock, so no two callers get the
     * same id.
     */
    public static synchronized int next() {
        return value++;
    }
}
