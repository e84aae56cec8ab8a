/*
 * Passes a float to a callback. When kind is 0 the callback is read from ValueHolder.value;
 * otherwise source itself is the callback.
 */
package unnamed

import kotlin.jvm.functions.Function1

class FloatForwarder(
    private val kind: Int,
    private val source: Any
) {
    suspend fun forward(value: Float) {
        if (kind == 0) {
            ((source as ValueHolder).value as Function1<Float, Unit>).invoke(value)
        } else {
            (source as Function1<Float, Unit>).invoke(value)
        }
    }
}
