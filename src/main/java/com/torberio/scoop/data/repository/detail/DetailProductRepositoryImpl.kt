/*
 * Fetches product detail, recommendations, owned items, wishlist changes and book previews from
 * NetworkService, and reads one account's item library through AccountDao. Each network method
 * returns a cold Flow: the request runs only when the flow is collected, and each collection makes
 * the request again. A 2xx reply is emitted as ResultState.Success holding the raw Retrofit
 * Response. Any other status becomes ResultState.Error, with a message that Gson reads from the
 * error body, plus the HTTP code. A NoInternetException becomes ResultState.NetworkError. Work
 * runs on Dispatchers.IO, there is no shared mutable state, and the calls may be made in any
 * order.
 */
package com.torberio.scoop.data.repository.detail

import com.torberio.scoop.data.dao.ItemLibraryDao
import com.torberio.scoop.data.local.dao.AccountDao
import com.torberio.scoop.data.local.entity.relation.accountWithLibrary.AccountWithItemLibrary
import com.torberio.scoop.data.remote.requestBody.search.CatalogSearchBody
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.data.remote.responses.detailProduct.premium.OwnedPremiumActiveResponse
import com.torberio.scoop.data.remote.responses.detailProduct.single.OwnedSingleResponse
import com.torberio.scoop.data.remote.responses.preview.PreviewBookResponse
import com.torberio.scoop.data.remote.responses.wrapper.ErrorDataAndMessageResponse
import com.torberio.scoop.data.remote.responses.wrapper.ErrorMessageAndStatusResponse
import com.torberio.scoop.data.remote.responses.wrapper.StatusOnlyResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterWithMetaResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterWithMetaSingleResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperResponse
import com.torberio.scoop.data.remote.services.NetworkService
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.torberio.scoop.data.utils.state.common.ResultState
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import retrofit2.Response

class DetailProductRepositoryImpl @Inject constructor(
    private val networkService: NetworkService,
    private val itemLibraryDao: ItemLibraryDao,
    private val accountDao: AccountDao,
) : DetailProductRepository {

    /**
     * Emits exactly one ResultState per collection for the product named by slug. Failures thrown
     * by the request are handled by the catch operator below, which sees only exceptions from
     * upstream of it.
     */
    override fun getDetailProduct(slug: String): Flow<ResultState<Response<WrapperOuterResponse<DetailProductResponse>>>> {
        return flow {
            val response = networkService.getDetailProduct(slug)
            if (response.isSuccessful) {
                emit(ResultState.Success(response))
            } else {
                // A new Gson instance is created only on the failure path. The body text is read
                // with string(), which consumes the OkHttp error body, so it can be read only
                // once.
                val gSon = Gson()
                // If the response has no error body, Gson receives null and returns null. That
                // null is why the message below is read with ?. and has a fallback.
                val responseError = gSon.fromJson(
                    response.errorBody()?.string(),
                    ErrorMessageAndStatusResponse::class.java
                )
                // Worked example: a 404 whose body parses with message "Not found" emits
                // Error("Not found", 404). With no error body, it emits the status reason phrase
                // with 404.
                emit(ResultState.Error(responseError?.message ?: response.message(), response.code()))
            }
        }.catch { e ->
            if (e is NoInternetException)
                // This emission carries no message or code, so collectors can show a connectivity
                // state instead of a server error. Any other throwable becomes Error with its
                // message text; a null message turns into the string "null".
                emit(ResultState.NetworkError)
            else
                emit(ResultState.Error(e.message.toString()))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Sends the CatalogSearchBody filter and follows the same success, error-body and catch path
     * as getDetailProduct. The result has the same response type.
     */
    override fun getRecommendationProduct(filter: CatalogSearchBody): Flow<ResultState<Response<WrapperOuterResponse<DetailProductResponse>>>> {
        return flow {
            val response = networkService.getRecommendationProduct(filter)
            if (response.isSuccessful) {
                emit(ResultState.Success(response))
            } else {
                val gSon = Gson()
                val responseError = gSon.fromJson(
                    response.errorBody()?.string(),
                    ErrorMessageAndStatusResponse::class.java
                )
                emit(ResultState.Error(responseError?.message ?: response.message(), response.code()))
            }
        }.catch { e ->
            if (e is NoInternetException)
                emit(ResultState.NetworkError)
            else
                emit(ResultState.Error(e.message.toString()))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Unlike the methods above, this one wraps the request in try/catch inside the flow body. It
     * also parses errors as ErrorDataAndMessageResponse.
     */
    override fun getOwnedSingles(id: Int): Flow<ResultState<Response<WrapperOuterWithMetaSingleResponse<OwnedSingleResponse>>>> {
        return flow {
            try {
                val response = networkService.getOwnedSinglesById(id)
                if (response.isSuccessful) {
                    emit(ResultState.Success(response))
                } else {
                    val gSon = Gson()
                    val responseError = gSon.fromJson(
                        response.errorBody()?.string(),
                        ErrorDataAndMessageResponse::class.java
                    )
                    // There is no fallback to response.message() here. An exception raised while
                    // reading or parsing the error body lands in the catch below and is reported
                    // without the HTTP code.
                    emit(ResultState.Error(responseError.message, response.code()))
                }
            } catch (e: Throwable) {
                // Throwable is caught, so every failure in the try block becomes one emitted
                // ResultState rather than an exception seen by the collector.
                if (e is NoInternetException)
                    emit(ResultState.NetworkError)
                else
                    emit(ResultState.Error(e.message.toString()))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Takes no arguments; the request identifies nothing beyond what NetworkService adds itself.
     * Error handling matches getOwnedSingles, including the missing HTTP code when parsing throws.
     */
    override fun getOwnedPremiumsActive(): Flow<ResultState<Response<WrapperOuterWithMetaResponse<OwnedPremiumActiveResponse>>>> {
        return flow {
            try {
                val response = networkService.getOwnedPremiumsActive()
                if (response.isSuccessful) {
                    emit(ResultState.Success(response))
                } else {
                    val gSon = Gson()
                    val responseError = gSon.fromJson(
                        response.errorBody()?.string(),
                        ErrorDataAndMessageResponse::class.java
                    )
                    emit(ResultState.Error(responseError.message, response.code()))
                }
            } catch (e: Throwable) {
                if (e is NoInternetException)
                    emit(ResultState.NetworkError)
                else
                    emit(ResultState.Error(e.message.toString()))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The caller must supply a fully encoded RequestBody, because it is passed to the service
     * unchanged. Server errors use the message-or-reason-phrase fallback.
     */
    override fun addWishlist(body: RequestBody): Flow<ResultState<retrofit2.Response<StatusOnlyResponse>>> {
        return flow {
            try {
                val response = networkService.addWishlist(body)
                if (response.isSuccessful) {
                    emit(ResultState.Success(response))
                } else {
                    val gSon = Gson()
                    val responseError = gSon.fromJson(
                        response.errorBody()?.string(),
                        ErrorMessageAndStatusResponse::class.java
                    )
                    emit(ResultState.Error(responseError?.message ?: response.message(), response.code()))
                }
            } catch (e: Throwable) {
                if (e is NoInternetException)
                    emit(ResultState.NetworkError)
                else
                    emit(ResultState.Error(e.message.toString()))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Removes the wishlist entry for itemId. Success carries only the status wrapper, so
     * collectors learn the outcome and not the updated list.
     */
    override fun deleteWishlistById(itemId: Int): Flow<ResultState<Response<StatusOnlyResponse>>> {
        return flow {
            try {
                val response = networkService.deleteWishlistById(itemId)
                if (response.isSuccessful) {
                    emit(ResultState.Success(response))
                } else {
                    val gSon = Gson()
                    val responseError = gSon.fromJson(
                        response.errorBody()?.string(),
                        ErrorMessageAndStatusResponse::class.java
                    )
                    emit(ResultState.Error(responseError?.message ?: response.message(), response.code()))
                }
            } catch (e: Throwable) {
                if (e is NoInternetException)
                    emit(ResultState.NetworkError)
                else
                    emit(ResultState.Error(e.message.toString()))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Despite the wishlist name, the reply is parsed as a DetailProductResponse wrapper. Error
     * handling uses the catch operator, as in getDetailProduct.
     */
    override fun getWishlistById(itemId: Int): Flow<ResultState<Response<WrapperOuterResponse<DetailProductResponse>>>> {
        return flow {
            val response = networkService.getWishlistById(itemId)
            if (response.isSuccessful) {
                emit(ResultState.Success(response))
            } else {
                val gSon = Gson()
                val responseError = gSon.fromJson(
                    response.errorBody()?.string(),
                    ErrorMessageAndStatusResponse::class.java
                )
                emit(ResultState.Error(responseError?.message ?: response.message(), response.code()))
            }
        }.catch { e ->
            if (e is NoInternetException)
                emit(ResultState.NetworkError)
            else
                emit(ResultState.Error(e.message.toString()))
        }.flowOn(Dispatchers.IO)
    }


    /**
     * Not wrapped in ResultState. It suspends until the DAO query on Dispatchers.IO returns, so
     * any DAO exception reaches the caller directly.
     */
    override suspend fun readAccountWithItemLibrary(userId: Int): List<AccountWithItemLibrary> {
        return withContext(Dispatchers.IO) {
            accountDao.getAllBooksWithItemId(userId)
        }
    }

    /**
     * Requests the preview file for itemId and emits it wrapped in WrapperResponse rather than the
     * outer wrapper used elsewhere.
     */
    override fun getPreviewBook(itemId: Int): Flow<ResultState<Response<WrapperResponse<PreviewBookResponse>>>> {
        return flow {
            val response = networkService.getFilePreviewBook(itemId)
            if (response.isSuccessful) {
                emit(ResultState.Success(response))
            } else {
                val gSon = Gson()
                val responseError = gSon.fromJson(
                    response.errorBody()?.string(),
                    ErrorMessageAndStatusResponse::class.java
                )
                // As in getDetailProduct, a missing or null parsed message falls back to the HTTP
                // reason phrase, and the status code is always attached.
                emit(ResultState.Error(responseError?.message ?: response.message(), response.code()))
            }
        }.catch { e ->
            if (e is NoInternetException)
                emit(ResultState.NetworkError)
            else
                emit(ResultState.Error(e.message.toString()))
        }.flowOn(Dispatchers.IO)
    }


}
