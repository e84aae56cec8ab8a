/*
 * Top-level suspend extension functions that give a coroutine entry point for work held by each
 * receiver. Most pass a request, either prebuilt or wrapped from plain arguments, to a service
 * property of the receiver and return its result untyped. Two start drag handling through a
 * restartable helper paired with a coroutine state machine. One reads a channel and turns any
 * failure into an error state, and one reads a file, falling back to a default value when the file
 * is absent. The functions share no state and need no call order.
 */
package unnamed

import com.torberio.scoop.data.request.CreateUserCollectionRequest
import com.torberio.scoop.data.request.FavoriteCategoriesRequest
import com.torberio.scoop.data.request.ReferralCodeRequest
import com.torberio.scoop.data.request.auth.ChangePasswordRequest
import com.torberio.scoop.data.request.auth.ForgotPasswordRequest
import com.torberio.scoop.data.request.auth.LoginUserRequest
import com.torberio.scoop.data.request.auth.LogoutRequest
import com.torberio.scoop.data.request.auth.RegisterRequest
import com.torberio.scoop.data.request.auth.ResetPasswordRequest
import com.torberio.scoop.data.request.search.CatalogPackageRequest
import com.torberio.scoop.data.request.search.SearchCatalogRequest
import com.torberio.scoop.data.request.smartpin.ValidateLocationRequest
import com.torberio.scoop.data.request.sync.ReadingBulkSyncRequest
import com.torberio.scoop.data.request.sync.ReadingItemSyncRequest

import java.io.FileNotFoundException
import java.util.HashMap

/**
 * Calls the modal bottom sheet package's restartable helper, named in full, with a sheet action
 * and a state machine that wraps block and this receiver; the state machine gets 3 here but 4 in
 * anchoredDragModal.
 */
public suspend fun AnchoredDragState.anchoredDragSheet(block: TriFunction) {
    com.torberio.scoop.core.ui.compose.modalbottomsheet.internal.restartable(
        RestartableSheetAction(this, 3),
        CoroutineStateMachine(block, this, null, 3),
    )
}

public suspend fun AnchoredDraggableState.anchoredDragModal(block: TriFunction) {
    // Resolves to the restartable helper of this package, not the modal bottom sheet one.
    restartable(
        RestartableModalAction(this, 3),
        CoroutineStateMachine(block, this, null, 4),
    )
}

/**
 * The timeout config goes straight to load, and the result comes back unchecked as Any?.
 */
public suspend fun DataSource2.loadResponse(timeoutConfig: AsyncTimeoutConfig): Any? = load(timeoutConfig)

/**
 * Any Throwable from the read becomes a ReadErrorState, built only after the session reports
 * ready, so the Boolean is true on both the success path and the error path.
 */
public suspend fun ChannelHost.readChannelResult(): Pair<StateResult, Boolean> {
    val state: StateResult =
        try {
            readDataOrHandleCorruption(true)
        } catch (throwable: Throwable) {
            ReadErrorState(throwable, session().awaitReady())
        }
    return state to true
}

/**
 * A FileNotFoundException on the first open is checked against file.exists(): an existing file is
 * read once more, and a missing one yields readUsing.defaultValue instead of an error; other
 * exceptions from the first attempt propagate unchanged, and use closes each stream even when
 * readFrom throws.
 */
public suspend fun FileReadRequest.readFileOrDefault(): Any? {
    return try {
        file.inputStream().use { readUsing.readFrom(it) }
    } catch (fileNotFound: FileNotFoundException) {
        if (file.exists()) {
            try {
                file.inputStream().use { readUsing.readFrom(it) }
            } catch (e: Exception) {
                // Only a repeated FileNotFoundException goes through the direct-boot wrapper with
                // the parent directory; any other exception is rethrown as it is.
                throw if (e is FileNotFoundException) wrapExceptionIfDueToDirectBoot(file.parent, e) else e
            }
        } else {
            readUsing.defaultValue
        }
    }
}

/**
 * The bare code string is wrapped in a ReferralCodeRequest before the call.
 */
public suspend fun OrderServiceHolder.checkReferralCodes(referralCode: String): Any? =
    orderService.checkReferralStoreCodes(ReferralCodeRequest(referralCode))

public suspend fun OrderServiceHolder.fetchTransactionHistory(transactionHistoryRequest: HashMap<String, String>): Any? =
    orderService.getTransactionHistory(transactionHistoryRequest)

/**
 * The payload is turned into a checkout request by the tracker's own toCheckoutRequest, not by the
 * payload.
 */
public suspend fun RecommendationAnalyticsTracker.trackCheckout(payload: PersonalizedRecommendationOfferPayload): Any? =
    analyticsService.trackCheckout(toCheckoutRequest(payload))

public suspend fun RecommendationAnalyticsTracker.trackPurchase(purchaseData: PurchaseData): Any? =
    analyticsService.trackPurchase(
        purchaseData.toRequest(),
    )

public suspend fun CatalogHolder.fetchPremiumPackage(request: CatalogPackageRequest): Any? = catalogService.getCatalogPremiumPackage(request)

public suspend fun CatalogHolder.fetchDetailProduct(productId: String): Any? = catalogService.getDetailProduct(productId)

public suspend fun CatalogHolder.searchCatalog(request: SearchCatalogRequest): Any? = catalogService.searchCatalog(request)

public suspend fun CategoryRemoteSource.setFavoriteCategories(categoryIds: List<Int>): Any? =
    generalService.setFavoriteCategories(FavoriteCategoriesRequest(categoryIds))

public suspend fun CatalogLibraryRepository.createUserCollection(collectionName: String): Any? =
    ownedService.createUserCollection(
        CreateUserCollectionRequest(collectionName),
    )

/**
 * Latitude, longitude and the isMock flag are copied from locationData into the request in that
 * order.
 */
public suspend fun SmartPinRepository.validateLocation(locationData: LocationData): Any? =
    smartPinService.validateLocation(
        ValidateLocationRequest(
            locationData.latitude,
            locationData.longitude,
            locationData.isMock,
        ),
    )

public suspend fun UserServiceHolder.bulkSyncUserReadingData(bulkSyncRequest: ReadingBulkSyncRequest): Any? =
    userService.bulkSyncUserReadingData(bulkSyncRequest)

/**
 * These user calls pass the prebuilt request unchanged; the service method names do not always
 * match, for example forgotUserPassword, resetUserPassword and userLogout.
 */
public suspend fun UserServiceHolder.changePassword(changePasswordRequest: ChangePasswordRequest): Any? =
    userService.changePassword(changePasswordRequest)

public suspend fun UserServiceHolder.forgotPassword(forgotPasswordRequest: ForgotPasswordRequest): Any? =
    userService.forgotUserPassword(forgotPasswordRequest)

public suspend fun UserServiceHolder.loginUser(loginUserRequest: LoginUserRequest): Any? =
    userService.loginUser(loginUserRequest)

public suspend fun UserServiceHolder.registerUser(registerRequest: RegisterRequest): Any? =
    userService.registerUser(registerRequest)

public suspend fun UserServiceHolder.resetPassword(resetPasswordRequest: ResetPasswordRequest): Any? =
    userService.resetUserPassword(resetPasswordRequest)

public suspend fun UserServiceHolder.syncItemReadingData(itemReadingRequest: ReadingItemSyncRequest): Any? =
    userService.syncItemReadingData(itemReadingRequest)

/**
 * As with the other user calls, the service result is returned without any mapping.
 */
public suspend fun UserServiceHolder.logoutUser(logoutRequest: LogoutRequest): Any? = userService.userLogout(logoutRequest)
