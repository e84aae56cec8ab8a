/*
 * Shows a bottom sheet with download progress, worded for either a preview or full content
 * depending on the isPreviewFile argument. It reads a progress triple from the activity-scoped
 * view model and writes progress, max and text into the bar and the label. Tapping the cancel icon
 * invokes whatever callback the host registered with setOnCancelDownloadClicked.
 */
package com.torberio.scoop.presentation.detailProduct

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.torberio.scoop.R
import com.torberio.scoop.databinding.DialogDownloadItemBinding
import com.torberio.scoop.presentation.uikit.extension.setupState
import com.torberio.scoop.presentation.detailProduct.viewModel.DetailProductViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DownloadItemBottomSheetDialog : BottomSheetDialogFragment() {

    companion object {
        private const val KEY_IS_PREVIEW_FILE = "isPreviewFile"
    }

    /**
     * Shares the activity's instance, so this dialog sees the same progressDownload that the
     * detail screen updates.
     */
    private val viewModel: DetailProductViewModel by activityViewModels()

    /**
     * Set in onCreateView; reading binding before that throws a NullPointerException because of
     * the !! accessor.
     */
    private var _binding: DialogDownloadItemBinding? = null
    private val binding get() = _binding!!

    /**
     * Held only in this field and not in arguments, so a recreated fragment has no callback until
     * the host sets it again, and a tap does nothing meanwhile.
     */
    private var onCancelDownloadClicked: (() -> Unit)? = null

    fun setOnCancelDownloadClicked(cancelAction: () -> Unit) {
        onCancelDownloadClicked = cancelAction
    }

    private fun setupObserver() {
        // Observing with viewLifecycleOwner stops updates when the dialog's view is destroyed, so
        // binding is not touched after that.
        viewModel.progressDownload.observe(viewLifecycleOwner) { triple ->
            triple?.let {
                // Values arrive as Number and are truncated by toInt, so a progress of 42.9 shows
                // as 42.
                val (progress, max, progressText) = triple
                binding.progressDownload.progress = progress.toInt()
                binding.progressDownload.max = max.toInt()
                binding.tvProgressDownload.text = progressText
            }
        }
    }

    private fun setupView() {
        // Falls back to false both when arguments is null and when the key is absent, so the
        // full-content texts are the default.
        val isPreviewFile = arguments?.getBoolean(KEY_IS_PREVIEW_FILE) ?: false
        binding.tvTitle.text = getString(
            when (isPreviewFile) {
                true -> R.string.downloading_preview
                else -> R.string.downloading_content
            }
        )

        binding.tvDownloadDesc.text = getString(
            when (isPreviewFile) {
                true -> R.string.downloading_preview_desc
                else -> R.string.downloading_content_desc
            }
        )
        binding.ivCancelDownload.setOnClickListener {
            onCancelDownloadClicked?.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run in onCreate, before onCreateDialog builds the dialog, for the
        // transparent theme to apply.
        setStyle(STYLE_NORMAL, R.style.TransparentBackgroundDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Passes STATE_EXPANDED to setupState on the Material dialog built by the superclass.
        return bottomSheetDialog.setupState(BottomSheetBehavior.STATE_EXPANDED, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog attaches the returned view itself.
        _binding = DialogDownloadItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls need the binding created in onCreateView, which runs before onViewCreated.
        setupView()
        setupObserver()
    }
}
