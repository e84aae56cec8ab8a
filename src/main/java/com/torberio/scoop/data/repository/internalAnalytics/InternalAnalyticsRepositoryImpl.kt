/*
 * Sends app-open, download and reading analytics events to the remote service and exposes the
 * locally stored copies of those events per user. Each send method returns a cold Flow that
 * performs one HTTP call when collected and emits a single ResultState: Success carrying the whole
 * Retrofit Response, Error with a message and optional status code, or NetworkError. Network work
 * and error-body parsing are moved to Dispatchers.IO by flowOn. Local reads go through the DAO, as
 * Flows or as a one-shot suspend read, and saves and deletes delegate straight to it.
 */
package com.torberio.scoop.data.repository.internalAnalytics

import com.torberio.scoop.data.local.dao.InternalAnalyticsDao
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsAppOpen
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsDownload
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsReading
import com.torberio.scoop.data.remote.requestBody.internalAnalytics.AnalyticsAppOpenBody
import com.torberio.scoop.data.remote.requestBody.internalAnalytics.AnalyticsDownloadBody
import com.torberio.scoop.data.remote.requestBody.internalAnalytics.AnalyticsReadingBody
import com.torberio.scoop.data.remote.responses.analytics.InternalAnalyticsResponse
import com.torberio.scoop.data.remote.responses.wrapper.ErrorDeveloperMessage
import com.torberio.scoop.data.remote.services.AnalyticsService
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.torberio.scoop.data.utils.state.common.ResultState
import com.google.gson.Gson

import java.net.SocketTimeoutException

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.Response

/**
 * Both collaborators are injected, so the repository holds no state of its own beyond them.
 */
class InternalAnalyticsRepositoryImpl @Inject constructor(
    private val analyticsService: AnalyticsService,
    private val internalAnalyticsDao : InternalAnalyticsDao
) : InternalAnalyticsRepository {
    /**
     * Nothing is sent until a collector subscribes, and each new collection sends the request
     * again.
     */
    override suspend fun sendInternalAnalyticsAppOpen(body: AnalyticsAppOpenBody): Flow<ResultState<Response<InternalAnalyticsResponse>>> = flow {
        val response = analyticsService.sendInternalAnalyticsAppOpen(body)
        if (response.isSuccessful) {
            emit(
                ResultState.Success(
                    data = response
                )
            )
        } else {
            // handle error
            val responseBody = runCatching {
                // A parse failure inside runCatching yields null here instead of escaping to
                // catch, so the reason-phrase fallback below still applies.
                Gson().fromJson(
                    response.errorBody()?.string(),
                    ErrorDeveloperMessage::class.java
                )
            }.getOrNull()
            // For a non-2xx reply the error body is parsed as ErrorDeveloperMessage. Only its
            // userMessage (or the HTTP reason phrase when it cannot be parsed) and the HTTP
            // status code reach the caller. errorBody().string()
            // consumes the body, so it can be read only once.
            emit(
                ResultState.Error(
                    responseBody?.userMessage ?: response.message(),
                    response.code()
                )
            )
        }
    }.catch { e ->
        when (e) {
            is NoInternetException -> {
                // A missing connection emits NetworkError, which carries no message or code.
                emit(
                    ResultState.NetworkError
                )
            }
            is SocketTimeoutException -> {
                // A timeout emits an Error with a fixed message and no HTTP status code, because
                // no response was received.
                emit(
                    ResultState.Error("Request Timeout")
                )
            }
            else -> {
                // Any other exception becomes an Error whose text is its message; a null message
                // becomes the string "null" through toString().
                emit(
                    ResultState.Error(e.message.toString())
                )
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Same flow shape as the app-open send, differing only in the service call and body type.
     */
    override suspend fun sendInternalAnalyticsDownload(body: AnalyticsDownloadBody): Flow<ResultState<Response<InternalAnalyticsResponse>>> = flow {
        val response = analyticsService.sendInternalAnalyticsDownload(body)
        if (response.isSuccessful) {
            emit(
                ResultState.Success(
                    data = response
                )
            )
        } else {
            // handle error
            val responseBody =
                Gson().fromJson(
                    response.errorBody()?.string(),
                    ErrorDeveloperMessage::class.java
                )
            // Here fromJson is not wrapped in runCatching, so malformed error JSON throws and
            // reaches catch below, producing an Error with the exception text instead of the
            // status code. A null error body makes fromJson return null, so response.message() is
            // used.
            emit(
                ResultState.Error(
                    responseBody?.userMessage ?: response.message(),
                    response.code()
                )
            )
        }
    }.catch { e ->
        when (e) {
            is NoInternetException -> {
                emit(
                    ResultState.NetworkError
                )
            }
            is SocketTimeoutException -> {
                emit(
                    ResultState.Error("Request Timeout")
                )
            }
            else -> {
                emit(
                    ResultState.Error(e.message.toString())
                )
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Same flow shape as the other two sends, but catch rethrows CancellationException, so
     * cancelling the collector ends the flow instead of emitting an Error.
     */
    override suspend fun sendInternalAnalyticsReading(body: AnalyticsReadingBody): Flow<ResultState<Response<InternalAnalyticsResponse>>> = flow {
        val response = analyticsService.sendInternalAnalyticsReading(body)
        if (response.isSuccessful) {
            emit(
                ResultState.Success(
                    data = response
                )
            )
        } else {
            // handle error
            val responseBody =
                Gson().fromJson(
                    response.errorBody()?.string(),
                    ErrorDeveloperMessage::class.java
                )
            // The message and status code are built as in the download send, with the same
            // fallback when the error body is absent.
            emit(
                ResultState.Error(
                    responseBody?.userMessage ?: response.message(),
                    response.code()
                )
            )
        }
    }.catch { e ->
        when (e) {
            is CancellationException -> throw e
            is NoInternetException -> {
                emit(
                    ResultState.NetworkError
                )
            }
            is SocketTimeoutException -> {
                emit(
                    ResultState.Error("Request Timeout")
                )
            }
            else -> {
                emit(
                    ResultState.Error(e.message.toString())
                )
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * flowOn moves the DAO flow's upstream work onto IO; the collector still receives values on
     * its own context.
     */
    override fun getAppOpensByUserId(userId: Int): Flow<List<AnalyticsAppOpen>>  {
        return internalAnalyticsDao.getAppOpensByUserId(userId).flowOn(Dispatchers.IO)
    }

    override fun getDownloadsByUserId(userId: Int): Flow<List<AnalyticsDownload>>  {
        return internalAnalyticsDao.getDownloadsByUserId(userId).flowOn(Dispatchers.IO)
    }

    /**
     * Unlike the two getters above, this reads once and returns a plain list, so later changes to
     * stored readings are not pushed to the caller.
     */
    override suspend fun getReadingsByUserId(userId: Int): List<AnalyticsReading> {
        return withContext(Dispatchers.IO) {
            internalAnalyticsDao.getReadingsByUserId(userId)
        }
    }

    /**
     * No dispatcher switch here or in the save and delete methods below, so they run on the
     * caller's context unless the DAO switches itself.
     */
    override suspend fun saveAppOpens(appOpen: AnalyticsAppOpen) {
        return internalAnalyticsDao.saveAppOpens(appOpen)
    }

    override suspend fun saveDownloads(download: AnalyticsDownload) {
        return internalAnalyticsDao.saveDownloads(download)
    }

    override suspend fun saveReadings(reading: AnalyticsReading) {
        return internalAnalyticsDao.saveReadings(reading)
    }

    /**
     * The three deletes are separate DAO calls, so clearing all of one user's analytics takes
     * three calls.
     */
    override suspend fun deleteAppOpensByUserId(userId: Int) {
        return internalAnalyticsDao.deleteAppOpensByUserId(userId)
    }

    override suspend fun deleteDownloadsByUserId(userId: Int) {
        return internalAnalyticsDao.deleteDownloadsByUserId(userId)
    }

    override suspend fun deleteReadingsByUserId(userId: Int) {
        return internalAnalyticsDao.deleteReadingsByUserId(userId)
    }
}
