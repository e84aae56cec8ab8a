/*
 * A one-argument function, shared as a single INSTANCE, that unboxes its argument as a Number and
 * always returns 0. A non-Number argument fails with ClassCastException.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class IntZeroLambda extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final IntZeroLambda INSTANCE = new IntZeroLambda(1);
    public IntZeroLambda(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object obj) {
        ((Number) obj).intValue();
        return 0;
    }
}
