/*
 * Maps each NativeEnvelopeType ordinal to a fixed case number from 1 to 5 for switch statements;
 * any ordinal not listed stays 0.
 */
package unnamed;

import com.telnetro.nativebridge.message.NativeEnvelopeType;

public abstract class NativeEnvelopeTypeSwitchMap {
    public static final int[] $SwitchMap$com$telnetro$nativebridge$message$NativeEnvelopeType;

    static {
        // Sized from the enum's current values so every ordinal has a slot.
        int[] map = new int[NativeEnvelopeType.values().length];
        try {
            // Each assignment catches NoSuchFieldError, so a missing constant leaves its slot 0
            // instead of failing class initialization.
            map[NativeEnvelopeType.BRIDGE_READY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[NativeEnvelopeType.REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[NativeEnvelopeType.NOTIFICATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[NativeEnvelopeType.RESPONSE_SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[NativeEnvelopeType.RESPONSE_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$telnetro$nativebridge$message$NativeEnvelopeType = map;
    }
}
