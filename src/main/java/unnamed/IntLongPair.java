/*
 * Immutable holder pairing an int code with a long timeMillis value.
 */
package unnamed;

public final class IntLongPair {
    public final int code;
    public final long timeMillis;

    public IntLongPair(int code, long timeMillis) {
        this.code = code;
        this.timeMillis = timeMillis;
    }
}
