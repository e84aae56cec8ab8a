/*
 * Runs one suspend action chosen by an integer kind: each branch casts the untyped target to the
 * type it expects, then collects a flow, waits and acts, or makes a single repository, DAO or
 * service call. The secondary constructor fixes kind 27 and stores the preview id that only that
 * branch reads. run returns Unit except for branches 9, 24, 25 and the else branch, which return
 * the called method's result. A target of another type, or null, makes the cast throw. Collecting
 * branches stay suspended until their flow completes or the coroutine is cancelled.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.torberio.scoop.presentation.checkout.CheckoutViewModel
import com.torberio.scoop.presentation.checkout.NewCheckoutViewModel
import com.torberio.scoop.presentation.discovery.item.book.DiscoverBookFragment
import com.torberio.scoop.presentation.library.allcontent.AllContentFragment
import com.torberio.scoop.presentation.library.allcontent.AllContentViewModel
import com.torberio.scoop.presentation.library.catalog.CatalogLibraryViewModel
import com.torberio.scoop.presentation.login.LoginActivity
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.premiums.ItemPremiumPackageFragment
import com.torberio.scoop.presentation.profile.changePassword.ChangePasswordActivity
import com.torberio.scoop.presentation.profile.changePassword.changePasswordSuccess.ChangePasswordSuccessActivity
import com.torberio.scoop.presentation.profile.historyTransaction.HistoryTransactionActivity
import com.torberio.scoop.presentation.profile.historyTransaction.viewModel.HistoryTransactionViewModel
import com.torberio.scoop.presentation.reader.fragment.tab.bookmark.BookmarkFragment
import com.torberio.scoop.presentation.uikit.extension.Event
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Dispatchers

/** Runs one of several suspend actions, chosen by [kind], against [target]. */
class SuspendActionRunner(private val kind: Int, private val target: Any?) {
    /**
     * Stays 0 unless the secondary constructor sets it, so the primary constructor with kind 27
     * deletes files for id 0.
     */
    private var previewId: Int = 0

    /**
     * For example, SuspendActionRunner(repo, 5) gives kind 27, target repo and previewId 5.
     */
    constructor(repo: PreviewRepository, previewId: Int) : this(27, repo) {
        this.previewId = previewId
    }

    suspend fun run(): Any? {
        // Kinds 0 to 28 each have a branch; any other value reaches the else branch, which treats
        // the target as NewCheckoutViewModel and returns the result of refresh().
        when (kind) {
            0 -> {
                val fragment = target as AllContentFragment
                // Null states are dropped, and collectLatest cancels a still-running action when a
                // newer state arrives.
                fragment.contentViewModel().contentState.asStateFlow().filterNotNull().collectLatest(ContentStateAction(0, fragment, null))
            }
            1 -> {
                val viewModel = target as AllContentViewModel
                // flowOn moves only the upstream block onto the IO dispatcher; the collector keeps
                // running in the caller's context.
                flow(ContentFlowBlock(viewModel.repository, null)).flowOn(Dispatchers.IO).collect(TargetFlowCollector(viewModel, 0))
            }
            2 -> {
                val autoCloser = target as DatabaseAutoCloser
                // If the coroutine is cancelled during this wait, the database is not closed.
                delay(autoCloser.autoCloseTimeoutMillis)
                autoCloser.autoCloseDatabase()
            }
            3 -> {
                val fragment = target as BookmarkFragment
                fragment.coreViewModel.readerEvents.collect(TargetFlowCollector(fragment, 2))
            }
            4 -> {
                val bookmarkDao = (target as BookmarkRepository).bookmarkDao
                bookmarkDao.deleteAllOnsiteBookmark()
            }
            5 -> {
                // A new Event is assigned after the one-second wait.
                delay(1000); (target as CatalogLibraryViewModel).refreshEvent.value = Event(true)
            }
            6 -> {
                val activity = target as ChangePasswordActivity
                activity.viewModel.events.collect(ChangePasswordEventCollector(activity))
            }
            7 -> (target as ChangePasswordSuccessActivity).userPreferences.reset()
            8 -> {
                val viewModel = target as CheckoutViewModel
                // Any Exception thrown by use is handed to showErrorCheckoutOffer instead of
                // propagating to the caller.
                try {
                    viewModel.use(viewModel.billingClient)
                } catch (e: Exception) {
                    viewModel.showErrorCheckoutOffer(e)
                }
            }
            9 -> return (target as ConstraintTrackingWorker).setupAndRunConstraintTrackingWork()
            10 -> (target as CountingFlow).incrementCollector()
            11 -> {
                val rowManager = target as RowManager
                // These three holders are created once per run and passed to the collector, so
                // their values persist across emissions for the whole collection.
                val rows = ValueRef()
                val columns = ValueRef()
                val blocks = ValueRef()
                (rowManager.source as FlowSource).values.collect(RowFlowCollector(0, rows, columns, blocks, rowManager))
            }
            12 -> {
                val fragment = target as DiscoverBookFragment
                // If binding or recyclerview is null, nothing is posted; otherwise the runnable is
                // queued on the view after a 250 ms wait.
                delay(250); fragment.binding?.recyclerview?.post(FragmentRunnable(fragment, 6))
            }
            13 -> (target as BringIntoViewTarget).bringIntoView()
            14 -> (target as PendingOperation).perform()
            15 -> {
                // Sends one Tick after 20 seconds; send suspends while the channel cannot accept
                // it.
                delay(20000); (target as ProducerScope<Tick>).send(Tick)
            }
            16 -> {
                val dao = (target as HighlightRepository).highlightAndNoteDao
                dao.deleteAllOnsiteHighlightAndNote()
            }
            17 -> {
                val activity = target as HistoryTransactionActivity
                // Emissions with the same key as the previous one are skipped; if the adapter or
                // its flow is null, nothing is collected and run returns Unit at once.
                activity.adapter?.loadStateFlow?.distinctUntilChangedBy(LoadStateKeySelector(5))?.let {
                    LoadStateChanges(it).collectLatest(LoadStateAction(7, activity, null))
                }
            }
            18 -> {
                val viewModel = target as HistoryTransactionViewModel
                viewModel.use(viewModel.billingClient)
            }
            19 -> {
                val transactionRepo = target as ReadingCleanup
                // The cast to the implementation is what exposes readingDao; deletion is limited
                // to the current session's user id.
                val repo = transactionRepo.readingRepository as ReadingRepositoryImpl
                val userId = transactionRepo.session.userId()
                repo.readingDao.deleteReadingsByUserId(userId)
            }
            20 -> (target as DeferredTask).execute()
            21 -> {
                val fragment = target as ItemPremiumPackageFragment
                fragment.searchItemViewModel.items.filterNotNull().collectLatest(PremiumItemAction(10, fragment, null))
            }
            22 -> (target as ScrollHost).stopScroll()
            // Springs the offset to 0 with stiffness 400 and counts it as settled once it is
            // within 0.5 of the target.
            23 -> {
                (target as AnimatedOffsetHolder).animationState.animateTo(0f, spring(stiffness = 400f, visibilityThreshold = 0.5f), true)
            }
            24 -> {
                val checkoutDataStore = target as PreferenceCounter
                // first() reads a single value for the key and then stops collecting, so later
                // changes are not observed.
                return checkoutDataStore.reader.read(PreferenceStore.COUNTER_KEY).first().orZero()
            }
            // edit applies the action as one update and returns the Preferences produced by it.
            25 -> return (target as PreferenceStore).dataStore.edit(PreferencesEditAction(2, null))
            26 -> (target as LoginActivity).viewModel.loginEvents.collect(TargetFlowCollector(target, 9))
            27 -> {
                val repo = target as PreviewRepository
                repo.previewFileStore.deleteAllPreviewFilesById(previewId)
            }
            28 -> {
                // Hides the loading indicator after a 200 ms wait.
                delay(200); (target as MainActivity).showLoading(false)
            }
            else -> return ((target as NewCheckoutViewModel).checkoutService as CheckoutServiceImpl).refresh()
        }
        // Branches without their own return end here, so callers receive Unit for them.
        return Unit
    }
}
