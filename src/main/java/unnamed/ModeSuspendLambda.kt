package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * No-op suspend callback taking two arguments; [mode] selects their types:
 * 0 a [CoroutineScope] and a [PointerOffset], 1 a [CoroutineScope] and a float,
 * any other mode a [GestureScope] and a [PointerOffset].
 */
internal class ModeSuspendLambda(
    val mode: Int,
) : suspend (Any?, Any?) -> Unit {

    override suspend fun invoke(first: Any?, second: Any?) {
        // The casts only check argument types and the values are discarded. A wrong type throws
        // ClassCastException; otherwise nothing happens.
        when (mode) {
            0 -> {
                first as CoroutineScope
                (second as PointerOffset).packed
            }

            1 -> {
                first as CoroutineScope
                (second as Number).toFloat()
            }

            else -> {
                first as GestureScope
                (second as PointerOffset).packed
            }
        }
    }
}
