/*
 * Lookup table from an OutputPrefixType ordinal to a case number: 1 to 4 for TINK, CRUNCHY, LEGACY
 * and RAW, and 0 for any other ordinal. Each entry sits in its own try, so a constant missing at
 * runtime (NoSuchFieldError) skips only its own slot.
 */
package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

public abstract class KeyTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$OutputPrefixType = new int[OutputPrefixType.values().length];

    static {
        try {
            $SwitchMap$unnamed$OutputPrefixType[OutputPrefixType.TINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$OutputPrefixType[OutputPrefixType.CRUNCHY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$OutputPrefixType[OutputPrefixType.LEGACY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$OutputPrefixType[OutputPrefixType.RAW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
