/*
 * Wraps suspending Retrofit calls so callers get an ApiResponse instead of exceptions. The three
 * public functions differ only in where they look for payload and meta. One reads a top-level meta
 * beside data, one reads meta and results nested inside data, and one uses the raw body with the
 * HTTP code and message. Each routes unsuccessful responses through mapApiResponseError, turns
 * timeouts and other I/O errors into Failure, and rethrows coroutine cancellation.
 */
package com.torberio.scoop.data.helper

import com.torberio.scoop.core.models.ApiErrorException
import com.torberio.scoop.core.models.ApiResponse
import com.torberio.scoop.core.models.ClientErrorException
import com.torberio.scoop.core.models.MetaResponse
import com.torberio.scoop.core.models.NoInternetConnection
import com.torberio.scoop.core.models.ServerErrorException
import com.torberio.scoop.core.models.TimeoutException
import com.torberio.scoop.data.model.NetworkResponse
import com.torberio.scoop.data.model.NetworkResponseResults
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

object DataSourceHelper {

    suspend fun <T : Any> safeApiCallResponse(apiCall: suspend () -> Response<NetworkResponse<T>>): ApiResponse<T> {
        return try {
            val response = apiCall.invoke()
            // On a successful call the meta values win. On an unsuccessful one Retrofit leaves
            // body() null, so message and status fall back to the HTTP reason phrase and code.
            val message = response.body()?.meta?.message ?: response.message()
            val statusCode = response.body()?.meta?.status ?: response.code()
            // Stays null when the body or its meta lacks a page count.
            val totalPages = response.body()?.meta?.totalPages
            if (response.isSuccessful) {
                val apiDataResponse = response.body()?.data
                // A 2xx whose body or data is null still counts as success, only without a
                // payload.
                if (apiDataResponse != null) {
                    ApiResponse.Success(
                        data = apiDataResponse,
                        metaResponse = MetaResponse(statusCode, message, totalPages)
                    )
                } else {
                    ApiResponse.SuccessNoData(
                        message,
                    )
                }
            } else {
                // For HTTP 503 the body is null, so statusCode is 503 and this yields ErrorApi
                // wrapping ServerErrorException.
                mapApiResponseError(
                    errorCode = statusCode,
                    message = message
                )
            }
        } catch (error: SocketTimeoutException) {
            // SocketTimeoutException and UnknownHostException both extend IOException, so their
            // catches must come first or they would be reported as the generic network error.
            ApiResponse.Failure(TimeoutException())
        } catch (error: UnknownHostException) {
            ApiResponse.Failure(NoInternetConnection("UnknownHostException"))
        } catch (error: IOException) {
            ApiResponse.Failure(NoInternetConnection("IOException Network Error"))
        } catch (error: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being swallowed as a
            // Failure by the Exception catch below.
            throw error
        } catch (error: Exception) {
            // Any other exception is wrapped unchanged.
            ApiResponse.Failure(error)
        }
    }

    /**
     * Same flow as safeApiCallResponse, but meta, results and title sit one level down under data.
     */
    suspend fun <T : Any> safeApiCallResultsResponse(apiCall: suspend () -> Response<NetworkResponseResults<T>>): ApiResponse<T> {
        return try {
            val response = apiCall.invoke()
            val message = response.body()?.data?.meta?.message
                ?: response.message()
            val statusCode = response.body()?.data?.meta?.status ?: response.code()
            val totalPages = response.body()?.data?.meta?.totalPages
            if (response.isSuccessful) {
                val apiDataResponse = response.body()?.data?.results
                // Null results give SuccessNoData even when data and its meta are present.
                if (apiDataResponse != null) {
                    ApiResponse.Success(
                        data = apiDataResponse,
                        metaResponse = MetaResponse(statusCode, message, totalPages, response.body()?.data?.title)
                    )
                } else {
                    ApiResponse.SuccessNoData(
                        message
                    )
                }
            } else {
                mapApiResponseError(
                    errorCode = statusCode,
                    message = message
                )
            }
        } catch (error: SocketTimeoutException) {
            ApiResponse.Failure(TimeoutException())
        } catch (error: UnknownHostException) {
            ApiResponse.Failure(NoInternetConnection("UnknownHostException"))
        } catch (error: IOException) {
            ApiResponse.Failure(NoInternetConnection("IOException Network Error"))
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            ApiResponse.Failure(error)
        }
    }

    /**
     * For endpoints whose body is the payload itself: no meta is read, so Success carries only
     * data, and message and code always come from HTTP.
     */
    suspend fun <T : Any> safeApiCallMetaResponse(apiCall: suspend () -> Response<T>): ApiResponse<T> {
        return try {
            val response = apiCall.invoke()
            val message =  response.message()
            val statusCode = response.code()
            if (response.isSuccessful) {
                val apiDataResponse = response.body()
                if (apiDataResponse != null) {
                    ApiResponse.Success(data = apiDataResponse)
                } else {
                    ApiResponse.SuccessNoData(
                        message
                    )
                }
            } else {
                mapApiResponseError(
                    errorCode = statusCode,
                    message = message
                )
            }
        } catch (error: SocketTimeoutException) {
            ApiResponse.Failure(TimeoutException())
        } catch (error: UnknownHostException) {
            ApiResponse.Failure(NoInternetConnection("UnknownHostException"))
        } catch (error: IOException) {
            ApiResponse.Failure(NoInternetConnection("IOException Network Error"))
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            ApiResponse.Failure(error)
        }
    }

    // A 404 is reported as a successful call without data.
    private fun <T : Any> mapApiResponseError(errorCode: Int, message: String): ApiResponse<T> {
        // Order matters because 404 must be matched before the 400..499 range would claim it. For
        // example, 401 gives ClientErrorException, 503 gives ServerErrorException, and any code
        // outside 400..599, such as 304, gives ApiErrorException.
        return when (errorCode) {
            HttpURLConnection.HTTP_NOT_FOUND -> ApiResponse.SuccessNoData(message)
            in 400..499 -> ApiResponse.ErrorApi(ClientErrorException(errorCode, message))
            in 500..599 -> ApiResponse.ErrorApi(ServerErrorException(errorCode, message))
            else -> ApiResponse.ErrorApi(ApiErrorException(errorCode, message))
        }
    }
}
