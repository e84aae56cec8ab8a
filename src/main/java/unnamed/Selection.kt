/*
 * Holds a nullable selection registrar local and checks whether a selectable's current selection
 * contains a key.
 */
package unnamed

import androidx.compose.runtime.compositionLocalOf

internal val LocalSelectionRegistrar = compositionLocalOf<SelectionRegistrar?> { null }

/**
 * A null receiver or a null selection yields false.
 */
internal fun Selectable?.hasSelection(
    key: Long
): Boolean = this?.getCurrentSelection()?.containsKey(key) == true
