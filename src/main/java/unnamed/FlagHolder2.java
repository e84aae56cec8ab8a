/*
 * Holds a singleton supplier of ExperimentFlags and reads one boolean flag through the static
 * isEnabled check.
 */
package unnamed;

import org.checkerframework.dataflow.qual.SideEffectFree;

public final class FlagHolder2 implements Provider2 {
    public static final FlagHolder2 INSTANCE = new FlagHolder2();
    public final Provider2 supplier;

    public FlagHolder2() {
        Provider2 provider = Suppliers.ofInstance(new ExperimentFlags());
        this.supplier = provider;
    }

    @SideEffectFree
    public static boolean isEnabled() {
        FlagHolder2 flagHolder2 = INSTANCE;
        ((ExperimentFlags) flagHolder2.supplier.get()).getClass();
        // Unboxing throws if the flag yields null instead of a Boolean.
        boolean enabled = ((Boolean) ((Flag) ExperimentFlags.flag).get()).booleanValue();
        return enabled;
    }

    @Override
    public final Object get() {
        return (ExperimentFlags) supplier.get();
    }
}
