/*
 * Models a UI outcome as either an error with codes or success data.
 */
package unnamed

sealed class UiState {


    data class Error(
        val errorMessage: String,
        val paramsInt : Int = 2 ,
        val statusCode: Int = 400
    ): UiState()


    data class Success(
        val data: Any?
    ): UiState()

}
