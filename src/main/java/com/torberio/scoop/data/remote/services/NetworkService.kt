/*
 * Declares the suspend endpoints that repositories call. Each method returns a Retrofit Response,
 * so an HTTP error comes back as a value to test with isSuccessful and errorBody, while a network
 * failure still throws. Bodies are read into several wrapper types, and the wrapper a method names
 * decides how Gson reads the JSON, so changing a wrapper changes parsing for that endpoint.
 * Several paths have two overloads, one with a fixed page query and one with a QueryMap; Kotlin
 * picks between them by the argument type.
 */
package com.torberio.scoop.data.remote.services

import com.torberio.scoop.data.remote.requestBody.changePassword.ChangePasswordRequestBody
import com.torberio.scoop.data.remote.requestBody.login.DeauthorizeRequest
import com.torberio.scoop.data.remote.requestBody.login.LoginRequestBody
import com.torberio.scoop.data.remote.requestBody.login.VerifyOtpRequest
import com.torberio.scoop.data.remote.requestBody.logout.LogoutRequest
import com.torberio.scoop.data.remote.requestBody.payment.checkout.CheckoutPlatformBody
import com.torberio.scoop.data.remote.requestBody.payment.processPayment.CheckoutPlatformProcessPaymentBody
import com.torberio.scoop.data.remote.requestBody.payment.validate.ValidatePaymentBody
import com.torberio.scoop.data.remote.requestBody.profile.DeleteAccountBody
import com.torberio.scoop.data.remote.requestBody.profile.UpdateProfileBody
import com.torberio.scoop.data.remote.requestBody.profile.UserBirthdateGenderUpdate
import com.torberio.scoop.data.remote.requestBody.register.RegisterRequestBody
import com.torberio.scoop.data.remote.requestBody.resendEmail.ResendEmailBody
import com.torberio.scoop.data.remote.requestBody.search.CatalogSearchBody
import com.torberio.scoop.data.remote.responses.auth.login.UserResponse
import com.torberio.scoop.data.remote.responses.auth.login.otp.OtpDeauthorizeResponse
import com.torberio.scoop.data.remote.responses.auth.login.otp.VerifyOtpResponse
import com.torberio.scoop.data.remote.responses.auth.profile.UserProfileResponse
import com.torberio.scoop.data.remote.responses.auth.register.RegisterResponse
import com.torberio.scoop.data.remote.responses.category.icon.CategoryIconResponse
import com.torberio.scoop.data.remote.responses.category.premium.banner.PremiumPackageResponse
import com.torberio.scoop.data.remote.responses.common.offer.OffersDuration
import com.torberio.scoop.data.remote.responses.category.premium.catalog.ItemCatalogResponse
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.data.remote.responses.detailProduct.premium.OwnedPremiumActiveResponse
import com.torberio.scoop.data.remote.responses.detailProduct.single.OwnedSingleResponse
import com.torberio.scoop.data.remote.responses.download.DownloadMetaResponse
import com.torberio.scoop.data.remote.responses.home.banners.HomepageBannersResponse
import com.torberio.scoop.data.remote.responses.home.banners.PremiumBannersResponse
import com.torberio.scoop.data.remote.responses.library.CheckCollectionResponse
import com.torberio.scoop.data.remote.responses.library.CollectionLibraryResponse
import com.torberio.scoop.data.remote.responses.payment.checkout.CheckoutPlatformResponse
import com.torberio.scoop.data.remote.responses.payment.google.ValidatePaymentResponse
import com.torberio.scoop.data.remote.responses.preview.PreviewBookResponse
import com.torberio.scoop.data.remote.responses.search.CatalogSearchResponse
import com.torberio.scoop.data.remote.responses.search.SearchSuggestionsResponse
import com.torberio.scoop.data.remote.responses.transaction.HistoryTransactionResponse
import com.torberio.scoop.data.remote.responses.wrapper.EmptyDataResponse
import com.torberio.scoop.data.remote.responses.wrapper.MessageStatusResponse
import com.torberio.scoop.data.remote.responses.wrapper.StatusOnlyResponse
import com.torberio.scoop.data.remote.responses.home.recommendation.RecommendationSectionResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperInnerResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterWithMetaResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterWithMetaSingleResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperResultStatusResponse
import com.torberio.scoop.data.request.FreeBooksRequest
import com.torberio.scoop.data.request.LatestPublishedRequest
import com.torberio.scoop.data.request.RecommendationRequest
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The store's web API on the app's base URL: account, catalogue, library, wishlist, orders and
 * downloads. Paged lists start at page 1; a QueryMap form sends page, limit, sortBy and orderBy
 * as strings.
 */
interface NetworkService {

    // ---- account

    @POST("user/login")
    suspend fun userLogin(@Body requestBody: LoginRequestBody): Response<WrapperResponse<UserResponse>>

    /**
     * Registration has its own wrapped reply type, RegisterResponse, separate from the
     * UserResponse of login.
     */
    @POST("user/register")
    suspend fun userRegister(@Body requestBody: RegisterRequestBody): Response<WrapperResponse<RegisterResponse>>

    /**
     * Ends the session on the server; the reply holds only a message and a status.
     */
    @POST("user/logout_v2")
    suspend fun userLogout(@Body request: LogoutRequest): Response<MessageStatusResponse>

    /**
     * Sends the verification mail again; with an EmptyDataResponse, only the wrapper's status
     * tells the caller anything.
     */
    @POST("user/resend-verification")
    suspend fun resendVerificationEmail(@Body body: ResendEmailBody): Response<EmptyDataResponse>

    /**
     * Takes a raw RequestBody, so the caller builds the JSON and its media type; this interface
     * fixes no field names.
     */
    @POST("user/forgot-password")
    suspend fun forgotPassword(@Body body: RequestBody): Response<EmptyDataResponse>

    /**
     * PUT, not POST; the passwords travel in ChangePasswordRequestBody.
     */
    @PUT("user/change-password")
    suspend fun changePassword(@Body body: ChangePasswordRequestBody): Response<EmptyDataResponse>

    /**
     * First step of signing other devices out; the verify endpoint below completes it with a
     * VerifyOtpRequest.
     */
    @POST("user/deauthorize")
    suspend fun requestDeauthorize(@Body request: DeauthorizeRequest): Response<OtpDeauthorizeResponse>

    /**
     * Sends the one-time code that follows requestDeauthorize.
     */
    @POST("user/deauthorize/verify")
    suspend fun verifyOtpDeauthorize(@Body request: VerifyOtpRequest): Response<VerifyOtpResponse>

    /**
     * Takes no parameter, so the profile returned is decided by the request itself and not by an
     * argument here.
     */
    @GET("user/profile")
    suspend fun getUserProfile(): Response<WrapperResponse<UserProfileResponse>>

    /**
     * Same PUT path as updateBirthdateAndGender; the two differ only in the body class that Gson
     * serialises.
     */
    @PUT("user/profile")
    suspend fun updateUserProfile(
        @Query("user_id") id: Int,
        @Body updateProfile: UpdateProfileBody
    ): Response<WrapperResponse<UserProfileResponse>>

    /**
     * The user id goes in the query string as user_id, not in the body.
     */
    @PUT("user/profile")
    suspend fun updateBirthdateAndGender(
        @Query("user_id") id: Int,
        @Body body: UserBirthdateGenderUpdate
    ): Response<WrapperResponse<UserProfileResponse>>

    @Multipart
    @POST("user/profile/picture")
    suspend fun updateProfilePicture(@Part image: MultipartBody.Part): Response<EmptyDataResponse>

    /**
     * Deletion is a POST with a body, not an HTTP DELETE.
     */
    @POST("user/delete-account")
    suspend fun deleteAccount(@Body account: DeleteAccountBody): Response<EmptyDataResponse>

    /**
     * Raw, nullable RequestBody built by the caller; the reply carries only a status.
     */
    @POST("user/newsletter")
    suspend fun subscribeNewsletter(@Body body: RequestBody?): Response<StatusOnlyResponse>

    // ---- store

    @GET("catalog/banners")
    suspend fun getHomepageBanners(): Response<WrapperOuterResponse<HomepageBannersResponse>>

    /**
     * Same outer wrapper as the homepage banners, with a different element type.
     */
    @GET("catalog/banners/premium")
    suspend fun getPremiumBanners(): Response<WrapperOuterResponse<PremiumBannersResponse>>

    /**
     * item_type is sent as given; icons come in WrapperInnerResponse, unlike the banner lists.
     */
    @GET("catalog/categories/icons")
    suspend fun getCategoryIcon(@Query("item_type") itemType: String): Response<WrapperInnerResponse<CategoryIconResponse>>

    /**
     * page defaults to 1, so calling with no argument fetches the first page; passing a Map
     * selects the QueryMap overload below.
     */
    @GET("catalog/popular")
    suspend fun getPopularBooks(@Query("page") page: Int = 1): Response<WrapperOuterResponse<DetailProductResponse>>

    @GET("catalog/popular")
    suspend fun getPopularBooks(@QueryMap params: Map<String, String>): Response<WrapperOuterResponse<DetailProductResponse>>

    /**
     * A POST that reads data: the filter goes in LatestPublishedRequest, a default instance when
     * none is passed, and item_type is a path segment.
     */
    @POST("catalog/latest/{item_type}")
    suspend fun getLatestItemsByItemType(
        @Path("item_type") itemType: String,
        @Body request: LatestPublishedRequest = LatestPublishedRequest()
    ): Response<WrapperOuterResponse<DetailProductResponse>>

    /**
     * Same path as the GET overload below; only the verb and the argument (body or query map) tell
     * the two apart.
     */
    @POST("catalog/free")
    suspend fun getFreeBooks(@Body request: FreeBooksRequest): Response<WrapperOuterResponse<DetailProductResponse>>

    @GET("catalog/free")
    suspend fun getFreeBooks(@QueryMap params: Map<String, String>): Response<WrapperOuterResponse<DetailProductResponse>>

    /**
     * Fixed-page form; the QueryMap overload on the same path can also send limit and ordering.
     */
    @GET("catalog/most-read/fiction")
    suspend fun getFictionMostRead(@Query("page") page: Int): Response<WrapperOuterResponse<DetailProductResponse>>

    @GET("catalog/most-read/fiction")
    suspend fun getFictionMostRead(@QueryMap params: Map<String, String>): Response<WrapperOuterResponse<DetailProductResponse>>

    /**
     * Fixed-page form of the magazine list; the next method is its QueryMap form.
     */
    @GET("catalog/most-purchased/magazines")
    suspend fun getMostPurchasedMagazine(@Query("page") page: Int): Response<WrapperOuterResponse<DetailProductResponse>>

    @GET("catalog/most-purchased/magazines")
    suspend fun getMostPurchasedMagazine(@QueryMap params: Map<String, String>): Response<WrapperOuterResponse<DetailProductResponse>>

    /**
     * Audio summaries have only the QueryMap form.
     */
    @GET("catalog/audio-summary")
    suspend fun getAudioSummaryBooks(@QueryMap params: Map<String, String>): Response<WrapperOuterResponse<DetailProductResponse>>

    /**
     * POSTs to catalog/recommendation with a RecommendationRequest; getRecommendationProduct posts
     * a CatalogSearchBody to the same path, and getRecommendationSections sends a GET to it.
     */
    @POST("catalog/recommendation")
    suspend fun getRecommendationByCategory(@Body request: RecommendationRequest): Response<WrapperOuterResponse<DetailProductResponse>>

    /**
     * id is a path segment and page a query value; the overload below swaps page for a QueryMap.
     */
    @GET("catalog/recommendation/{id}")
    suspend fun getRecommendationById(
        @Path("id") id: Int,
        @Query("page") page: Int
    ): Response<WrapperOuterResponse<DetailProductResponse>>

    @GET("catalog/recommendation/{id}")
    suspend fun getRecommendationById(
        @Path("id") id: Int,
        @QueryMap params: Map<String, String>
    ): Response<WrapperOuterResponse<DetailProductResponse>>

    /**
     * GET on the path the two POST methods use; sections come in the wrapper that also carries
     * meta.
     */
    @GET("catalog/recommendation")
    suspend fun getRecommendationSections(): Response<WrapperOuterWithMetaResponse<RecommendationSectionResponse>>

    /**
     * Takes no parameters, so nothing here shapes the list it returns.
     */
    @GET("catalog/recommendation/personalized")
    suspend fun getPersonalizedRecommendation(): Response<WrapperOuterResponse<DetailProductResponse>>

    @POST("catalog/recommendation")
    suspend fun getRecommendationProduct(@Body filter: CatalogSearchBody): Response<WrapperOuterResponse<DetailProductResponse>>

    /**
     * Not read through a generic wrapper: CatalogSearchResponse places the results and their
     * aggregations under data.
     */
    @POST("catalog/search")
    suspend fun searchCatalog(@Body body: CatalogSearchBody): Response<CatalogSearchResponse>

    /**
     * Retrofit URL-encodes the query text as the query parameter.
     */
    @GET("catalog/search/suggestion")
    suspend fun getSearchSuggestion(@Query("query") query: String): Response<WrapperOuterResponse<SearchSuggestionsResponse>>

    /**
     * Looks the item up by slug; Retrofit encodes the slug as one path segment, so a slash in it
     * does not add a segment.
     */
    @GET("catalog/items/{slug}")
    suspend fun getDetailProduct(@Path("slug") slug: String): Response<WrapperOuterResponse<DetailProductResponse>>

    /**
     * Takes a numeric item id, unlike the slug of getDetailProduct.
     */
    @GET("catalog/items/{item_id}/preview")
    suspend fun getFilePreviewBook(@Path("item_id") itemId: Int): Response<WrapperResponse<PreviewBookResponse>>

    /**
     * The element type is nullable, so a successful reply can still carry a null package.
     */
    @GET("catalog/premiums/packages")
    suspend fun getPremiumPackage(): Response<WrapperOuterResponse<PremiumPackageResponse?>>

    /**
     * Durations of the offer package named by package_id.
     */
    @GET("catalog/offers/{package_id}/duration")
    suspend fun getPackageDuration(@Path("package_id") packageId: Int): Response<WrapperOuterResponse<OffersDuration>>

    /**
     * Reply uses the result-status wrapper with ValidatedOfferDto, the one type here written with
     * its full package name.
     */
    @GET("catalog/offers/{offer_id}/validate")
    suspend fun validateSubscriptionCode(@Path("offer_id") offerId: Int): Response<WrapperResultStatusResponse<com.torberio.scoop.data.response.premiums.ValidatedOfferDto>>

    // ---- wishlist

    @GET("user/wishlist/{item_id}")
    suspend fun getWishlistById(@Path("item_id") itemId: Int): Response<WrapperOuterResponse<DetailProductResponse>>

    /**
     * Adds an item through a raw RequestBody that the caller builds; removal below takes the item
     * id in the path instead.
     */
    @POST("user/wishlist")
    suspend fun addWishlist(@Body body: RequestBody): Response<StatusOnlyResponse>

    /**
     * HTTP DELETE with the item id as a path segment; the reply holds only a status.
     */
    @DELETE("user/wishlist/{item_id}")
    suspend fun deleteWishlistById(@Path("item_id") itemId: Int): Response<StatusOnlyResponse>

    // ---- library

    @GET("owned/collections")
    suspend fun getCollectionLibrary(
        @Query("limit") limit: Int,
        @Query("content_type") contentType: String,
        @Query("page") page: Int,
        @Query("query") query: String
    ): Response<WrapperOuterResponse<CollectionLibraryResponse>>

    /**
     * Checks a single item against the collection; the result and its status come in
     * WrapperResultStatusResponse.
     */
    @GET("owned/collections/{item_id}/check")
    suspend fun getCheckCollectionLibrary(@Path("item_id") itemId: Int): Response<WrapperResultStatusResponse<CheckCollectionResponse>>

    /**
     * One owned item, read into the single-object meta wrapper, not a list.
     */
    @GET("owned/singles/{item_id}")
    suspend fun getOwnedSinglesById(@Path("item_id") id: Int): Response<WrapperOuterWithMetaSingleResponse<OwnedSingleResponse>>

    /**
     * The all, active and expired lists share one reply type and differ only by path.
     */
    @GET("owned/premiums")
    suspend fun getOwnedPremiumsAll(@Query("page") page: Int): Response<WrapperOuterWithMetaResponse<OwnedPremiumActiveResponse>>

    /**
     * The only one of the three premium lists whose page defaults to 1.
     */
    @GET("owned/premiums/active")
    suspend fun getOwnedPremiumsActive(@Query("page") page: Int = 1): Response<WrapperOuterWithMetaResponse<OwnedPremiumActiveResponse>>

    /**
     * Expired premiums; the caller must give the page.
     */
    @GET("owned/premiums/expired")
    suspend fun getOwnedPremiumsExpired(@Query("page") page: Int): Response<WrapperOuterWithMetaResponse<OwnedPremiumActiveResponse>>

    /**
     * The caller chooses every query key; nothing here limits them.
     */
    @GET("owned/subscriptions")
    suspend fun getOwnedSubscriptionsByItemType(@QueryMap params: Map<String, String>): Response<WrapperOuterResponse<DetailProductResponse>>

    /**
     * Read into WrapperResponse, not the outer wrappers the catalogue calls use.
     */
    @GET("items/{item_id}/download/meta")
    suspend fun getDownloadMeta(@Path("item_id") itemId: Int): Response<WrapperResponse<DownloadMetaResponse>>

    // ---- orders

    @POST("orders/checkout")
    suspend fun postCheckoutPlatform(@Body body: CheckoutPlatformBody): Response<WrapperOuterWithMetaSingleResponse<CheckoutPlatformResponse>>

    /**
     * Comes after the checkout POST; its body is a separate class, and the reply carries only a
     * message and a status.
     */
    @POST("orders/process-payment")
    suspend fun postCheckoutPlatformProcessPayment(@Body body: CheckoutPlatformProcessPaymentBody): Response<MessageStatusResponse>

    /**
     * The reply type is read as is, without any of the wrapper types.
     */
    @POST("payments/google/validate")
    suspend fun postValidateGooglePayment(@Body body: ValidatePaymentBody): Response<ValidatePaymentResponse>

    /**
     * The order id is a Long, unlike the Int item ids, and the order comes in the same meta
     * wrapper as the transaction lists.
     */
    @GET("orders/{order_id}")
    suspend fun getOrderById(@Path("order_id") orderId: Long): Response<WrapperOuterWithMetaResponse<HistoryTransactionResponse>>

    /**
     * Four transaction lists (all, pending, success, failed) share this reply type and a page
     * query; only the path differs.
     */
    @GET("transactions")
    suspend fun getHistoryTransactions(@Query("page") page: Int): Response<WrapperOuterWithMetaResponse<HistoryTransactionResponse>>

    /**
     * Pending transactions, same wrapper and paging as the full history.
     */
    @GET("transactions/pending")
    suspend fun getPendingTransactions(@Query("page") page: Int): Response<WrapperOuterWithMetaResponse<HistoryTransactionResponse>>

    /**
     * Successful transactions, same wrapper and paging.
     */
    @GET("transactions/success")
    suspend fun getSuccessTransactions(@Query("page") page: Int): Response<WrapperOuterWithMetaResponse<HistoryTransactionResponse>>

    /**
     * Failed transactions, same wrapper and paging.
     */
    @GET("transactions/failed")
    suspend fun getFailedTransactions(@Query("page") page: Int): Response<WrapperOuterWithMetaResponse<HistoryTransactionResponse>>

    /**
     * Although it sits under the orders heading, this is the wishlist, read a page at a time with
     * an explicit limit.
     */
    @GET("user/wishlist")
    suspend fun getAllWishlist(@Query("page") page: Int, @Query("limit") limit: Int): Response<WrapperOuterResponse<DetailProductResponse>>

    /**
     * The slug picks the premium catalogue; page and limit set the slice of its items.
     */
    @GET("catalog/premiums/{slug}/items")
    suspend fun getItemPremiumCatalog(
        @Path("slug") slug: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Response<WrapperOuterResponse<ItemCatalogResponse>>
}
