/*
 * Packs two 16-bit values into one int and splits them again. The receiver argument is only
 * null-checked.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class PackedShorts {
    public PackedShorts(DefaultConstructorMarker marker) {
    }

    // Packs two shorts into one int, the first in the high half
    public static final int _access$packShorts(PackedShorts packedShorts, short high, short low) {
        packedShorts.getClass();
        // Masking low keeps its sign bits from overwriting high: with high 1 and low -1 the result
        // is 0x0001FFFF.
        return high << 16 | 0xffff & low;
    }

    public static final short _access$unpackShort1(PackedShorts packedShorts, int packed) {
        packedShorts.getClass();
        // The cast back to short restores the sign: for example, 0xFFFF0000 yields -1.
        return (short) (packed >>> 16);
    }

    public static final short _access$unpackShort2(PackedShorts packedShorts, int packed) {
        packedShorts.getClass();
        return (short) (0xffff & packed);
    }
}
