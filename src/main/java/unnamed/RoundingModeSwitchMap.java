/*
 * Holds a table from each RoundingMode ordinal to a case number from 1 to 8, for switch statements
 * over RoundingMode.
 */
package unnamed;

import java.math.RoundingMode;

public abstract class RoundingModeSwitchMap {

    /**
     * Sized to the enum's constant count at run time. Ordinals not set below stay 0, which matches
     * no case.
     */
    public static final int[] $SwitchMap$java$math$RoundingMode = new int[RoundingMode.values().length];

    static {
        // Each try lets a constant that is absent at run time be skipped, without stopping the
        // class from initializing.
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.UNNECESSARY.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.DOWN.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.FLOOR.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.UP.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.CEILING.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_DOWN.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_UP.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_EVEN.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
    }
}
