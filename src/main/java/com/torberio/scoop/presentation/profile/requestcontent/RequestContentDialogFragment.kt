/*
 * Shows a bottom sheet where the user enters a title and an author and sends them as a content
 * request through RequestContentViewModel. Pressing send shows the loading view and calls
 * submitRequest. The observer on submitResult hides the loading view again and turns the result
 * into a toast or a call to the success callback.
 */
package com.torberio.scoop.presentation.profile.requestcontent

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.torberio.scoop.R
import com.torberio.scoop.databinding.DialogFragmentRequestContentBinding
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.setupState
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import com.torberio.scoop.presentation.uikit.extension.showToastErrorMessage
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ValidationResult

@AndroidEntryPoint
class RequestContentDialogFragment : Hilt_RequestContentDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no views once they
     * are destroyed. Reading binding outside that window throws.
     */
    private var _binding: DialogFragmentRequestContentBinding? = null
    private val binding get() = _binding!!

    private val viewModel: RequestContentViewModel by viewModels()
    /**
     * Stays null until setOnSuccessSubmit is called, and a success then does nothing.
     */
    private var onSuccessSubmit: (() -> Unit?)? = null

    private fun setupObserver() {
        viewModel.submitResult.observe(viewLifecycleOwner) {
            // Null results are ignored
            if (it == null) return@observe
            // The loading view is hidden for every non-null result, before the branch, so failures
            // and errors clear it as well as successes.
            binding.loadingView.setGone()
            when (it) {
                is ValidationResult.ValidationFailure -> showCustomToast(it.message?.toString().orEmpty())
                is ValidationResult.ValidationSuccess -> onSuccessSubmit?.invoke()
                is ValidationResult.ErrorResult -> showToastErrorMessage(it.error)
            }
        }
    }

    private fun setupView() {
        binding.btnSend.setAnimatedOnClickListener {
            val contentName = binding.tiEditTitle.text.toString()
            val contentAuthor = binding.tiEditAuthor.text.toString()
            binding.loadingView.setVisible()
            viewModel.submitRequest(contentName, contentAuthor)
        }
        binding.tiEditTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Only the title controls the button: any non-empty title enables it, while an empty
            // author is still sent as an empty string.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    binding.btnSend.isEnabled = false
                } else {
                    binding.btnSend.isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because it must be in place before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.TransparentBackgroundDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The cast relies on the base class building a BottomSheetDialog, and the sheet is asked
        // to open in STATE_EXPANDED.
        return dialog.setupState(BottomSheetBehavior.STATE_EXPANDED, true, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogFragmentRequestContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        // LiveData hands its latest value to a new observer, so a result posted before the view
        // was recreated is delivered again here.
        setupObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The callback runs only on ValidationSuccess, after the loading view has been hidden.
     */
    fun setOnSuccessSubmit(submit: (() -> Unit)) {
        onSuccessSubmit = submit
    }

    companion object
}
