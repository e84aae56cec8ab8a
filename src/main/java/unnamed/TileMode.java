/*
 * Wraps a tile mode as an int, with four named constants from 0 to 3 and static helpers that work
 * on the raw int. box_impl makes the object form, whose equals, hashCode and toString hand off to
 * those helpers.
 */
package unnamed;

public final class TileMode {
    public static final TileModeCompanion Companion;
    public static final int Clamp;
    public static final int Repeated;
    public static final int Mirror;
    public static final int Decal;
    public final int value;

    static {
        Companion = new TileModeCompanion(null);
        Clamp = TileMode.constructor_impl(0);
        Repeated = TileMode.constructor_impl(1);
        Mirror = TileMode.constructor_impl(2);
        Decal = TileMode.constructor_impl(3);
    }

    public TileMode(int value) {
        this.value = value;
    }

    public static final TileMode box_impl(int value) {
        return new TileMode(value);
    }

    public static int constructor_impl(int value) {
        return value;
    }

    @Override
    public final boolean equals(Object other) {
        return TileMode.equals_impl(this.value, other);
    }

    /**
     * Equal only to another TileMode with the same value; a plain Integer 2 is not equal even to a
     * boxed Mirror.
     */
    public static boolean equals_impl(int value, Object other) {
        if(!(other instanceof TileMode)) {
            return false;
        }
        return value == ((TileMode)other).value;
    }

    @Override
    public final int hashCode() {
        return TileMode.hashCode_impl(this.value);
    }

    public static final boolean equals_impl0(int first, int second) {
        return first == second;
    }

    public static int hashCode_impl(int value) {
        // Integer.hashCode returns the int itself, so Decal hashes to 3.
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        return TileMode.toString_impl(this.value);
    }

    public static String toString_impl(int value) {
        if(TileMode.equals_impl0(value, TileMode.Clamp)) {
            return "Clamp";
        }
        if(TileMode.equals_impl0(value, TileMode.Repeated)) {
            return "Repeated";
        }
        if(TileMode.equals_impl0(value, TileMode.Mirror)) {
            return "Mirror";
        }
        if(TileMode.equals_impl0(value, TileMode.Decal)) {
            return "Decal";
        }
        // Values outside 0 to 3, such as 7, print as Unknown, because box_impl accepts any int.
        return "Unknown";
    }
}
