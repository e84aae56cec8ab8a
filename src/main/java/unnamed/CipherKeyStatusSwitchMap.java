package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

public abstract class CipherKeyStatusSwitchMap {
    /**
     * Maps OutputPrefixType ordinals to cases 1 to 4. Each guarded entry leaves its slot at 0 if its constant
     * is missing.
     */
    public static final int[] $SwitchMap$unnamed$t98 = new int[OutputPrefixType.values().length];

    static {
        try {
            $SwitchMap$unnamed$t98[OutputPrefixType.LEGACY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$t98[OutputPrefixType.CRUNCHY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$t98[OutputPrefixType.TINK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$t98[OutputPrefixType.RAW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
