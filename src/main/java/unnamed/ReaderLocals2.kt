/*
 * Provides readerLocal, a composition local whose default is none.
 */
package unnamed

import androidx.compose.runtime.compositionLocalOf

object ReaderLocaly{
  val readerLocal = compositionLocalOf { none }
}
