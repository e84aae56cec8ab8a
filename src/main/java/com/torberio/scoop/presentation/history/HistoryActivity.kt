/*
 * Shows the user's past transactions as a paged list. onCreate inflates the binding and hooks the
 * view model into the lifecycle. It then subscribes the adapter to the view model's paging stream
 * once. From then on, the adapter's load states drive a blocking progress dialog, error dialogs
 * and the empty-list text. Pull-to-refresh reloads through the adapter, and an item's copy action
 * puts its order number on the clipboard.
 */
package com.torberio.scoop.presentation.history

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.torberio.scoop.R
import com.torberio.scoop.activity.BaseActivity
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.data.remote.model.payment.newPayment.NewTransaction
import com.torberio.scoop.databinding.ActivityHistoryBinding
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HistoryActivity : BaseActivity() {

    private val viewModel by lazy { AppDelegate.getAppComponent().historyViewModel }
    /** Read once: the view model's getter builds a new stream on every read. */
    private val historyTransaction by lazy { viewModel.historyTransaction }
    /**
     * One shared dialog that the user cannot dismiss; only the load state listener below shows or
     * hides it.
     */
    private val loadingDialog by lazy {
        MaterialDialog.Builder(this)
            .cancelable(false)
            .content(getString(R.string.scoop_general_please_wait))
            .canceledOnTouchOutside(false)
            .progress(true, 0)
            .build()
    }
    private val itemAdapter by lazy {
        HistoryTransactionPagerAdapter()
    }
    lateinit var binding: ActivityHistoryBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppDelegate.getAppComponent().inject(this)
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        lifecycle.addObserver(viewModel)
        // Must run after binding is assigned, because it reads binding.swipeRefresh and the
        // lateinit property would throw before then.
        getHistoryTransactions()
        initToolbar()
        initViews()
        initRecyclerView()
        initAction()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        sendAnalyticScreen("History Transaction Page")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        // For the home button the activity is already finishing, and the superclass result is
        // still returned.
        return super.onOptionsItemSelected(item)
    }

    private fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            title = getString(R.string.scoop_profile_history_transaction)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    private fun initRecyclerView() {
        binding.rvHistoryItems.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = itemAdapter
        }
        // The dialog stays up while either refresh or append is loading. Once both have settled,
        // the first error found in append, prepend, refresh order is the one shown. For example,
        // if append and refresh have both failed, only the append error's message appears.
        itemAdapter.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.Loading || loadState.append is LoadState.Loading) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
                val errorState = when {
                    loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                    loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                    loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                    else -> null
                }

                errorState?.let {
                    // A null error message becomes the text "null" through toString.
                    showDialog(it.error.message.toString())
                }
            }
        }

        lifecycleScope.launch {
            // The empty-state text is only updated once a refresh has finished. With itemCount 0
            // it is shown; with 1 or more it is hidden.
            itemAdapter.loadStateFlow.collectLatest { loadState ->
                if (loadState.refresh is LoadState.NotLoading) {
                    binding.txtNoHistory.isGone = itemAdapter.itemCount >= 1
                }
            }
        }
    }

    private fun initAction() {
        itemAdapter.setOnCopyListener {
            copyToClipboard(it)
        }
    }


    private fun initViews() {
        binding.swipeRefresh.apply {
            setColorSchemeColors(
                ContextCompat.getColor(context, R.color.blue_color),
                ContextCompat.getColor(context, R.color.blue_trans25),
                ContextCompat.getColor(context, R.color.blue)
            )
            setOnRefreshListener {
                refreshData()
            }
        }
    }

    private fun observeData() {
        viewModel.errorMessage.observe(this) {
            // A null message opens a dialog with empty content.
            showDialog(it.orEmpty())
        }
        viewModel.errorMessageRes.observe(this) {
            // A null resource id falls back to the no-connection text.
            showDialog(getString(it ?: R.string.scoop_dialog_no_connection))
        }
    }

    private fun showDialog(message: String) {
        MaterialDialog.Builder(this)
            .cancelable(false)
            .canceledOnTouchOutside(false)
            .content(message)
            .positiveText(getString(R.string.scoop_general_close_text))
            .show()
    }

    /**
     * copy the transaction's order number to clipboard
     */
    private fun copyToClipboard(transaction: NewTransaction) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The label is a string resource; the clip text itself is the transaction's orderNumber.
        val clip = ClipData.newPlainText(
            getString(R.string.scoop_item_pending_transaction_payment_code),
            transaction.orderNumber
        )
        clipboard.setPrimaryClip(clip)
        val snackbar = Snackbar.make(
            binding.root,
            R.string.scoop_item_pending_transaction_copy_clipboard_message, Snackbar.LENGTH_SHORT
        )
        snackbar.show()
    }

    private fun getHistoryTransactions() {
        // On a pull-to-refresh this stops the spinner right away, while the adapter's own load
        // state shows the progress dialog instead.
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
        lifecycleScope.launch {
            // The guard keeps repeated calls from refreshData from adding a second observer, which
            // would submit every PagingData to the adapter twice.
            if (!historyTransaction.hasObservers()) {
                historyTransaction.observe(this@HistoryActivity) { pagingData ->
                    itemAdapter.submitData(lifecycle, pagingData)
                }
            }
        }
    }

    private fun refreshData() {
        // The reload goes through the adapter's existing paging source. The following call then
        // only clears the spinner, since the stream is already observed.
        itemAdapter.refresh()
        getHistoryTransactions()
    }
}
