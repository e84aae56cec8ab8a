/*
 * Negates an integer and halves it, truncating toward zero: 5 gives -2 and -5 gives 2.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NegateAndHalve extends Lambda implements Function1 {
    public static final NegateAndHalve INSTANCE = new NegateAndHalve(1);

    @Override
    public final Object invoke(Object value) {
        return -((Number) value).intValue() / 2;
    }

    public NegateAndHalve(int arity) {
        super(arity);
    }
}
