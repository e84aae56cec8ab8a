/*
 * Maps each ClassDiscriminatorMode ordinal to a fixed case number, 1 to 3, for switches over that
 * enum.
 */
package unnamed;

import kotlinx.serialization.json.ClassDiscriminatorMode;

public abstract class ClassificationSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ClassDiscriminatorMode.values().length];
        // A constant missing at run time leaves its slot at 0 instead of failing initialization.
        try {
            mapping[ClassDiscriminatorMode.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ClassDiscriminatorMode.POLYMORPHIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ClassDiscriminatorMode.ALL_JSON_OBJECTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
