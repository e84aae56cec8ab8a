/*
 * A Kotlin one-argument function, shared through INSTANCE, that returns its argument unchanged as
 * a Boolean.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class BooleanIdentityFunction extends Lambda implements Function1 {
    public static final BooleanIdentityFunction INSTANCE = new BooleanIdentityFunction(1);

    @Override
    public final Object invoke(Object obj) {
        return (Boolean) obj;
    }

    public BooleanIdentityFunction(int arity) {
        super(arity);
    }
}
