package unnamed

import com.torberio.scoop.domain.model.base.MetaResponse

/**
 * Outcome of an auth call made through ApiCallHelper.safeAuthCallResponse. An error keeps the
 * exception and, for a login refused for too many devices, the device limit that the server sent.
 */
sealed class ApiResult<out T> {
    data class ApiSuccess<out T>(val data: T, val meta: MetaResponse? = null) : ApiResult<T>()
    data class ApiError(val exception: Exception, val maxDevice: Int = 0) : ApiResult<Nothing>()
}
