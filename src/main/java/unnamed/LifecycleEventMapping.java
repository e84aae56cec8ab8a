/*
 * Maps lifecycle event ordinals to switch case numbers 1 to 3. Any other event stays 0.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping
{
    public static final int[] $EnumSwitchMapping$0;
    
    static {
        final int[] is = new int[Lifecycle.Event.values().length];
        // Each NoSuchFieldError catch skips a constant the runtime enum lacks, so that case simply
        // keeps its 0 slot.
        try {
            is[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
