/*
 * Runs one of many suspend bodies chosen by caseIndex, casting argument, receiver and, for some
 * cases, the run value to the types that case expects. The cases feed paging data to list
 * adapters, build a transaction-history pager, call repositories (several on Dispatchers.IO),
 * collect flows into screens, play a short animation and set loading, success and message values
 * on view models. Case 9 builds a JSON request body and launches a new instance with case 10 on
 * the view model's scope, so those two work as a pair. Any index not matched by 0 to 28 falls to
 * the final channel-draining branch.
 */
package unnamed

import android.content.Context

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.torberio.scoop.data.local.entity.bookmark.BookmarkEntity
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsListening
import com.torberio.scoop.data.local.entity.search.SearchHistoryEntity
import com.torberio.scoop.data.remote.requestBody.login.VerifyOtpRequest
import com.torberio.scoop.databinding.ActivityReaderBinding
import com.torberio.scoop.databinding.NewFragmentProfileBinding
import com.torberio.scoop.domain.model.order.OrderStatusType
import com.torberio.scoop.domain.model.premiums.PremiumPackageUiModel
import com.torberio.scoop.presentation.checkout.NewCheckoutViewModel
import com.torberio.scoop.presentation.otp.OtpVerificationViewModel
import com.torberio.scoop.presentation.premiums.ItemPremiumPackageFragment
import com.torberio.scoop.presentation.premiums.PremiumPackageViewModel
import com.torberio.scoop.presentation.profile.ProfileFragment
import com.torberio.scoop.presentation.profile.ProfileViewModel
import com.torberio.scoop.presentation.profile.historyTransaction.HistoryTransactionActivity
import com.torberio.scoop.presentation.profile.historyTransaction.viewModel.HistoryTransactionViewModel
import com.torberio.scoop.presentation.profile.newsletter.NewsLetterActivity
import com.torberio.scoop.presentation.profile.newsletter.viewModel.NewsLetterViewModel
import com.torberio.scoop.presentation.reader.ReaderActivity
import com.torberio.scoop.presentation.reader.core.model.NavigationItem
import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel
import com.torberio.scoop.presentation.search.searchResult.SearchResultActivity
import com.torberio.scoop.presentation.search.searchResult.viewModel.SearchResultViewModel
import com.torberio.scoop.presentation.store.showAllOffer.ShowAllOfferActivity
import com.telnetro.core.locator.SimpleLocatorData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Suspend bodies of several screens and view models, selected by [caseIndex].
 * [run] receives the value the body is invoked with (paging data, a network response or the coroutine scope).
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
class MultiCaseSuspendLambda2(
    private val caseIndex: Int,
    private val argument: Any?,
    private val receiver: Any? = null,
    /** Only used by case 2, forwarded to updateCategoriesValue. */
    private val intArgument: Int = 0,
) {

    /**
     * Most cases return Unit; cases 7, 8 and 13 return the built body, the billing query result
     * and the block's result. Cases 6, 15 and 19 end on a collect call, so they finish only when
     * their flow completes or the coroutine is cancelled.
     */
    suspend fun run(value: Any?): Any? = when (caseIndex) {
        // 0: HistoryTransactionActivity submit paging data
        0 -> {
            val activity = argument as HistoryTransactionActivity
            val pagingData = value as PagingData<Order2>
            // A null adapter skips the submission, but the scroll call below still runs.
            activity.adapter?.submitData(pagingData)
            activity.scrollToTopWhenChanged()
            Unit
        }

        // 1: HistoryTransactionViewModel transaction history paging
        1 -> {
            val viewModel = receiver as HistoryTransactionViewModel
            val type = argument as OrderStatusType
            // The repository is read once and used by both the paging source factory and the
            // per-order detail lookup.
            val repo = viewModel.transactionHistory
            // Pages hold 24 orders, and the first load is also 24 with no placeholders. The next
            // page is requested once the list comes within five items of the loaded end, for
            // example around item 19 of the first 24. flowOn moves the pager and the mapping onto
            // Dispatchers.IO, cachedIn keeps loaded pages in viewModelScope, and each emitted
            // PagingData is stored in viewModel.pagingData.
            Pager(
                config = PagingConfig(
                    pageSize = 24,
                    prefetchDistance = 5,
                    enablePlaceholders = false,
                    initialLoadSize = 24,
                ),
                pagingSourceFactory = {
                    repo.pagingSource(type = type)
                }
            ).flow
                .mapLatest<PagingData<Order2>, PagingData<Order2>> { pagingData ->
                    pagingData.map { order ->
                        if (!order.offer.isNullOrBlank() && order.offer != "undefined") {
                            // Only orders whose offer is non-blank and not the literal "undefined"
                            // reach this lookup; a failed lookup keeps the order without product
                            // details instead of failing the page.
                            runCatching {
                                val product = repo.getProductDetails(order.bookID, order.numberIssueBook)
                                order.copy(productDetails = product)
                            }.getOrElse { order }
                        } else {
                            order
                        }
                    }
                }
                .flowOn(Dispatchers.IO)
                .cachedIn(viewModel.viewModelScope)
                .collect { pagingData ->
                    viewModel.pagingData.value = pagingData
                }
            Unit
        }

        // 2: updateCategoriesValue
        2 -> {
            // The receiver is cast to LibraryRepository despite its local name; intArgument is 0
            // unless the constructor was given another value.
            val viewModel = receiver as LibraryRepository
            val value = argument as String
            viewModel.dao.updateCategoriesValue(value, intArgument, viewModel.userId)
            Unit
        }

        // 3: ItemPremiumPackageFragment submitData
        3 -> {
            // As in case 0, a null adapter drops the data silently.
            val pagingData = value as PagingData<PremiumPackageUiModel>
            (argument as ItemPremiumPackageFragment).adapter?.submitData(pagingData)
            Unit
        }

        // 4: collect the latest updates of a context-bound tracker on the main thread
        4 -> {
            val context = receiver as Context
            val tracker = StateTracker.getOrCreate(context)
            // callbackFlow hands its producer scope to the tracker, which sends states into it;
            // flowOn runs that producer on the main thread while collection stays in the caller's
            // context.
            val updates = callbackFlow {
                tracker.produceUpdates(context, this)
            }.flowOn(Dispatchers.Main)
            val listener = argument as StateListener
            // If onStateChanged suspends, collectLatest cancels the unfinished call when a newer
            // state arrives.
            updates.collectLatest { state ->
                listener.onStateChanged(state)
            }
            Unit
        }

        // 5: animate to 0.9 and back to 1, then invoke the callback
        5 -> {
            // The two tweens run one after the other, each 100 ms: the value moves to 0.9, then
            // back to 1.0, so the callback fires about 200 ms after the start. It fires only if
            // neither animation is interrupted, because an interrupted animateTo throws instead of
            // returning.
            val anim = receiver as Animatable<Float, AnimationVector1D>
            val block = argument as () -> Unit
            anim.animateTo(0.9f, tween(durationMillis = 100))
            anim.animateTo(1.0f, tween(durationMillis = 100))
            block()
            Unit
        }

        // 6: forward state flow values to the observer
        6 -> {
            // StateFlow collection delivers the current value first, then each later distinct
            // value, and it never completes on its own, so this case ends only by cancellation.
            val stateFlow = receiver as StateFlow<Any?>
            val observer = argument as StateObserver
            stateFlow.collect { state ->
                observer.onState(state)
            }
        }

        // 7: ImageSourceLoader network response body to fetch result
        7 -> {
            val loader = argument as ImageSourceLoader
            val response = value as NetworkResponse2
            val body = response.requireBody()
            val source = loader.toImageSource(body)
            // The mime type is derived from both the loader's url and the response's Content-Type
            // header.
            val mimeType = ImageSourceLoader.getMimeType(loader.url, response.headers.contentType())
            // This body is run's return value, tagged as coming from the network.
            ByteArrayBody(
                source = source,
                mimeType = mimeType,
                dataSource = DataSourceKind.NETWORK
            )
        }

        // 8: NewCheckoutViewModel queryProductDetails
        8 -> {
            val viewModel = receiver as NewCheckoutViewModel
            val params = argument as QueryProductDetailsParams
            // The billing result is returned as is, for the caller to inspect.
            viewModel.billingClient.queryProductDetails(params)
        }

        // 9: NewsLetterActivity subscribe
        9 -> {
            val activity = receiver as NewsLetterActivity
            val viewModel = activity.viewModel
            val email = argument as String
            // JSONObject escapes the email, so an input such as a"b becomes {"email":"a\"b"}.
            val json = JSONObject()
                .apply { put("email", email) }
                .toString()
            // toMediaType throws IllegalArgumentException on a malformed string; in that case null
            // is used, and the body is built without a content type.
            val mediaType = try {
                "application/json; charset=utf-8".toMediaType()
            } catch (e: IllegalArgumentException) {
                null
            }
            val requestBody = json.toRequestBody(mediaType)
            // Loading is set before the launch, so the screen shows progress before case 10 starts
            // running.
            viewModel.status.setValue(LoadingState2.Loading)
            // The request continues in viewModelScope, independent of the caller; this case
            // returns right away without waiting for it.
            viewModel.viewModelScope.launch {
                MultiCaseSuspendLambda2(10, requestBody, viewModel).run(this)
            }
            Unit
        }

        // 10: NewsLetterViewModel check connectivity + emit
        10 -> {
            val viewModel = receiver as NewsLetterViewModel
            val requestBody = argument as RequestBody
            // The try covers both the connectivity check and the whole collection, so failures
            // from either branch land in the handlers below.
            try {
                if (!NetworkUtils.isConnected(viewModel.application)) {
                    // When offline, the request is skipped and reported as a failure.
                    viewModel.status.setValue(LoadingState2.Idle)
                    viewModel.success.setValue(false)
                } else {
                    // Each emitted resource updates status and success, and for errors and
                    // successes also the message; a new emission cancels handling of the previous
                    // one if that handling is still suspended.
                    viewModel.repository
                        .newsLetterSubscribe(requestBody)
                        .collectLatest { resource ->
                            when (resource) {
                                is ResultResource.Loading -> {
                                    viewModel.status.setValue(LoadingState2.Loading)
                                }
                                is ResultResource.Error -> {
                                    viewModel.status.setValue(LoadingState2.Idle)
                                    viewModel.success.setValue(false)
                                    viewModel.message.setValue(resource.error)
                                }
                                is ResultResource.Success -> {
                                    viewModel.status.setValue(LoadingState2.Idle)
                                    viewModel.success.setValue(true)
                                    viewModel.message.setValue(resource.data.message)
                                }
                            }
                        }
                }
            } catch (e: IOException) {
                // An I/O failure is also reported as a failure, matching the offline branch.
                viewModel.status.setValue(LoadingState2.Idle)
                viewModel.success.setValue(false)
            } catch (e: Throwable) {
                // Other throwables only clear loading and set the message; success keeps whatever
                // value it already had.
                viewModel.status.setValue(LoadingState2.Idle)
                viewModel.message.setValue(e.message)
            }
            Unit
        }

        // 11: run the block on the holder's mutator with user input priority
        11 -> {
            val holder = receiver as MutatorHolder
            // The argument must be a suspend function of one parameter; it runs under the mutator
            // with user-input priority.
            holder.mutator.mutateWithPriority(
                MutatePriority.UserInput,
                argument as suspend (Any?) -> Unit
            )
            Unit
        }

        // 12: OtpVerificationViewModel verifyOtp
        12 -> {
            val viewModel = receiver as OtpVerificationViewModel
            // Loading is switched on before the repository flow is collected.
            viewModel.loading.setValue(true)
            viewModel.loginRepository.verifyOtp(argument as VerifyOtpRequest)
                .collect { resultResource ->
                    when (resultResource) {
                        is ResultResource.Success -> {
                            // A success is kept in a plain field, while an error goes to socket,
                            // so observers of socket see only failures.
                            viewModel.verifiedResponse = resultResource
                        }
                        is ResultResource.Error -> {
                            viewModel.socket.setValue(resultResource)
                        }
                        is ResultResource.Loading -> {}
                    }
                    // Loading is cleared after every emission, including Loading ones. For
                    // example, the sequence Loading then Success sets it false twice, and a
                    // Loading emission does not keep it on.
                    viewModel.loading.setValue(false)
                }
            Unit
        }

        // 13: invoke the stored suspend block with the argument and return its result
        13 -> {
            val block = receiver as suspend (Any?) -> Any?
            val input = argument
            // The block's result becomes run's return value.
            block(input)
        }

        // 14: PremiumPackageViewModel fetchValidation
        14 -> {
            val package3 = argument as PremiumPackageUiModel
            val viewModel = receiver as PremiumPackageViewModel
            val fetchValidation = viewModel.offerValidationUseCase.fetchValidation(package3.id)
            // The validation result is paired with the package it was fetched for, so the observer
            // knows which package it concerns.
            viewModel.message.postValue(Pair(fetchValidation, package3))
            Unit
        }

        // 15: ProfileFragment observe uiState
        15 -> {
            val fragment = receiver as ProfileFragment
            val uiState = fragment.viewModel.uiState
            val binding = argument as NewFragmentProfileBinding
            // Each state is rendered into the same binding passed in as argument.
            uiState.collect { state ->
                fragment.renderProfileState(binding, state)
            }
        }

        // 16: ProfileViewModel processLogout
        16 -> {
            val viewModel = argument as ProfileViewModel
            // The user id is read first and passed to deauthorize; if deauthorize throws,
            // processLogout is never reached.
            viewModel.loginRepository.deauthorize(
                viewModel.userRepository.getUserId()
            )
            // Logout processing starts only after deauthorize returns and a further 300 ms pass.
            delay(300)
            viewModel.processLogout(true)
            Unit
        }

        // 17: ReaderActivity viewState observer
        17 -> {
            val activity = receiver as ReaderActivity
            val binding = argument as ActivityReaderBinding
            // Each view state is rendered into the binding given as argument.
            activity.viewModel.viewState.collect { state ->
                activity.renderViewState(binding, state)
            }
            Unit
        }

        // 18: ReaderActivity open the start or the given location
        18 -> {
            // Here the receiver is the location string and the argument is the activity, the
            // reverse of most other cases.
            val input = receiver as String
            val activity = argument as ReaderActivity
            // An empty input always goes to the start, and so does any input when
            // startFromBeginning is set. For example, "" with the flag false goes to the start,
            // while a non-empty input with the flag false jumps to it.
            if (input.isEmpty() || activity.viewModel.startFromBeginning) {
                activity.readerView.goToStart()
            } else {
                activity.viewModel.jumpTo(input)
            }
            Unit
        }

        // 19: ReaderActivity jump requests observer
        19 -> {
            val activity = argument as ReaderActivity
            val scope = value as CoroutineScope
            // Each request is handled together with the scope passed to run.
            activity.viewModel.jumpRequests.collect { request ->
                activity.onJumpRequest(scope, request)
            }
        }

        // 20: ReaderCoreViewModel create bookmark at the current position
        20 -> {
            val viewModel = receiver as ReaderCoreViewModel
            // Page index, selector, current page and flag are all read on the caller's dispatcher
            // before switching to IO for the write.
            val pageIndex = viewModel.pageIndex
            val locator = argument as SimpleLocatorData?
            val locatorSelector = locator?.selectors?.first()
            val currentPage = viewModel.pageTracker.currentPage()
            val bookmarkFlag = viewModel.bookmarkFlag
            withContext(Dispatchers.IO) {
                // A null locator, or null selectors, gives a null selector here.
                viewModel.readerRepository.createBookMark(
                    pageIndex,
                    locatorSelector,
                    currentPage,
                    bookmarkFlag,
                )
            }
            Unit
        }

        // 21: ReaderCoreViewModel deleteBookmark
        21 -> {
            val viewModel = receiver as ReaderCoreViewModel
            val bookmark = argument as BookmarkEntity
            withContext(Dispatchers.IO) {
                // The delete runs on Dispatchers.IO, and the case resumes only after it finishes.
                viewModel.bookmarkRepository.deleteBookmark(bookmark)
            }
            Unit
        }

        // 22: ReaderCoreViewModel go to a navigation item in the current source
        22 -> {
            val viewModel = receiver as ReaderCoreViewModel
            // The new locator keeps the current source url; when there is no reading position or
            // it has no url, the fallback comes from ResultUtils.emptyString().
            viewModel.readerView.goTo(
                SimpleLocatorData(
                    viewModel.readerView.readingPosition
                        ?.sourceUrl
                        ?: ResultUtils.emptyString(),
                    (argument as NavigationItem).locatorSelector
                )
            )
            Unit
        }

        // 23: ReaderCoreViewModel save listening analytics event
        23 -> {
            val viewModel = receiver as ReaderCoreViewModel
            val analytics = argument as AnalyticsListening
            // The event is saved in the caller's coroutine context, without a dispatcher switch.
            viewModel.analyticsRepository.saveListeningEvent(analytics)
            Unit
        }

        // 24: collect the interactions of the node's interaction source
        24 -> {
            val node = argument as BaseRippleNode
            val scope = value as CoroutineScope
            // Each interaction is handed to the node together with the scope passed to run; the
            // case ends only when that flow completes or is cancelled.
            node.interactionSource.interactions.collect { interaction ->
                node.onInteraction(interaction, scope)
            }
            Unit
        }

        // 25: SearchResultActivity submitData paging
        25 -> {
            val pagingData = value as PagingData<BookList>
            (argument as SearchResultActivity).adapter?.submitData(pagingData)
            Unit
        }

        // 26: SearchResultViewModel log search and insertItem
        26 -> {
            val searchText = argument as String
            val viewModel = receiver as SearchResultViewModel
            // The search is logged as a "search" event with the text as item name before it is
            // stored in history.
            viewModel.analyticsTracker.firebaseAnalytics.logEvent("search") {
                param(FirebaseAnalytics.Param.ITEM_NAME, searchText)
            }
            val entity = SearchHistoryEntity(searchText)
            // The insert runs on Dispatchers.IO; the history entity is built from the search text
            // alone.
            withContext(Dispatchers.IO) {
                viewModel.searchHistoryRepository.insertItem(entity)
            }
            Unit
        }

        // 27: SearchResultViewModel removeItem
        27 -> {
            val entity = argument as SearchHistoryEntity
            val viewModel = receiver as SearchResultViewModel
            withContext(Dispatchers.IO) {
                // Removal runs on Dispatchers.IO and completes before the case returns.
                viewModel.searchHistoryRepository.removeItem(entity)
            }
            Unit
        }

        // 28: ShowAllOfferActivity submitData paging
        28 -> {
            val pagingData = value as PagingData<BookList>
            val activity = argument as ShowAllOfferActivity
            // Unlike cases 0 and 25, the adapter is used without a null check.
            activity.adapter.submitData(pagingData)
            // The scroll call runs only after submitData returns.
            activity.scrollToTopWhenChanged()
            Unit
        }

        // 29: hand received channel elements to the handler until no work is pending
        else -> {
            val worker = argument as ChannelWorker
            // This branch requires pending work; a counter of zero or less fails the check with
            // IllegalStateException.
            check(worker.pending.counter.get() > 0)
            // Each pass checks for cancellation, reads the handler and channel again, suspends
            // until one element arrives, handles it and decrements the counter. For example, a
            // counter of 3 handles three elements (3→2→1→0) and then stops, unless other code
            // raises the counter in the meantime.
            do {
                worker.scope.ensureActive()
                val handler = worker.handler
                val channel = worker.channel
                handler(channel.receive())
            } while (worker.pending.counter.decrementAndGet() != 0)
            Unit
        }
    }
}
