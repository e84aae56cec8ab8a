/*
 * Location UI state that carries an error payload and prints as "Error(...)".
 */
package unnamed

data class ErrorState2(val errorState: ErrorPayload) : LocationUiState {
    override fun toString(): String = "Error(errorState=$errorState)"
}
