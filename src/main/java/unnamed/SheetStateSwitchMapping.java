/*
 * The table is filled once at class load, with each constant in its own guarded step, so one
 * absent constant leaves the others set.
 */
package unnamed;
import androidx.compose.material3.SheetValue;

/**
 * Maps SheetValue ordinals to case numbers: Hidden 1, PartiallyExpanded 2, Expanded 3. A missing
 * constant stays 0.
 */
public abstract class SheetStateSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from SheetValue.values() at run time, so every present ordinal has a slot.
        int[] mapping = new int[SheetValue.values().length];
        try {
            mapping[SheetValue.Hidden.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SheetValue.PartiallyExpanded.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SheetValue.Expanded.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
