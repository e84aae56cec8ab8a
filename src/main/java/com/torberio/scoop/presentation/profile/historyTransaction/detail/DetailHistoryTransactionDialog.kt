/*
 * Shows one transaction-history record as a bottom sheet whose only input is a
 * TransactionHistoryUiModel parcel stored in the arguments under KEY_DETAIL. The binding exists
 * only between onCreateView and onDestroyView, and setupView runs from onViewCreated so it always
 * sees a live binding. setupView fills the status badge, dates, amounts and order-line list, then
 * hands the same record to handleWaitingForPayment for the pending-payment block. Tapping the
 * order number or the virtual account number passes that value to copyToClipboard.
 */
package com.torberio.scoop.presentation.profile.historyTransaction.detail

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.torberio.scoop.databinding.DialogDetailHistoryTransactionBinding
import com.torberio.scoop.domain.model.order.TransactionHistoryUiModel
import com.torberio.scoop.presentation.uikit.extension.copyToClipboard
import com.torberio.scoop.presentation.uikit.extension.loadImage
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone
import com.torberio.scoop.presentation.uikit.extension.setupState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppStyles
import unnamed.ListDivider
import unnamed.OrderHistoryAdapter
import unnamed.OrderStatusMapper

@AndroidEntryPoint
class DetailHistoryTransactionDialog : Hilt_DetailHistoryTransactionDialog() {

    companion object {
        /**
         * Argument key that the caller must use when putting the record into the arguments Bundle.
         */
        private const val KEY_DETAIL = "detail"
    }

    private var _binding: DialogDetailHistoryTransactionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so no code may touch binding
     * outside that window.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The result of super is cast to BottomSheetDialog and then passed through setupState with
        // the collapsed state.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).setupState(BottomSheetBehavior.STATE_COLLAPSED, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogDetailHistoryTransactionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be released; binding throws
        // from here until the next onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun getTheme() = AppStyles.TransparentBackgroundDialog

    private fun setupView() {
        with(binding) {
            ivClose.setOnClickListener { dismissAllowingStateLoss() }

            // From API 34 the typed getParcelable is used; older versions use the untyped call
            // plus a safe cast, so a value of another type gives null instead of a crash.
            val detail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                arguments?.getParcelable(KEY_DETAIL, TransactionHistoryUiModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<Parcelable>(KEY_DETAIL) as? TransactionHistoryUiModel
            }
            // With no arguments or no record under the key, only the close button is wired and
            // every field keeps its inflated state.
            if (detail != null) {
                // Order status badge
                OrderStatusMapper.toDisplayInfo(detail.orderStatus).let { info ->
                    tvValueStatusTransaction.text = getString(info.textRes)
                    // The mapper supplies resource ids, which are resolved against the badge's own
                    // context.
                    tvValueStatusTransaction.setTextColor(
                        ContextCompat.getColor(tvValueStatusTransaction.context, info.textColorRes)
                    )
                    tvValueStatusTransaction.backgroundTintList =
                        ContextCompat.getColorStateList(tvValueStatusTransaction.context, info.backgroundColorRes)
                }
                // other details
                tvValuePaymentDate.text = detail.createdDate
                tvValueTransactionNumber.text = detail.orderNumber
                tvValuePaymentMethod.text = detail.paymentGatewayName
                tvValueReferralCode.text = detail.referralCode
                tvValueTotalCost.text = detail.totalAmount
                tvValueTotalPayment.text = detail.finalAmount
                tvValueDiscount.text = detail.discountPrice
                tvValueTransactionNumber.setAnimatedOnClickListener { copyToClipboard(detail.orderNumber) }
                handleWaitingForPayment(detail)

                // order lines
                if (detail.orderLines.isNotEmpty()) {
                    val adapter = OrderHistoryAdapter()
                    rvContents.adapter = adapter
                    rvContents.addItemDecoration(
                        ListDivider(context = requireContext())
                    )
                    adapter.submitList(detail.orderLines)
                }
            }
        }
    }

    /**
     * The whole block shows only when formattedDueTime is non-empty, but every field is filled
     * either way. The QR group and the non-QR group are toggled on their own, so both show when
     * the record has a QR URL and a virtual account, and neither shows when both are empty.
     * loadImage is called even when the URL is empty.
     */
    private fun handleWaitingForPayment(detail: TransactionHistoryUiModel) {
        with(binding) {
            clWaitingPayment.setVisibleOrGone(detail.formattedDueTime.isNotEmpty())
            tvValuePaymentDueTime.text = detail.formattedDueTime
            tvValuePaymentMethod1.text = detail.paymentGatewayName
            tvValueVirtualAccount.text = detail.virtualAccountNumber
            tvValueVirtualAccount.setAnimatedOnClickListener { copyToClipboard(detail.virtualAccountNumber) }
            ivQrCode.loadImage(detail.qrCodeImageUrl)
            groupQrCode.setVisibleOrGone(detail.qrCodeImageUrl.isNotEmpty())
            groupNonQrCode.setVisibleOrGone(detail.virtualAccountNumber.isNotEmpty())
            tvValueTotalPayment1.text = detail.finalAmount
        }
    }
}
