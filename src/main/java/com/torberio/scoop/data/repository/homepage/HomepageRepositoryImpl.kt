/*
 * Fetches homepage data from NetworkService and exposes each call as a cold Flow holding one
 * ResultState. Every public method either inlines or hands a lambda to the private request helper,
 * and both paths run the same steps. The call is made when the flow is collected. A 2xx response
 * becomes Success carrying the raw Retrofit Response. Any other status becomes Error with a
 * message read from the error body through the injected Gson, plus the HTTP code. An IOException
 * becomes NetworkError, and any other Throwable becomes Error with only its message.
 * flowOn(Dispatchers.IO) runs the call and the body parsing on the IO dispatcher, whatever
 * dispatcher the collector uses.
 */
package com.torberio.scoop.data.repository.homepage

import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.data.remote.responses.home.banners.HomepageBannersResponse
import com.torberio.scoop.data.remote.responses.home.banners.PremiumBannersResponse
import com.torberio.scoop.data.remote.responses.wrapper.ErrorMessageAndStatusResponse
import com.torberio.scoop.data.remote.responses.home.recommendation.RecommendationSectionResponse
import com.torberio.scoop.data.remote.responses.transaction.HistoryTransactionResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterWithMetaResponse
import com.torberio.scoop.data.request.FreeBooksRequest
import com.torberio.scoop.data.remote.services.NetworkService
import com.torberio.scoop.data.utils.state.common.ResultState
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.google.gson.Gson
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

/**
 * Holds no mutable state, so flows from one instance can be collected at the same time or
 * repeatedly; each collection issues a new request. Gson is used only to decode error bodies,
 * never successful ones.
 */
class HomepageRepositoryImpl @Inject constructor(
    private val networkService: NetworkService,
    private val gson: Gson
) : HomepageRepository {

    /**
     * Handles banner responses with the same steps as the private request helper.
     */
    override fun getHomepageBanners(): Flow<ResultState<Response<WrapperOuterResponse<HomepageBannersResponse>>>> =
        flow {
            try {
                // This is a suspending service call inside the flow builder, so nothing is sent
                // until a collector subscribes, and it runs on Dispatchers.IO because of the
                // trailing flowOn.
                val response = networkService.getHomepageBanners()
                // isSuccessful means a status from 200 through 299; a 3xx or 4xx response goes to
                // the error branch, not the catch block.
                if (response.isSuccessful) {
                    emit(ResultState.Success(response))
                } else {
                    // The error body can be read only once, and only here. If it is null or empty,
                    // Gson returns null and the message falls back to response.message(). For
                    // example, a 404 with an empty body gives Error with the status reason phrase
                    // and 404. Malformed JSON makes Gson throw a non-IO exception, which the catch
                    // below turns into Error with no code.
                    val errorBodyGson = gson.fromJson(
                        response.errorBody()?.string(),
                        ErrorMessageAndStatusResponse::class.java
                    )
                    // A parsed object whose message field is null also falls back to
                    // response.message().
                    emit(
                        ResultState.Error(
                            errorBodyGson?.message ?: response.message(),
                            response.code()
                        )
                    )
                }
            } catch (e: Throwable) {
                // IOException covers failures in connecting or reading, such as a timeout, so the
                // caller gets NetworkError with no message or code.
                if (e is IOException) {
                    emit(ResultState.NetworkError)
                } else {
                    // toString() on a null message gives the literal text "null", so Error never
                    // receives a null message.
                    emit(ResultState.Error(e.message.toString()))
                }
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Handles premium banners with the same Success, Error and NetworkError mapping as
     * getHomepageBanners.
     */
    override fun getPremiumBanners(): Flow<ResultState<Response<WrapperOuterResponse<PremiumBannersResponse>>>> =
        flow {
            try {
                val response = networkService.getPremiumBanners()
                if (response.isSuccessful) {
                    emit(ResultState.Success(response))
                } else {
                    val errorBodyGson = gson.fromJson(
                        response.errorBody()?.string(),
                        ErrorMessageAndStatusResponse::class.java
                    )
                    emit(
                        ResultState.Error(
                            errorBodyGson?.message ?: response.message(),
                            response.code()
                        )
                    )
                }
            } catch (e: Throwable) {
                if (e is IOException) {
                    emit(ResultState.NetworkError)
                } else {
                    emit(ResultState.Error(e.message.toString()))
                }
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Handles popular books with the same mapping. Only the service method differs.
     */
    override fun getPopularBooks(): Flow<ResultState<Response<WrapperOuterResponse<DetailProductResponse>>>> =
        flow {
            try {
                val response = networkService.getPopularBooks()
                if (response.isSuccessful) {
                    emit(ResultState.Success(response))
                } else {
                    val errorBodyGson = gson.fromJson(
                        response.errorBody()?.string(),
                        ErrorMessageAndStatusResponse::class.java
                    )
                    emit(
                        ResultState.Error(
                            errorBodyGson?.message ?: response.message(),
                            response.code()
                        )
                    )
                }
            } catch (e: Throwable) {
                if (e is IOException) {
                    emit(ResultState.NetworkError)
                } else {
                    emit(ResultState.Error(e.message.toString()))
                }
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Today's news, magazines and new releases share one endpoint and differ only in the
     * ItemType.pathUrl passed to it.
     */
    override fun getTodayNews(): Flow<ResultState<Response<WrapperOuterResponse<DetailProductResponse>>>> =
        flow {
            try {
                // NEWSPAPER selects the latest newspaper items.
                val response = networkService.getLatestItemsByItemType(ItemType.NEWSPAPER.pathUrl)
                if (response.isSuccessful) {
                    emit(ResultState.Success(response))
                } else {
                    val errorBodyGson = gson.fromJson(
                        response.errorBody()?.string(),
                        ErrorMessageAndStatusResponse::class.java
                    )
                    emit(
                        ResultState.Error(
                            errorBodyGson?.message ?: response.message(),
                            response.code()
                        )
                    )
                }
            } catch (e: Throwable) {
                if (e is IOException) {
                    emit(ResultState.NetworkError)
                } else {
                    emit(ResultState.Error(e.message.toString()))
                }
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Same endpoint as getTodayNews, with the MAGAZINE path.
     */
    override fun getMagazineNewThisMonth(): Flow<ResultState<Response<WrapperOuterResponse<DetailProductResponse>>>> =
        flow {
            try {
                val response = networkService.getLatestItemsByItemType(ItemType.MAGAZINE.pathUrl)
                if (response.isSuccessful) {
                    emit(ResultState.Success(response))
                } else {
                    val errorBodyGson = gson.fromJson(
                        response.errorBody()?.string(),
                        ErrorMessageAndStatusResponse::class.java
                    )
                    emit(
                        ResultState.Error(
                            errorBodyGson?.message ?: response.message(),
                            response.code()
                        )
                    )
                }
            } catch (e: Throwable) {
                if (e is IOException) {
                    emit(ResultState.NetworkError)
                } else {
                    emit(ResultState.Error(e.message.toString()))
                }
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Same endpoint as getTodayNews, with the BOOK path.
     */
    override fun getNewReleaseBooks(): Flow<ResultState<Response<WrapperOuterResponse<DetailProductResponse>>>> =
        flow {
            try {
                val response = networkService.getLatestItemsByItemType(ItemType.BOOK.pathUrl)
                if (response.isSuccessful) {
                    emit(ResultState.Success(response))
                } else {
                    val errorBodyGson = gson.fromJson(
                        response.errorBody()?.string(),
                        ErrorMessageAndStatusResponse::class.java
                    )
                    emit(
                        ResultState.Error(
                            errorBodyGson?.message ?: response.message(),
                            response.code()
                        )
                    )
                }
            } catch (e: Throwable) {
                if (e is IOException) {
                    emit(ResultState.NetworkError)
                } else {
                    emit(ResultState.Error(e.message.toString()))
                }
            }
        }.flowOn(Dispatchers.IO)

    /**
     * From here on, methods hand a lambda to request. The helper produces the same ResultState
     * mapping as the inlined versions above. Here an empty map is passed as the only argument.
     */
    override fun getAudioSummaryBooks(): Flow<ResultState<Response<WrapperOuterResponse<DetailProductResponse>>>> =
        request { networkService.getAudioSummaryBooks(emptyMap()) }

    override fun getPersonalizedRecommendation(): Flow<ResultState<Response<WrapperOuterResponse<DetailProductResponse>>>> =
        request { networkService.getPersonalizedRecommendation() }

    /**
     * A FreeBooksRequest built with its default constructor is sent, so no field is set here.
     */
    override fun getFreeContent(): Flow<ResultState<Response<WrapperOuterResponse<DetailProductResponse>>>> =
        request { networkService.getFreeBooks(FreeBooksRequest()) }

    /**
     * The payload type is WrapperOuterWithMetaResponse rather than WrapperOuterResponse. The
     * generic T in request carries that type through unchanged.
     */
    override fun getRecommendationSections(): Flow<ResultState<Response<WrapperOuterWithMetaResponse<RecommendationSectionResponse>>>> =
        request { networkService.getRecommendationSections() }

    /**
     * id is forwarded as given. The second argument is fixed at 1 for every id.
     */
    override fun getRecommendationSectionContents(id: Int): Flow<ResultState<Response<WrapperOuterResponse<DetailProductResponse>>>> =
        request { networkService.getRecommendationById(id, 1) }

    /**
     * Passes the fixed value 1 to getPendingTransactions. The payload is the meta-wrapped history
     * type.
     */
    override fun getPendingTransactions(): Flow<ResultState<Response<WrapperOuterWithMetaResponse<HistoryTransactionResponse>>>> =
        request { networkService.getPendingTransactions(1) }

    /**
     * The same pattern as the methods above for any call: Success with the raw Response, Error
     * with the server message and HTTP code, or NetworkError on an IOException.
     */
    private fun <T> request(call: suspend () -> Response<T>): Flow<ResultState<Response<T>>> =
        flow {
            try {
                // call is invoked only inside the flow builder, so each collection repeats the
                // request, and it runs on Dispatchers.IO under the flowOn below.
                val response = call()
                if (response.isSuccessful) {
                    emit(ResultState.Success(response))
                } else {
                    // If the error body is null or empty, Gson returns null and the message falls
                    // back to response.message(). A malformed body throws instead and ends in the
                    // catch below.
                    val errorBodyGson = gson.fromJson(
                        response.errorBody()?.string(),
                        ErrorMessageAndStatusResponse::class.java
                    )
                    // Error always carries the HTTP code on this path. A 500 whose body has
                    // message "x" yields Error with "x" and 500.
                    emit(ResultState.Error(errorBodyGson?.message ?: response.message(), response.code()))
                }
            } catch (e: Throwable) {
                // The IOException check must stay separate from the general Throwable case, or
                // connection failures would arrive as Error and not NetworkError.
                if (e is IOException) {
                    emit(ResultState.NetworkError)
                } else {
                    // A non-IO failure, including a Gson parse exception, gives Error with only a
                    // message. A null message becomes the text "null".
                    emit(ResultState.Error(e.message.toString()))
                }
            }
        }.flowOn(Dispatchers.IO)
}
