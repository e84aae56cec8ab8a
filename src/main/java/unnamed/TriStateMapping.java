/*
 * Switch table indexed by ToggleableState ordinal, holding 1 for On, 2 for Off and 3 for
 * Indeterminate. Each entry is guarded by a NoSuchFieldError catch, so a missing constant leaves
 * its slot at 0.
 */
package unnamed;
import androidx.compose.ui.state.ToggleableState;

public abstract class TriStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static  {
        int[] mapping = new int[ToggleableState.values().length];
        try {
            mapping[ToggleableState.On.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ToggleableState.Off.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ToggleableState.Indeterminate.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
