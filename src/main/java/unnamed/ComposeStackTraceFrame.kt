/*
 * Holds a Compose group key with nullable source information and group offset, compared by value.
 */
package unnamed

import androidx.compose.runtime.tooling.ComposeToolingApi
import androidx.compose.runtime.tooling.SourceInformation

@OptIn(ComposeToolingApi::class)
internal data class ComposeStackTraceFrame(
    val groupKey: Int,
    val sourceInfo: SourceInformation?,
    val groupOffset: Int?,
)
