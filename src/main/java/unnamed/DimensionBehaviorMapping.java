package unnamed;

public abstract class DimensionBehaviorMapping {
    /**
     * Maps enum ordinals to case numbers 1 to 4; ordinals left unset stay 0.
     */
    public static final int[] $SwitchMap$unnamed$DimensionBehavior = new int[DimensionBehavior.values().length];

    static {
        // Each entry is guarded so the table still loads if a constant is absent at runtime.
        try {
            $SwitchMap$unnamed$DimensionBehavior[DimensionBehavior.FIXED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$DimensionBehavior[DimensionBehavior.WRAP_CONTENT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$unnamed$DimensionBehavior[DimensionBehavior.MATCH_PARENT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$unnamed$DimensionBehavior[DimensionBehavior.MATCH_CONSTRAINT.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
    }
}
