/*
 * Singleton access to a MeasurementFlags2 held by a provider; isFlagEnabled null-checks the
 * fetched object, then reads and unboxes the static sessionsFixBackgroundEngagementFlag, and get
 * returns the provider's object.
 */
package unnamed;

import org.checkerframework.dataflow.qual.SideEffectFree;

public final class FlagHolder implements Provider2 {
    public static final FlagHolder instance = new FlagHolder();
    public final Provider2 provider = Suppliers.ofInstance(new MeasurementFlags2());

    @SideEffectFree
    public static boolean isFlagEnabled() {
        ((MeasurementFlags2) instance.provider.get()).getClass();
        return ((Boolean) ((Flag) MeasurementFlags2.sessionsFixBackgroundEngagementFlag).get()).booleanValue();
    }

    @Override
    public final Object get() {
        return (MeasurementFlags2) this.provider.get();
    }
}
