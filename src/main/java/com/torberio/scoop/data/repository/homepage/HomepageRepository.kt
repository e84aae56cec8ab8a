/*
 * Declares the homepage's remote data sources, each as a Flow of ResultState that wraps the raw
 * Retrofit Response, so collectors get a result state and can still read the HTTP status and the
 * response envelope. Most calls return a WrapperOuterResponse around one payload type. The
 * recommendation sections and the pending transactions use WrapperOuterWithMetaResponse instead.
 * All the product rows, of whatever kind, share DetailProductResponse as their payload.
 */
package com.torberio.scoop.data.repository.homepage

import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.data.remote.responses.home.banners.HomepageBannersResponse
import com.torberio.scoop.data.remote.responses.home.banners.PremiumBannersResponse
import com.torberio.scoop.data.remote.responses.home.recommendation.RecommendationSectionResponse
import com.torberio.scoop.data.remote.responses.transaction.HistoryTransactionResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterWithMetaResponse
import com.torberio.scoop.data.utils.state.common.ResultState
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface HomepageRepository {
    /**
     * Banners come in two kinds, homepage and premium, and each kind has its own response class.
     */
    fun getHomepageBanners(
    ): Flow<ResultState<Response<WrapperOuterResponse<HomepageBannersResponse>>>>

    fun getPremiumBanners(
    ): Flow<ResultState<Response<WrapperOuterResponse<PremiumBannersResponse>>>>

    fun getTodayNews(
    ): Flow<ResultState<Response<WrapperOuterResponse<DetailProductResponse>>>>

    fun getMagazineNewThisMonth(
    ): Flow<ResultState<Response<WrapperOuterResponse<DetailProductResponse>>>>

    fun getNewReleaseBooks(
    ): Flow<ResultState<Response<WrapperOuterResponse<DetailProductResponse>>>>

    fun getPopularBooks(
    ): Flow<ResultState<Response<WrapperOuterResponse<DetailProductResponse>>>>

    fun getAudioSummaryBooks(
    ): Flow<ResultState<Response<WrapperOuterResponse<DetailProductResponse>>>>

    fun getPersonalizedRecommendation(
    ): Flow<ResultState<Response<WrapperOuterResponse<DetailProductResponse>>>>

    fun getFreeContent(
    ): Flow<ResultState<Response<WrapperOuterResponse<DetailProductResponse>>>>

    /**
     * The store's recommendation sections; their contents come from
     * getRecommendationSectionContents(id).
     */
    fun getRecommendationSections(
    ): Flow<ResultState<Response<WrapperOuterWithMetaResponse<RecommendationSectionResponse>>>>

    /**
     * Unlike the other calls, this one takes an argument, the section id, and it returns the same
     * DetailProductResponse payload as the fixed product rows.
     */
    fun getRecommendationSectionContents(
        id: Int
    ): Flow<ResultState<Response<WrapperOuterResponse<DetailProductResponse>>>>

    /** The user's pending transactions (first page), for the store's reminder. */
    fun getPendingTransactions(
    ): Flow<ResultState<Response<WrapperOuterWithMetaResponse<HistoryTransactionResponse>>>>
}
