package com.torberio.scoop.presentation.reader.fragment.footnote

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.R
import com.torberio.scoop.databinding.FragmentReaderFootnoteBinding
import com.torberio.scoop.presentation.reader.ReaderActivity
import com.torberio.scoop.presentation.reader.fragment.footnote.viewModel.ReaderFootnoteViewModel
import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel
import com.telnetro.core.locator.SimpleLocatorData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.launch
import unnamed.EpubSource
import unnamed.PublicationResourceType
import unnamed.ReaderFontResolver
import unnamed.ReaderFontType
import unnamed.ScreenStateCollector
import unnamed.getPublicationType

@AndroidEntryPoint
class ReaderFootnoteFragment(
    private val locatorData: SimpleLocatorData,
    private val indexSpine: Int?,
) : Hilt_ReaderFootnoteFragment() {
    private var _binding: FragmentReaderFootnoteBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Requires the host to be ReaderActivity; the cast runs on first access and throws otherwise.
     */
    private val coreViewModel: ReaderCoreViewModel by lazy {
        (activity as ReaderActivity).coreViewModel
    }

    private val footnoteViewModel: ReaderFootnoteViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the transparent dialog theme; this must happen in onCreate, before the dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.TransparentBackgroundDialog)
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.let {
            it.state = BottomSheetBehavior.STATE_EXPANDED
            (dialog as BottomSheetDialog).dismissWithAnimation = true
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReaderFootnoteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drop the binding so the destroyed view hierarchy is not held after onDestroyView.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        val root = binding.root
        val displayMetrics = root.resources.displayMetrics
        // Limits the sheet to a quarter of the screen, e.g. 2400 px tall gives 600 px.
        root.layoutParams.height = displayMetrics.heightPixels / 4
        root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Wire the view model before loading, since the collector and reader view options rely on
        // these fields.
        footnoteViewModel.coreReaderViewModel = coreViewModel
        footnoteViewModel.footnoteSystemEngine =
            binding.footnoteReadingSystemView.getReadingSystemEngine()

        // With no file path nothing loads and no error is shown; only the close button works.
        coreViewModel.filePath?.let {
            val uri = Uri.fromFile(File(it))
            val contentResolver = requireActivity().contentResolver
            val source =
                contentResolver.openFileDescriptor(uri, "r")?.let { uri ->
                    EpubSource(uri)
                }

            fun onLoadError() {
                footnoteViewModel.showLoadError()
            }

            // A null descriptor means the file could not be opened.
            if (source == null) {
                onLoadError()
            } else {
                val type: PublicationResourceType? = getPublicationType(uri, contentResolver)

                // Set the target location before the collector starts reading the view model.
                footnoteViewModel.locator = locatorData

                // Runs in the view model's scope, so loading is cancelled when that view model is
                // cleared.
                footnoteViewModel.viewModelScope.launch {
                    ScreenStateCollector(
                        footnoteViewModel,
                        type,
                        source,
                        indexSpine,
                    )
                }
            }

            footnoteViewModel.readerView.apply {
                // Footnote preview is read-only: no page gestures and no text selection.
                setAllowedGestureTypes(emptyList())
                setContentSelectionEnabled(false)

                val readerViewOptions = footnoteViewModel.readerView.options
                val readerPublicationStyleOptions =
                    footnoteViewModel.readerView.options.publicationStyleOptions

                // Match the font the user selected in the main reader.
                val fontType =
                    ReaderFontType.fromValue(footnoteViewModel.coreReaderViewModel.selectedFont.value)

                setOptions(
                    readerViewOptions.copy(
                        publicationStyleOptions =
                        readerPublicationStyleOptions.copy(
                            fontFamilyStack =
                            ReaderFontResolver(footnoteViewModel.context.applicationContext)
                                .fontFamilyStack(fontType),
                            bodyLineHeightScale = 1.2,
                        ),
                    ),
                )
            }
        }

        binding.ivClose.setOnClickListener {
            // The dialog may already be gone, so a null dialog is ignored.
            dialog?.dismiss()
        }
    }
}
