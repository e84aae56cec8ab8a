/*
 * Immutable state of the reader's smart pin: content, usage limits, a page cap and connectivity
 * flags.
 */
package unnamed

data class ReaderSmartPinState(
    val content: LocationUiState = DefaultContent,
    val isPreviewLimitReached: Boolean = false,
    val isAudioSummaryLimitReached: Boolean = false,
    val maxAllowedPage: Int? = null,
    val isOffline: Boolean = false,
    val isReconnecting: Boolean = false,
)
