/*
 * Holds one pointer's state within an input event: screen and local position, press, pressure and
 * type. It also carries optional historical samples, scroll delta, and the scale and pan gesture
 * values.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerType
import java.util.ArrayList

internal data class PointerInputEventData(
    val id: PointerId,
    val uptime: Long,
    val positionOnScreen: Offset,
    val position: Offset,
    val down: Boolean,
    val pressure: Float,
    val type: PointerType,
    val activeHover: Boolean = false,
    val historical: List<PointerInputEventData> = ArrayList(),
    val scrollDelta: Offset = Offset.Zero,
    val scaleGestureFactor: Float,
    val panGestureOffset: Offset,
    val originalEventPosition : Offset = Offset.Zero
)
