/*
 * Holds a composition local for the reader, which is null until a composable provides one.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object ReaderCompositionLocals {
    val readerLocal: ProvidableCompositionLocal<Reader?> = compositionLocalOf { null }
}
