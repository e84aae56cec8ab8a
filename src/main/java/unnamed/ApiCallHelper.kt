/*
 * Turns Retrofit calls into the app's result types. Each public wrapper runs its suspend block
 * inside a try, maps thrown exceptions through toErrorResponse or exceptionResult, then branches
 * on isSuccessful. On success it reads status, message, paging and aggregation from whichever
 * known body wrapper arrived. On failure it hands the error body to parseErrorMeta and the
 * resulting code to fromStatusCode. The auth wrapper has the same shape but returns ApiResult, and
 * it parses error bodies with Gson in one of two layouts chosen by isV2, mapping codes through
 * toException; the object keeps no state between calls.
 */
package unnamed

import com.torberio.scoop.core.models.ApiErrorException
import com.torberio.scoop.core.models.ClientErrorException
import com.torberio.scoop.core.models.NoInternetConnection
import com.torberio.scoop.core.models.ServerErrorException
import com.torberio.scoop.core.models.TimeoutException
import com.torberio.scoop.core.UserAuthException
import unnamed.UserAuthErrorType
import com.torberio.scoop.core.extensions.isNullOrZero
import com.torberio.scoop.core.extensions.orZero
import com.torberio.scoop.data.remote.responses.wrapper.Aggregation as AggregationResponse
import com.torberio.scoop.data.model.MessageResponse
import com.torberio.scoop.data.model.MetaStatusMessageResponse
import com.torberio.scoop.data.model.NetworkResponse
import com.torberio.scoop.data.model.NetworkResponseResults
import com.torberio.scoop.data.response.auth.AuthErrorResponse
import com.torberio.scoop.data.response.auth.AuthErrorResponseV2
import com.torberio.scoop.data.utils.AppCheckException
import com.torberio.scoop.domain.model.base.Aggregation
import com.torberio.scoop.domain.model.base.ApiResponse
import com.torberio.scoop.domain.model.base.MetaResponse
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object ApiCallHelper {

    /**
     * The order of the branches matters. SocketTimeoutException and UnknownHostException are both
     * IOException subclasses, so putting the IOException branch first would turn timeouts and DNS
     * failures into the generic network error. Any other exception is wrapped in ApiResponse.Error
     * as it is.
     */
    fun toErrorResponse(e: Exception): ApiResponse.Error<Nothing> = when (e) {
        // AppCheck failure → return standard client error
        is AppCheckException -> ApiResponse.Error(
            ClientErrorException(403000, e.message)
        )
        is SocketTimeoutException -> ApiResponse.Error(TimeoutException())
        is UnknownHostException -> ApiResponse.Error(NoInternetConnection("UnknownHostException"))
        is IOException -> ApiResponse.Error(NoInternetConnection("IOException Network Error"))
        else -> ApiResponse.Error(e)
    }

    /**
     * Null-tolerant mapping. A null list gives an empty list, a null data list gives an
     * aggregation with no entries, and null name, value, count, from and to become empty strings
     * or zero. from and to get their zero default before toInt, so a missing price range reads as
     * 0..0.
     */
    private fun toAggregations(
        aggregations: List<AggregationResponse>?
    ): List<Aggregation> = aggregations?.map { agg ->
        Aggregation(
            name = agg.name.orEmpty(),
            data = agg.data?.map { data ->
                Aggregation.CountAndValue(
                    count = data.count.orZero(),
                    value = data.value.orEmpty(),
                    name = data.name.orEmpty(),
                    priceFrom = data.from.orZero().toInt(),
                    priceTo = data.to.orZero().toInt(),
                )
            } ?: emptyList()
        )
    } ?: emptyList()

    /**
     * Every ApiResponse wrapper's failure path ends here. A 404, whether it comes from the HTTP
     * code or from a status inside the error body, becomes SuccessNoData rather than an error.
     * Examples: 403 gives ClientErrorException(403, message), 503 gives ServerErrorException, and
     * 0, which parseErrorMeta returns for a missing or unparsable body, falls to
     * ApiErrorException.
     */
    private fun fromStatusCode(code: Int, message: String): ApiResponse<Nothing> = when (code) {
        404 -> ApiResponse.SuccessNoData(message) // Handle 404 as successful with no data
        in 400..499 -> ApiResponse.Error(ClientErrorException(code, message))
        in 500..599 -> ApiResponse.Error(ServerErrorException(code, message))
        else -> ApiResponse.Error(ApiErrorException(code, message))
    }

    /**
     * Codes 400001..400099 become UserAuthException of type UNKNOWN. Other codes follow the same ranges as
     * fromStatusCode, but 404 has no special case here and becomes ClientErrorException.
     */
    private fun toException(code: Int, message: String): Exception {
        // The auth range does not overlap 400..499, so the branches never compete. 400012 gives
        // UserAuthException, 401 gives ClientErrorException, and 400100 gives ApiErrorException.
        val exception = when (code) {
            in 400001..400099 -> {
                UserAuthException(
                    type = UserAuthErrorType.UNKNOWN,
                    message = message
                )
            }

            in 400..499 -> {
                ClientErrorException(code, message)
            }

            in 500..599 -> {
                ServerErrorException(code, message)
            }

            else -> {
                ApiErrorException(code, message)
            }
        }
        return exception
    }

    /**
     * Reading the error body as a string consumes it, so the caller must not read errorBody again
     * afterwards. A null body yields status 0 with "Unknown Error". The caller's fallback is only
     * used when the body parses.
     */
    private fun parseErrorMeta(errorBody: ResponseBody?, fallback: Int, searchForStatus: Boolean): MetaResponse = try {
        val raw = errorBody?.string()
        if (raw != null) {
            // Text that is not a JSON object, such as an HTML error page or an empty body, throws
            // JSONException here. The outer catch turns that into status 0 with the fixed format
            // message.
            val json = JSONObject(raw)
            val meta = json.optJSONObject("meta")
            val error = json.optJSONObject("error")
            // Message search order is meta.message, root message, error.message, then the root
            // "error" value as text. {"error":{"message":"Bad token"}} gives "Bad token",
            // {"error":"denied"} gives "denied", and a body with none of these gives an empty
            // string.
            val message = meta?.optString("message").orEmpty().ifEmpty {
                json.optString("message").orEmpty()
            }.ifEmpty {
                error?.optString("message").orEmpty()
            }.ifEmpty {
                json.optString("error").orEmpty()
            }

            // When a meta object exists, its status is used even if that key is absent, because
            // optInt gives 0 rather than null. The root status is read only when there is no meta
            // object. A 0 here lets the fallback win below.
            val metaStatus = meta?.optInt("status") ?: json.optInt("status")

            // Optionally take the first non-zero status found in meta, error or the root object
            val searchedStatus = if (searchForStatus) {
                // The order meta, error, root sets the priority.
                // {"error":{"status":401},"status":400} gives 401. statusOrNull has already
                // dropped zeros.
                sequenceOf(
                    meta,
                    error,
                    json
                ).mapNotNull(
                    JSONObject::statusOrNull
                ).firstOrNull { it.isNullOrZero().not() }.orZero()
            } else {
                0
            }

            // Priority is the searched status, then metaStatus, then the HTTP code passed as
            // fallback. Example with searchForStatus false: HTTP 400 with {"status":409} gives
            // 409. HTTP 400 with {"message":"x"} gives 400.
            MetaResponse(
                statusCode = if (searchedStatus.isNullOrZero().not()) {
                    searchedStatus
                } else if (metaStatus.isNullOrZero().not()) {
                    metaStatus
                } else {
                    fallback
                },
                message = message
            )
        } else {
            MetaResponse(statusCode = 0, message = "Unknown Error")
        }
    } catch (_: JSONException) {
        MetaResponse(statusCode = 0, message = "Invalid error response format")
    }

    /**
     * General wrapper for any body type. It recognises four wrapper shapes and treats anything
     * else as the data itself. On success, a null body, a null data field or an empty data list
     * gives SuccessNoData; other data becomes Success with a MetaResponse carrying status,
     * message, paging and aggregation. All of these values are computed before isSuccessful is
     * checked but are used only on the success path.
     */
    suspend fun <T : Any> safeApiCall(block: suspend () -> Response<T>): ApiResponse<T?> =
        try {
            val response = block()
            // Retrofit gives a null body for unsuccessful responses, so on failure every when
            // below falls to its else branch.
            val body = response.body()
            val meta = response
            val statusCode = meta.code()
            // message() is the HTTP reason phrase. It is used only when the body carries no
            // message of its own.
            val message = meta.message()

            // Extract message from body based on type
            val resolvedMessage = when (body) {
                is NetworkResponse<*> -> body.meta?.message ?: message
                is NetworkResponseResults<*> -> body.data?.meta?.message ?: message
                is MetaStatusMessageResponse -> body.meta?.message ?: message
                is MessageResponse -> body.message ?: message
                else -> message
            }

            // Extract meta.status from body based on type
            val resolvedMetaStatus = when (body) {
                is NetworkResponse<*> -> body.meta?.status ?: statusCode
                is NetworkResponseResults<*> -> body.data?.meta?.status ?: statusCode
                is MetaStatusMessageResponse -> body.meta?.status ?: statusCode
                is MessageResponse -> body.statusCode ?: statusCode
                else -> statusCode
            }

            // totalPages stays null when the body has none, while totalResults below defaults to
            // 0. Only totalPages therefore shows whether paging information was sent.
            val resultsMetaPages: Int? = when (body) {
                is NetworkResponse<*> -> body.meta?.totalPages
                is NetworkResponseResults<*> -> body.data?.meta?.totalPages
                else -> null
            }

            val resultsAggregation: List<AggregationResponse>? = when (body) {
                is NetworkResponse<*> -> body.aggregation
                is NetworkResponseResults<*> -> body.data?.aggregation
                else -> null
            }

            // Runs for every body. Non-paged bodies get an empty list here, not null.
            val aggregations: List<Aggregation> = toAggregations(resultsAggregation)

            val resultsMetaTotalResults = when (body) {
                is NetworkResponse<*> -> body.meta?.totalResults.orZero()
                is NetworkResponseResults<*> -> body.data?.meta?.totalResults.orZero()
                else -> 0
            }

            if (meta.isSuccessful) {
                when (body) {
                    is NetworkResponse<*> -> {
                        val data = body.data
                        if (data != null) {
                            when (data) {
                                is List<*> -> {
                                    // An empty list counts as no data even on a 200, so this
                                    // branch never returns Success holding an empty list.
                                    if (data.isEmpty()) {
                                        ApiResponse.SuccessNoData(resolvedMessage)
                                    } else {
                                        // Example: 200 with meta {status: null, message: "ok",
                                        // totalPages: 3, totalResults: null} and data [a, b]. The
                                        // result is Success([a, b]) with statusCode 200, message
                                        // "ok", totalPages 3 and totalResult 0.
                                        ApiResponse.Success(
                                            data = data as T,
                                            metaResponse = MetaResponse(
                                                statusCode = resolvedMetaStatus,
                                                message = resolvedMessage,
                                                totalPages = resultsMetaPages,
                                                totalResult = resultsMetaTotalResults,
                                                aggregation = aggregations
                                            )
                                        )
                                    }
                                }

                                else -> {
                                    ApiResponse.Success(
                                        data = data as T,
                                        metaResponse = MetaResponse(
                                            statusCode = resolvedMetaStatus,
                                            message = resolvedMessage,
                                            totalPages = resultsMetaPages,
                                            totalResult = resultsMetaTotalResults,
                                            aggregation = aggregations
                                        )
                                    )
                                }
                            }
                        } else {
                            ApiResponse.SuccessNoData(resolvedMessage)
                        }
                    }

                    is NetworkResponseResults<*> -> {
                        // In this shape the payload sits one level deeper, in data.results. Paging
                        // and aggregation come from data.meta and data.aggregation.
                        val data = body.data?.results
                        if (data != null) {
                            when (data) {
                                is List<*> -> {
                                    if (data.isEmpty()) {
                                        ApiResponse.SuccessNoData(resolvedMessage)
                                    } else {
                                        ApiResponse.Success(
                                            data = data as T,
                                            metaResponse = MetaResponse(
                                                statusCode = resolvedMetaStatus,
                                                message = resolvedMessage,
                                                totalPages = resultsMetaPages,
                                                totalResult = resultsMetaTotalResults,
                                                aggregation = aggregations
                                            )
                                        )
                                    }
                                }

                                else -> {
                                    ApiResponse.Success(
                                        data = data as T,
                                        metaResponse = MetaResponse(
                                            statusCode = resolvedMetaStatus,
                                            message = resolvedMessage,
                                            totalPages = resultsMetaPages,
                                            totalResult = resultsMetaTotalResults,
                                            aggregation = aggregations
                                        )
                                    )
                                }
                            }
                        } else {
                            ApiResponse.SuccessNoData(resolvedMessage)
                        }
                    }

                    else -> {
                        // MetaStatusMessageResponse, MessageResponse and every other type are
                        // returned whole as the data. Only status and message go into the
                        // MetaResponse.
                        if (body != null) {
                            ApiResponse.Success(
                                data = body,
                                metaResponse = MetaResponse(
                                    statusCode = resolvedMetaStatus,
                                    message = resolvedMessage
                                )
                            )
                        } else {
                            ApiResponse.SuccessNoData(resolvedMessage)
                        }
                    }
                }
            } else {
                // searchForStatus is always false on this path, so only the meta or root status,
                // then meta.code(), decide the code.
                val errorMeta = parseErrorMeta(
                    errorBody = response.errorBody(),
                    fallback = statusCode,
                    searchForStatus = false
                )
                // Example: HTTP 500 with {"meta":{"status":404,"message":"none"}} gives
                // SuccessNoData("none"), because the body's 404 overrides the HTTP code.
                fromStatusCode(
                    code = errorMeta.statusCode,
                    message = errorMeta.message
                )
            }
        } catch (e: Exception) {
            // Catches exceptions from the block or from reading the response. JSON errors in the
            // error body never reach this point, because parseErrorMeta handles them itself.
            toErrorResponse(e)
        }

    /**
     * On success the body is returned without a MetaResponse, and a null body becomes
     * SuccessNoData with meta.message() as its message. On failure, searchForStatus is passed through to
     * parseErrorMeta.
     */
    suspend fun <T : Any> safeApiCallMetaResponse(
        searchForStatus: Boolean = false,
        block: suspend () -> Response<T>
    ): ApiResponse<T> =
        try {
            val response = block()
            val meta = response
            if (meta.isSuccessful) {
                response.body()?.let {
                    ApiResponse.Success(it)
                } ?: ApiResponse.SuccessNoData(meta.message())
            } else {
                // Example: HTTP 400 with {"error":{"status":401,"message":"expired"}}. With
                // searchForStatus true this gives ClientErrorException(401, "expired"). With false
                // there is no meta and the root status is 0, so the code stays 400.
                val responseErrorMeta: MetaResponse = parseErrorMeta(
                    errorBody = response.errorBody(),
                    fallback = meta.code(),
                    searchForStatus = searchForStatus
                )
                fromStatusCode(
                    code = responseErrorMeta.statusCode,
                    message = responseErrorMeta.message
                )
            }
        } catch (e: Exception) {
            toErrorResponse(e)
        }

    /**
     * Narrower form of safeApiCall for NetworkResponse bodies. It uses the same rules for empty
     * lists and null data. The MetaResponse carries only status, message and totalPages, with no
     * totalResult or aggregation, and the caller picks searchForStatus for the failure path.
     */
    suspend fun <T : Any> safeApiCallResponse(
        searchForStatus: Boolean = false,
        block: suspend () -> Response<NetworkResponse<T>>
    ): ApiResponse<T?> =
        try {
            val response = block()
            val body = response.body()
            val meta = response
            val metaStatus = meta.code()
            val resolvedMessage = when (body) {
                is NetworkResponse<*> -> body.meta?.message ?: meta.message()
                else -> meta.message()
            }
            val resolvedMetaStatus = when (body) {
                is NetworkResponse<*> -> body.meta?.status ?: metaStatus
                else -> metaStatus
            }
            val resultsMetaPages: Int? = when (body) {
                is NetworkResponse<*> -> (body).meta?.totalPages
                else -> null
            }
            if (meta.isSuccessful) {
                when (body) {
                    is NetworkResponse<*> -> {
                        val data = body.data
                        if (data != null) {
                            when (data) {
                                is List<*> -> {
                                    if (data.isEmpty()) {
                                        ApiResponse.SuccessNoData(resolvedMessage)
                                    } else {
                                        // The list is non-empty here. An empty list was already
                                        // turned into SuccessNoData above.
                                        ApiResponse.Success(
                                            data = data as T,
                                            metaResponse = MetaResponse(
                                                statusCode = resolvedMetaStatus,
                                                message = resolvedMessage,
                                                totalPages = resultsMetaPages
                                            )
                                        )
                                    }
                                }

                                else -> {
                                    ApiResponse.Success(
                                        data = data,
                                        metaResponse = MetaResponse(
                                            statusCode = resolvedMetaStatus,
                                            message = resolvedMessage,
                                            totalPages = resultsMetaPages
                                        )
                                    )
                                }
                            }
                        } else {
                            ApiResponse.SuccessNoData(resolvedMessage)
                        }
                    }

                    else -> {
                        // Reached when a successful response has a null body, which Retrofit
                        // produces for 204 and 205 replies.
                        ApiResponse.SuccessNoData(resolvedMessage)
                    }
                }
            } else {
                // Same failure handling as safeApiCallMetaResponse. The HTTP code is the fallback,
                // and searchForStatus decides whether error.status may override it.
                val responseErrorMeta: MetaResponse = parseErrorMeta(
                    errorBody = response.errorBody(),
                    fallback = meta.code(),
                    searchForStatus = searchForStatus
                )
                fromStatusCode(
                    code = responseErrorMeta.statusCode,
                    message = responseErrorMeta.message
                )
            }
        } catch (e: Exception) {
            toErrorResponse(e)
        }

    // ------------------- V1 & V2 -------------------
    suspend fun <T : Any> safeAuthCallResponse(
        isV2: Boolean = false,
        block: suspend () -> Response<T>
    ): ApiResult<T?> {
        // Error-body parsing in errorAuthResult also runs inside this try. A body that Gson cannot
        // parse therefore throws, is caught here and becomes an ApiError wrapping the Gson
        // exception, so the HTTP code and message are lost.
        return try {
            val response = block()

            if (response.isSuccessful) {
                // Success is judged by the HTTP code alone. successAuthResult can still return
                // ApiError for a 2xx reply.
                successAuthResult(response)
            } else {
                errorAuthResult(response, isV2)
            }

        } catch (e: Exception) {
            exceptionResult(e)
        }
    }

    /**
     * Only a NetworkResponse with non-null data or a MessageResponse counts as success. A null
     * body, a NetworkResponse without data or any other type yields ApiError, so callers must
     * expect errors after a 2xx reply.
     */
    private fun <T : Any> successAuthResult(
        response: Response<T>
    ): ApiResult<T?> {

        val body = response.body()
        val meta = response

        var responseStatus = meta.code()
        val responseMessage = meta.message()

        return when (body) {

            is NetworkResponse<*> -> {

                // The generic argument is erased at runtime, so this cast succeeds for any
                // NetworkResponse. The caller receives the inner data, not the wrapper.
                val data = (body as? NetworkResponse<T>)?.data

                if (data != null) {
                    // Example: 200 with meta {status: null, message: "Welcome"} gives statusCode
                    // 200 and message "Welcome".
                    ApiResult.ApiSuccess(
                        data = data,
                        meta = MetaResponse(
                            statusCode = body.meta?.status ?: responseStatus,
                            message = body.meta?.message ?: responseMessage
                        )
                    )
                } else {
                    ApiResult.ApiError(Exception("Successful response with empty or invalid body."))
                }
            }

            is MessageResponse -> {
                // The MessageResponse itself becomes the data. Its own status and message are
                // preferred over meta.code() and meta.message().
                ApiResult.ApiSuccess(
                    data = body,
                    meta = MetaResponse(
                        statusCode = body.statusCode ?: responseStatus,
                        message = body.message ?: responseMessage
                    )
                )
            }

            else -> {
                ApiResult.ApiError(
                    Exception("Successful response with empty or invalid body.")
                )
            }
        }
    }

    /**
     * Fields present in the parsed error body override meta.code() and meta.message(); absent ones leave those
     * values in place.
     */
    private fun errorAuthResult(
        response: Response<*>,
        isV2: Boolean
    ): ApiResult<Nothing> {

        var status = response.code()
        var message = response.message()
        val errorBody = response.errorBody()

        // Reading consumes the error body, so it is read once. The one text serves whichever
        // layout isV2 selects.
        val raw = errorBody?.string()

        if (isV2) {

            // Gson returns null for a null or empty string, which leaves the HTTP status and
            // message in place. Malformed JSON throws and is handled by safeAuthCallResponse.
            val errorResponse = Gson()
                .fromJson(raw, AuthErrorResponseV2::class.java)

            // V2 takes code and message from the nested error object. Example: HTTP 401 with
            // {"error":{"code":400005,"message":"Session ended"}} gives UserAuthException of type
            // UNKNOWN with "Session ended".
            errorResponse?.error?.code?.let { status = it }
            errorResponse?.error?.message?.let { message = it }

            val exception = toException(
                code = status,
                message = message
            )

            return ApiResult.ApiError(exception)

        } else {

            val errorResponse = Gson()
                .fromJson(raw, AuthErrorResponse::class.java)

            // V1 takes code and message from meta. Only this layout carries maxDevice.
            errorResponse?.meta?.code?.let { status = it }
            errorResponse?.meta?.message?.let { message = it }

            val exception = toException(
                code = status,
                message = message
            )

            // maxDevice is 0 when the body failed to parse or has no such field.
            return ApiResult.ApiError(
                exception = exception,
                maxDevice = errorResponse?.maxDevice.orZero()
            )
        }
    }

    /**
     * Same network mapping as toErrorResponse, but it produces ApiResult and has no
     * AppCheckException branch. The timeout and unknown-host cases again precede IOException, for
     * the same subclass reason.
     */
    private fun exceptionResult(e: Exception): ApiResult<Nothing> {

        return when (e) {

            is SocketTimeoutException -> {
                ApiResult.ApiError(TimeoutException())
            }

            is UnknownHostException -> {
                ApiResult.ApiError(
                    NoInternetConnection("UnknownHostException")
                )
            }

            is IOException -> {
                ApiResult.ApiError(
                    NoInternetConnection("IOException Network Error")
                )
            }

            else -> {
                ApiResult.ApiError(e)
            }
        }
    }

    /**
     * Counterpart for results-shaped bodies. Unlike safeApiCall, it returns Success even for an
     * empty results list, and it adds title to the MetaResponse.
     */
    suspend fun <T : Any> safeCallResultsResponse(
        searchForStatus: Boolean = false,
        block: suspend () -> Response<NetworkResponseResults<T>>,
    ): ApiResponse<T?> =
        try {
            val response = block()
            val body = response.body()
            val meta = response
            val metaStatus = meta.code()

            val resolvedMessage = when (body) {
                is NetworkResponseResults<*> -> body.data?.meta?.message ?: meta.message()
                else -> meta.message()
            }
            val resolvedMetaStatus = when (body) {
                is NetworkResponseResults<*> -> body.data?.meta?.status ?: metaStatus
                else -> metaStatus
            }
            val resolvedMetaTotalPages = when (body) {
                is NetworkResponseResults<*> -> body.data?.meta?.totalPages // It returns null if omitted
                else -> null
            }
            val resolvedAggregation = when (body) {
                is NetworkResponseResults<*> -> body.data?.aggregation
                else -> null
            }
            val resolvedMetaTotalResults = when (body) {
                is NetworkResponseResults<*> -> body.data?.meta?.totalResults.orZero()
                else -> 0
            }
            // null when the body has no title. It is passed on as is.
            val resolvedTitle = when (body) {
                is NetworkResponseResults<*> -> body.data?.title
                else -> null
            }

            if (meta.isSuccessful) {
                when (body) {
                    is NetworkResponseResults<*> -> {
                        val data = body.data?.results
                        if (data != null) {
                            // This null check keeps "no aggregation" apart from an empty one.
                            // Passing null through toAggregations would have produced an empty
                            // list instead of null.
                            if (resolvedAggregation != null) {
                                ApiResponse.Success(
                                    data = data,
                                    metaResponse = MetaResponse(
                                        statusCode = resolvedMetaStatus,
                                        message = resolvedMessage,
                                        totalPages = resolvedMetaTotalPages,
                                        totalResult = resolvedMetaTotalResults,
                                        aggregation = toAggregations(resolvedAggregation),
                                        title = resolvedTitle
                                    )
                                )
                            } else {
                                ApiResponse.Success(
                                    data = data,
                                    metaResponse = MetaResponse(
                                        statusCode = resolvedMetaStatus,
                                        message = resolvedMessage,
                                        totalPages = resolvedMetaTotalPages,
                                        totalResult = resolvedMetaTotalResults,
                                        aggregation = null,
                                        title = resolvedTitle
                                    )
                                )
                            }
                        } else {
                            // A null results field with an empty message gets the fixed text. A
                            // non-empty message from data.meta or the reason phrase is kept.
                            val response = resolvedMessage.ifEmpty { "data results is null or empty" }
                            ApiResponse.SuccessNoData(response)
                        }
                    }

                    else -> {
                        // Reached for a successful response with a null body, such as a 204 reply.
                        ApiResponse.SuccessNoData(resolvedMessage.ifEmpty { "data results is null or empty" })
                    }
                }
            } else {
                // Failure handling is the same as in the other ApiResponse wrappers. The HTTP code
                // is the fallback, and searchForStatus is passed through unchanged.
                val responseErrorMeta: MetaResponse = parseErrorMeta(
                    errorBody = response.errorBody(),
                    fallback = meta.code(),
                    searchForStatus = searchForStatus
                )
                fromStatusCode(
                    code = responseErrorMeta.statusCode,
                    message = responseErrorMeta.message
                )
            }
        } catch (e: Exception) {
            // Timeouts, unknown hosts and other IOExceptions become TimeoutException or
            // NoInternetConnection errors. All other exceptions are wrapped unchanged.
            toErrorResponse(e)
        }
}

/** The non-zero "status" of this object, or null when it has none. */
private fun JSONObject.statusOrNull(): Int? = optInt("status").takeIf { it != 0 }
