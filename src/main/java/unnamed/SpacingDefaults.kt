/*
 * Holds fixed spacing constants; contentPadding sets only start and end, so top and bottom stay at
 * zero.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Default spacing values for components
 */
object SpacingDefaults {
    val smallSpacing = 4.dp
    val mediumSpacing = 8.dp
    val contentPadding = PaddingValues(start = PaddingTokens.horizontal, end = PaddingTokens.horizontal)
}
