/*
 * Singleton one-argument function that negates a Number's int value and halves it, truncating
 * toward zero; 7 becomes -3 and -5 becomes 2.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NegateHalf extends Lambda implements Function1 {
    public static final NegateHalf INSTANCE = new NegateHalf(1);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        return Integer.valueOf((-((Number) value).intValue()) / 2);
    }

    public NegateHalf(int arity) {
        super(arity);
    }
}
