/*
 * A composition local holding an optional overscroll configuration, which is null unless a
 * provider sets one.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.runtime.compositionLocalOf

@ExperimentalFoundationApi
internal val LocalOverscrollConfiguration =
    compositionLocalOf<OverscrollConfiguration?> { null }
