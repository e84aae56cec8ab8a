/*
 * Location UI state with the initial location model and a flag for a loading button.
 */
package unnamed

import com.torberio.scoop.domain.model.smartpin.InitialLocationModel

data class Loaded(
    val locationInfo: InitialLocationModel,
    val isButtonLoading: Boolean
) : LocationUiState
