/*
 * Shows a footnote in a bottom sheet that renders a publication passage in its own reading view.
 * The constructor stores the note's location and spine index in the arguments, and the getters
 * rebuild them from there on every access. Once the view exists, the footnote view model is linked
 * to the activity's core view model and to the inflated view's reading engine. The core view
 * model's file is then opened read-only and loading of the publication is launched, or a load
 * error is shown if the file cannot be opened. The reader view has gestures and text selection
 * turned off and takes the font chosen in the core state.
 */
package com.torberio.scoop.presentation.reader.fragment.footnote

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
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
import java.io.FileNotFoundException
import kotlinx.coroutines.launch
import com.telnetro.core.publication.base.PublicationType
import com.torberio.scoop.presentation.reader.core.dataAccess.FileChannelRandomAccessDataSource
import com.torberio.scoop.presentation.reader.core.model.FontResource
import com.torberio.scoop.presentation.reader.utils.FontResourceParser
import com.torberio.scoop.presentation.reader.utils.getPublicationType

@AndroidEntryPoint
class ReaderFootnoteFragment() : Hilt_ReaderFootnoteFragment() {
    // The note's place is kept in the arguments, so the system can rebuild the sheet with its
    // empty constructor when the activity is recreated.
    constructor(locatorData: SimpleLocatorData, indexSpine: Int?) : this() {
        // bundleOf keeps a null spine index as a null entry rather than leaving the key out.
        arguments = bundleOf(
            "sourceUrl" to locatorData.sourceUrl,
            "selectors" to ArrayList(locatorData.selectors),
            "indexSpine" to indexSpine,
        )
    }

    /**
     * If the fragment has no arguments, requireArguments throws. If it has arguments without these
     * keys, the !! assertions throw.
     */
    private val locatorData: SimpleLocatorData
        get() = SimpleLocatorData(
            requireArguments().getString("sourceUrl")!!,
            requireArguments().getStringArrayList("selectors")!!,
        )
    /**
     * Bundle.get returns the boxed value, so a null or missing entry reads back as null instead of
     * 0.
     */
    private val indexSpine: Int? get() = requireArguments().get("indexSpine") as Int?

    private var _binding: FragmentReaderFootnoteBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * The cast needs the sheet to be attached to a ReaderActivity. It runs on first use, which is
     * in initView after the view has been created.
     */
    private val coreViewModel: ReaderCoreViewModel by lazy {
        (activity as ReaderActivity).coreViewModel
    }

    private val footnoteViewModel: ReaderFootnoteViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBackgroundDialog)
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.let {
            // The sheet opens fully expanded rather than at its peek height. Dismissing it
            // animates the sheet down.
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
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        val root = binding.root
        val displayMetrics = root.resources.displayMetrics
        // The root has layout params only after the dialog has added it, which is why this is set
        // here. For example, a 2400-pixel-tall display gives a 600-pixel sheet.
        root.layoutParams.height = displayMetrics.heightPixels / 4
        root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Both links must be in place before loading starts. The engine comes from the inflated
        // binding, so this must run after onCreateView.
        footnoteViewModel.coreViewModel = coreViewModel
        footnoteViewModel.footnoteSystemEngine =
            binding.footnoteReadingSystemView.readingSystemEngine

        // With no file path, nothing is loaded and no error is shown; only the close button gets
        // wired.
        coreViewModel.filePath?.let {
            val uri = Uri.fromFile(File(it))
            val contentResolver = requireActivity().contentResolver
            val source =
                try {
                    // openFileDescriptor can return null or throw FileNotFoundException. Both
                    // cases leave source null and lead to the load error.
                    contentResolver.openFileDescriptor(uri, "r")?.let { uri ->
                        FileChannelRandomAccessDataSource(uri)
                    }
                } catch (e: FileNotFoundException) {
                    null
                }

            fun onLoadError() {
                footnoteViewModel.showLoadError()
            }

            if (source == null) {
                onLoadError()
            } else {
                val type: PublicationType? = uri.getPublicationType(contentResolver)

                // The locator is assigned before the load is launched.
                footnoteViewModel.locator = locatorData

                // This runs in the view model's scope, so the load outlives view recreation and is
                // cancelled when the view model is cleared.
                footnoteViewModel.viewModelScope.launch {
                    footnoteViewModel.loadPublication(
                        type,
                        source,
                        indexSpine,
                    )
                }
            }

            // The reader view is configured whether or not the file could be opened.
            footnoteViewModel.readerView.apply {
                allowedGestureTypes = emptyList()
                contentSelectionEnabled = false

                val readerViewOptions = footnoteViewModel.readerView.options
                val readerPublicationStyleOptions =
                    footnoteViewModel.readerView.options.publicationStyleOptions

                // The core state's current value is matched against each font name. If nothing
                // matches, DEFAULT is used.
                val fontType = FontResource.entries
                    .firstOrNull { it.fontName == footnoteViewModel.coreViewModel.itemState.value } ?: FontResource.DEFAULT

                // The copies keep every other option unchanged and replace only the font set and
                // the line height scale.
                options =
                    readerViewOptions.copy(
                        publicationStyleOptions =
                        readerPublicationStyleOptions.copy(
                            fontSet =
                            FontResourceParser(requireContext().applicationContext)
                                .fontSetFromFontResource(fontType),
                            lineHeightScaleFactor = 1.2,
                        ),
                    )
            }
        }

        // Dismissing the dialog closes the sheet. The view is then destroyed and onDestroyView
        // clears the binding.
        binding.ivClose.setOnClickListener {
            dialog?.dismiss()
        }
    }
}
