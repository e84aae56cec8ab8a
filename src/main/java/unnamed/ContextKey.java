/*
 * Supplies one shared coroutine context key, created once at class load.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextKey implements CoroutineContext.Key {
    public static final ContextKey KEY;

    static {
        KEY = new ContextKey();
    }
}
