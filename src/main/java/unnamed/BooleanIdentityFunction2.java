/*
 * A shared one-argument Kotlin lambda that returns its argument unchanged after casting it to
 * Boolean.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class BooleanIdentityFunction2 extends Lambda implements Function1 {
    public static final BooleanIdentityFunction2 INSTANCE;

    static {
        INSTANCE = new BooleanIdentityFunction2(1);
    }

    @Override
    public final Object invoke(Object o) {
        // A non-Boolean argument fails the cast with ClassCastException, while null passes through
        // as null.
        return (Boolean) o;
    }

    public BooleanIdentityFunction2(int arity) {
        super(arity);
    }
}
