package com.torberio.scoop.data.utils.state.common

sealed class ResultState<out T> {
    /**

    Represents the result of a successful operation,

    parameterized by the type of the result data.

    @property data The data returned by the successful operation.
     */
    data class Success<out T>(val data: T?) : ResultState<T>()

    /**

    Represents the result of an error operation.

    @property error The error message describing the failure.
    @property statusCode The status code associated with the error.
     */
    data class Error(val error: String, val statusCode: Int = 400) : ResultState<Nothing>()

    /**

    Represents the result of a network error operation.
     */
    data object NetworkError : ResultState<Nothing>()

    /**
     * A Success holding null never runs action, so action only receives non-null data.
     */
    fun onSuccess(action: (data: T) -> Unit): ResultState<T> {
        if (this is Success) {
            data?.let {
                action(data)
            }
        }
        /**
         * Returns this unchanged so onSuccess and onError can be chained in either order.
         */
        return this
    }

    fun onError(action: (error: String, statusCode: Int) -> Unit): ResultState<T> {
        if (this is Error) {
            action(error, statusCode)
        }
        return this
    }
}
