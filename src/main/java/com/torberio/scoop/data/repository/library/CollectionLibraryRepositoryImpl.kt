/*
 * Fetches collection and subscription data through NetworkService and turns Retrofit responses
 * into ResultState or DomainResource values. The Flow-returning methods run one request on
 * Dispatchers.IO and emit a single outcome. For non-2xx responses they parse the error body with
 * the injected Gson into ErrorDataAndMessageResponse to get a message alongside the HTTP code, and
 * they map NoInternetException to NetworkError. The two paging methods only wrap the caller's
 * PagingSource factory in a Pager with 24-item pages, and differ in their first page key.
 */
package com.torberio.scoop.data.repository.library

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource

import com.torberio.scoop.data.remote.responses.category.premium.catalog.ItemCatalogResponse
import com.torberio.scoop.data.remote.responses.detailProduct.premium.OwnedPremiumActiveResponse
import com.torberio.scoop.data.remote.responses.library.CheckCollectionResponse
import com.torberio.scoop.data.remote.responses.wrapper.ErrorDataAndMessageResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterWithMetaResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperResultStatusResponse
import com.torberio.scoop.data.remote.services.NetworkService
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.torberio.scoop.data.utils.state.common.ResultState
import com.torberio.scoop.domain.model.base.DomainResource
import com.torberio.scoop.domain.model.premiums.validation.ValidationOffer
import com.torberio.scoop.presentation.library.viewModel.CollectionItem
import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.Response

/**
 * Holds no state beyond its two injected collaborators, so every call issues a fresh request and
 * nothing is cached between calls.
 */
class CollectionLibraryRepositoryImpl @Inject constructor(
    private val networkService: NetworkService,
    private val gson: Gson
) : CollectionLibraryRepository {

    /**
     * The work sits inside a cold flow, so the request fires each time the flow is collected
     * rather than when this method is called. On success the whole Response is emitted so callers
     * can read the code and headers as well as the body.
     */
    override fun getCheckCollectionLibrary(
        itemId: Int
    ): Flow<ResultState<Response<WrapperResultStatusResponse<CheckCollectionResponse>>>> {
        // The flowOn(Dispatchers.IO) at the end moves the request and error parsing off the
        // collector's thread, while values still arrive in the collector's own context.
        return flow {
            try {
                val response = networkService.getCheckCollectionLibrary(itemId)

                when(response.isSuccessful) {

                    true -> {
                              emit(ResultState.Success(response))
                         }

                    else -> {
                               // The error body is a one-shot stream that string() consumes. The
                               // parsed message is paired with the HTTP status, so a 404 becomes
                               // Error(message, 404).
                               val body = response.errorBody()
                               val errorResponse = gson
                                                   .fromJson(
                                                   body?.string(),
                                                    ErrorDataAndMessageResponse::class.java
                                                   )
                              emit(ResultState
                                   .Error(errorResponse.message, response.code())
                              )
                            }
                }
            } catch (error: Throwable) {
                // Any failure lands here, including a Gson failure while parsing the error body.
                // No connection becomes NetworkError, and anything else becomes Error with no
                // code; a null exception message turns into the text "null" through toString().
                when(error) {

                  is NoInternetException -> {
                            emit(ResultState.NetworkError)
                       }

                    else -> {
                              emit(ResultState
                                    .Error(error.message.toString())
                              )
                            }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Sends the same request as getCheckCollectionLibrary but returns directly. A 2xx response
     * whose body or result is missing yields Success(null), so callers must handle a null payload.
     */
    override suspend fun checkCollectionItemAllowed(itemId: Int): ResultState<CheckCollectionResponse?> {

        return try {
                      val response = networkService.getCheckCollectionLibrary(itemId)

                      when(response.isSuccessful) {
                              true -> { ResultState
                                        .Success(
                                         response.body()?.result
                                        )
                                      }

                              else -> {
                                        val body = response.errorBody()
                                        val errorResponse = gson
                                            .fromJson(
                                                body?.string(),
                                                ErrorDataAndMessageResponse::class.java
                                            )
                                        ResultState
                                            .Error(errorResponse
                                                .message, response.code()
                                            )
                                      }
                            }
                   } catch (error: Throwable) {
                             // CancellationException is rethrown before the generic branch so that
                             // coroutine cancellation propagates instead of being reported as an
                             // Error value.
                             when(error) {
                                  is CancellationException -> throw error
                                  is NoInternetException -> {
                                                            ResultState
                                                                .NetworkError
                                                            }
                                                            else -> {
                                                                     ResultState
                                                                     .Error(error.message.toString())
                                                                    }
                                        }
                 }
    }

    override fun getCollectionLibrary(
        pagingSourceFactory: () -> PagingSource<Int, CollectionItem>
    ) : Flow<PagingData<CollectionItem>> {

        // Uses 24-item pages with placeholders. The initialKey of 0 is the key the first
        // PagingSource receives on its initial load.
        return Pager(
            PagingConfig(
                pageSize = 24,
                enablePlaceholders = true
            ),
            initialKey = 0,
            pagingSourceFactory = pagingSourceFactory
        ).flow.flowOn(Dispatchers.IO)
    }

    /**
     * Follows the same single-outcome flow pattern as the collection check, applied to the active
     * premium list. The success value keeps the meta wrapper of the response intact.
     */
    override fun getActiveSubscription(): Flow<ResultState<Response<WrapperOuterWithMetaResponse<OwnedPremiumActiveResponse>>>> {

        return flow {
            try {
                val response = networkService.getOwnedPremiumsActive()

                when(response.isSuccessful) {

                    true -> {
                        emit(ResultState.Success(response))
                    }

                    else -> {
                        val body = response.errorBody()
                        val errorResponse = gson.fromJson(
                            body?.string(),
                            ErrorDataAndMessageResponse::class.java
                        )
                        emit(
                            ResultState.Error(
                                errorResponse.message, response.code()
                            )
                        )
                    }
                }
            } catch (error: Throwable) {
                when(error) {

                    is NoInternetException -> {
                        emit(ResultState.NetworkError)
                    }

                    else -> {
                        emit(
                            ResultState.Error(error.message.toString())
                        )
                    }
                }
            }
        }.flowOn(Dispatchers.IO)

    }

    override fun getItemSubscriptionCatalog(
        pagingSourceFactory: () -> PagingSource<Int, ItemCatalogResponse>
    ) : Flow<PagingData<ItemCatalogResponse>> {

        // Uses the same paging setup as the collection, except that the catalog source's first
        // load receives key 1 rather than 0.
        return Pager(
            PagingConfig(
                pageSize = 24,
                enablePlaceholders = true
            ),
            initialKey = 1,
            pagingSourceFactory = pagingSourceFactory
        ).flow.flowOn(Dispatchers.IO)
    }

    override suspend fun validateOffer(offerId: Int): DomainResource<ValidationOffer?> = try {
        val response = networkService.validateSubscriptionCode(offerId)
        // Retrofit's body() is null for non-2xx responses, so dto is also null there. The when
        // below tests success first so that case is not reported as SuccessNoData.
        val dto = response.body()?.result
        // Missing fields are defaulted, isValid to false and validationType to 1. For example, a
        // result carrying only isValid=true becomes ValidationOffer(true, 1).
        when {
            // A failed status becomes an Error wrapping an HttpException built from the response.
            // A 2xx with no result becomes SuccessNoData carrying the HTTP reason phrase.
            !response.isSuccessful -> DomainResource.Error(retrofit2.HttpException(response))
            dto == null -> DomainResource.SuccessNoData(response.message())
            else -> DomainResource.Success(ValidationOffer(isValid = dto.isValid ?: false, validationType = dto.validationType ?: 1))
        }
    } catch (e: Exception) {
        // Request and conversion exceptions become Error carrying the exception object itself, not
        // a message string, so callers can inspect its type.
        DomainResource.Error(e)
    }
}
