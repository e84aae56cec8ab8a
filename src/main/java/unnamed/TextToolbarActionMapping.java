/*
 * Maps each MenuItemOption ordinal to a case number from 1 to 5 for Copy, Paste, Cut, SelectAll
 * and Autofill; options not listed keep 0.
 */
package unnamed;

import androidx.compose.ui.platform.actionmodecallback.MenuItemOption;

public abstract class TextToolbarActionMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MenuItemOption.values().length];
        // Each entry sits in its own try, so a constant missing at run time drops only that entry
        // through NoSuchFieldError.
        try {
            mapping[MenuItemOption.Copy.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MenuItemOption.Paste.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MenuItemOption.Cut.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MenuItemOption.SelectAll.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MenuItemOption.Autofill.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
