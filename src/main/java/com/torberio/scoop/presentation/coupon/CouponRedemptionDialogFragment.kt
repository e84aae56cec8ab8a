/*
 * Shows a bottom sheet where the user types a coupon code and redeems it through
 * CouponRedemptionViewModel. Input is forced to capitals, and the Use button is enabled only while
 * the trimmed text is non-empty. A tap starts loading and calls redeemCoupon. The observer on
 * redemptionResult then ends loading and shows either a success panel or an error. After a
 * success, the button label doubles as a mode flag, so the next tap closes the dialog instead of
 * redeeming again.
 */
package com.torberio.scoop.presentation.coupon

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.torberio.scoop.core.models.ClientErrorException
import com.torberio.scoop.databinding.DialogFragmentCouponRedemptionBinding
import com.torberio.scoop.domain.model.base.DomainResource
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone
import com.torberio.scoop.presentation.uikit.extension.setupState
import com.torberio.scoop.presentation.uikit.extension.showToastErrorMessage
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppStyles
import unnamed.ColorResIds
import androidx.core.content.ContextCompat
import unnamed.StringResources

/**
 * Dialog fragment for users to redeem coupon codes.
 * Allows entering a coupon code and redeeming it.
 */
@AndroidEntryPoint
class CouponRedemptionDialogFragment : Hilt_CouponRedemptionDialogFragment() {

    private var _binding: DialogFragmentCouponRedemptionBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, so it is only touched from view
     * callbacks.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, so a pending redemption and its last result survive configuration
     * changes.
     */
    private val viewModel: CouponRedemptionViewModel by viewModels()

    // Colors resolved lazily from the fragment's context
    private val redColor by lazy { ContextCompat.getColor(requireContext(), ColorResIds.red_500) }
    /**
     * Lazy, so requireContext runs only on first use, which comes from a view callback after the
     * fragment is attached.
     */
    private val greyColor by lazy { ContextCompat.getColor(requireContext(), ColorResIds.neutral_700) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onCreateDialog builds the dialog with this theme.
        setStyle(STYLE_NORMAL, AppStyles.TransparentBackgroundDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast throws ClassCastException if the base dialog is not a BottomSheetDialog.
        return (dialog as BottomSheetDialog).setupState(BottomSheetBehavior.STATE_EXPANDED, true, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attaching to the container, because the dialog adds the returned root
        // itself.
        _binding = DialogFragmentCouponRedemptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired before the observer, because a replayed result can disable the
        // button at once.
        setupView()
        setupObserver()
    }

    private fun setupView() {
        // Force uppercase input for coupon code
        binding.tieCoupon.filters = arrayOf<InputFilter>(InputFilter.AllCaps())

        // Enable/disable Use button based on input
        binding.tieCoupon.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Trimmed, so text of only spaces, such as "  ", keeps the button disabled.
                binding.btnUse.isEnabled = s.toString().trim().isNotEmpty()
                // Reset error state when user types
                binding.tilCoupon.isErrorEnabled = false
                binding.tieCoupon.setTextColor(greyColor)
            }
        })

        binding.btnUse.setAnimatedOnClickListener {
            // After a success, the label equals the oke string, so this tap dismisses and does not
            // redeem again.
            if (binding.btnUse.text == getString(StringResources.oke)) {
                dismissAllowingStateLoss()
            } else {
                val couponCode = binding.tieCoupon.text.toString().trim()

                // Validate: Coupon code must not be empty
                if (couponCode.isEmpty()) {
                    binding.tilCoupon.isErrorEnabled = true
                    binding.tilCoupon.error = getString(StringResources.referral_code_empty)
                    binding.tieCoupon.setTextColor(redColor)
                } else {
                    // Disabling the button here blocks double submission until a Success or Error
                    // arrives.
                    stateLoading(true)
                    viewModel.redeemCoupon(couponCode)
                }
            }
        }
    }

    private fun setupObserver() {
        // LiveData replays its latest value to a new observer, so a recreated view shows the last
        // result again.
        viewModel.redemptionResult.observe(viewLifecycleOwner) {
            it?.let { result ->
                when (result) {
                    is DomainResource.Success -> {
                        stateLoading(false)
                        binding.ivSuccessActivated.setVisible()
                        binding.tilCoupon.setGone()
                        binding.tvTitle.text = getString(StringResources.activation_coupon_success)
                        // Success data is cast to CharSequence and shown as the description, which
                        // throws if the data is another type.
                        binding.tvDesc.text = result.data as CharSequence
                        binding.btnUse.text = getString(StringResources.oke)
                    }

                    is DomainResource.Error -> {
                        stateLoading(false)

                        // Show validation error for invalid coupon code, a toast otherwise
                        if (result.exception is ClientErrorException
                            && (result.exception as ClientErrorException).code == 400
                        ) {
                            binding.tilCoupon.isErrorEnabled = true
                            binding.tilCoupon.error =
                                (result.exception as ClientErrorException).message
                            binding.tieCoupon.setTextColor(redColor)
                        } else {
                            showToastErrorMessage(result.exception)
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun stateLoading(isLoading: Boolean) {
        // Called with false on both Success and Error, which re-enables the button whatever text
        // is in the field.
        binding.btnUse.isEnabled = !isLoading
        binding.loadingView.setVisibleOrGone(isLoading)
    }

    companion object
}
