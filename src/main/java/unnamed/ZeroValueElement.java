/*
 * Singleton scale whose value is always 0.0, and which acts as a coroutine context element by
 * passing fold, get, minusKey and plus to shared helpers.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ZeroValueElement implements MotionScale {

    /**
     * The class keeps no state, so this one instance serves every caller.
     */
    public static final ZeroValueElement INSTANCE = new ZeroValueElement();

    @Override
    public final Object fold(Object initial, SuspendFunction2 operation) {
        return CoroutineElementKt.fold(this, initial, operation);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineElementKt.get(this, key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineElementKt.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineElementKt.plus(this, coroutineContext);
    }

    @Override
    public final float value() {
        return 0.0f;
    }
}
