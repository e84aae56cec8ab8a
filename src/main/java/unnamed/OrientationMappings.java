/*
 * Fills a lookup array indexed by Orientation ordinal, giving Vertical 1 and Horizontal 2 and
 * leaving any other ordinal 0; each assignment catches NoSuchFieldError so a missing constant only
 * leaves its slot at 0.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

// Maps Orientation ordinals to switch branch indices
public abstract class OrientationMappings {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Orientation.values().length];
        try {
            mapping[Orientation.Vertical.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Orientation.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }

}
