/*
 * Supplies text selection colors down the composition, defaulting to defaultTextSelectionColors.
 */
package unnamed

import androidx.compose.runtime.compositionLocalOf

val LocalTextSelectionColors = compositionLocalOf { defaultTextSelectionColors }
