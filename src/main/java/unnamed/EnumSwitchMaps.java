/*
 * Lookup tables that map the ordinal of each ActivationState and ActivationStatus constant to a
 * case number (ENABLED 1, DISABLED 2, DESTROYED 3) for switches over those enums. Each array is
 * sized to the enum's constant count at run time, so any constant not listed keeps 0.
 */
package unnamed;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$ActivationState = new int[ActivationState.values().length];
    public static final int[] $SwitchMap$unnamed$ActivationStatus;

    static {
        // Each assignment has its own catch, so a constant missing at run time (NoSuchFieldError)
        // only leaves its own slot at 0 and does not stop the class from loading.
        try {
            $SwitchMap$unnamed$ActivationState[ActivationState.ENABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ActivationState[ActivationState.DISABLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ActivationState[ActivationState.DESTROYED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ActivationStatus = new int[ActivationStatus.values().length];
        try {
            $SwitchMap$unnamed$ActivationStatus[ActivationStatus.ENABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ActivationStatus[ActivationStatus.DISABLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ActivationStatus[ActivationStatus.DESTROYED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
