/*
 * Singleton access to a FeatureFlagSet held by a provider. Each static check first fetches the set
 * and null-checks it; isEnabled then returns true unconditionally, while the other two read static
 * Flag fields of FeatureFlagSet and unbox their Boolean values.
 */
package unnamed;

import org.checkerframework.dataflow.qual.SideEffectFree;

public final class FeatureFlags implements Provider2 {
    public static final FeatureFlags instance = new FeatureFlags();
    public final Provider2 provider = Suppliers.ofInstance(new FeatureFlagSet());

    @SideEffectFree
    public static boolean isEnabled() {
        ((FeatureFlagSet) instance.provider.get()).getClass();
        return true;
    }

    @SideEffectFree
    public static boolean isPrimaryFlagEnabled() {
        ((FeatureFlagSet) instance.provider.get()).getClass();
        // Unboxing throws NullPointerException if the flag yields null.
        return ((Boolean) ((Flag) FeatureFlagSet.primaryFlag).get()).booleanValue();
    }

    @SideEffectFree
    public static boolean isSecondaryFlagEnabled() {
        ((FeatureFlagSet) instance.provider.get()).getClass();
        return ((Boolean) ((Flag) FeatureFlagSet.secondaryFlag).get()).booleanValue();
    }

    @Override
    public final Object get() {
        return (FeatureFlagSet) this.provider.get();
    }
}
