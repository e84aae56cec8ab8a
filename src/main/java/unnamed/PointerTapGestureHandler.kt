/*
 * A pointer input handler that runs tap detection with a press callback and a tap callback built
 * from the constructor's values.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.CoroutineScope

internal class PointerTapGestureHandler(
    private val enabled: Boolean,
    private val slop: Float,
    private val gestureState: MutableStateHolder,
    private val onTap: DerivedStateHolder,
    private val scope: CoroutineScope,
    private val onPress: DragController,
    private val onLongPress: DerivedStateHolder
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The onTap holder goes into PressGesture, while onPress and onLongPress go into the tap
        // dispatcher together with scope.
        detectTapGestures(
            onPress = PressGesture(enabled, slop, gestureState, onTap, null),
            onTap = LambdaDispatcher(scope, onPress, onLongPress, 21)
        )
    }
}
