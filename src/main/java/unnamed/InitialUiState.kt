package unnamed

/**
 * The state of a premium package screen before its first search result.
 */
data object InitialUiState
