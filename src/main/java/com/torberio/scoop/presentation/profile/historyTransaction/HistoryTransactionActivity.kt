package com.torberio.scoop.presentation.profile.historyTransaction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.torberio.scoop.R
import com.torberio.scoop.databinding.ActivityHistoryTransactionBinding
import com.torberio.scoop.domain.model.order.OrderStatusType
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.FooterLoadStateAdapter
import unnamed.HistoryTransactionAdapter
import unnamed.launchRepeatOnStarted

@AndroidEntryPoint
class HistoryTransactionActivity : Hilt_HistoryTransactionActivity() {

    private val binding: ActivityHistoryTransactionBinding by lazy {
        ActivityHistoryTransactionBinding.inflate(layoutInflater)
    }
    private val viewModel: HistoryTransactionViewModel by viewModels()

    private var adapter: HistoryTransactionAdapter? = null

    private var statusFilter = OrderStatusType.ALL_STATUS

    /**
     * A missing extra or a null intent both count as false.
     */
    private val isFromSuccess by
    lazy { intent?.getBooleanExtra(EXTRA_FROM_CHECKOUT, false) == true }

    /**
     * When opened from checkout success, back goes to navigateToMainActivity. Otherwise the
     * activity just finishes.
     */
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
            // Hides the spinner at once. The load state listener below shows it again while the
            // refresh is Loading.
            setOnRefreshListener {
                isRefreshing = false
                adapter?.refresh()
            }
        }
        binding.ivBack.setOnClickListener {
            // The toolbar back button uses the same callback, so it behaves the same as system
            // back.
            onBackPressedCallback.handleOnBackPressed()
        }

        binding.btnStartShopping.setAnimatedOnClickListener {
            navigateToMainActivity()
        }

        adapter = HistoryTransactionAdapter().apply {
            // A null orderId is passed on as an empty string.
            onItemClickListener = { tx ->
                navigateToOrderDetailsActivity(tx.orderId ?: "")
            }
            // Taps on items without a shipmentId are ignored.
            onReviewClick = { tx ->
                tx.shipmentId?.let {
                    navigateToReviewProductActivity(tx)
                }
            }
            onPayNowClick = { tx ->
                navigateToOrderDetailsActivity(tx.orderId ?: "")
            }
        }
        binding.rvHistoryTransaction.apply {
            // The footer's retry re-runs the failed load on this adapter.
            adapter = this@HistoryTransactionActivity.adapter?.withLoadStateFooter(
                footer = FooterLoadStateAdapter { this@HistoryTransactionActivity.adapter?.retry() }
            )
            layoutManager = LinearLayoutManager(this@HistoryTransactionActivity)
        }
        adapter?.addLoadStateListener { combined ->
            binding.swipeRefresh.isRefreshing = combined.refresh is LoadState.Loading
        }

        binding.tvFilter.setAnimatedOnClickListener {
            FilterHistoryTransactionDialog()
                .apply {
                    // The key "filter" must match the dialog's KEY_FILTER. Passing the current
                    // filter preselects its radio button.
                    arguments = Bundle().apply { putParcelable("filter", statusFilter) }
                    // Stores the filter so the next dialog opens with it, reloads the list and
                    // jumps back to the first item.
                    setOnApplyFilter { newFilter ->
                        statusFilter = newFilter
                        viewModel.loadTransactionHistory(newFilter)
                        scrollToTopWhenChanged()
                    }
                }
                .show(supportFragmentManager, "FilterTransaction")
        }
        // Collects paging data only while the activity is at least STARTED.
        launchRepeatOnStarted { collectPagingState() }
        viewModel.state.observe(this) { showLoading(it) }
        viewModel.error.observe(this) { showErrorToast(it) }

        // `action` is posted only after a payment validates successfully, so the list refreshes to
        // show the new status.
        viewModel.action.observe(this) { adapter?.refresh() }

        // statusFilter is not saved in state, so each onCreate, including recreation, loads
        // ALL_STATUS.
        viewModel.loadTransactionHistory(statusFilter)
    }

    private fun scrollToTopWhenChanged() = lifecycleScope.launch {
        binding.rvHistoryTransaction.scrollToPosition(0)
    }

    private suspend fun collectPagingState() {
        // collectLatest cancels an unfinished submitData when newer PagingData arrives.
        viewModel.transactions.collectLatest { pagingData ->
            adapter?.submitData(pagingData)
        }
    }

    companion object {
        private const val EXTRA_FROM_CHECKOUT = "fromCheckout"

        @JvmStatic
        fun start(context: Context, isFromSuccess: Boolean = false) {
            val intent = Intent(context, HistoryTransactionActivity::class.java)
                .putExtra(EXTRA_FROM_CHECKOUT, isFromSuccess)
            context.startActivity(intent)
        }
    }

}
