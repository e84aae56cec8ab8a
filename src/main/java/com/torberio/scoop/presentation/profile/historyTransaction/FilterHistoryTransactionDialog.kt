/*
 * Bottom sheet where the user picks one order status to filter the transaction history by. When
 * the view is created, it reads the starting status from the "filter" argument, falls back to
 * ALL_STATUS, and checks the matching radio button. On Apply, it maps the checked button back to a
 * status and passes that status to the callback set through setOnApplyFilter. The two mappings
 * between buttons and statuses must stay in step, because a status written by one is read back by
 * the other. The binding exists only between onCreateView and onDestroyView.
 */
package com.torberio.scoop.presentation.profile.historyTransaction

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torberio.scoop.R
import com.torberio.scoop.databinding.DialogFilterHistoryTransactionBinding
import com.torberio.scoop.domain.model.order.OrderStatusType
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setupState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FilterHistoryTransactionDialog : Hilt_FilterHistoryTransactionDialog() {

    private var _binding: DialogFilterHistoryTransactionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. Every reader in this class runs
     * while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Null until setOnApplyFilter is called; until then, Apply does nothing.
     */
    private var onApplyFilter: ((OrderStatusType) -> Unit)? = null

    /**
     * Read when Apply is tapped, so it reflects the user's latest choice. An unchecked group (id
     * -1) or any unmatched id falls back to ALL_STATUS.
     */
    private val selectedStatus: OrderStatusType
        get() = when (binding.radioGroupStatus.checkedRadioButtonId) {
            binding.rbAllStatus.id -> OrderStatusType.ALL_STATUS
            binding.rbNewOrder.id -> OrderStatusType.ORDER_NEW_ORDER
            binding.rbWaitingForPayment.id -> OrderStatusType.ORDER_WAITING_FOR_PAYMENT
            binding.rbPaymentInProcess.id -> OrderStatusType.ORDER_IN_PROCESS
            binding.rbSuccessTransaction.id -> OrderStatusType.ORDER_SUCCESS
            binding.rbFailedTransaction.id -> OrderStatusType.FAILED_TRANSACTION
            else -> OrderStatusType.ALL_STATUS
        }

    private fun setSelectedStatus(status: OrderStatusType) {
        // Has no else branch, so a new OrderStatusType value must be given a button here before
        // this compiles.
        val targetId = when (status) {
            OrderStatusType.ALL_STATUS -> binding.rbAllStatus.id
            OrderStatusType.ORDER_NEW_ORDER -> binding.rbNewOrder.id
            OrderStatusType.ORDER_WAITING_FOR_PAYMENT -> binding.rbWaitingForPayment.id
            OrderStatusType.ORDER_IN_PROCESS -> binding.rbPaymentInProcess.id
            OrderStatusType.ORDER_SUCCESS -> binding.rbSuccessTransaction.id
            OrderStatusType.FAILED_TRANSACTION -> binding.rbFailedTransaction.id
        }
        binding.radioGroupStatus.check(targetId)
    }

    private fun setupView() {
        // API 34 and up use the typed getParcelable; older versions use the untyped call with a
        // safe cast. With no arguments or no "filter" key, the sheet opens on ALL_STATUS.
        val initialFilter = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                args.getParcelable(KEY_FILTER, OrderStatusType::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(KEY_FILTER) as? OrderStatusType
            }
        } ?: OrderStatusType.ALL_STATUS

        setSelectedStatus(initialFilter)

        binding.btnApply.setAnimatedOnClickListener {
            onApplyFilter?.invoke(selectedStatus)
        }
    }

    override fun getTheme(): Int = R.style.TransparentBackgroundDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Casts to BottomSheetDialog so setupState can open the sheet in the collapsed state.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).setupState(
            BottomSheetBehavior.STATE_COLLAPSED,
            true
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFilterHistoryTransactionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view tree is not held, since the dialog fragment can
        // outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    /**
     * The callback is kept only in this instance. A dialog the fragment manager recreates on its
     * own has none until this is called again, so the activity calls it again on a restored sheet.
     */
    fun setOnApplyFilter(onApplyFilter: (OrderStatusType) -> Unit) {
        this.onApplyFilter = onApplyFilter
    }

    companion object {
        /**
         * Callers must use the same key to pass the starting status; the activity writes the
         * literal "filter".
         */
        private const val KEY_FILTER = "filter"
    }

}
