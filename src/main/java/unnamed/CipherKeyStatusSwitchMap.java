package unnamed;

public abstract class CipherKeyStatusSwitchMap {
    /**
     * Maps t98 ordinals to cases 1 to 4. Each guarded entry leaves its slot at 0 if its constant
     * is missing.
     */
    public static final int[] $SwitchMap$unnamed$t98 = new int[t98.values().length];

    static {
        try {
            $SwitchMap$unnamed$t98[t98.LEGACY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$t98[t98.CRUNCHY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$t98[t98.TINK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$t98[t98.RAW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
