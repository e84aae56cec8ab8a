/*
 * Combines two Modifier3 values into one. fold runs first and then second, passing the accumulator
 * through, and all holds only if both parts pass. Order matters, so equals compares the parts
 * position by position and a pair (a, b) does not equal (b, a).
 */
package unnamed;

public final class ComposedFilterPair implements Modifier3 {
    public final Modifier3 first;
    public final Modifier3 second;

    public ComposedFilterPair(Modifier3 outer, Modifier3 inner) {
        this.first = outer;
        this.second = inner;
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        // The result of folding first becomes the starting value for second.
        return second.fold(first.fold(initial, operation), operation);
    }

    @Override
    public final boolean all(UnaryFunction predicate) {
        // Short-circuits, so second is not asked when first already fails.
        return first.all(predicate) && second.all(predicate);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ComposedFilterPair) {
            ComposedFilterPair composed = (ComposedFilterPair) other;
            return EqualityHelper.areEqual(first, composed.first) && EqualityHelper.areEqual(second, composed.second);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times second's hash plus first's.
        return (second.hashCode() * 31) + first.hashCode();
    }

    @Override
    public final String toString() {
        // Folds both elements into a bracketed string
        return ((StringBuilder) fold(new StringBuilder("["), new SwitchLambda(12))).append("]").toString();
    }
}
