/*
 * Adapts one callback type to two unrelated jobs by reusing the same constructor slots with
 * different meanings per kind, so each branch casts them to its own types. A kind paired with
 * fields of the wrong types fails with ClassCastException. Kind 0 launches a coroutine that
 * receives the speed option and the cast values. Any other kind reads the argument as a frame
 * time, builds an AnimationFrameScope around it, runs one frame through AnimationFrames.runFrame
 * and leaves that scope in the holder.
 */
package unnamed

import android.app.Activity
import android.content.res.Resources
import com.torberio.scoop.presentation.reader.viewModel.AudioSummaryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shared callback; kind 0 applies a playback option, other kinds run one animation frame.
class AudioSummaryLauncher2(
	val scope: Any?,
	val timerModel: Any?,
	val viewModel: Any?,
	val activity: Any?,
	val res: Any?,
	val volume: Float,
	val bottomSheetState: Any?,
	val kind: Int
) : (Any?) -> Any? {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(option: Any?): Any? {
		when (this.kind) {
			0 -> {
				val coroutineScope = scope as CoroutineScope
				val timer = timerModel as ZoomToClientRectAction
				val model = viewModel as AudioSummaryViewModel
				val hostActivity = activity as Activity
				val resources = res as Resources
				val sheetState = bottomSheetState as MutableStateCell
				// The argument must be a PlaybackSpeedOption in this branch.
				val speedOption = option as PlaybackSpeedOption
				coroutineScope.launch(
					block = ProductCallback(timer, model, speedOption, hostActivity, resources, volume, sheetState, null)
						as suspend CoroutineScope.() -> Unit
				)
				// Returns Unit right after launch, without waiting for the coroutine to finish.
				return Unit
			}
			else -> {
				val scopeHolder = scope as ObjectHolder
				val animation = viewModel as FrameAnimation
				val vector = activity as AnimVector
				val state = res as AnimState
				val onFrame = bottomSheetState as (Any?) -> Any?
				val frameTimeNanos = option as Long
				val converter = animation.converter()
				val target = animation.target()
				val onCancel = StateUpdateAction(1, state)
				// The same frameTimeNanos value fills two argument slots of the frame scope.
				val frameScope = AnimationFrameScope(
					timerModel,
					converter,
					vector,
					frameTimeNanos,
					target,
					frameTimeNanos,
					true,
					onCancel
				)
				AnimationFrames.runFrame(frameScope, frameTimeNanos, volume, animation, state, onFrame)
				// The holder receives the frame scope only after runFrame has returned.
				scopeHolder.value = frameScope
				return Unit
			}
		}
	}
}
