/*
 * Shares one FlagSupplier whose supplier wraps a FlagStore created at class load. Both static
 * checks first fetch that store and cast it, which throws ClassCastException if it is not a
 * FlagStore; get returns the same cast store.
 */
package unnamed;

import org.checkerframework.dataflow.qual.SideEffectFree;

public final class FlagSupplier implements Provider2 {
    public static final FlagSupplier INSTANCE = new FlagSupplier();
    public final Provider2 supplier = Suppliers.ofInstance(new FlagStore());

    @SideEffectFree
    public static boolean alwaysEnabled() {
        ((FlagStore) INSTANCE.supplier.get()).getClass();
        return true;
    }

    @SideEffectFree
    public static boolean isFlagEnabled() {
        ((FlagStore) INSTANCE.supplier.get()).getClass();
        // The fetched store is used only for the cast check; the result comes from the static
        // FlagStore.flag, and unboxing throws if its value is null or not a Boolean.
        return (Boolean) ((FlagValue) FlagStore.flag).get();
    }

    @Override
    public final Object get() {
        return (FlagStore) this.supplier.get();
    }
}
