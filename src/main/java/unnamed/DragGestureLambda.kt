/*
 * Handles one horizontal drag. It waits for the first press and picks the start or end value by
 * whichever is nearer the press. It reports the drag, then follows it until it ends. When enabled,
 * x is mirrored against scaleFactor. Follow-up work runs in coroutines launched on scope, which
 * share interaction and isStart.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DragGestureLambda(
	val enabled: Boolean,
	val scaleFactor: Float,
	val imageLoader: ImageLoaderHolder,
	val offsetState: DerivedStateHolder,
	val scope: CoroutineScope,
	val sizeState: DerivedStateHolder,
	val leftState: DerivedStateHolder,
	val rightState: DerivedStateHolder
) {

	suspend fun PointerAwaitScope.invokeBlock() {
		val endValue = imageLoader.endValue
		val startValue = imageLoader.startValue
		val down = awaitFirstDown(false)
		val interaction = ImageLoadRequest()
		val pressX = AnimationState3()
		// The x coordinate sits in the upper 32 bits of the packed position.
		val downX = Float.fromBits((down.position shr 32).toInt())
		// With enabled true, scaleFactor 100 and downX 30, pressX becomes 70.
		pressX.value = if (enabled) scaleFactor - downX else downX
		val comparison = abs((startValue.value as Number).toFloat() - pressX.value)
			.compareTo(abs((endValue.value as Number).toFloat() - pressX.value))
		val isStart = BooleanHolder()
		// A tie, such as start 10, end 30 and press 20, goes to start when offsetState's value
		// lies beyond pressX.
		isStart.value = if (comparison != 0) comparison < 0 else (offsetState.value as Number).toFloat() > pressX.value
		val slop = awaitSlop(down.id, down.type)
		if (slop != null) {
			val slopPx = pointerSlop((this as PointerInputNode.EventHandler).viewConfiguration(), down.type)
			// Only when the press is within slop of both leftState and offsetState does the drag
			// direction decide, overriding the distance choice.
			if (abs((leftState.value as Number).toFloat() - pressX.value) < slopPx
				&& abs((offsetState.value as Number).toFloat() - pressX.value) < slopPx
			) {
				val dragAmount = (slop.second as Number).toFloat()
				// A positive drag picks start when enabled, and a negative one picks it otherwise.
				isStart.value = if (enabled) dragAmount >= 0f else dragAmount < 0f
				val startX = pressX.value
				// Moves pressX by the x part of the slop change.
				pressX.value = Float.fromBits(((slop.first as PointerChange).positionChange() shr 32).toInt()) + startX
			}
		}
		val start = isStart.value
		val position = pressX.value
		(imageLoader.onDrag.value as (Boolean, Float) -> Unit)
			.invoke(start, position - ((if (start) startValue.value else endValue.value) as Number).toFloat())
		scope.launch(block = StateUpdateLambda(imageLoader, start, interaction, null, 3) as suspend CoroutineScope.() -> Unit)
		val result = try {
			if (horizontalDrag(down.id, MultiActionLambda(rightState, isStart, enabled, 1))) {
				UnusedLoad(interaction)
			} else {
				OtherLoad(interaction)
			}
		} catch (cancel: CancellationException) {
			OtherLoad(interaction)
		}
		(sizeState.value as (Boolean) -> Unit).invoke(isStart.value)
		scope.launch(block = CoroutineStateMachine(imageLoader, isStart, result, null, 24) as suspend CoroutineScope.() -> Unit)
	}
}
