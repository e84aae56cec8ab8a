package unnamed

/**
 * State of the profile screen held by presentation.profile.ProfileViewModel.uiState; the flow starts
 * out holding this object.
 */
object ProfileUiState
