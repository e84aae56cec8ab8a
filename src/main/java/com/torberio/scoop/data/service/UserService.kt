/*
 * Declares the Retrofit suspend calls for a user's account and reading data: login, profile,
 * logout, registration and email verification, password reset and change, content requests, coupon
 * claims, and reading progress and streaks. Every call returns a Retrofit Response, so callers
 * check isSuccessful before reading the body, and the error body holds the server's reply
 * otherwise. Paths are relative and resolve against the base URL of the Retrofit instance that
 * builds this interface.
 */
package com.torberio.scoop.data.service

import com.torberio.scoop.data.model.MessageResponse
import com.torberio.scoop.data.model.MetaStatusMessageResponse
import com.torberio.scoop.data.model.NetworkResponse
import com.torberio.scoop.data.request.ClaimCouponRequest
import com.torberio.scoop.data.request.SyncReadingDataRequest
import com.torberio.scoop.data.request.SyncReadingItemRequest
import com.torberio.scoop.data.request.UserContentRequest
import com.torberio.scoop.data.request.auth.ChangePasswordRequest
import com.torberio.scoop.data.request.auth.EmailRequest
import com.torberio.scoop.data.request.auth.ForgotPasswordRequest
import com.torberio.scoop.data.request.auth.LoginUserRequest
import com.torberio.scoop.data.request.auth.LogoutRequest
import com.torberio.scoop.data.request.auth.RegisterRequest
import com.torberio.scoop.data.request.auth.ResetPasswordRequest
import com.torberio.scoop.data.response.auth.LoginUserDto
import com.torberio.scoop.data.response.auth.VerificationEmailDto
import com.torberio.scoop.data.response.content.RequestContentDto
import com.torberio.scoop.data.response.profile.UserProfileDto
import com.torberio.scoop.data.response.reading.ReadingDataItemDto
import com.torberio.scoop.data.response.reading.SyncReadingDataDto
import com.torberio.scoop.data.response.streaks.ReadingStreaksDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Response

interface UserService {

    @POST("user/login")
    suspend fun loginUser(@Body body: LoginUserRequest): Response<NetworkResponse<LoginUserDto>>

    @GET("user/profile")
    suspend fun getUserProfile(): Response<NetworkResponse<UserProfileDto>>

    @POST("user/logout_v2")
    suspend fun userLogout(@Body body: LogoutRequest): Response<MessageResponse>

    @POST("user/v2/send-verification")
    suspend fun sendVerificationEmail(@Body request: EmailRequest)
            : Response<NetworkResponse<VerificationEmailDto>>

    @POST("user/v2/register")
    suspend fun registerUser(@Body body:RegisterRequest): Response<MessageResponse>

    /** Verifies the account with the code that the verification mail carries. */
    @GET("user/verify-email/{code}")
    suspend fun verifyAccount(@Path("code") code: String): Response<MessageResponse>

    @POST("user/forgot-password")
    suspend fun forgotUserPassword(@Body body: ForgotPasswordRequest): Response<MessageResponse>

    @PUT("user/reset-password")
    suspend fun resetUserPassword(@Body body: ResetPasswordRequest): Response<MessageResponse>

    @PUT("user/change-password")
    suspend fun changePassword(@Body body: ChangePasswordRequest): Response<MessageResponse>

    @POST("user/content-request")
    suspend fun userRequestContent(@Body body: UserContentRequest): Response<MessageResponse>

    @POST("user/coupon/claim")
    suspend fun claimCouponCorporatePackage(@Body body: ClaimCouponRequest): Response<MessageResponse>

    /**
     * Paged listing: page and limit go in the query string, so page 2 with limit 10 requests
     * user/content-request?page=2&limit=10; a POST to the same path creates a request instead.
     */
    @GET("user/content-request")
    suspend fun getAllRequestContent(@Query("page") page: Int, @Query("limit") limit: Int): Response<NetworkResponse<List<RequestContentDto>>>

    /**
     * Takes the same EmailRequest as sendVerificationEmail, but its data is itself a
     * MessageResponse, so the reply nests one message inside the NetworkResponse envelope.
     */
    @POST("user/v2/check-email")
    suspend fun checkEmailRegisterStatus(@Body body: EmailRequest) : Response<NetworkResponse<MessageResponse>>

    /**
     * The item id fills the path, so item 7 reads user/reading-data/7; a POST to user/reading-data
     * without an id syncs one item instead.
     */
    @GET("user/reading-data/{itemId}")
    suspend fun getReadingDataByItemId(@Path("itemId") itemId: Int): Response<NetworkResponse<ReadingDataItemDto>>

    /**
     * GET on this path reads the streaks, while achieveDailyReadingStreaks below sends a POST to
     * the same path with no body at all.
     */
    @GET("user/reading-streak")
    suspend fun getUserReadingStreaks() : Response<NetworkResponse<ReadingStreaksDto>>

    @POST("user/reading-streak")
    suspend fun achieveDailyReadingStreaks(): Response<MessageResponse>

    @POST("user/reading-data")
    suspend fun syncItemReadingData(@Body body: SyncReadingItemRequest) : Response<MetaStatusMessageResponse>

    /**
     * The bulk counterpart of syncItemReadingData; unlike it, the reply carries a
     * SyncReadingDataDto inside NetworkResponse rather than only a status message.
     */
    @POST("user/reading-data/bulk")
    suspend fun bulkSyncUserReadingData(@Body body: SyncReadingDataRequest) : Response<NetworkResponse<SyncReadingDataDto>>
}
