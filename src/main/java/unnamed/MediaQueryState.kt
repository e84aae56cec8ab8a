/*
 * Holds input and display facts as Compose snapshot state, so code that reads them sees later
 * updates. Pointer type starts as None and mouse as absent; precision and keyboard come from the
 * InputManager.
 */
package unnamed

import android.content.Context
import android.hardware.input.InputManager

import androidx.compose.ui.adaptive.hasPhysicalKeyboard
import androidx.compose.ui.adaptive.resolvePointerPrecision

class MediaQueryState(
    current: Context,
    inputDevices: InputManager,
    displayInfo: ScreenInfo,
    hasTouchscreen: Boolean,
) : MediaQueryEnvironment {
    init {
        current.getPackageManager()
    }

    var displayInfo by mutableStateOf(displayInfo)
    var pointerType by mutableStateOf(PointerType.None)
    var pointerPrecision by mutableStateOf(inputDevices.resolvePointerPrecision())
    var hasMouse by mutableStateOf(false)
    var hasTouchscreen by mutableStateOf(hasTouchscreen)
    val hasPhysicalKeyboard = mutableStateOf(inputDevices.hasPhysicalKeyboard())

}
