/*
 * Wraps the top-level NetworkConnectivityKt.ConnectivityChecker function as a reusable
 * one-argument function object, so callers can pass it around and invoke it with a Context to
 * obtain a checker.
 */
package unnamed;

import android.content.Context;

public final class ConnectivityCheckerFunction extends FunctionReferenceBase implements Function1 {
    /**
     * Arity 1 matches invoke's single Context argument; the name and JVM signature describe the
     * wrapped function for the base class.
     */
    public static final ConnectivityCheckerFunction INSTANCE = new ConnectivityCheckerFunction(1, NetworkConnectivityKt.class, "ConnectivityChecker", "ConnectivityChecker(Landroid/content/Context;)Lcoil3/network/ConnectivityChecker;", 1);

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        // Any argument that is not a Context fails here with ClassCastException.
        return NetworkConnectivityKt.ConnectivityChecker((Context) obj);
    }

    public ConnectivityCheckerFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
