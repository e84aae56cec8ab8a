/*
 * Wraps an error payload as a flow event whose text form is Error(errorState=...).
 */
package unnamed

data class ErrorUiState constructor(val errorState: ErrorPayload) : FlowEvent {

    public override fun toString(): String {
        return "Error(errorState=$errorState)"
    }
}
