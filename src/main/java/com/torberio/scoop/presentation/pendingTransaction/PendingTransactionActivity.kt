/*
 * Lists the user's pending payments in a paged recycler view and reports their status in a dialog.
 * The lazily created view model supplies the paged data, which is observed once and fed to the
 * adapter. It also supplies loading flags, error texts and revalidation results. Swipe-to-refresh
 * and closing the status dialog both go through refreshData, which reloads the adapter without
 * adding a second observer. Tapping an item asks the view model to revalidate it, and copying puts
 * its order number on the clipboard.
 */
package com.torberio.scoop.presentation.pendingTransaction

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.airbnb.lottie.LottieAnimationView
import com.torberio.scoop.R
import com.torberio.scoop.activity.BaseActivity
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.data.remote.model.payment.newPayment.NewTransaction
import com.torberio.scoop.databinding.ActivityPendingTransactionBinding
import com.torberio.scoop.presentation.mycollection.MyCollectionActivity
import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PendingTransactionActivity : BaseActivity() {

    lateinit var binding: ActivityPendingTransactionBinding

    companion object {

        /**
         * Status codes that showMessageDialog matches against the incoming message string, each
         * paired with the title below it.
         */
        private const val ID_PAYMENT_IN_PROCESS = "2"
        private const val ID_PAYMENT_CANCELLED = "1"
        private const val ID_PAYMENT_COMPLETE = "0"

        private const val PAYMENT_IN_PROCESS = "Payment In Process"
        private const val PAYMENT_CANCELLED = "Payment Cancelled"
        private const val PAYMENT_COMPLETE = "Payment Success"
    }

    private val pendingViewModel: PendingTransactionViewModel by lazy {
        AppDelegate.getAppComponent().pendingTransactionViewModel
    }
    /** Read once: the view model's getter builds a new stream on every read. */
    private val pendingTransaction by lazy { pendingViewModel.pendingTransaction }

    /**
     * Indeterminate and not cancelable by the user. It is shown and dismissed both by the
     * adapter's load states and by the view model's isLoading, so whichever reports last decides
     * whether it stays on screen.
     */
    private val loadingDialog: MaterialDialog by lazy {
        MaterialDialog.Builder(this).cancelable(false)
            .content(getString(R.string.scoop_general_please_wait))
            .canceledOnTouchOutside(false).progress(true, 0).build()
    }

    internal val itemAdapter: PendingTransactionPagerAdapter by lazy {
        PendingTransactionPagerAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppDelegate.getAppComponent().inject(this)
        // The binding must be inflated before the init calls below, because each of them reads
        // views from it.
        binding = ActivityPendingTransactionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getTransactions()
        initToolbar()
        initViews()
        initRecyclerView()
        initAction()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        sendAnalyticScreen("Pending Transaction Page")
    }

    /**
     * Also called from refreshData, so it first stops the swipe spinner that triggered the
     * refresh.
     */
    private fun getTransactions() {
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
        lifecycleScope.launch {
            // Without this guard every refresh would attach another observer, and each emission
            // would then call submitData once per observer.
            if (!pendingTransaction.hasObservers()) {
                pendingTransaction.observe(this@PendingTransactionActivity) {
                    itemAdapter.submitData(lifecycle, it)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // Home still falls through to the superclass after finishing, so other items keep their
        // default handling.
        return super.onOptionsItemSelected(item)
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.apply {
            title = getString(R.string.scoop_profile_pending_transaction)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    private fun initViews() {
        binding.swipeRefresh.apply {
            setColorSchemeColors(
                ContextCompat.getColor(context, R.color.blue_color),
                ContextCompat.getColor(context, R.color.blue_trans25),
                ContextCompat.getColor(context, R.color.blue),
            )
            setOnRefreshListener {
                refreshData()
            }
        }
    }

    private fun initRecyclerView() {
        binding.rvPendingItems.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = itemAdapter
        }

        // While refresh or append is loading, the shared dialog stays up. Any other combination
        // dismisses it and shows the first error found, checked in the order append, prepend,
        // refresh. If append and refresh have both failed, only append's message is shown.
        itemAdapter.addLoadStateListener {
            when {
                it.refresh is LoadState.Loading || it.append is LoadState.Loading -> {
                    loadingDialog.show()
                }
                else -> {
                    loadingDialog.dismiss()
                    val error = when {
                        it.append is LoadState.Error -> it.append as LoadState.Error
                        it.prepend is LoadState.Error -> it.prepend as LoadState.Error
                        it.refresh is LoadState.Error -> it.refresh as LoadState.Error
                        else -> null
                    }
                    error?.let {
                        showMessageDialog(it.error.message.toString())
                    }
                }
            }
        }

        lifecycleScope.launch {
            // collectLatest drops work for an older state when a newer one arrives. The empty
            // label only changes once a refresh has finished, so it does not flash during loading.
            itemAdapter.loadStateFlow.collectLatest {
                if (it.refresh is LoadState.NotLoading) {
                    binding.txtEmpty.visibility =
                        if (itemAdapter.itemCount >= 1) View.GONE else View.VISIBLE
                }
            }
        }
    }

    private fun initAction() {
        itemAdapter.setOnContentsClickListener {
            // The result comes back through validateStatus and is shown by showMessageDialog as a
            // status code or a plain message.
            pendingViewModel.revalidatePendingTransactionItems(it)
        }

        itemAdapter.setOnCopyListener {
            copyToClipboard(it)
        }
    }

    private fun observeData() {
        pendingViewModel.apply {
            isLoading.observe(this@PendingTransactionActivity) {
                if (it == true) {
                    loadingDialog.show()
                } else {
                    loadingDialog.dismiss()
                }
            }

            errorMessage.observe(this@PendingTransactionActivity) {
                showMessageDialog(it)
            }

            errorMessageRes.observe(this@PendingTransactionActivity) {
                // A null resource id falls back to the no-connection text.
                showMessageDialog(getString(it ?: R.string.scoop_dialog_no_connection))
            }

            validateStatus.observe(this@PendingTransactionActivity) {
                showMessageDialog(it)
            }
        }
    }

    private fun copyToClipboard(transaction: NewTransaction) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The label comes from a string resource, and the copied text is the transaction's
        // orderNumber.
        val clip = ClipData.newPlainText(getString(R.string.scoop_item_pending_transaction_payment_code), transaction.orderNumber)
        clipboard.setPrimaryClip(clip)
        val snackbar = Snackbar.make(binding.root, R.string.scoop_item_pending_transaction_copy_clipboard_message, Snackbar.LENGTH_SHORT)
        snackbar.show()
    }

    /**
     * The same dialog serves two purposes: status codes from revalidation and free error text. If
     * the message equals one of the three codes, it gets that code's title, animation and
     * description. Any other string becomes the title itself, paired with the not-found
     * description.
     */
    private fun showMessageDialog(message: String) {
        val view = LayoutInflater.from(this)
            .inflate(R.layout.dialog_payment_status, null, false)
        val dialog = MaterialDialog.Builder(this)
            .customView(view, false)
            .cancelable(false)
            .build()
        // The transparent window background lets the custom layout's own shape show instead of the
        // dialog's default frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        val animateView = view.findViewById<LottieAnimationView>(R.id.animateView)
        val tvPaymentStatus = view.findViewById<TextView>(R.id.tvPaymentStatus)
        val tvDescPaymentStatus = view.findViewById<TextView>(R.id.tvDescPaymentStatus)
        val btnPending = view.findViewById<Button>(R.id.btnPending)

        when (message) {
            ID_PAYMENT_IN_PROCESS -> {
                tvPaymentStatus.text = PAYMENT_IN_PROCESS
                animateView.setAnimationFromUrl("https://assets4.lottiefiles.com/private_files/lf30_qhmjozme.json")
                tvDescPaymentStatus.text = getString(R.string.text_status_pending)
            }
            ID_PAYMENT_CANCELLED -> {
                tvPaymentStatus.text = PAYMENT_CANCELLED
                animateView.setAnimationFromUrl("https://assets9.lottiefiles.com/packages/lf20_yQzuX4EUqC.json")
                tvDescPaymentStatus.text = getString(R.string.text_status_cancelled)
            }
            ID_PAYMENT_COMPLETE -> {
                // Only the complete case sets the button visible and wires its click handler, so
                // the other cases leave it as the layout defines it.
                btnPending.visibility = View.VISIBLE
                tvPaymentStatus.text = PAYMENT_COMPLETE
                animateView.setAnimationFromUrl("https://assets2.lottiefiles.com/packages/lf20_pqnfmone.json")
                tvDescPaymentStatus.text = getString(R.string.text_status_success)
                btnPending.text = getString(R.string.text_open_my_collection)
                btnPending.setOnClickListener {
                    dialog.dismiss()
                    val intent = Intent(this, MyCollectionActivity::class.java)
                    // CLEAR_TOP reuses an existing MyCollectionActivity in the task rather than
                    // stacking a new copy, and finish removes this screen as well.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    finish()
                }
            }
            else -> {
                tvPaymentStatus.text = message
                animateView.setAnimationFromUrl("https://assets3.lottiefiles.com/packages/lf20_vsaoi7iz.json")
                tvDescPaymentStatus.text = getString(R.string.text_status_not_found)
            }
        }

        // The dialog is not cancelable, so this close icon is the usual way out. Closing it also
        // reloads the list, so a revalidated item's new state shows up.
        ivClose.setOnClickListener {
            dialog.dismiss()
            refreshData()
        }

        dialog.show()

    }

    /**
     * Paging reloads from the start through the adapter. getTransactions only clears the spinner
     * here, since its guard skips observing again.
     */
    private fun refreshData() {
        itemAdapter.refresh()
        getTransactions()
    }
}
