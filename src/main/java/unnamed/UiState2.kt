/*
 * Three outcomes: data alone, an error alone, or data together with an error.
 */
package unnamed

sealed class UiState2 {
    data class Success(val data: Any?) : UiState2()
    data class Error(val error: Throwable) :
        UiState2()

    data class SuccessWithError(val data: Any?, val error: Throwable) :
        UiState2()

}
