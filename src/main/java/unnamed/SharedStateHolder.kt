/*
 * Holds per-instance Compose snapshot states that start at zero or false, plus a companion
 * keyboard-modifier state shared by every instance.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class SharedStateHolder : SharedStateProvider {
    private val _sharedState = mutableStateOf(IntSize.Zero)

    private val _sharedState1 = mutableStateOf(PackedDpSize.Zero)

    private val _isUpgraded = mutableStateOf(false)

    companion object {
        val sharedState = mutableStateOf(PointerKeyboardModifiers(0))
    }
}
