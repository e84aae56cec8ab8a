/*
 * Packs many small callbacks into one Function1 that picks its branch from an integer selector.
 * The branches cover inserts through DAO adapters on a caller-supplied Connection, click and
 * paging load-state handlers for screens and dialogs, a font matcher that returns a typeface now
 * or starts an async load, and grid, saveable-entry and placement helpers. Each instance captures
 * a receiver and a payload when it is built. invoke casts both, plus its argument p, to the types
 * the chosen branch expects, so pairing a selector with the wrong objects fails with
 * ClassCastException. Most branches return Unit, and some return a built object that the caller
 * keeps.
 */
package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.work.impl.model.Dependency
import com.torberio.scoop.core.models.ApiErrorException
import com.torberio.scoop.data.local.entity.highlightAndNote.HighlightAndNoteEntity
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsAppOpen
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsDownload
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsListening
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsReading
import com.torberio.scoop.data.local.entity.search.SearchHistoryEntity
import com.torberio.scoop.databinding.ActivityDetailProductBinding
import com.torberio.scoop.databinding.ActivityForgotPasswordBinding
import com.torberio.scoop.databinding.ActivityHistoryTransactionBinding
import com.torberio.scoop.databinding.DialogFragmentFilterLibraryBinding
import com.torberio.scoop.databinding.FragmentItemPremiumPackageBinding
import com.torberio.scoop.domain.entity.ItemLibrary
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.domain.model.order.OrderStatusType
import com.torberio.scoop.presentation.auth.AuthViewModel
import com.torberio.scoop.presentation.auth.forgotpassword.ForgotPasswordActivity
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.detailProduct.viewModel.DetailProductViewModel
import com.torberio.scoop.presentation.library.dialog.ItemChoiceCollectionBottomSheet
import com.torberio.scoop.presentation.library.filter.FilterLibraryBottomSheetDialog
import com.torberio.scoop.presentation.login.LoginActivity
import com.torberio.scoop.presentation.premiums.ItemPremiumPackageFragment
import com.torberio.scoop.presentation.premiums.SearchPackageItemViewModel
import com.torberio.scoop.presentation.profile.historyTransaction.FilterHistoryTransactionDialog
import com.torberio.scoop.presentation.profile.historyTransaction.HistoryTransactionActivity
import com.torberio.scoop.presentation.profile.historyTransaction.viewModel.HistoryTransactionViewModel
import com.torberio.scoop.presentation.uikit.LoadingButtonView
import com.torberio.scoop.presentation.uikit.extension.Event
import com.torberio.scoop.presentation.uikit.extension.getErrorMessage
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setInvisible
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.future.FutureKt
import kotlinx.coroutines.launch
import java.util.concurrent.CompletableFuture

/**
 * selector, receiver and payload are vals, so one instance always runs the same branch on the same
 * captured pair, and only p changes from call to call.
 */
class SwitchLambda2(
    val selector: Int,
    val receiver: Any?,
    val payload: Any?,
) : Function1<Any?, Any?> {
    /**
     * p carries the per-call input: a Connection for the DAO branches, a View for clicks,
     * CombinedLoadStates for the paging branches, and an Int index for the grid branches. Any
     * selector outside 0..28 falls to the else branch and is treated as a loading-button click.
     */
    override fun invoke(p: Any?): Any? {
        // This single counter is the loop index for branches 24 and 28. It is reset to 0 on every
        // invocation, so no loop state carries over between calls.
        var i = 0
        return when (selector) {
            0  -> {
                // This branch opens nothing itself: it hands the captured Dependency and the
                // caller's Connection to the DAO's insert adapter.
                val dao = receiver as DependencyDaoImpl
                val dependency = payload as Dependency
                val connection = p as Connection
                dao.dependencyAdapter.insert(connection, dependency)
                Unit
            }

            1  -> {
                val activity = receiver as DetailProductActivity
                val binding = payload as ActivityDetailProductBinding
                val it = p as View
                // The click is ignored while the latest download-dialog-hidden event holds true.
                // peekContent reads the event without consuming it, and a null event or null
                // content counts as not hidden, so the click goes through.
                if ((activity.viewModel.downloadDialogHidden.value as Event<Boolean>?)
                        ?.peekContent() != true
                ) {
                    // The action depends on the button's current label compared with localized
                    // strings, and a label matching none of the three does nothing. Buy and
                    // download both go through requireLoginThen, with FailureCallback built from 7
                    // and 8 respectively.
                    when {
                        binding.btnBuy.text == activity.getString(Strings.text_buy_now)      -> {
                            activity.requireLoginThen(FailureCallback(activity, 7))
                        }

                        binding.btnBuy.text == activity.getString(Strings.text_btn_download) -> {
                            activity.requireLoginThen(FailureCallback(activity, 8))
                        }

                        binding.btnBuy.text == activity.getString(Strings.text_btn_read)     -> {
                            val model: DetailProductViewModel = activity.viewModel
                            // launch does not wait, so openBook(false) can run before
                            // updateAnalyticSession has finished on the view model's dispatcher.
                            model.viewModelScope.launch(model.dispatcher) {
                                model.updateAnalyticSession()
                            }
                            activity.openBook(false)
                        }
                    }
                }
                Unit
            }

            2  -> {
                val activity = receiver as DetailProductActivity
                val callback = payload as MapOwner
                val it = p as View
                // The action is built before the login check but is only invoked when the user is
                // logged in. Otherwise LoginActivity is started instead.
                val action = MultiCaseLambda2(16, callback, activity)
                if (activity.userPreferences.isLoggedIn()) {
                    action()
                } else {
                    LoginActivity.start(activity)
                }
                Unit
            }

            3  -> {
                val lock = receiver as ConnectionLock
                val holder = payload as ConnectionLock.Holder
                // release runs while holding the ConnectionLock's monitor, so it is serialized
                // with any other code that synchronizes on the same lock instance.
                synchronized(lock) {
                    holder.release()
                }
                Unit
            }

            // Whatever onApplyClick returns becomes this invocation's result.
            4  -> FilterLibraryBottomSheetDialog.onApplyClick(
                receiver as DialogFragmentFilterLibraryBinding,
                payload as FilterLibraryBottomSheetDialog,
                p as View,
            )

            5  -> {
                // The receiver must be both a TypedMarker and an ExposedFlowHolder, and the second
                // cast fails if it is not.
                val marker = receiver as TypedMarker
                val callback = payload as MarkerOwner
                (marker as ExposedFlowHolder).release(callback)
                Unit
            }

            6  -> {
                // Resolves a typeface for the request. A FontFamilyImpl goes through weight and
                // style matching over its fonts; any other family goes through the platform
                // typefaces further down.
                val loader = receiver as TypefaceLoader2
                val request = payload as TypefaceRequestKey
                val asyncCallback = p as Function1<Any?, Any?>
                val asyncTypefaceCache = loader.asyncCache
                val fontRequest = loader.fontRequest
                val fallbackTUResolver = loader.fallbackLoader
                val family = request.fontFamily
                val style = request.fontStyle
                val weight = request.fontWeight
                // result is null only when the family is not a FontFamilyImpl, and that null sends
                // control into the platform path after this block.
                val result: Any? = if (family !is FontFamilyImpl) {
                    null
                } else {
                    val fonts = family.fonts
                    // Exact match first: fonts whose weight and style both equal the request. Any
                    // hit skips the whole fallback search below.
                    var matched = fonts.filter {
                        (it as StyledFont).weight == weight && it.style == style
                    }
                    if (matched.isEmpty()) {
                        // Style is relaxed before weight. Candidates are the fonts with the
                        // requested style, or every font when none has it.
                        val candidates = fonts.filter { (it as StyledFont).style == style }
                            .ifEmpty { fonts }
                        val preferred = weight.value
                        // There are three cases, split by comparing the weight with
                        // FontWeightValue.lowerBound and upperBound. Every scan keeps lower as the
                        // heaviest candidate below preferred and higher as the lightest one above,
                        // and stops early on an exactly equal value by setting both.
                        if (weight < FontWeightValue.lowerBound) {
                            // Light request: closest lighter weight, else closest heavier one
                            var lower: FontWeightValue? = null
                            var higher: FontWeightValue? = null
                            // Example: preferred 300 with candidate weights 100, 200 and 500
                            // leaves lower at 200 and higher at 500. The light case then picks
                            // 200.
                            for (index in candidates.indices) {
                                val candidate = (candidates[index] as StyledFont).weight
                                val candidateValue = candidate.value
                                if (candidateValue < preferred) {
                                    if (lower == null || candidateValue > lower.value) {
                                        lower = candidate
                                    }
                                } else {
                                    if (candidateValue <= preferred) {
                                        lower = candidate
                                        higher = candidate
                                        break
                                    }
                                    if (higher == null || candidateValue < higher.value) {
                                        higher = candidate
                                    }
                                }
                            }
                            // The closest heavier weight is used only when nothing is lighter.
                            // best is null only when there are no candidates, and filtering on
                            // null then leaves matched empty.
                            val best = lower ?: higher
                            matched = candidates.filter { (it as StyledFont).weight == best }
                        } else if (weight > FontWeightValue.upperBound) {
                            // Heavy request: closest heavier weight, else closest lighter one
                            var lower: FontWeightValue? = null
                            var higher: FontWeightValue? = null
                            for (index in candidates.indices) {
                                val candidate = (candidates[index] as StyledFont).weight
                                val candidateValue = candidate.value
                                if (candidateValue < preferred) {
                                    if (lower == null || candidateValue > lower.value) {
                                        lower = candidate
                                    }
                                } else {
                                    if (candidateValue <= preferred) {
                                        lower = candidate
                                        higher = candidate
                                        break
                                    }
                                    if (higher == null || candidateValue < higher.value) {
                                        higher = candidate
                                    }
                                }
                            }
                            // Same scan, but heavier is preferred. Preferred 700 with weights 400,
                            // 600 and 900 picks 900, while with only 400 and 600 it picks 600.
                            val best = higher ?: lower
                            matched = candidates.filter { (it as StyledFont).weight == best }
                        } else {
                            // Middle request: search up to the upper bound first, then above it
                            val bound = FontWeightValue.upperBound
                            var lower: FontWeightValue? = null
                            var higher: FontWeightValue? = null
                            for (index in candidates.indices) {
                                val candidate = (candidates[index] as StyledFont).weight
                                if (candidate.value <= bound.value) {
                                    val candidateValue = candidate.value
                                    if (candidateValue < preferred) {
                                        if (lower == null || candidateValue > lower.value) {
                                            lower = candidate
                                        }
                                    } else {
                                        if (candidateValue <= preferred) {
                                            lower = candidate
                                            higher = candidate
                                            break
                                        }
                                        if (higher == null || candidateValue < higher.value) {
                                            higher = candidate
                                        }
                                    }
                                }
                            }
                            val best = higher ?: lower
                            matched = candidates.filter { (it as StyledFont).weight == best }
                            // The second pass runs only when nothing at or below upperBound was
                            // found. It then scans candidates at or above upperBound, again
                            // preferring heavier weights, so a middle request still resolves when
                            // every font is heavy.
                            if (matched.isEmpty()) {
                                val lowerBound = FontWeightValue.upperBound
                                var lowerAbove: FontWeightValue? = null
                                var higherAbove: FontWeightValue? = null
                                for (index in candidates.indices) {
                                    val candidate = (candidates[index] as StyledFont).weight
                                    if (candidate.value >= lowerBound.value) {
                                        val candidateValue = candidate.value
                                        if (candidateValue < preferred) {
                                            if (lowerAbove == null || candidateValue > lowerAbove.value) {
                                                lowerAbove = candidate
                                            }
                                        } else {
                                            if (candidateValue <= preferred) {
                                                lowerAbove = candidate
                                                higherAbove = candidate
                                                break
                                            }
                                            if (higherAbove == null || candidateValue < higherAbove.value) {
                                                higherAbove = candidate
                                            }
                                        }
                                    }
                                }
                                val bestAbove = higherAbove ?: lowerAbove
                                matched = candidates.filter { (it as StyledFont).weight == bestAbove }
                            }
                        }
                    }
                    // The returned pair is used as follows: first is cast to a list of fonts still
                    // pending, with null meaning none, and second is the typeface value available
                    // now.
                    val available = firstImmediatelyAvailable(
                        matched,
                        request,
                        asyncTypefaceCache.typefaceCache,
                        fontRequest,
                        fallbackTUResolver,
                    )
                    val pending = available.first as List<*>?
                    val initial = available.second
                    // With nothing pending, the initial value is returned at once. Otherwise
                    // DataSource2 gets the pending list, the initial value, the cache and
                    // asyncCallback, and DelegatingState wraps it so the caller holds the loader.
                    if (pending == null) {
                        ImmediateTypefaceResult(initial)
                    } else {
                        val asyncLoader = DataSource2(
                            pending,
                            initial,
                            request,
                            asyncTypefaceCache.typefaceCache,
                            asyncCallback,
                            fontRequest,
                        )
                        // UNDISPATCHED runs load() on the current thread until its first
                        // suspension, before DelegatingState is returned, in the cache's own scope
                        // rather than the caller's.
                        asyncTypefaceCache.scope.launch(start = CoroutineStart.UNDISPATCHED) {
                            asyncLoader.load()
                        }
                        DelegatingState(asyncLoader)
                    }
                }
                // The platform fallback runs only when the family was not a FontFamilyImpl. A null
                // or DefaultFamily family gives the default typeface, and a GenericFamily gives a
                // named one, both built with the requested weight and style.
                result ?: run {
                    val typefaces = loader.platformAdapter.typefaces
                    val requestedFamily = request.fontFamily
                    val resolved = when {
                        requestedFamily == null || requestedFamily is DefaultFamily -> ImmediateTypefaceResult(
                            typefaces.createDefault(weight, style),
                        )

                        requestedFamily is GenericFamily                           -> ImmediateTypefaceResult(
                            typefaces.createNamed(requestedFamily, weight, style),
                        )

                        requestedFamily is LoadedFamily                            -> throw NullPointerException()
                        else                                                       -> null
                    }
                    // Families matching no case above end in throwIllegalState with "Could not
                    // load font".
                    resolved ?: run {
                        Checks.throwIllegalState("Could not load font")
                        null
                    }
                }
            }

            7  -> {
                val binding = receiver as ActivityForgotPasswordBinding
                val activity = payload as ForgotPasswordActivity
                val it = p as View
                // The screen enters its loading state before the request: focus is cleared, the
                // loading view is shown and Send is disabled, so repeated taps do not start
                // another reset.
                binding.tilEmail.clearFocus()
                binding.loadingView.setVisible()
                binding.btnSend.isEnabled = false
                val email = binding.tilEmail.editText?.text.toString()
                val viewModel: AuthViewModel = activity.viewModel.value
                // resetPassword runs on Dispatchers.IO inside viewModelScope, so clearing the view
                // model cancels it. This branch returns without waiting for it.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.resetPassword(email)
                }
                Unit
            }

            // p may be null here, and the cast to Throwable? lets a null argument pass through
            // unchanged.
            8  -> FutureKt.d(
                receiver as CompletableFuture<*>,
                payload as Deferred<*>,
                p as Throwable?,
            )

            9  -> {
                val scrollConsumer = receiver as ScrollConsumer
                val previous = payload as MutableFloat
                val frame = p as AnimationFrame<*, *>
                // Only the change since the previous frame is consumed, and it is consumed before
                // previous is updated. With previous 10 and frame value 25, consume receives 15
                // and previous becomes 25.
                scrollConsumer.consume((frame.value as Number).toFloat() - previous.value)
                previous.value = (frame.value as Number).toFloat()
                Unit
            }

            // As with selector 8, a null p passes through the Throwable? cast to HandlerContext.C.
            10 -> HandlerContext.C(
                receiver as HandlerContext,
                payload as TaskRunnable,
                p as Throwable?,
            )

            11 -> {
                val dao = receiver as HighlightAndNoteDaoImpl
                val entities = payload as Array<HighlightAndNoteEntity>
                val connection = p as Connection
                // Every entity in the array goes through one insertAll call on the caller's
                // connection.
                dao.highlightAndNoteAdapter.insertAll(connection, entities)
                Unit
            }

            12 -> {
                val dao = receiver as HistorySearchDaoImpl
                val entity = payload as SearchHistoryEntity
                val connection = p as Connection
                // Inserts a single search-history entity through historyAdapter.
                dao.historyAdapter.insert(connection, entity)
                Unit
            }

            13 -> {
                val dao = receiver as HistorySearchDaoImpl
                val entities = payload as Array<SearchHistoryEntity>
                val connection = p as Connection
                // Arrays go through historyBatchAdapter, which is separate from the single-entity
                // historyAdapter used by selector 12.
                dao.historyBatchAdapter.insertAll(connection, entities)
                Unit
            }

            14 -> {
                val binding = receiver as ActivityHistoryTransactionBinding
                val activity = payload as HistoryTransactionActivity
                val it = p as CombinedLoadStates
                // A loading refresh in either the combined or the source states shows the shimmer
                // and hides both the list and the empty state. tvFilter is not touched while
                // loading.
                if (it.refresh is LoadState.Loading || it.source.refresh is LoadState.Loading) {
                    binding.shimmerView.startShimmer()
                    binding.rvHistoryTransaction.setGone()
                    binding.llEmptyState.setGone()
                } else {
                    // Once nothing is loading, the shimmer stops and the filter and list are
                    // shown. Then the first Error is handled, searched in this order: source
                    // refresh, source append, source prepend, combined append, combined prepend.
                    // When none is found, the list simply stays visible.
                    binding.shimmerView.stopShimmer()
                    binding.tvFilter.setVisible()
                    binding.rvHistoryTransaction.setVisible()
                    (it.source.refresh as? LoadState.Error
                        ?: it.source.append as? LoadState.Error
                        ?: it.source.prepend as? LoadState.Error
                        ?: it.append as? LoadState.Error
                        ?: it.prepend as? LoadState.Error)
                        ?.let {
                            val e = it.error as? ApiErrorException
                            // A 404 ApiErrorException counts as an empty result rather than a
                            // failure. Under ALL_STATUS the filter chip is hidden and the generic
                            // empty texts are shown; with a specific status the chip stays and
                            // filter-specific texts are shown instead. Errors that are not
                            // ApiErrorException make e null and go to the else path.
                            if (e?.code == 404) {
                                val isAllStatus =
                                    activity.statusFilter == OrderStatusType.ALL_STATUS
                                binding.tvFilter.setVisibleOrGone(!isAllStatus)
                                binding.tvEmptyContent.text =
                                    activity.getString(if (isAllStatus) Strings.empty_transaction else Strings.empty_filter_transaction)
                                binding.tvEmptyContentDesc.text =
                                    activity.getString(if (isAllStatus) Strings.empty_transaction_desc else Strings.empty_filter_transaction_desc)

                                binding.llEmptyState.setVisible()
                                binding.rvHistoryTransaction.setGone()
                            } else {
                                // For other errors, the empty-state container is shown only when a
                                // message id exists, and its texts are cleared. The list is
                                // hidden, a LoadStateAdapter gets NotLoading(true), meaning end of
                                // pagination reached, and a top snackbar shows the message or
                                // falls back to msg_error_server_time_out.
                                getErrorMessage(it.error) { messageResId ->
                                    binding.llEmptyState.setVisibleOrGone(
                                        messageResId != null,
                                    )
                                    binding.tvEmptyContent.text = ""
                                    binding.tvEmptyContentDesc.text = ""
                                    binding.rvHistoryTransaction.setGone()
                                    (binding.rvHistoryTransaction.adapter as? LoadStateAdapter<*>)?.loadState =
                                        LoadState.NotLoading(
                                            true,
                                        )
                                    activity.showSafeSnackbar(
                                        messageResId = messageResId
                                            ?: Strings.msg_error_server_time_out,
                                        isTop = true,
                                    )
                                }
                            }
                        }
                }
                Unit
            }

            15 -> {
                val activity = receiver as HistoryTransactionActivity
                val dialog = payload as FilterHistoryTransactionDialog
                val type = p as OrderStatusType
                // statusFilter is updated before the reload starts, so branch 14's 404 handling
                // reads the new filter when the result arrives.
                activity.statusFilter = type
                val viewModel: HistoryTransactionViewModel = activity.viewModel
                val status = activity.statusFilter
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    viewModel.getHistoryTransaction(status)
                }
                // ALL_STATUS uses the all_status label with the white outline. Any other status
                // uses its OrderStatusLabels title with the grey outline.
                val isAllStatus = type == OrderStatusType.ALL_STATUS
                val labelRes = OrderStatusLabels.of(activity.statusFilter).titleRes
                activity.binding.tvFilter.text =
                    activity.getString(if (isAllStatus) Strings.all_status else labelRes)
                activity.binding.tvFilter.background = DrawableLoader.getDrawable(
                    activity,
                    if (isAllStatus) DrawableIds.bg_filter_outline_white else DrawableIds.bg_filter_outline_grey,
                )
                // The dialog is dismissed only after the reload has been launched and the chip has
                // been restyled.
                dialog.dismiss()
                Unit
            }

            16 -> {
                val transition = receiver as LoopingTransition
                val animation = payload as LoopingTransition.Child
                val scope = p as StableMarker5
                // Adds the child animation and marks the transition as running. The returned
                // TransitionEffects.Disposer is bound to the same transition and child.
                transition.animations.add(animation)
                transition.running.value = true
                TransitionEffects.Disposer(transition, animation)
            }

            17 -> {
                val dao = receiver as InternalAnalyticsDaoImpl
                val entity = payload as AnalyticsAppOpen
                val connection = p as Connection
                // Each of the four analytics selectors, 17 to 20, uses its own adapter on the DAO,
                // and all receive the caller's connection.
                dao.appOpenAdapter.insert(connection, entity)
                Unit
            }

            18 -> {
                val dao = receiver as InternalAnalyticsDaoImpl
                val entity = payload as AnalyticsDownload
                val connection = p as Connection
                dao.downloadAdapter.insert(connection, entity)
                Unit
            }

            19 -> {
                val dao = receiver as InternalAnalyticsDaoImpl
                val entity = payload as AnalyticsReading
                val connection = p as Connection
                dao.readingAdapter.insert(connection, entity)
                Unit
            }

            20 -> {
                val dao = receiver as InternalAnalyticsDaoImpl
                val entity = payload as AnalyticsListening
                val connection = p as Connection
                // Listening rows go through handle on listeningAdapter rather than insert.
                dao.listeningAdapter.handle(connection, entity)
                Unit
            }

            // The clicked view is passed as nullable here, unlike the other click branches.
            21 -> ItemChoiceCollectionBottomSheet.onDetailClick(
                receiver as ItemChoiceCollectionBottomSheet,
                payload as ItemCollectionUiModel,
                p as View?,
            )

            22 -> {
                val dao = receiver as ItemLibraryDaoImpl
                val items = payload as Array<ItemLibrary>
                val connection = p as Connection
                // The whole ItemLibrary array goes through a single insertAll call on the caller's
                // connection.
                dao.itemLibraryAdapter.insertAll(connection, items)
                Unit
            }

            23 -> {
                val binding = receiver as FragmentItemPremiumPackageBinding
                val fragment = payload as ItemPremiumPackageFragment
                val searchViewModel = fragment.searchViewModel
                val it = p as CombinedLoadStates
                // Same loading check as branch 14: a loading refresh in the combined or the source
                // states shows the catalog shimmer and hides the empty state.
                if (it.refresh is LoadState.Loading || it.source.refresh is LoadState.Loading) {
                    binding.shimmerCatalog.startShimmer()
                    binding.llEmptyState.setGone()
                } else {
                    binding.shimmerCatalog.stopShimmer()
                    binding.rvPremiums.setVisible()
                    // When the search view model flags isLoading, fragment.onResume is posted to
                    // run later on the UI thread, not inside this callback. The flag is cleared at
                    // once, so later load-state updates do not post it again.
                    if ((searchViewModel.value as SearchPackageItemViewModel).isLoading) {
                        fragment.binding.rvPremiums.post {
                            fragment.onResume()
                        }
                        (searchViewModel.value as SearchPackageItemViewModel).isLoading = false
                    }
                    // The error lookup order matches branch 14, and combined refresh is not
                    // consulted.
                    val errorState = it.source.refresh as? LoadState.Error
                        ?: it.source.append as? LoadState.Error
                        ?: it.source.prepend as? LoadState.Error
                        ?: it.append as? LoadState.Error
                        ?: it.prepend as? LoadState.Error

                    errorState?.let {
                        binding.rvPremiums.setInvisible()
                        binding.llEmptyState.setVisible()
                        // Not found means a 404 ApiErrorException, or an adapter item count for
                        // which isNullOrZero holds. The title then embeds the current search
                        // query, and the change-search button finishes the hosting activity.
                        val isNotFound =
                            (it.error as? ApiErrorException)?.code == 404 || fragment.adapter?.itemCount.isNullOrZero()
                        if (isNotFound) {
                            binding.tvEmptyContent.text = fragment.getString(
                                Strings.search_catalog_not_found_title,
                                (searchViewModel.value as SearchPackageItemViewModel).searchQuery.value,
                            )
                            binding.tvEmptyContentDesc.text =
                                fragment.getString(Strings.search_other_keyword)
                            binding.btnChangeSearch.setAnimatedOnClickListener {
                                fragment.requireActivity().finish()
                            }
                        } else {
                            // Other errors ignore the message id: the texts are cleared, the list
                            // is hidden and a LoadStateAdapter is marked NotLoading(true).
                            // llEmptyState stays visible from the step above.
                            getErrorMessage(it.error) { _ ->
                                binding.run {
                                    tvEmptyContent.text = ""
                                    tvEmptyContentDesc.text = ""
                                    rvPremiums.setGone()
                                    (rvPremiums.adapter as? LoadStateAdapter<*>)?.loadState =
                                        LoadState.NotLoading(true)
                                }
                            }
                        }
                    }
                }
                Unit
            }

            24 -> {
                // Builds one pair per item in grid line p: the item's absolute index and the child
                // constraints for the slot it starts at.
                val spanProvider = receiver as IndexWrapper
                val lineProvider: GridLineProvider = payload as GridLineProviderImpl
                val line = spanProvider.lineConfiguration(p as Int)
                var itemIndex = line.firstItemIndex
                val spans = line.spans
                ArrayList<Pair<Int, Any>>(spans.size).also {
                    val size = spans.size
                    var slot = 0
                    // slot adds up the spans as it goes. Spans 1, 2 and 1 starting at item 10 give
                    // (10, slot 0), (11, slot 1) and (12, slot 3).
                    while (i < size) {
                        val currentLineSpan = (spans[i] as ItemSpan).currentLineSpan
                        it.add(itemIndex to lineProvider.childConstraints(slot, currentLineSpan))
                        itemIndex++
                        slot += currentLineSpan
                        i++
                    }
                }
            }

            25 -> {
                val lineProvider = receiver as GridLineProvider
                val measurer = payload as GridItemMeasurer
                val index = p as Int
                // Measures the single item at index p with constraints for slot 0 and its own
                // span. The same span and the measurer's itemSpacing are passed to measureItem.
                val spanProvider = lineProvider.spanLayoutProvider
                val span = spanProvider.spanOf(index)
                measurer.measureItem(lineProvider.childConstraints(0, span), index, 0, span, measurer.itemSpacing)
            }

            26 -> {
                val entry = receiver as SaveableEntry
                val key = payload
                val scope = p as StableMarker5
                // Registers the key on the entry's registry. The returned SaveableEntryDisposer
                // keeps the same entry and key, so it can undo exactly this registration.
                entry.registry.register(key)
                SaveableEntryDisposer(entry, key)
            }

            27 -> {
                val holder = receiver as ExtrasHolder2
                val config = payload as EntryConfig
                val map = p as Map<*, *>
                // The map arrives per call through p, while the holder and config are fixed when
                // this instance is built.
                SaveableEntry(holder, map, config)
            }

            28 -> {
                val measurables = receiver as List<Any>
                val holder = payload as MeasureConstraintsHolder
                val scope = p as MeasuredNode.Scope
                // A null measurement result places nothing. Otherwise every returned pair is
                // placed in order, using the shared counter i.
                measureWithTextRangeMeasureConstraints(measurables, holder.constraints)
                    ?.let {
                        val size = it.size
                        while (i < size) {
                            val entry = it[i] as Pair<*, *>
                            val node = entry.first as MeasuredNode

                            // A missing offset provider means the node is placed at
                            // PackedOffset.Default.
                            val offsetProvider = entry.second as Function0<*>?
                            val position: PackedOffset = if (offsetProvider != null) {
                                // The provider is called during placement, so the position
                                // reflects state at the moment this runs.
                                offsetProvider.invoke() as PackedOffset
                            } else {
                                PackedOffset.Default
                            }
                            // place is called with scope as receiver, so placement happens inside
                            // the MeasuredNode.Scope passed as p.
                            with(scope) { node.place(position) }
                            i++
                        }
                    }
                Unit
            }

            else -> {
                // This is the fallback for every selector outside 0..28.
                val button = receiver as LoadingButtonView
                val onClick = payload as Function1<Any, Unit>
                val view = p as View
                // The click reaches onClick only while the button is enabled and not loading, so
                // taps during loading are dropped.
                if (!button.loading && button.enabled) {
                    onClick(view)
                }
                Unit
            }
        }
    }
}
