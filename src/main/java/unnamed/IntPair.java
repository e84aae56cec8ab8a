/*
 * Packs two ints into one long and offers static helpers to build, split, compare, hash and print
 * the packed value, plus a boxed wrapper for use as an object.
 */
package unnamed;

public final class IntPair {
    public final long value;

    public IntPair(long j) {
        this.value = j;
    }

    public static final IntPair box_impl(long j) {
        return new IntPair(j);
    }

    // First value in the high 32 bits, second in the low 32 bits
    public static long constructor_impl(int first, int second) {
        // Masking the second value keeps its sign bits out of the high half. For example, (1, -1)
        // gives 0x00000001FFFFFFFF.
        return (second & 4294967295L) | ((long) first << 32);
    }

    public static boolean equals_impl(long j, Object obj) {
        return (obj instanceof IntPair) && j == ((IntPair) obj).value;
    }

    public static final boolean equals_impl0(long j, long j2) {
        return j == j2;
    }

    public static final int getFirst_impl(long j) {
        // The arithmetic shift followed by narrowing restores a negative first value. For example,
        // 0xFFFFFFFF00000000 gives -1.
        return (int) (j >> 32);
    }

    public static final int getSecond_impl(long j) {
        return (int) (j & 4294967295L);
    }

    public static int hashCode_impl(long j) {
        return Long.hashCode(j);
    }

    public static String toString_impl(long j) {
        return "IntPair(value=" + j + ")";
    }

    public final boolean equals(Object obj) {
        return equals_impl(this.value, obj);
    }

    public final int hashCode() {
        return hashCode_impl(this.value);
    }

    public final String toString() {
        return toString_impl(this.value);
    }
}
