/*
 * Shows a bottom-sheet dialog where the user types a referral code, rejects an empty code on the
 * spot and otherwise passes it to ReferralCodeViewModel. A click on the use button trims the text.
 * An empty code gets an inline red error; any other code turns on the loading state and starts
 * validateReferralCode. setupObserver watches resultLiveData, and every kind of result ends the
 * loading state. A failure marks the field in red, an error shows a toast, and a success passes
 * the code to the callback given to setOnResultCode. Any edit to the text clears the error styling
 * again.
 */
package com.torberio.scoop.presentation.referral

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.torberio.scoop.R
import com.torberio.scoop.databinding.DialogFragmentReferralCodeBinding
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone
import com.torberio.scoop.presentation.uikit.extension.setupState
import com.torberio.scoop.presentation.uikit.extension.showToastErrorMessage
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ValidationResult

@AndroidEntryPoint
class ReferralCodeDialogFragment : Hilt_ReferralCodeDialogFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so it and its last result outlive
     * configuration changes.
     */
    private val viewModel: ReferralCodeViewModel by viewModels()
    private var _binding: DialogFragmentReferralCodeBinding? = null
    /**
     * Usable only while the view exists; !! throws if read before onCreateView.
     */
    private val binding get() = _binding!!

    /**
     * Lazy because requireContext needs an attached fragment; resolved on first error or edit.
     */
    private val redColor by lazy { ContextCompat.getColor(requireContext(), R.color.red_500) }
    private val greyColor by lazy { ContextCompat.getColor(requireContext(), R.color.neutral_700) }

    /**
     * A plain field that is not saved with the fragment; while it is null, a success only ends the
     * loading state.
     */
    private var onCodeResult: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.TransparentBackgroundDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Relies on the base class returning a BottomSheetDialog; setupState then configures and
        // returns it.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).setupState(
            behaviorState = BottomSheetBehavior.STATE_EXPANDED,
            cancelAble = true,
            setSoftInputMode = true
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog attaches the returned root itself.
        _binding = DialogFragmentReferralCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        // Views are set up first because the observer can receive an earlier result right away and
        // touch the binding.
        setupObserver()
    }

    private fun setupObserver() {
        viewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
            if (result != null) when (result) {
                is ValidationResult.ErrorResult -> {
                    stateLoading(false)
                    showToastErrorMessage(result.error)
                }

                is ValidationResult.ValidationFailure -> {
                    stateLoading(false)
                    binding.tilCode.isErrorEnabled = true
                    // The error text is set only after enabling the error state, which the text
                    // watcher turns off again on the next edit.
                    binding.tilCode.error = result.message as CharSequence?
                    binding.tieCode.setTextColor(redColor)
                }

                is ValidationResult.ValidationSuccess -> {
                    stateLoading(false)
                    // The callback gets the code from the result, which need not match the typed
                    // text.
                    onCodeResult?.invoke(result.code as String)
                }
            }
        }
    }

    private fun setupView() {
        binding.tieCode.apply {
            // Replaces any filters from the layout; typing "ab1" produces "AB1", so the view model
            // only sees upper-case letters.
            filters = arrayOf(InputFilter.AllCaps())
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    binding.tilCode.isErrorEnabled = false
                    binding.tieCode.setTextColor(greyColor)
                }
            })
        }

        binding.btnUse.setAnimatedOnClickListener {
            // Trimming makes "   " count as empty, and " AB1 " is sent as "AB1".
            val code = binding.tieCode.text.toString().trim()
            if (code.isEmpty()) {
                binding.tilCode.isErrorEnabled = true
                binding.tilCode.error = getString(R.string.referral_code_empty)
                binding.tieCode.setTextColor(redColor)
            } else {
                // Disabling the button blocks repeat requests until the observer receives a
                // result.
                stateLoading(true)
                viewModel.validateReferralCode(code)
            }
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    private fun stateLoading(isLoading: Boolean) {
        binding.btnUse.isEnabled = !isLoading
        binding.loadingView.setVisibleOrGone(isLoading)
    }

    fun setOnResultCode(resultCode: ((String) -> Unit)) {
        this.onCodeResult = resultCode
    }

    companion object

}
