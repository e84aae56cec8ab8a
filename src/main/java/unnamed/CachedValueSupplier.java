/*
 * Singleton that holds one FlagValues object behind a Suppliers.ofInstance supplier, and offers a
 * static reader for one long flag.
 */
package unnamed;

import org.checkerframework.dataflow.qual.SideEffectFree;

public final class CachedValueSupplier implements Provider2 {
    public static final CachedValueSupplier instance = new CachedValueSupplier();
    public final Provider2 supplier = Suppliers.ofInstance(new FlagValues());

    @SideEffectFree
    public static long getLongValue() {
        ((FlagValues) instance.supplier.get()).getClass();
        // The value comes from the static longFlag entry and is unboxed here, not read from the
        // supplied instance.
        return ((Long) ((FlagEntry) FlagValues.longFlag).get()).longValue();
    }

    @Override
    public final Object get() {
        return (FlagValues) this.supplier.get();
    }
}
