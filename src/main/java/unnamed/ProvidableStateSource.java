/*
 * Composition local state source that builds value holders from ComputedValueState records and
 * reuses existing holders when it can. updateHolder first looks for a reusable holder. If none
 * fits, it chooses a new holder in this order: dynamic, then compute function, then existing
 * state, then static value.
 */
package unnamed;

public abstract class ProvidableStateSource extends StateSource
{
    public static final int $stable = 0;
    
    public ProvidableStateSource(final StateSupplier stateSupplier) {
        super(stateSupplier, null);
    }
    
    public abstract ComputedValueState createHolder(final Object p0);
    
    @Override
    public final ValueHolderFactory updateHolder(final ComputedValueState computedValueState, final ValueHolderFactory valueHolderFactory) {
        // Reuse the existing holder when it still matches the provided value.
        ValueHolderFactory valueHolderFactory2 = null;
        if (valueHolderFactory instanceof MutableStateValueHolder) {
            // A mutable holder is kept only for dynamic records. Its state is updated in place, so
            // readers observe the change instead of getting a new holder.
            if (computedValueState.dynamic) {
                final MutableStateValueHolder mutableHolder = (MutableStateValueHolder)valueHolderFactory;
                valueHolderFactory2 = mutableHolder;
                mutableHolder.state.setValue(computedValueState.getEffectiveValue());
            }
        }
        else if (valueHolderFactory instanceof StaticValueHolder) {
            // A static holder is kept only for a non-dynamic record whose value is set, either
            // non-null or explicitly null, and equal. For example, old "a" with new "a" returns
            // the same holder.
            if ((computedValueState.explicitNull || computedValueState.value != null) && !computedValueState.dynamic) {
                if (Intrinsics.areEqual(computedValueState.getEffectiveValue(), ((StaticValueHolder)valueHolderFactory).value)) {
                    valueHolderFactory2 = valueHolderFactory;
                }
            }
        }
        else if (valueHolderFactory instanceof ComputedValueHolder) {
            // Reference equality: a new lambda instance, even an identical one, forces a new
            // ComputedValueHolder.
            if (computedValueState.compute == ((ComputedValueHolder)valueHolderFactory).compute) {
                valueHolderFactory2 = valueHolderFactory;
            }
        }
        if (valueHolderFactory2 != null) {
            return valueHolderFactory2;
        }
        if (computedValueState.dynamic) {
            MutableStateHolder state;
            if ((state = computedValueState.state) == null) {
                final Object initialValue = computedValueState.value;
                EqualityPolicy policy = computedValueState.policy;
                // Without a policy, structural equality is used, so setting an equal value does
                // not count as a change.
                if (policy == null) {
                    policy = ComposeStateFactory.structuralEqualityPolicy();
                }
                state = ComposeStateFactory.mutableStateOf(initialValue, policy);
            }
            return new MutableStateValueHolder(state);
        }
        final ValueComputation compute = computedValueState.compute;
        if (compute != null) {
            return new ComputedValueHolder(compute);
        }
        final MutableStateHolder state2 = computedValueState.state;
        if (state2 != null) {
            return new MutableStateValueHolder(state2);
        }
        return new StaticValueHolder(computedValueState.getEffectiveValue());
    }
    
    /**
     * Creates a record with only the compute function set. updateHolder then yields a
     * ComputedValueHolder unless an existing one shares that function.
     */
    public final ComputedValueState newRecordFor(final ValueComputation compute) {
        return new ComputedValueState(this, null, false, null, null, compute, false);
    }
}
