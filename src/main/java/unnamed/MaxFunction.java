/*
 * Function reference to an int max that takes two Numbers, converts each to int and returns the
 * larger one boxed. It is shared as a single instance.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.math.MathKt;

public final class MaxFunction extends FunctionReferenceImpl implements Function2 {
    public static final MaxFunction INSTANCE = new MaxFunction(2, MathKt.class, "max", "max(II)I", 1);

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object a, Object b) {
        // Non-integer Numbers are truncated by intValue first; for example, 2.9 and 2 give 2.
        return Integer.valueOf(Math.max(((Number) a).intValue(), ((Number) b).intValue()));
    }

    public MaxFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
