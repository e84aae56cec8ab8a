/*
 * Builds lookup tables that map Tink KeyMaterialType and OutputPrefixType ordinals to case numbers
 * starting at 1. Constants that are not listed keep the value 0.
 */
package unnamed;

import com.google.crypto.tink.proto.KeyData.KeyMaterialType;
import com.google.crypto.tink.proto.OutputPrefixType;

public abstract class SwitchMapping {
    public static final int[] $SwitchMap$unnamed$xs5 = new int[KeyMaterialType.values().length];
    public static final int[] $SwitchMap$unnamed$t98;

    static {
        // Each entry is set in its own try block, so a constant missing from the runtime enum
        // raises NoSuchFieldError for that entry only and leaves its slot at 0.
        try {
            $SwitchMap$unnamed$xs5[KeyMaterialType.SYMMETRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$xs5[KeyMaterialType.ASYMMETRIC_PRIVATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$t98 = new int[OutputPrefixType.values().length];
        try {
            $SwitchMap$unnamed$t98[OutputPrefixType.TINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$t98[OutputPrefixType.LEGACY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$t98[OutputPrefixType.RAW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$t98[OutputPrefixType.CRUNCHY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
