package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.ui.window.SecureFlagPolicy

/**
 * Default configuration values.
 */
@OptIn(ExperimentalMaterial3Api::class)
object ConfigDefaults {
    /**
     * Default properties.
     */
    val defaultOptions = ModalBottomSheetProperties()

    // decorFitsSystemWindows is accepted but not used
    fun properties(
        securePolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit,
        decorFitsSystemWindows: Boolean = false,
        usePlatformDefaultWidth: Boolean = true
    ) = ModalBottomSheetProperties(securePolicy, usePlatformDefaultWidth)
}
