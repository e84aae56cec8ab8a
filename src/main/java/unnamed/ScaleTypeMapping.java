/*
 * Maps ImageView.ScaleType ordinals to switch case numbers 1 to 7 for the centering and fitting
 * types.
 */
package unnamed;

import android.widget.ImageView;

public abstract class ScaleTypeMapping
{
    public static final int[] $EnumSwitchMapping$0;
    
    static {
        // Sized by values().length, so every ordinal has a slot. Types not listed here, such as
        // MATRIX, keep 0 and fall to a switch's default branch.
        final int[] mapping = new int[ImageView.ScaleType.values().length];
        // The catch lets the table still build if the runtime enum lacks a constant. That type
        // then maps to 0.
        try {
            mapping[ImageView.ScaleType.CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ImageView.ScaleType.CENTER_CROP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ImageView.ScaleType.FIT_CENTER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ImageView.ScaleType.FIT_START.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ImageView.ScaleType.FIT_END.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ImageView.ScaleType.FIT_XY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
