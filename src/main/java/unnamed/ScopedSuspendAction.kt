/*
 * Runs one coroutine body chosen by an integer case id. Each body casts the stored target to a
 * specific screen, view model, node or task and runs its suspending work in the caller's
 * coroutine. Most bodies collect a flow and push each value into the target's UI or state, while a
 * few make a single call. The result depends on the case: the awaited deferred value, a cached
 * wishlist paging flow for unmatched ids, or Unit.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.torberio.scoop.presentation.auth.forgotpassword.ResetPasswordActivity
import com.torberio.scoop.presentation.onboarding.OnBoardingActivity
import com.torberio.scoop.presentation.premiums.PremiumPackageActivity
import com.torberio.scoop.presentation.premiums.PremiumPackageViewModel
import com.torberio.scoop.presentation.profile.ProfileViewModel
import com.torberio.scoop.presentation.profile.requestcontent.RequestContentActivity
import com.torberio.scoop.presentation.profile.requestcontent.RequestContentViewModel
import com.torberio.scoop.presentation.profile.wishlist.viewModel.WishlistViewModel
import com.torberio.scoop.presentation.reader.ReaderActivity
import com.torberio.scoop.presentation.reader.fragment.footnote.viewModel.ReaderFootnoteViewModel
import com.torberio.scoop.presentation.reader.fragment.highlightAndNote.ReaderHighlightListFragment
import com.torberio.scoop.presentation.store.StoreFragment
import com.torberio.scoop.presentation.store.showAllOffer.ShowAllOfferActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch

/**
 * Runs one of several coroutine bodies, chosen by [caseId], against [target].
 * Returns the awaited value for case 10, the cached wishlist paging flow for the
 * default case and [Unit] otherwise.
 */
class ScopedSuspendAction(val caseId: Int, val target: Any) {
    /**
     * Suspends for as long as the chosen body runs; a target of the wrong type for its case fails
     * with ClassCastException at the cast.
     */
    suspend fun run(scope: CoroutineScope): Any? {
        when (caseId) {
            0 -> (target as OnBoardingActivity).userPreferences.clearEmailVerification()
            1 -> with(target as PremiumPackageActivity) {
                // Collecting a StateFlow never completes on its own, so this case suspends until
                // the calling coroutine is cancelled and re-renders on each new state.
                viewModel.uiState.asStateFlow()
                    .collect { state ->
                        if (state.countries.isNotEmpty()) {
                            // Countries are set up only when the list is non-empty; the entry at
                            // selectedCountryIndex is then reported back to the view model as the
                            // selection.
                            setupCountries(state.countries)
                            viewModel.onCountrySelected(state.countries[state.selectedCountryIndex])
                        }

                        // Currencies follow the selected country and are skipped while no country
                        // is selected.
                        state.selectedCountry?.let {
                            setupCurrencies(it)
                        }

                        // Visibility is recomputed for every state; an error counts only when the
                        // message is neither null nor empty.
                        handleVisibility(
                            hasPackages = state.premiumPackages.isNotEmpty(),
                            isBlocking = state.isBlocking,
                            isBackground = state.isBackground,
                            hasError = !state.error.isNullOrEmpty()
                        )
                    }

            }
            // Upstream loading runs on Dispatchers.IO while collection stays in the caller's
            // context; an upstream exception goes to handleError and ends the collection.
            2 -> with(target as PremiumPackageViewModel) {
                getAllPremiumPackages.getAllPremiumPackages()
                    .flowOn(Dispatchers.IO)
                    .catch { handleError(it) }
                    .collect { response ->
                        val valid =
                            response?.data?.filterNotNull()?.filter { it.countryId == trackingIp }
                        // Only non-null packages whose countryId equals trackingIp are kept; a
                        // null response or null data yields an empty list, which feeds both the
                        // metric properties and the state.
                        addMetricProperties(valid ?: emptyList(), response?.metricProperties)
                        // Each response clears blocking and the error text, so a successful load
                        // after a failure hides the earlier error.
                        updateState {
                            copy(
                                premiumPackages = valid ?: emptyList(),
                                isBlocking = false,
                                error = ""
                            )
                        }
                    }
            }
            // Profile loading runs on IO, and each emitted profile is handed to
            // onUserProfileLoaded in the collector's context.
            3 -> with(target as ProfileViewModel) {
                userProfileUseCase
                    .userProfileFlow()
                    .flowOn(Dispatchers.IO)
                    .collect { profile -> onUserProfileLoaded(profile) }
            }
            4 -> (target as ReaderActivity).readerView.goToStart()
            5 -> with(target as ReaderFootnoteViewModel) { readerView.goTo(locatorData) }
            // Only LocatorRequest causes work: the shared view model navigates to the locator and
            // then refreshes the request for its element; every other state is matched and
            // ignored.
            6 -> with(target as ReaderHighlightListFragment) {
                viewModel.uiContainerState
                    .collect { event ->
                        when(event){
                            ReaderViewModel.Companion.UIContainerState.ActionPopupHidden ->{}
                            is ReaderViewModel.Companion.UIContainerState.LocatorRequest -> {
                                sharedViewModel.navigateTo(event.locator)
                                sharedViewModel.locatorRequestRefresh(event.element)
                            }
                            ReaderViewModel.Companion.UIContainerState.ActionPopupShown -> {}
                            ReaderViewModel.Companion.UIContainerState.ActionPopupRemoved -> {}
                            is ReaderViewModel.Companion.UIContainerState.ActiveAnnotationChanged -> {}
                            ReaderViewModel.Companion.UIContainerState.ActiveAnnotationRemoved -> {}
                            ReaderViewModel.Companion.UIContainerState.TableContentSelected -> {}
                            ReaderViewModel.Companion.UIContainerState.Search -> {}
                            is ReaderViewModel.Companion.UIContainerState.FootnoteShown -> {}
                            is ReaderViewModel.Companion.UIContainerState.HighlightSelected -> {}
                            ReaderViewModel.Companion.UIContainerState.NoteFilterSelected -> {}
                            ReaderViewModel.Companion.UIContainerState.BookmarkFilterSelected -> {}
                            ReaderViewModel.Companion.UIContainerState.HighlightFilterSelected -> {}
                            ReaderViewModel.Companion.UIContainerState.GreenHighlight -> {}
                            ReaderViewModel.Companion.UIContainerState.PinkHighlight -> {}
                            ReaderViewModel.Companion.UIContainerState.BlueHighlight -> {}
                            ReaderViewModel.Companion.UIContainerState.YellowHighlight -> {}
                            is ReaderViewModel.Companion.UIContainerState.ShowTooltip -> {}
                            is ReaderViewModel.Companion.UIContainerState.AnnotationCreate -> {}
                            is ReaderViewModel.Companion.UIContainerState.HighlightRemovedEmptyNote -> {}
                            is ReaderViewModel.Companion.UIContainerState.NoteRemoved -> {}
                            is ReaderViewModel.Companion.UIContainerState.AnnotationRemoved -> {}
                            ReaderViewModel.Companion.UIContainerState.RemoveHighlightConfirmation -> {}
                            ReaderViewModel.Companion.UIContainerState.AnnotationCreateWithoutUuid -> {}
                        }
                    }
            }
            // With a null adapter this case does nothing and falls through to Unit. Otherwise the
            // progress bar reacts only when the refresh state changes, and error states are
            // dropped, so an error leaves the bar as it was.
            7 -> with(target as RequestContentActivity) {
                adapter?.loadStateFlow
                    ?.distinctUntilChangedBy { it.refresh }
                    ?.filter { it.refresh !is LoadState.Error }
                    ?.collectLatest {
                        // collectLatest cancels any unfinished handling of an older state when a
                        // newer one arrives.
                        if (it.refresh is LoadState.Loading) {
                            binding.progressBar.show()
                        } else {
                            binding.progressBar.hide()
                        }
                    }
            }
            // Requests are paged 24 per page with an initial load of 24; cachedIn shares loaded
            // pages within viewModelScope, and collectLatest abandons work on an older PagingData
            // once a newer one arrives.
            8 -> with(target as RequestContentViewModel) {
                getAllContentsUseCase
                    .getAllReviewedRequestPagingDataFlow(pageSize = 24, initialLoadSize = 24)
                    .flowOn(Dispatchers.IO)
                    .cachedIn(viewModelScope)
                    .collectLatest { pagingData -> onRequestsLoaded(pagingData) }
            }
            // Only ResetPasswordSucceed acts, navigating to loginClass with the flag set to true;
            // Error states are ignored.
            9 -> with(target as ResetPasswordActivity) {
                viewModel.uiState
                    .collect { event ->
                        when (event) {
                            ResetPasswordViewModel.Companion.ResetPasswordUiState.ResetPasswordSucceed -> navigateTo(
                                loginClass,
                                true
                            )
                            is ResetPasswordViewModel.Companion.ResetPasswordUiState.Error -> {}
                        }
                    }

            }
            // Apart from the default case, this is the only case that returns a value: it suspends
            // until the deferred completes and rethrows its exception if it completed
            // exceptionally.
            10 -> return (target as CompletableDeferred<*>).await()
            11 -> (target as Animatable2).runAnimations()
            12 -> with(target as ShowAllOfferActivity) {
                adapter.loadStateFlow
                    .distinctUntilChangedBy { it.refresh }
                    .filter { it.refresh !is LoadState.Error }
                    .collectLatest {
                        if (it.refresh is LoadState.Loading) {
                            binding.progressBar.show()
                        } else {
                            binding.progressBar.hide()

                            // The empty view appears only after a finished refresh with no items.
                            // For example, NotLoading with itemCount 0 shows it, while itemCount 5
                            // hides it; during Loading it is left unchanged.
                            if (it.refresh is LoadState.NotLoading && adapter.itemCount < 1) {
                                binding.noRecordFoundLl.show()
                            } else {
                                binding.noRecordFoundLl.hide()
                            }
                        }
                    }
            }
            13 -> with(target as StoreFragment) {

                // first reads one value of the preference flow and stops collecting; the coach
                // mark is set up 300 ms later, and only when that value is true.
                val hasNewToday = storeViewModel.userPreferences.magazineNewThisMonth.first()
                if (hasNewToday) {
                    delay(300)
                    setupCoachMark()
                }
            }
            14 -> {
                val node = target as SuspendingPointerInputNode
                val block = node.suspendingBlock
                // A stored suspending block takes priority and receives the node; without one,
                // node.invoke runs with pointerInputHandler as its receiver.
                if (block != null) {
                    block(node)
                } else {
                    with(node.pointerInputHandler) { node.invoke() }
                }
            }
            15 -> with(target as FlowHolder) {
                // One CollectionState is created per run and passed with every collected value, so
                // whatever it carries between values lasts only as long as this collection.
                val collectionState = CollectionState()
                (source as FlowSource).flow
                    .collect { value -> onCollected(value, collectionState) }
            }
            16 -> (target as SuspendTask2).execute()
            else -> return with(target as WishlistViewModel) {
                // Unmatched ids build a wishlist pager with 24 items per page, no placeholders and
                // a starting key of 1. It returns the pager's flow cached in viewModelScope
                // without collecting it, so run returns immediately.
                Pager(
                    config = PagingConfig(
                        pageSize = 24,
                        enablePlaceholders = false
                    ),
                    initialKey = 1
                ) {
                    // The factory runs each time the pager needs a new paging source, so every
                    // invalidation gets a fresh source from the repository.
                    repository.getUserWishListPaging()
                }.flow.cachedIn(viewModelScope)
            }
        }
        // Reached by every case except 10 and the default once its body finishes; case 1 leaves
        // only by cancellation, so it never gets here.
        return Unit
    }
}
