/*
 * Supplies one of six results derived from a DerivedStateHolder, chosen by index, reading the
 * holder's value afresh on every call.
 */
package unnamed;

public final class LazyValueProvider implements Supplier2 {
    public final int index;
    public final DerivedStateHolder lazy;

    public LazyValueProvider(DerivedStateHolder lazy, int index) {
        this.index = index;
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Cases 0 and 1 both read the value as a Number and return it boxed as a long;
                // another type throws ClassCastException.
                return ((Number) this.lazy.getValue()).longValue();
            case 1:
                return ((Number) this.lazy.getValue()).longValue();
            case 2:
                return new UnaryFunctionHolder((UnaryFunction) this.lazy.getValue());
            case 3:
                Supplier2 factory = (Supplier2) this.lazy.getValue();
                // The stored supplier runs on each call, so its result is not cached here.
                return (SuppliedInstance) factory.invoke();
            case 4:
                return new UnaryFunctionAdapter((UnaryFunction) this.lazy.getValue());
            default:
                // Any index other than 0 to 4 lands here.
                return (ResolvedValue) this.lazy.getValue();
        }
    }
}
