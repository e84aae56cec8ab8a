/*
 * Bit-mask queries over packed ints: the aHzCx_E functions read pointer button bits and the
 * 5xRPYO0 functions read modifier bits. In the button mask, values 32 and 64 are extra primary and
 * secondary bits. isPrimaryPressed tests 1 or 32, isSecondaryPressed tests 2 or 64, and the index
 * functions fold 32 and 64 onto bits 0 and 1.
 */
package unnamed;

public abstract class PointerButtonsKt {
    public static final int indexOfFirstPressed_aHzCx_E(int $this) {
        if ($this == 0) {
            return -1;
        } else {
            // -97 clears bits 5 and 6, and (x & 96) >>> 5 moves them onto bits 0 and 1. Example:
            // 32 becomes 1, so the first pressed index is 0.
            int buttons = $this & -97 | ($this & 96) >>> 5;
            int index;

            // Always terminates, because after the zero check the folded mask is non-zero. The
            // result is the position of the lowest set bit; for example, 12 gives 2.
            for (index = 0; (buttons & 1) == 0; buttons >>>= 1) {
                ++index;
            }

            return index;
        }
    }

    public static final boolean isPrimaryPressed_aHzCx_E(int $this) {
        return ($this & 33) != 0;
    }

    public static final boolean isSecondaryPressed_aHzCx_E(int $this) {
        return ($this & 66) != 0;
    }

    public static final boolean isTertiaryPressed_aHzCx_E(int $this) {
        return ($this & 4) != 0;
    }

    public static final int indexOfLastPressed_aHzCx_E(int $this) {
        int buttons = $this & -97 | ($this & 96) >>> 5;

        int index;
        // Counts shifts until the mask reaches zero, giving the position of the highest set bit.
        // Example: 5 (binary 101) gives 2, and 0 gives -1.
        for (index = -1; buttons != 0; buttons >>>= 1) {
            ++index;
        }

        return index;
    }

    public static final boolean getAreAnyPressed_aHzCx_E(int $this) {
        return $this != 0;
    }

    public static final boolean isShiftPressed_5xRPYO0(int $this) {
        return ($this & 1) != 0;
    }

    public static final boolean isCtrlPressed_5xRPYO0(int $this) {
        return ($this & 4096) != 0;
    }

    public static final boolean isMetaPressed_5xRPYO0(int $this) {
        return ($this & 65536) != 0;
    }

    public static final boolean isAltPressed_5xRPYO0(int $this) {
        return ($this & 2) != 0;
    }

    public static final boolean isAltGraphPressed_5xRPYO0(int $this) {
        return false;
    }

    public static final boolean isSymPressed_5xRPYO0(int $this) {
        return ($this & 4) != 0;
    }

    public static final boolean isFunctionPressed_5xRPYO0(int $this) {
        return ($this & 8) != 0;
    }

    public static final boolean isCapsLockOn_5xRPYO0(int $this) {
        return ($this & 1048576) != 0;
    }

    public static final boolean isNumLockOn_5xRPYO0(int $this) {
        return ($this & 2097152) != 0;
    }

    public static final boolean isScrollLockOn_5xRPYO0(int $this) {
        return ($this & 4194304) != 0;
    }

    public static final boolean isBackPressed_aHzCx_E(int $this) {
        return ($this & 8) != 0;
    }

    public static final boolean isForwardPressed_aHzCx_E(int $this) {
        return ($this & 16) != 0;
    }

    /**
     * Indices 2 to 4 test their own bits. Index 5 and above test bit index + 2, skipping bits 5
     * and 6 used for primary and secondary; for example, index 5 tests 128.
     */
    public static final boolean isPressed_bNIWhpI(int $this, int index) {
        switch (index) {
            case 0:
                return isPrimaryPressed_aHzCx_E($this);
            case 1:
                return isSecondaryPressed_aHzCx_E($this);
            case 2:
            case 3:
            case 4:
                return ($this & 1 << index) != 0;
            default:
                return ($this & 1 << index + 2) != 0;
        }
    }
}
