package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
/**
 * Shared one-argument function that returns its Boolean input unchanged. Any other argument type
 * throws ClassCastException.
 */
public final class BooleanIdentityFunction2 extends Lambda implements Function1 {
    public static final BooleanIdentityFunction2 INSTANCE;

    static {
        BooleanIdentityFunction2 singletonInstance = new BooleanIdentityFunction2(1);
        INSTANCE = singletonInstance;
    }

    @Override
    public final Object invoke(Object o) {
        Boolean value = (Boolean) o;
        return value;
    }

    public BooleanIdentityFunction2(int arity) {
        super(arity);
    }
}
