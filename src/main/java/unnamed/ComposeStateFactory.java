/*
 * Composition local whose holders are ComputedValueState objects built from a given value.
 */
package unnamed;

public final class ComposeStateFactory extends ProvidableLocal {
    public static final int $stable = 0;

    public ComposeStateFactory(Supplier2 supplier2) {
        super(supplier2);
    }

    @Override
    public final ComputedValueState createHolder(Object obj) {
        // The third argument is true exactly when the given value is null.
        return new ComputedValueState(this, obj, obj == null, null, null, null, false);
    }
}
