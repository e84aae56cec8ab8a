/*
 * Holds a shared instance and two negative integer constants for decode status codes.
 */
package unnamed;

public final class DecodeStatus {
    public static final DecodeStatus INSTANCE = new DecodeStatus();
    public static final int UNKNOWN_NAME = -3;
    public static final int DECODE_DONE = -1;
}
