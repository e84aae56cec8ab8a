/*
 * Implements the premium repository over NetworkService. Each request method builds a cold flow
 * that calls the service once per collection on Dispatchers.IO. A 2xx response is emitted as
 * Success with the raw Response. Otherwise the Gson-parsed error body becomes Error, and a
 * NoInternetException becomes NetworkError. The catalog is paged by PremiumPagingSource through a
 * Pager.
 */
package com.torberio.scoop.data.repository.premium

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.torberio.scoop.data.remote.responses.category.premium.banner.PremiumPackageResponse
import com.torberio.scoop.data.remote.responses.category.premium.catalog.ItemCatalogResponse
import com.torberio.scoop.data.remote.responses.detailProduct.premium.OwnedPremiumActiveResponse
import com.torberio.scoop.data.remote.responses.wrapper.ErrorDataAndMessageResponse
import com.torberio.scoop.data.remote.responses.wrapper.ErrorMessageAndStatusResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterWithMetaResponse
import com.torberio.scoop.data.remote.services.NetworkService
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.torberio.scoop.data.utils.paging.premium.PremiumPagingSource
import com.torberio.scoop.data.utils.state.common.ResultState
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

class PremiumRepositoryImpl @Inject constructor(
    private val networkService: NetworkService,
) : PremiumRepository {
    /**
     * The catch operator sees exceptions from both the request and Gson parsing, so a malformed
     * error body ends as an Error with the exception text and no status code.
     */
    override fun getPremiumPackage(): Flow<ResultState<Response<WrapperOuterResponse<PremiumPackageResponse?>>>> =
        flow {
            val response = networkService.getPremiumPackage()
            if (response.isSuccessful) {
                emit(
                    ResultState.Success(response)
                )
            } else {
                // The error body can be consumed only once. If it is absent or parses to null, the
                // message falls back to Retrofit's HTTP status message below.
                val errorResponse: ErrorMessageAndStatusResponse? =
                    Gson().fromJson(
                        response.errorBody()?.string(),
                        ErrorMessageAndStatusResponse::class.java
                    )
                emit(ResultState.Error(errorResponse?.message ?: response.message(), response.code()))
            }
        }.catch { e ->
            when (e) {
                is NoInternetException -> emit(ResultState.NetworkError)
                else -> emit(ResultState.Error(e.message.toString()))
            }
        }.flowOn(Dispatchers.IO)

    override fun getOwnedPremiumActive(): Flow<ResultState<Response<WrapperOuterWithMetaResponse<OwnedPremiumActiveResponse>>>> =
        flow {
            // Errors are trapped with try/catch inside the flow rather than the catch operator,
            // but they map the same way: NoInternetException to NetworkError, anything else to
            // Error.
            try {
                val response = networkService.getOwnedPremiumsActive()
                if (response.isSuccessful) {
                    emit(ResultState.Success(response))
                } else {
                    val errorResponse: ErrorDataAndMessageResponse =
                        Gson().fromJson(
                            response.errorBody()?.string(),
                            ErrorDataAndMessageResponse::class.java
                        )
                    // The error body here is read as ErrorDataAndMessageResponse, a different
                    // shape from the premium package call.
                    emit(ResultState.Error(errorResponse.message, response.code()))
                }
            } catch (e: Throwable) {
                when (e) {
                    is NoInternetException -> emit(ResultState.NetworkError)
                    else -> emit(ResultState.Error(e.message.toString()))
                }
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Pages start at key 1 and hold 24 items each, including the first load. Placeholders are off,
     * so the list holds only loaded items. The factory makes a fresh source each time, since
     * Paging needs a new one after invalidation.
     */
    override fun getItemPremiumCatalog(slug: String): Flow<PagingData<ItemCatalogResponse>> =
        Pager(
            config = PagingConfig(
                pageSize = 24,
                enablePlaceholders = false,
                initialLoadSize = 24
            ),
            initialKey = 1,
            pagingSourceFactory = {
                PremiumPagingSource(networkService, slug)
            }
        ).flow
}
