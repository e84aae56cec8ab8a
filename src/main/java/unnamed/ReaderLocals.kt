/*
 * Holds a composition local whose default comes from DefaultValueFactory.
 */
package unnamed

import androidx.compose.runtime.compositionLocalOf

object ReaderLocals {
    val readerCompositionLocal = compositionLocalOf(defaultFactory = DefaultValueFactory(4))
}
