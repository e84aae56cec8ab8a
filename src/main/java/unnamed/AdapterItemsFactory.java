/*
 * Creates ComputedValueState holders that start from a given value. Its holder factory is a
 * ComputedValueHolder built once in the constructor from the supplied computation.
 */
package unnamed;

public final class AdapterItemsFactory extends ProvidableLocal {
    public final ComputedValueHolder computedValueHolder;

    public AdapterItemsFactory(UnaryFunction computation) {
        super(new DefaultValueLambda(26));
        this.computedValueHolder = new ComputedValueHolder(computation);
    }

    @Override // unnamed.ProvidableLocal
    public final ValueHolderFactory holderFactory() {
        return this.computedValueHolder;
    }

    @Override // unnamed.ProvidableLocal
    public final ComputedValueState createHolder(Object obj) {
        // The third argument is true exactly when obj is null; the remaining arguments are fixed.
        return new ComputedValueState(this, obj, obj == null, null, null, null, true);
    }
}
