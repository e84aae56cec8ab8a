package unnamed;

/**
 * Maps enum ordinals to switch case numbers so that switches still work if constants are
 * reordered. Unmapped entries stay 0.
 */
public abstract class SwitchMapping {
    public static final int[] $SwitchMap$unnamed$xs5 = new int[xs5.values().length];
    public static final int[] $SwitchMap$unnamed$t98;

    static {
        // NoSuchFieldError is swallowed, so a constant missing from the enum just leaves its slot
        // at 0.
        try {
            $SwitchMap$unnamed$xs5[xs5.SYMMETRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$xs5[xs5.ASYMMETRIC_PRIVATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$t98 = new int[t98.values().length];
        try {
            $SwitchMap$unnamed$t98[t98.TINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$t98[t98.LEGACY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$t98[t98.RAW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$t98[t98.CRUNCHY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
