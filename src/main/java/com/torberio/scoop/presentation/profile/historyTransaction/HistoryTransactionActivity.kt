/*
 * Shows the user's order history as a paged list, filtered by one order status chosen in a
 * bottom-sheet dialog. The chosen status is stored in statusFilter, which seeds the next dialog,
 * and pushed into loadedFilter. While started, collectPagingState maps each filter to a server
 * list name, asks the view model for paged data and submits it to the adapter. A load-state
 * listener on the adapter drives the refresh spinner, the empty state and error display. Back goes
 * to the main screen when the screen was opened from checkout; otherwise it just closes the
 * screen.
 */
package com.torberio.scoop.presentation.profile.historyTransaction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.torberio.scoop.R
import com.torberio.scoop.data.remote.responses.transaction.HistoryTransactionResponse
import com.torberio.scoop.data.utils.state.common.LoaderState
import com.torberio.scoop.databinding.ActivityHistoryTransactionBinding
import com.torberio.scoop.domain.model.order.OrderLine
import com.torberio.scoop.domain.model.order.OrderStatusType
import com.torberio.scoop.domain.model.order.TransactionHistory
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.profile.historyTransaction.adapter.HistoryTransactionPagerAdapter
import com.torberio.scoop.presentation.profile.historyTransaction.detail.DetailHistoryTransactionDialog
import com.torberio.scoop.presentation.profile.historyTransaction.viewModel.HistoryTransactionViewModel
import com.torberio.scoop.presentation.uikit.extension.hideDialog
import com.torberio.scoop.presentation.uikit.extension.launchRepeatOnStarted
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.getErrorMessage
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import com.torberio.scoop.presentation.uikit.extension.showToastErrorMessage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.FooterLoadStateAdapter
import unnamed.OrderStatusMapper
import unnamed.TransactionHistoryUiMapper

@AndroidEntryPoint
class HistoryTransactionActivity : Hilt_HistoryTransactionActivity() {

    /**
     * layoutInflater is only usable once the activity is attached, so the binding waits for its
     * first use in onCreate.
     */
    private val binding: ActivityHistoryTransactionBinding by lazy {
        ActivityHistoryTransactionBinding.inflate(layoutInflater)
    }
    private val viewModel: HistoryTransactionViewModel by viewModels()

    /**
     * Nullable, but set in onCreate before any listener or collector reads it.
     */
    private var adapter: HistoryTransactionPagerAdapter? = null

    /**
     * Changed only by the filter dialog's Apply. Read to seed the dialog and to choose the
     * empty-state texts.
     */
    private var statusFilter = OrderStatusType.ALL_STATUS

    /**
     * The filter whose list is shown; a new value restarts the paging collection.
     */
    private val loadedFilter = MutableStateFlow(statusFilter)

    /**
     * True only when the screen was started with the checkout extra set to true; a missing extra
     * counts as false.
     */
    private val isFromSuccess by
    lazy { intent?.getBooleanExtra(EXTRA_FROM_CHECKOUT, false) == true }

    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isFromSuccess) {
                navigateToMainActivity()
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        binding.swipeRefresh.apply {
            setColorSchemeColors(
                ContextCompat.getColor(context, R.color.brand_700),
                ContextCompat.getColor(context, R.color.brand_500),
                ContextCompat.getColor(context, R.color.brand_700)
            )
            setOnRefreshListener {
                // The spinner is cleared at once and then driven by the load-state listener, which
                // shows it while the refresh is Loading.
                isRefreshing = false
                adapter?.refresh()
            }
        }
        binding.ivBack.setOnClickListener {
            // Routes the toolbar back button through the same path as system back, so both honour
            // isFromSuccess.
            onBackPressedCallback.handleOnBackPressed()
        }

        binding.btnStartShopping.setAnimatedOnClickListener {
            navigateToMainActivity()
        }

        adapter = HistoryTransactionPagerAdapter().apply {
            // A pending gateway payment can be verified from its row.
            setOnVerifyTransactionListener { tx ->
                viewModel.onClickVerifyTransaction(tx)
            }
            // A tapped row shows that order's details; the mapping reads no state of the mapper.
            setOnHistoryTransactionListener { tx ->
                DetailHistoryTransactionDialog()
                    .apply {
                        arguments = Bundle().apply {
                            putParcelable("detail", TransactionHistoryUiMapper.`_access$toUiModel`(null, tx.toTransactionHistory()))
                        }
                    }.show(hideDialog("dialogDetail"), "dialogDetail")
            }
        }
        binding.rvHistoryTransaction.apply {
            // The footer shows the append load state under the list, and its retry re-runs the
            // failed load.
            adapter = this@HistoryTransactionActivity.adapter?.withLoadStateFooter(
                footer = FooterLoadStateAdapter { this@HistoryTransactionActivity.adapter?.retry() }
            )
            layoutManager = LinearLayoutManager(this@HistoryTransactionActivity)
        }
        // Example: a refresh under ORDER_SUCCESS that ends with no rows and append
        // endOfPaginationReached shows the filter label and the empty-filter texts. The same
        // result under ALL_STATUS hides the label and shows the plain empty texts. When several
        // states fail, a refresh Error is reported first, then append, then prepend.
        adapter?.addLoadStateListener { combined ->
            binding.swipeRefresh.isRefreshing = combined.refresh is LoadState.Loading
            if (combined.refresh is LoadState.Loading) {
                binding.llEmptyState.isVisible = false
                // Returning early leaves the list and the filter label as they were until the load
                // settles.
                return@addLoadStateListener
            }
            binding.rvHistoryTransaction.isVisible = true
            binding.tvFilter.isVisible = true
            val error = combined.refresh as? LoadState.Error ?: combined.append as? LoadState.Error
                ?: combined.prepend as? LoadState.Error
            // Counts the rows already shown. When rows exist, an error only shows a toast, so the
            // loaded items stay visible.
            val hasRows = (adapter?.itemCount ?: 0) > 0
            if (error == null && !hasRows && combined.append.endOfPaginationReached) {
                // The list's answer for a server 404 is an empty page: the empty state for the
                // current filter, whose label hides when nothing is filtered.
                val isAllStatus = statusFilter == OrderStatusType.ALL_STATUS
                binding.tvFilter.isVisible = !isAllStatus
                binding.tvEmptyContent.text = getString(if (isAllStatus) R.string.empty_transaction else R.string.empty_filter_transaction)
                binding.tvEmptyContentDesc.text = getString(if (isAllStatus) R.string.empty_transaction_desc else R.string.empty_filter_transaction_desc)
                binding.llEmptyState.isVisible = true
                binding.rvHistoryTransaction.isVisible = false
            } else if (error != null) getErrorMessage(error.error) { (title, description) ->
                // A failure with nothing loaded takes the empty state's place; otherwise a toast.
                if (hasRows) showToastErrorMessage(error.error) else {
                    binding.tvEmptyContent.text = title
                    binding.tvEmptyContentDesc.text = description
                    binding.llEmptyState.isVisible = true
                    binding.rvHistoryTransaction.isVisible = false
                }
            }
        }

        // Stores the filter so the next dialog opens with it, reloads the list, jumps back to the
        // first item, names the filter and closes the sheet.
        fun FilterHistoryTransactionDialog.applyFilterOnApply() = setOnApplyFilter { newFilter ->
            statusFilter = newFilter
            // A different value restarts collectPagingState with the new list. Because StateFlow
            // ignores an equal value, re-applying the current filter does not reload.
            loadedFilter.value = newFilter
            scrollToTopWhenChanged()
            this@HistoryTransactionActivity.binding.tvFilter.text = getString(OrderStatusMapper.toDisplayInfo(newFilter).textRes)
            // dismiss belongs to the dialog, since this lambda is built in the dialog's extension
            // function.
            dismiss()
        }
        binding.tvFilter.setAnimatedOnClickListener {
            FilterHistoryTransactionDialog()
                .apply {
                    // The key matches the dialog's KEY_FILTER, so the sheet opens on the status
                    // currently applied.
                    arguments = Bundle().apply { putParcelable("filter", statusFilter) }
                    applyFilterOnApply()
                }
                .show(supportFragmentManager, "FilterTransaction")
        }
        // A sheet the fragment manager restored with the activity, e.g. after rotation, gets its
        // Apply callback again.
        (supportFragmentManager.findFragmentByTag("FilterTransaction") as? FilterHistoryTransactionDialog)?.applyFilterOnApply()
        // loadedFilter is a StateFlow, so collectPagingState receives the current filter as soon
        // as it starts collecting.
        launchRepeatOnStarted { collectPagingState() }
        // The loading overlay shows only for LoaderState.ShowLoading; every other state hides it.
        viewModel.loadingState.observe(this) { binding.loadingView.isVisible = it is LoaderState.ShowLoading }
        viewModel.errorState.observe(this) { it?.let { message -> showCustomToast(message) } }

        // A payment that validated successfully refreshes the list to show the new status.
        viewModel.paymentStatus.observe(this) {
            // Only Success refreshes; refresh reloads the list for the current filter.
            if (it == HistoryTransactionViewModel.PaymentStatus.Success) adapter?.refresh()
        }

        loadedFilter.value = statusFilter
    }

    /**
     * Opens the main screen in place of this one.
     */
    private fun navigateToMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * The history list the server keeps for a status filter: all, pending (new, waiting or in
     * process), success or failed.
     */
    private fun transactionTypeOf(filter: OrderStatusType): String = getString(
        when (filter) {
            // New order, waiting and in process share one pending list. Switching among them still
            // reloads, because loadedFilter holds the status, not the list name.
            OrderStatusType.ALL_STATUS -> R.string.text_all_transaction
            OrderStatusType.ORDER_NEW_ORDER,
            OrderStatusType.ORDER_WAITING_FOR_PAYMENT,
            OrderStatusType.ORDER_IN_PROCESS -> R.string.text_pending_transaction
            OrderStatusType.ORDER_SUCCESS -> R.string.text_success_transaction
            OrderStatusType.FAILED_TRANSACTION -> R.string.text_failed_transaction
        }
    )

    /**
     * The row as the detail mapper takes it. The list's response holds no virtual account, QR
     * code or due time, so those stay empty.
     */
    private fun HistoryTransactionResponse.toTransactionHistory() = TransactionHistory(
        created, finalAmount, totalAmount, currency, orderId,
        orderLines.map { OrderLine(it.image, it.offer.name.trim(), it.offer.offerTypeId) },
        orderNumber, OrderStatusType.getType(orderStatus), payment.paymentGatewayName,
        payment.paymentGatewayId, "", "", "", referralCode.orEmpty()
    )

    private fun scrollToTopWhenChanged() = lifecycleScope.launch {
        // Launched on lifecycleScope, so it is cancelled with the activity.
        binding.rvHistoryTransaction.scrollToPosition(0)
    }

    /**
     * Never returns on its own: loadedFilter is a StateFlow, so collection ends only when the
     * enclosing coroutine is cancelled.
     */
    private suspend fun collectPagingState() {
        // collectLatest cancels an unfinished submitData when newer PagingData, or a new filter,
        // arrives.
        loadedFilter.collectLatest { filter ->
            viewModel.getHistoryTransaction(this, transactionTypeOf(filter)).collectLatest { pagingData ->
                adapter?.submitData(pagingData)
            }
        }
    }

    companion object {
        /**
         * Read by isFromSuccess and written by start.
         */
        private const val EXTRA_FROM_CHECKOUT = "fromCheckout"

        /**
         * The default of false makes back simply close the screen. Callers coming from checkout
         * pass true, so back opens the main screen instead.
         */
        @JvmStatic
        fun start(context: Context, isFromSuccess: Boolean = false) {
            val intent = Intent(context, HistoryTransactionActivity::class.java)
                .putExtra(EXTRA_FROM_CHECKOUT, isFromSuccess)
            context.startActivity(intent)
        }
    }

}
