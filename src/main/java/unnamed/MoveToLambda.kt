package unnamed

import kotlinx.coroutines.CoroutineScope

private class MoveToLambda(
    val `this$0`: DraggableNode,
    val `$offsetX`: Float,
    val `$offsetY`: Float
) : suspend (CoroutineScope) -> Unit {

    /**
     * Masking y to 32 bits stops its sign-extended upper bits from overwriting x in the high half.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit {
        // x in the high 32 bits, y in the low 32 bits
        this.`this$0`.performFling(
            velocity = e18((`$offsetX`.toRawBits().toLong() shl 32) or (`$offsetY`.toRawBits().toLong() and 0xffffffffL))
        )
    }
}
