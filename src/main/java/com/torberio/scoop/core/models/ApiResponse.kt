/*
 * Sealed outcome of an API call. Only Success needs a non-null payload, because of its T: Any
 * bound; ErrorApi holds an Exception and Failure holds any Throwable.
 */
package com.torberio.scoop.core.models

sealed class ApiResponse<out T> {
 data class Success<out T: Any>(val data: T, val metaResponse: MetaResponse? = null) : ApiResponse<T>()
 data class SuccessNoData<out T>(val message: String? = null) : ApiResponse<T>()
 data class ErrorApi<out T>(val exception: Exception) : ApiResponse<T>()
 data class Failure<out T>(val error: Throwable) : ApiResponse<T>()
}
