package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureHandler(val callback: () -> Unit, val mode: Int) : PointerInputEventHandler {

    // Each mode passes the callback to the tap listener with its own variant id.
    override suspend fun PointerInputScope.invoke() {
        // Any mode other than 0 or 1 falls through to the listener with variant id 4.
        when (mode) {
            0 -> detectTapGestures(onTap = TapCallback(callback, 1))
            1 -> detectTapGestures(onTap = TapCallback(callback, 2))
            else -> detectTapGestures(onTap = TapCallback(callback, 4))
        }
    }
}
