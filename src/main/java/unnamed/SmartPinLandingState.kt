/*
 * Pairs location UI content with events, defaulting to DefaultContent and no events.
 */
package unnamed

data class SmartPinLandingState(
    val content: LocationUiState = DefaultContent,
    val events: List<SmartPinLandingEvent> = listOf(),
)
