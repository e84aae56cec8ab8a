/*
 * Result type for API calls: success data, an HTTP error with its code and failure message, or a
 * thrown exception.
 */
package com.torberio.scoop.data.remote.network

import com.torberio.scoop.model.util.ApiFailureMessage

sealed class ResponseApi<T> {
    data class Success<T>(val data: T) : ResponseApi<T>()

    data class Error<T>(val responseCode: Int?, val apiFailureMessage: ApiFailureMessage) : ResponseApi<T>()
    data class Exceptions<T>(val throwable: Throwable) : ResponseApi<T>()

}
