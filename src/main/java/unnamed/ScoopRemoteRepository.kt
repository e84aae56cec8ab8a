/*
 * Implements BillingSourceRef on top of api.userService and UserPreferencesStore. Network methods
 * wrap each call in an ApiCallHelper function and pass the result to ApiResponseMapper.
 * fetchPageSelector and syncReadingItem instead check for ApiResponse.Success themselves.
 * Preference reads take the first value of a stored flow and replace null with 0, false, true or
 * an empty string. logout reads the user id and token before it clears the session.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.torberio.scoop.core.extensions.orFalse
import com.torberio.scoop.core.extensions.orTrue
import com.torberio.scoop.core.extensions.orZero
import com.torberio.scoop.data.mapper.SyncBulkItemsRequestMapper
import com.torberio.scoop.data.mapper.SyncItemRequestMapper
import com.torberio.scoop.data.mapper.SyncReadingDataMapper
import com.torberio.scoop.data.model.MetaStatusMessageResponse
import com.torberio.scoop.data.request.auth.LogoutRequest
import com.torberio.scoop.data.request.SyncReadingDataRequest
import com.torberio.scoop.data.request.SyncReadingItemRequest
import com.torberio.scoop.data.request.UserContentRequest
import com.torberio.scoop.data.request.ClaimCouponRequest
import com.torberio.scoop.data.response.reading.ReadingDataItemDto
import com.torberio.scoop.domain.model.base.ApiResponse
import com.torberio.scoop.domain.model.base.DomainResource
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

/**
 * Remote and preference-backed IAuthDataSource; network results go through ApiCallHelper and are
 * mapped to domain values.
 */
class ScoopRemoteRepository @Inject constructor(
    private val preferences: UserPreferencesStore,
    private val api: UserServiceHolder,
    @param:ApplicationContext private val context: Context,
) : BillingSourceRef {

    override suspend fun fetchStatusMessage(): Any? =
        ApiResponseMapper.mapStatusMessage(ApiCallHelper.safeApiCall { ServiceCallContinuation(api)() })

    /**
     * The bulk call runs inside safeApiCallResponse, and its result is converted by a new
     * SyncReadingDataMapper.
     */
    override suspend fun syncPages(params: ArrayList<SyncBulkReadingParam>): Any? {
        SyncBulkItemsRequestMapper()
        // Each param becomes one SyncReadingItemRequest, in the same order; an empty list sends an
        // empty bulk request.
        return ApiResponseMapper.mapApiResponseToDomain<Any?, Any?>(
            ApiCallHelper.safeApiCallResponse {
                api.userService.bulkSyncUserReadingData(
                    SyncReadingDataRequest(
                        params.map { param ->
                            SyncReadingItemRequest(
                                param.itemId,
                                param.page,
                                param.selector,
                            )
                        },
                    ),
                )
            },
            SyncReadingDataMapper(),
        )
    }

    /**
     * The key goes unchanged into a ClaimCouponRequest, and mapStatusMessage builds the result.
     */
    override suspend fun syncByKey(key: String): Any? =
        ApiResponseMapper.mapStatusMessage(
            ApiCallHelper.safeApiCall { api.userService.claimCouponCorporatePackage(ClaimCouponRequest(key)) }
        )

    /**
     * ownerId and collectionId reach getAllRequestContent in that order.
     */
    override suspend fun fetchPageRange(ownerId: Int, collectionId: Int): Any? =
        ApiResponseMapper.mapApiResponseToDomain<Any?, Any?>(
            ApiCallHelper.safeApiCall { api.userService.getAllRequestContent(ownerId, collectionId) },
            ResponseDomainMapper::mapRequestContent,
        )

    /**
     * isReachable is not suspend, so runBlocking blocks the caller until ReachabilityCheck
     * returns.
     */
    override fun isReachable(): Boolean = runBlocking { ReachabilityCheck(preferences)() }

    override suspend fun getSavedAuth(): StringPair<String, String>? {
        // A missing or null stored value becomes an empty string, which splits into one part and
        // so yields null.
        val raw = preferences.getData(UserPreferencesStore.lastCategoryReadBookKey).firstOrNull().orEmpty()
        val parts = raw.split(";;")
        // Exactly two parts are required: "abc;;def" gives ("abc", "def"), while "a;;b;;c" or a
        // value without ";;" gives null.
        return if (parts.size == 2) StringPair(parts[0], parts[1]) else null
    }

    override suspend fun fetchPageSelector(position: Int): StringPair<Int, String> {
        val response = ApiCallHelper.safeApiCallResponse {
            api.userService.getReadingDataByItemId(position)
        } as ApiResponse<*>

        // Only a Success is read; a null page becomes 0 and a null selector becomes an empty
        // string.
        if (response is ApiResponse.Success) {
            val data = response.data as ReadingDataItemDto
            return StringPair(data.page.orZero(), data.selector.orEmpty())
        }

        // Any non-success yields (0, ""), the same pair as a success with null fields.
        return StringPair(0, "")
    }

    override suspend fun getSyncState(): StringPair<Int, Boolean> {
        val streak = preferences.getData(UserPreferencesStore.streakCountKey).firstOrNull().orZero()
        // Unlike firstOrNull above, first() throws NoSuchElementException if this flow completes
        // without emitting.
        val achieved = preferences.getData(UserPreferencesStore.streakAchievedKey).first().orFalse()
        return StringPair(streak, achieved)
    }

    /**
     * Null becomes 0, and logout sends this value as the user id.
     */
    override suspend fun getLastVersion(): Int =
        preferences.getData(UserPreferencesStore.userIdKey).first().orZero()

    override suspend fun fetchUserProfile(): Any? =
        ApiResponseMapper.mapApiResponseToDomain<Any?, Any?>(
            ApiCallHelper.safeApiCall { ServiceCallContinuation2(api)() },
            ResponseDomainMapper::mapUserProfile,
        )

    override suspend fun fetchReadingStreaks(): Any? =
        ApiResponseMapper.mapApiResponseToDomain<Any?, Any?>(
            ApiCallHelper.safeApiCall { ServiceCallContinuation3(api)() },
            ResponseDomainMapper::mapReadingStreaks,
        )

    /**
     * A missing or null inAppReviewKey value counts as true.
     */
    override suspend fun isOnboardingComplete(): Boolean =
        preferences.getData(UserPreferencesStore.inAppReviewKey).firstOrNull().orTrue()

    override suspend fun syncReadingItem(params: SyncItemReadingParam): DomainResource<String> {
        SyncItemRequestMapper()
        // The item is synced at the page it was closed at.
        val request = SyncReadingItemRequest(
            params.itemId,
            params.closedPage,
            params.selector,
        )

        val response = ApiCallHelper.safeApiCallMetaResponse {
            api.userService.syncItemReadingData(request)
        } as ApiResponse<MetaStatusMessageResponse>

        // On Success the method returns the meta message, or an empty string when meta or its
        // message is null; any other response gives an Error with a fixed message.
        return if (response is ApiResponse.Success) {
            DomainResource.Success(response.data.meta?.message.orEmpty())
        } else {
            DomainResource.Error(Exception("failed to sync item"))
        }
    }

    override suspend fun logout(): Any? {
        // The user id and token are read before clearUserSession, so the request keeps the values
        // held beforehand.
        val userId = getLastVersion()
        // runBlocking blocks the current thread here even though logout suspends.
        val token = runBlocking { PurchaseTokenFlowLambda(preferences)() }

        @SuppressLint("HardwareIds")
        val deviceId =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        // The local session is cleared before the logout call is made, so it is cleared whether or
        // not that call succeeds.
        preferences.clearUserSession()

        // requireNonNull throws NullPointerException when no ANDROID_ID is returned.
        val request = LogoutRequest(
            Objects.requireNonNull<String>(deviceId),
            token,
            userId,
        )

        return ApiResponseMapper.mapStatusMessage(ApiCallHelper.safeApiCall { api.userService.userLogout(request) })
    }

    /**
     * Both values are wrapped in one UserContentRequest, and mapStatusMessage builds the
     * DomainResource<String>.
     */
    override suspend fun updateCredentials(accessId: String, secretKey: String): DomainResource<String> =
        ApiResponseMapper.mapStatusMessage(
            ApiCallHelper.safeApiCall { api.userService.userRequestContent(UserContentRequest(accessId, secretKey)) }
        )
}
