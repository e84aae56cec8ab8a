package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.torberio.scoop.data.model.MetaStatusMessageResponse
import com.torberio.scoop.data.request.auth.LogoutRequest
import com.torberio.scoop.data.request.sync.ReadingBulkSyncRequest
import com.torberio.scoop.data.request.sync.ReadingItemSyncRequest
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
 * Remote and preference-backed IAuthDataSource; network results go through SafeApiCaller and are
 * mapped to domain values.
 */
class ScoopRemoteRepository @Inject constructor(
    private val preferences: UserPreferencesStore,
    private val api: UserServiceHolder,
    @param:ApplicationContext private val context: Context,
) : BillingSourceRef {

    override suspend fun fetchStatusMessage(): Any? =
        SafeApiCaller.safeApiCall(ServiceCallContinuation(api, null, 0))
            .mapStatusMessage()

    override suspend fun syncPages(params: ArrayList<SyncBulkReadingParam>): Any? {
        SyncBulkReadingParamMapper()
        // Each param becomes one PageSyncRequest, in the same order; an empty list sends an empty
        // bulk request.
        return SafeApiCaller.safeApiCallResponse(
            ServiceCallSuspendLambda(
                api,
                ReadingBulkSyncRequest(
                    params.map { param ->
                        ReadingBulkSyncRequest.PageSyncRequest(
                            param.itemId,
                            param.page,
                            param.selector,
                        )
                    },
                ),
                null,
                15,
            )
        ).mapApiResponseToDomain(BulkReadingMapper())
    }

    override suspend fun syncByKey(key: String): Any? =
        SafeApiCaller.safeApiCall(UserServiceCall(api, key, null, 1))
            .mapStatusMessage()

    override suspend fun fetchPageRange(ownerId: Int, collectionId: Int): Any? =
        SafeApiCaller.safeApiCall(UserCollectionSuspendLambda(api, ownerId, collectionId, null, 1))
            .mapApiResponseToDomain(ResponseDomainMapper::mapRequestContent)

    /**
     * Blocks the calling thread until the check finishes.
     */
    override fun isReachable(): Boolean = runBlocking(block = ReachabilityCheck(this, null, 2))

    override suspend fun getSavedAuth(): StringPair<String, String>? {
        // A missing key reads as an empty string, which splits into one part and yields null.
        val raw = preferences.observeKey(UserPreferencesStore.lastCategoryReadBookKey).firstOrNull().orEmpty()
        val parts = raw.split(";;")
        // Only exactly two parts form a pair: "a;;b" gives ("a", "b"), while "a;;b;;c" gives null.
        return if (parts.size == 2) StringPair(parts[0], parts[1]) else null
    }

    override suspend fun fetchPageSelector(position: Int): StringPair<Int, String> {
        val response = SafeApiCaller.safeApiCallResponse(
            FetchVendorPublishersCall(api, position, null, 1),
        ) as ApiResponse<*>

        // Any non-success response falls through to the (0, "") default instead of an error.
        if (response is ApiResponse.Success) {
            val data = response.data as ReadingDataItemDto
            return StringPair(data.page.orZero(), data.selector.orEmpty())
        }

        return StringPair(0, "")
    }

    override suspend fun getSyncState(): StringPair<Int, Boolean> {
        val streak = preferences.observeKey(UserPreferencesStore.streakCountKey).firstOrNull().orZero()
        // Unlike firstOrNull above, first() throws NoSuchElementException if the flow completes
        // without emitting.
        val achieved = preferences.observeKey(UserPreferencesStore.streakAchievedKey).first().orFalse()
        return StringPair(streak, achieved)
    }

    override suspend fun getLastVersion(): Int =
        preferences.observeKey(UserPreferencesStore.userIdKey).first().orZero()

    override suspend fun fetchUserProfile(): Any? =
        SafeApiCaller.safeApiCall(ServiceCallContinuation(api, null, 1))
            .mapApiResponseToDomain(ResponseDomainMapper::mapUserProfile)

    override suspend fun fetchReadingStreaks(): Any? =
        SafeApiCaller.safeApiCall(ServiceCallContinuation(api, null, 2))
            .mapApiResponseToDomain(ResponseDomainMapper::mapReadingStreaks)

    /**
     * An absent value counts as complete.
     */
    override suspend fun isOnboardingComplete(): Boolean =
        preferences.observeKey(UserPreferencesStore.inAppReviewKey).firstOrNull().orTrue()

    override suspend fun syncReadingItem(params: SyncItemReadingParam): DomainResource<String> {
        SyncItemReadingParamMapper()
        val request = ReadingItemSyncRequest(
            params.itemId,
            params.closedPage,
            params.openPage,
            params.closedPage,
            params.selector,
        )

        val response = SafeApiCaller.safeApiCallMetaResponse(
            ServiceCallSuspendLambda(api, request, null, 21),
        ) as ApiResponse<MetaStatusMessageResponse>

        return if (response is ApiResponse.Success) {
            // A success without meta still yields Success, with an empty message.
            DomainResource.Success(response.data.meta?.message.orEmpty())
        } else {
            DomainResource.Error(Exception("failed to sync item"))
        }
    }

    override suspend fun logout(): Any? {
        // User id and token are read before the session is cleared below, so the request carries
        // the values held at logout.
        val userId = getLastVersion()
        val token = runBlocking(block = PurchaseTokenFlowLambda(preferences, null))

        @SuppressLint("HardwareIds")
        val deviceId =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        // The local session is cleared before the request is sent, so it ends even if the device
        // id check or the call fails.
        preferences.clearUserSession()

        val request = LogoutRequest(
            Objects.requireNonNull<String>(deviceId),
            token,
            userId,
        )

        return SafeApiCaller.safeApiCall(ServiceCallSuspendLambda(api, request, null, 22))
            .mapStatusMessage()
    }

    override suspend fun updateCredentials(accessId: String, secretKey: String): Any? =
        SafeApiCaller.safeApiCall(ContentRequestLambda(api, accessId, secretKey, null, 6))
            .mapStatusMessage()
}
