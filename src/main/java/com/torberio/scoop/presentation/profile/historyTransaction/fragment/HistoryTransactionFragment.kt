/*
 * Shows a user's transaction history, filtered by one transaction type, as a paged list with
 * pull-to-refresh, a loading overlay, error bottom sheets and an empty state that depends on the
 * type. newInstance stores the type as a string argument, and onCreate reads it back.
 * onViewCreated then attaches the paging adapter and starts collecting pages from the view model
 * shared with the activity. Two sources drive the same loading overlay: the view model's
 * loadingState and the adapter's load-state listener. Tapping verify on an item calls the view
 * model, whose paymentStatus reply opens a result dialog; the binding and listener are rebuilt per
 * view and cleared in onDestroyView.
 */
package com.torberio.scoop.presentation.profile.historyTransaction.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.torberio.scoop.R
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.data.utils.state.common.LoaderState
import com.torberio.scoop.databinding.DialogValidateTransactionStatusBinding
import com.torberio.scoop.databinding.FragmentHistoryTransactionBinding
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.main.MainActivity.Companion.BottomMenuNavigate
import com.torberio.scoop.presentation.profile.historyTransaction.adapter.HistoryTransactionPagerAdapter
import com.torberio.scoop.presentation.profile.historyTransaction.viewModel.HistoryTransactionViewModel
import com.torberio.scoop.presentation.utils.appextensions.showGeneralErrorBottomSheet
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HistoryTransactionFragment : Hilt_HistoryTransactionFragment() {

    /**
     * This private _binding variable represents the view binding for the
     * FragmentHistoryTransactionBinding class. It is used to initialize the binding
     * object in the onCreateView method and the binding variable in other methods
     * to access the views in the layout.
     */
    private var _binding: FragmentHistoryTransactionBinding? = null

    /**
     * The transactionType variable represents the type of transaction history to retrieve from the HistoryTransactionViewModel
     */
    private var transactionType: String? = null

    /**
     * The load-state listener added for the current view, removed when the view is destroyed.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    /**
     * The user preferences, injected by Hilt.
     */
    @Inject
    lateinit var userPreferences: UserPreferences

    /**
     * Lazy delegate to instantiate the HistoryTransactionViewModel.
     * The activity hosting this fragment is used as the ViewModelStoreOwner,
     * so the ViewModel is shared with the activity.
     */
    private val viewModel by viewModels<HistoryTransactionViewModel>({ requireActivity() })

    /**
     * It is an instance of HistoryTransactionPagerAdapter
     */
    private val historyAdapter: HistoryTransactionPagerAdapter by lazy {
        // Created on first access in initRecyclerView and kept for the fragment's whole life, so
        // it outlives each view, which is why onDestroyView detaches the listener added to it.
        HistoryTransactionPagerAdapter()
    }

    /**
     * This is a property to access the binding variable
     * through out the class.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments transactionType stays null, so no pages are requested and no
        // empty-state branch matches.
        arguments?.let {
            transactionType = it.getString(KEY_FRAGMENT_HISTORY_TRANSACTION)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentHistoryTransactionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // never writes to a cleared binding.
        initObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so without this removal each recreated view would add
        // another listener, and the old one would keep writing to the binding it captured.
        loadStateListener?.let { historyAdapter.removeLoadStateListener(it) }
        loadStateListener = null
        // From here until onCreateView runs again, the binding getter throws.
        _binding = null
    }

    /**
     * Observes the `loadingState`, `errorState` and `paymentStatus` of the `viewModel`.
     */
    private fun initObserver() {
        /**
         * Shows the loading view while the state is ShowLoading and hides it otherwise.
         */
        viewModel.loadingState.observe(viewLifecycleOwner) {
            // Shares the overlay with the paging listener in addLoadStateAdapter, and whichever
            // updates last decides whether it is visible.
            binding.viewLoading.root.visibility = if (it is LoaderState.ShowLoading) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        /**
         * Shows a general error bottom sheet. An "order not found" error gets its own
         * title and description, any other error the generic ones.
         */
        viewModel.errorState.observe(viewLifecycleOwner) {
            // The message is matched by exact text against the string resource, so only that exact
            // message gets the verification-specific title and description; any other text, null
            // included, falls to the generic pair.
            val title = if (it == getString(R.string.error_transaction_order_not_found)) {
                getString(R.string.text_error_verif_transaction)
            } else {
                getString(R.string.text_something_wrong_happen_title)
            }
            val desc = if (it == getString(R.string.error_transaction_order_not_found)) {
                getString(R.string.converted_error_transaction_order_not_found)
            } else {
                getString(R.string.text_something_wrong_happen_description)
            }
            // A new bottom sheet opens for each emission.
            showGeneralErrorBottomSheet(title, desc, layoutInflater)
        }

        /**
         * Shows the result dialog of the transaction validation.
         */
        viewModel.paymentStatus.observe(viewLifecycleOwner) {
            // Each emission builds and shows a separate dialog.
            setupActionValidateResult(it)
        }
    }

    /**
     * Initializes the view for the fragment.
     */
    private fun initView() {
        initSwipeRefresh()
        initRecyclerView()
    }

    /**
     * Initializes the SwipeRefreshLayout for the fragment.
     */
    private fun initSwipeRefresh() {
        binding.swipeRefresh.apply {
            setColorSchemeColors(
                ContextCompat.getColor(context, R.color.blue_primary),
                ContextCompat.getColor(context, R.color.blue_trans25),
                ContextCompat.getColor(context, R.color.blue_primary)
            )
        }
    }

    /**
     * Initializes the RecyclerView for the fragment.
     */
    private fun initRecyclerView() {
        binding.rvHistoryTransaction.adapter = historyAdapter
        addLoadStateAdapter()
        addOnEmptyData()
        setOnRefresh()
        // With a null type nothing is collected, so the list stays empty.
        transactionType?.let {
            getTransaction(it)
        }
        // Item taps are accepted but ignored, and only the verify action reaches the view model.
        historyAdapter.setOnHistoryTransactionListener { _ ->
            // do nothing
        }
        historyAdapter.setOnVerifyTransactionListener { transaction ->
            viewModel.onClickVerifyTransaction(transaction)
        }
    }

    /**
     * Refreshes history transaction data when the user swipes down on the refresh view.
     */
    private fun setOnRefresh() {
        binding.swipeRefresh.apply {
            setOnRefreshListener {
                // The built-in spinner is cleared at once, and refresh progress is then shown by
                // the loading overlay through the load-state listener.
                if (isRefreshing) {
                    isRefreshing = false
                }
                // Reloads from the first page within the current PagingData stream without asking
                // the view model for a new flow.
                historyAdapter.refresh()
            }
        }
    }

    /**
     * Collects the paged history transactions of the given type while the fragment is
     * at least started and submits them to the adapter.
     * @param transactionType The type of the transactions to retrieve.
     */
    private fun getTransaction(transactionType: String) = viewLifecycleOwner.lifecycleScope.launch {
        // Cancels collection when the view drops below STARTED and restarts it on return, calling
        // getHistoryTransaction again each time.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collectLatest cancels a running submitData when a newer PagingData arrives, so only
            // the latest generation feeds the adapter.
            viewModel.getHistoryTransaction(requireContext(), transactionType).collectLatest {
                historyAdapter.submitData(it)
            }
        }
    }

    /**
     * Builds a listener that shows the overlay while the first page or a following page is
     * loading; prepend loading alone does not show it. Otherwise it hides the overlay and reports
     * one error, checked in the order append, prepend, refresh. For example, if both append and
     * refresh hold errors, only the append message is shown. The listener is stored so
     * onDestroyView can remove it.
     */
    private fun addLoadStateAdapter() = with(binding) {
        val listener: (CombinedLoadStates) -> Unit = {
            if (it.refresh is LoadState.Loading || it.append is LoadState.Loading) {
                viewLoading.root.visibility = View.VISIBLE
            } else {
                viewLoading.root.visibility = View.GONE
                val errorState = when {
                    it.append is LoadState.Error -> it.append as LoadState.Error
                    it.prepend is LoadState.Error -> it.prepend as LoadState.Error
                    it.refresh is LoadState.Error -> it.refresh as LoadState.Error
                    else -> null
                }

                // A sheet opens on every non-loading callback that still carries an error, so a
                // lasting error can raise it more than once; a throwable without a message shows
                // the text "null".
                errorState?.let { error ->
                    this@HistoryTransactionFragment.showGeneralErrorBottomSheet(
                        getString(R.string.error_get_data),
                        error.error.message.toString(),
                        layoutInflater
                    )
                }
            }
        }
        loadStateListener = listener
        historyAdapter.addLoadStateListener(listener)
    }

    /**
     * Runs in the view lifecycle scope without repeatOnLifecycle, so it keeps collecting until the
     * view is destroyed. It acts only when refresh is NotLoading, which keeps the empty view from
     * appearing during a first load or a pull-to-refresh.
     */
    private fun addOnEmptyData() = with(binding) {
        viewLifecycleOwner.lifecycleScope.launch {
            historyAdapter.loadStateFlow.collectLatest { loadStates ->
                if (loadStates.refresh is LoadState.NotLoading) {
                    // Both checks read the same count, so exactly one of list and empty view is
                    // visible; for example, itemCount 0 hides the list and shows the empty view,
                    // and 1 or more does the reverse.
                    rvHistoryTransaction.visibility = if (historyAdapter.itemCount > 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    viewEmptyTransaction.root.visibility = if (historyAdapter.itemCount < 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    viewEmptyTransaction.ivEmptyState.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_empty_state_collection,
                        )
                    )
                    // The image and action button appear only for the all-transactions type, and
                    // the other types show text only.
                    viewEmptyTransaction.ivEmptyState.isVisible =
                        transactionType == getString(R.string.text_all_transaction)

                    viewEmptyTransaction.btnAction.isVisible =
                        transactionType == getString(R.string.text_all_transaction)

                    // Types are matched against localized string resources, and a type matching
                    // none keeps whatever texts the layout defines.
                    when (transactionType) {
                        getString(R.string.text_all_transaction) -> {
                            viewEmptyTransaction.tvEmptyStateTitle.text =
                                getString(R.string.text_empty_history_transaction)

                            viewEmptyTransaction.tvEmptyStateDesc.text =
                                getString(R.string.text_empty_history_transaction_description)

                            viewEmptyTransaction.btnAction.text =
                                getString(R.string.text_start_transaction)

                            viewEmptyTransaction.btnAction.setOnClickListener {
                                // Opens MainActivity with a plain intent, with no flags and no
                                // target tab.
                                startActivity(Intent(requireContext(), MainActivity::class.java))
                            }
                        }
                        getString(R.string.text_pending_transaction) -> {
                            viewEmptyTransaction.tvEmptyStateTitle.text =
                                getString(R.string.text_empty_pending_transaction_title)

                            viewEmptyTransaction.tvEmptyStateDesc.text =
                                getString(R.string.text_empty_pending_transaction_descrtiption)
                        }
                        getString(R.string.text_success_transaction) -> {
                            viewEmptyTransaction.tvEmptyStateTitle.text =
                                getString(R.string.text_empty_success_transaction_title)

                            viewEmptyTransaction.tvEmptyStateDesc.text =
                                getString(R.string.text_empty_success_transaction_description)
                        }

                        getString(R.string.text_failed_transaction) -> {
                            viewEmptyTransaction.tvEmptyStateTitle.text =
                                getString(R.string.text_empty_failed_transaction_title)

                            viewEmptyTransaction.tvEmptyStateDesc.text =
                                getString(R.string.text_empty_failed_transaction_description)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a new dialog for each status. Outside touches do not close it, so it closes through
     * the close icon, the Back key or, for Success, the action button.
     */
    private fun setupActionValidateResult(payment: HistoryTransactionViewModel.PaymentStatus) {
        val binding = DialogValidateTransactionStatusBinding.inflate(layoutInflater)!!
        val builder = MaterialAlertDialogBuilder(requireContext()).apply {
            setView(binding.root)
        }
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)

        binding.btnAction.isVisible = payment == HistoryTransactionViewModel.PaymentStatus.Success
        binding.ivClose.setOnClickListener { dialog.dismiss() }
        when (payment) {
            HistoryTransactionViewModel.PaymentStatus.Success -> {
                binding.tvPaymentStatus.text = getString(R.string.text_validate_transaction_success_title)
                binding.tvDescPaymentStatus.text = getString(R.string.text_validate_transaction_success_description)
                // Loads the animation from a remote URL, so it appears only if the download
                // succeeds.
                binding.animateView.setAnimationFromUrl("https://assets2.lottiefiles.com/packages/lf20_pqnfmone.json")
                binding.btnAction.setOnClickListener {
                    val intent =
                        MainActivity.newInstance(
                            requireContext(),
                            BottomMenuNavigate.Library,
                        )
                    // The dialog is closed first so it does not remain open behind the Library tab
                    // being opened.
                    dialog.dismiss()
                    startActivity(intent)
                }
            }
            HistoryTransactionViewModel.PaymentStatus.InProcess -> {
                binding.tvPaymentStatus.text = getString(R.string.text_validate_transaction_in_process_title)
                binding.tvDescPaymentStatus.text = getString(R.string.text_validate_transaction_in_process_description)
                binding.animateView.setAnimationFromUrl("https://assets4.lottiefiles.com/private_files/lf30_qhmjozme.json")
            }
            else -> {
                // do nothing
            }
        }

        // For statuses other than Success and InProcess the dialog still shows, with the layout's
        // default texts and no action button.
        dialog.show()
    }

    companion object {
        const val KEY_FRAGMENT_HISTORY_TRANSACTION = "key_fragment_history_transaction"

        /**
         * Puts the type under KEY_FRAGMENT_HISTORY_TRANSACTION for onCreate to read back;
         * arguments survive fragment recreation, while constructor parameters would not.
         */
        @JvmStatic
        fun newInstance(transactionType: String) =
            HistoryTransactionFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_FRAGMENT_HISTORY_TRANSACTION, transactionType)
                }
            }
    }
}
