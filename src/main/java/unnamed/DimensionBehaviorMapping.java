/*
 * Maps each ConstraintWidget.DimensionBehaviour constant, by its ordinal, to a case number from 1
 * to 4 for switch dispatch. The slot for any other constant stays 0.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public abstract class DimensionBehaviorMapping {
    /**
     * Sized from values() at runtime, so every ordinal of the loaded enum is a valid index.
     */
    public static final int[] $SwitchMap$unnamed$DimensionBehavior = new int[ConstraintWidget.DimensionBehaviour.values().length];

    static {
        // Each assignment has its own try, so a constant missing at runtime raises a
        // NoSuchFieldError that is swallowed. That slot stays 0 and the remaining slots are still
        // filled.
        try {
            $SwitchMap$unnamed$DimensionBehavior[ConstraintWidget.DimensionBehaviour.FIXED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$DimensionBehavior[ConstraintWidget.DimensionBehaviour.WRAP_CONTENT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$unnamed$DimensionBehavior[ConstraintWidget.DimensionBehaviour.MATCH_PARENT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$unnamed$DimensionBehavior[ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
    }
}
