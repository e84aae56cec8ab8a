/*
 * Static helpers that test, set or clear a single bit of a byte, where bit 0 is the lowest bit.
 */
package unnamed;

public class BitUtils {
    public static boolean isBitSet(byte b, int bit) {
        return (b & (1L << bit)) != 0L;
    }

    public static byte setBit(byte b, int bit) {
        return (byte) (b | (1 << bit));
    }

    public static byte unsetBit(byte b, int bit) {
        return (byte) (b & ~(1 << bit));
    }
}
