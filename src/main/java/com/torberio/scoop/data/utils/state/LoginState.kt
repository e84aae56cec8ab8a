/*
 * Represents a login outcome: success carrying data of type T, an error, or a network failure.
 */
package com.torberio.scoop.data.utils.state

sealed class LoginState<out T> {
    data class Success<out T>(val data: T) : LoginState<T>()
    /**
     * Unless given, statusCode defaults to 400 and paramsInt to 2.
     */
    data class Error(
        val errorMessage: String,
        val paramsInt: Int = 2,
        val statusCode: Int = 400
    ) : LoginState<Nothing>()

    data object NetworkError : LoginState<Nothing>()
}
