/*
 * Routes each value a flow emits to one of fifteen branches, picked by the integer kind fixed at
 * construction. Each branch casts the value and the target to the types that kind expects. It then
 * writes the value into a view-model field, a view's visibility or a RecyclerView adapter. The
 * casts are unchecked, so a kind paired with the wrong target or value type fails with a
 * ClassCastException on the first emission. Kinds 0 to 13 have their own branches, and any other
 * kind falls to the else branch.
 */
package unnamed

import android.view.View
import androidx.paging.PagingData
import com.torberio.scoop.data.local.entity.highlightAndNote.HighlightAndNoteEntity
import com.torberio.scoop.presentation.auth.AuthViewModel
import com.torberio.scoop.presentation.detailProduct.DetailProductViewModel
import com.torberio.scoop.presentation.discovery.category.CategoryTopicViewModel
import com.torberio.scoop.presentation.library.allcontent.AllContentViewModel
import com.torberio.scoop.presentation.library.catalog.CatalogItemLibraryFragment
import com.torberio.scoop.presentation.login.LoginActivity
import com.torberio.scoop.presentation.otp.OtpVerificationViewModel
import com.torberio.scoop.presentation.premiums.PremiumPackageViewModel
import com.torberio.scoop.presentation.profile.historyTransaction.HistoryTransactionViewModel
import com.torberio.scoop.presentation.reader.fragment.highlightAndNote.ReaderHighlightListFragment
import com.torberio.scoop.presentation.reader.fragment.tab.bookmark.BookmarkFragment
import com.torberio.scoop.presentation.reader.viewModel.ReaderSmartPinViewModel
import com.torberio.scoop.presentation.uikit.extension.Event
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone
import kotlinx.coroutines.flow.FlowCollector

@Suppress("kotlin:S3776")
class EventCollector(
    private val target: Any,
    private val kind: Int
): FlowCollector<Any?> {
    /**
     * Runs once per emission; the same kind is used every time, so one collector always updates
     * the same kind of target.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as UiState2
                val allContentViewModel = target as AllContentViewModel
                // A new Event is created for every emission, so two equal states still arrive as
                // two distinct Event objects.
                allContentViewModel.contentLiveData.value = Event(state)
            }
            1 -> {
                val authState = value as AuthState
                val authViewModel = target as AuthViewModel
                authViewModel.registerStatus.value = authState
            }
            2 -> {
                val iterable = value as List<BookmarkItem>
                val fragment = target as BookmarkFragment
                // Groups are handled in order, so the views show the last group; for groups of 3
                // and 0 bookmarks the list ends up hidden and the empty view shown, while the
                // adapter keeps the first group's 3 sorted items.
                iterable.map { group ->
                    val items = group.bookmarks

                    val rvBookmark = fragment.binding.run { rvBookmark }
                    val empty = items.isEmpty()

                    // This and the empty view below are set from the same emptiness test, so
                    // exactly one of them is visible.
                    rvBookmark.visibility = if (!empty) View.VISIBLE else View.GONE

                    val llEmptyBookmark = fragment.binding.run { llEmptyBookmark }
                    val showEmpty = items.isEmpty()

                    llEmptyBookmark.visibility = if (showEmpty) View.VISIBLE else View.GONE

                    // An empty group leaves the adapter untouched and keeps its earlier items.
                    if (items.isNotEmpty()) {
                        val adapter = fragment.bookmarkAdapter
                        // Sorting happens before diffing, so the diff compares the old items
                        // against the order that will be shown.
                        val sorted = items.sortedWith(BookmarkComparator())
                        // The diff must be computed from adapter.items before they are replaced on
                        // the next line, or it would compare the new list with itself.
                        val diffResult = DiffUtilHelper.calculateDiff(
                            ListDiffCallback(adapter.items, sorted)
                        )
                        adapter.items = sorted
                        diffResult.c(adapter)
                    }
                }
            }
            3 -> {
                val booleanValue = value as Boolean
                val fragment = target as CatalogItemLibraryFragment

                val loadingView = fragment.binding.run { loadingView }

                // The loading view's visibility follows the emitted flag: true shows it, false
                // removes it from the layout.
                setVisibleOrGone(loadingView, booleanValue)
            }
            4 -> {
                val list = value as List<SubCollectionTopicUiModel>
                val model = target as CategoryTopicViewModel

                run {
                    // Items are handed over before loading is switched off, so the loading flag
                    // drops only after handleItems returns.
                    model.handleItems(list)
                    model.loading.value = Event(false)
                }
            }
            5 -> {
                val store = target as ri2

                run {
                    // The emitted value is ignored here; each emission only calls
                    // readDataAndUpdateCache(true), and only when store.h.a() is not a zz3.
                    if (store.h.a() !is zz3) {
                        store.readDataAndUpdateCache(true)
                    }
                }
            }
            6 -> {
                // The cast allows null, so a null emission is written through and replaces the
                // current recommendation state.
                val recommendation = value as RecommendationState?
                val detailProductViewModel = target as DetailProductViewModel
                detailProductViewModel.recommendationProducts.value = recommendation
            }
            7 -> {
                // The PagingData is passed on unchanged, with no mapping or caching here.
                val data = value as PagingData<TransactionData>
                val historyTransactionViewModel = target as HistoryTransactionViewModel

                run {
                    historyTransactionViewModel.transactions.value = data
                }
            }
            8 -> {
                val result = value as ResultState<Unit>

                run {
                    // Only Success triggers deleteReadingsByUserId; the target is cast inside that
                    // branch, so Error and CancelledResult emissions never touch it.
                    when (result) {
                        is ResultState.Success -> (target as AnalyticsTracker).deleteReadingsByUserId()
                        is ResultState.Error -> {}
                        is CancelledResult -> {}
                    }
                }
            }
            9 -> {
                val booleanValue = value as Boolean
                val loginActivity = target as LoginActivity

                // The login button's enabled state follows the emitted flag directly.
                loginActivity.binding.btnLogin.isEnabled = booleanValue
            }
            10 -> {
                // Casting through Number accepts Int, Long, Double or Float; an Int 2 becomes
                // 2.0f.
                val floatValue = (value as Number).toFloat()
                val animationScaleProvider = target as AnimationScaleProvider
                animationScaleProvider._scaleFactor = floatValue
            }
            11 -> {
                val message = value as String
                val model = target as OtpVerificationViewModel

                run {
                    // The message is set before loading is cleared.
                    model.verificationSuccess.value = message
                    model.loading.value = false
                }
            }
            12 -> {
                val packageState = value as PremiumPackageState
                val premiumPackageViewModel = target as PremiumPackageViewModel
                premiumPackageViewModel.uiState.value = packageState
            }
            13 -> {
                val list = value as List<HighlightAndNoteEntity>
                val fragment = target as ReaderHighlightListFragment

                run {
                    // A null note and an empty note both count as having no note. Highlight mode
                    // keeps only such entries, while note mode keeps only entries with text.
                    val filteredList: List<HighlightAndNoteEntity> = if (fragment.isHighlightMode()) {
                        list.filter { it.note.isNullOrEmpty() }
                    } else {
                        list.filter { !it.note.isNullOrEmpty() }
                    }

                    // Visibility is updated before the adapter check, so it changes even when
                    // there is no adapter.
                    fragment.setVisibilityView(filteredList.isEmpty())
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        val oldItems = adapter.displayedItems
                        // The diff is taken against displayedItems before they are replaced.
                        val diffResult = DiffUtilHelper.calculateDiff(
                            ListDiffCallback(oldItems, filteredList)
                        )

                        // The same mutable copy becomes both sourceItems and displayedItems, so
                        // the two share one list instance.
                        val newItems = filteredList.toMutableList()
                        adapter.sourceItems = newItems
                        adapter.displayedItems = newItems

                        diffResult.c(adapter)
                    }
                }
            }
            else -> {
                val flag = value as Boolean
                val readerSmartPinViewModel = target as ReaderSmartPinViewModel

                run {
                    // Only a false value has an effect, setting isLoading to true; a true value
                    // leaves isLoading as it is.
                    if (!flag) {
                        readerSmartPinViewModel.isLoading.value = true
                    }
                }
            }
        }
    }
}
