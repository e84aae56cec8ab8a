/*
 * Wraps a call outcome as data with optional meta, a message without data, or an exception.
 */
package com.torberio.scoop.domain.model.base

sealed class ApiResponse<out T> {
    data class Success<out T : Any>(val data: T, val metaResponse: MetaResponse? = null) : ApiResponse<T>()
    data class SuccessNoData<out T>(val message: String) : ApiResponse<T>()
    data class Error<out T>(val exception: Exception) : ApiResponse<T>()
}
