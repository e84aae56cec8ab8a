/*
 * Shows a bottom sheet for choosing a highlight color and, in two of its three modes, writing a
 * note for a selected passage in the reader. The arguments built by newInstance are read in
 * onCreate into the locator, selection, color, note and theme fields. initViews then styles and
 * fills the views, and initListeners keeps the fields in step with user input. Results go back as
 * a HighlightResult under RESULT_KEY through setFragmentResult on the caller's request key: on
 * every color change and on close in HighlightChoice mode, and only on Save in the other modes.
 */
package com.torberio.scoop.presentation.reader.fragment.highlightAndNote

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import com.torberio.scoop.databinding.BottomSheetReaderHighlightBinding
import com.torberio.scoop.presentation.uikit.extension.setupState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.parcelize.Parcelize
import unnamed.AppStyles
import unnamed.BundleExtras
import unnamed.ColorRes
import androidx.core.content.ContextCompat
import unnamed.DrawableIds
import unnamed.Edit
import unnamed.EditModel
import unnamed.EditTheme
import unnamed.HighlightAndNote
import unnamed.HighlightChoice
import com.torberio.scoop.data.utils.enums.reader.highlight.HighlightColor
import unnamed.StringResources
import unnamed.ViewIds

class HighlightAndNoteDialogFragment : BottomSheetDialogFragment() {
    /**
     * Throws outside the span between onCreateView and onDestroyView, because _binding is null
     * there.
     */
    private val binding get() = _binding!!
    private var _binding: BottomSheetReaderHighlightBinding? = null
    private lateinit var locatorUrl: String
    private lateinit var locatorSelectors: List<String>
    private lateinit var selectionText: String
    private lateinit var theme: EditTheme
    private var currentHighlightColor: HighlightColor? = null
    private var note: String? = null
    /**
     * Falls back to "WHITE" when the argument is absent. Any string other than the three named in
     * initViews also gets the default styling.
     */
    private val backgroundTheme: String by lazy {
        arguments?.getString(ARG_THEME) ?: "WHITE"
    }
    private val requestKey: String
        get() = requireArguments().getString(ARG_REQUEST_KEY)!!
    /**
     * A getter, so the mode is read from the arguments again on each access instead of being
     * cached. It throws NullPointerException if the stored value is missing or is not an
     * EditModel.
     */
    private val argMode: EditModel
        get() = requireArguments().run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                BundleExtras.getMode(this)
            else
                getParcelable<Parcelable>(ARG_MODE) as? EditModel
        } ?: throw NullPointerException()


    /**
     * Carries the state that is sent back to the caller. A null color means no radio button is
     * checked; the note stays null in HighlightChoice mode.
     */
    @Parcelize
    data class HighlightResult(
        val locatorUrl: String,
        val locatorSelectors: List<String>,
        val selectionText: String,
        val highlightColor: HighlightColor? = null,
        val note: String? = null
    ) : Parcelable


    /**
     * Must run before initViews and initListeners, which read the lateinit fields. HighlightChoice
     * leaves note untouched, so it stays null. The fields are rebuilt from the arguments on every
     * onCreate.
     */
    private fun extractArguments() {
        when (val mode: EditModel = argMode) {
            is HighlightChoice -> {
                locatorUrl = mode.locatorUrl
                locatorSelectors = mode.locatorSelectors
                selectionText = mode.selectionText
                currentHighlightColor = mode.highlightColor
                theme = mode.theme
            }

            is HighlightAndNote -> {
                locatorUrl = mode.locatorUrl
                locatorSelectors = mode.locatorSelectors
                selectionText = mode.selectionText
                currentHighlightColor = mode.highlightColor
                theme = mode.theme
                note = mode.note
            }

            is Edit -> {
                locatorUrl = mode.locatorUrl
                locatorSelectors = mode.locatorSelectors
                selectionText = mode.selectionText
                currentHighlightColor = mode.highlightColor
                theme = mode.theme
                note = mode.note
            }
        }
    }


    override fun getTheme(): Int {
        return AppStyles.ReaderBackgroundDialog
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        extractArguments()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // setupState is given the expanded state and true, and its return value is used as the
        // dialog.
        return (dialog as BottomSheetDialog).setupState(BottomSheetBehavior.STATE_EXPANDED, true)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetReaderHighlightBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the binding so the view hierarchy is not held after the view is destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs first so that setting the note text and the checked radio buttons does
        // not reach the listeners. If the order were reversed, the initial check would fire the
        // group listener and, in HighlightChoice mode, send a result before the user did anything.
        initViews()
        initListeners()
    }

    private fun initListeners() {

        binding.etNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Copies the text on every edit, so clearing the field leaves note as "" rather than
            // null.
            override fun afterTextChanged(s: Editable?) {
                note = s.toString()
            }

        })

        // Any id that is not one of the five buttons maps to null, including the -1 the group
        // reports when it has no checked button.
        binding.rgHighlightColor.setOnCheckedChangeListener { _, checkedId ->
            currentHighlightColor = when (checkedId) {
                ViewIds.rbHighlightColorBlue -> HighlightColor.Blue
                ViewIds.rbHighlightColorGreen -> HighlightColor.Green
                ViewIds.rbHighlightColorRed -> HighlightColor.Red
                ViewIds.rbHighlightColorOrange -> HighlightColor.Orange
                ViewIds.rbHighlightColorPurple -> HighlightColor.Purple
                else -> null
            }


            // Only in HighlightChoice mode does each pick take effect at once, since that mode has
            // no Save button. With a listener attached, picking blue and then red sends two
            // results.
            if (argMode is HighlightChoice) {
                setFragmentResult(
                    requestKey, bundleOf(
                        RESULT_KEY to HighlightResult(
                            locatorUrl = locatorUrl,
                            locatorSelectors = locatorSelectors,
                            selectionText = selectionText,
                            highlightColor = currentHighlightColor,
                            note = note,
                        )
                    )
                )
            }
        }

        binding.ivClose.setOnClickListener {
            // Closing in HighlightChoice mode resends the current choice. In the note modes the
            // sheet closes without a result, so note edits are dropped.
            if (argMode is HighlightChoice) {
                setFragmentResult(
                    requestKey, bundleOf(
                        RESULT_KEY to HighlightResult(
                            locatorUrl = locatorUrl,
                            locatorSelectors = locatorSelectors,
                            selectionText = selectionText,
                            highlightColor = currentHighlightColor,
                            note = note,
                        )
                    )
                )
            }
            dismiss()
        }
        binding.tvSave.setOnClickListener {
            // Save is visible only in the HighlightAndNote and Edit modes. It sends the current
            // color and note together before closing.
            setFragmentResult(
                requestKey, bundleOf(
                    RESULT_KEY to HighlightResult(
                        locatorUrl = locatorUrl,
                        locatorSelectors = locatorSelectors,
                        selectionText = selectionText,
                        highlightColor = currentHighlightColor,
                        note = note,
                    )
                )
            )
            dismiss()
        }
    }

    private fun initViews() {

        // The ARG_THEME string picks the sheet's fixed background tint. It is separate from the
        // EditTheme in the mode, which styles the radio buttons further down.
        binding.root.backgroundTintList = ColorStateList.valueOf(
            when (backgroundTheme) {
                "BROWN" -> "#F9F5E7".toColorInt()
                "BLACK" -> "#303030".toColorInt()
                "GREEN" -> "#C5E7CE".toColorInt()
                else -> "#FFFFFF".toColorInt()
            }
        )

        // Only "BLACK" switches the text to white; every other value uses the regular color.
        binding.tvSave.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (backgroundTheme == "BLACK") ColorRes.white
                else ColorRes.blue_primary
            )
        )

        val textColor = if (backgroundTheme == "BLACK") ColorRes.white
        else ColorRes.new_neutral_700

        binding.tvLabelTitle.setTextColor(ContextCompat.getColor(requireContext(), textColor))
        binding.ivClose.imageTintList = ContextCompat.getColorStateList(requireContext(), textColor)
        binding.etNote.setTextColor(ContextCompat.getColor(requireContext(), textColor))

        // Any EditTheme other than DARK gets the regular selectors and neutral text color.
        when (theme) {
            EditTheme.DARK -> {
                binding.rbHighlightColorBlue.apply {
                    background =
                        ContextCompat.getDrawable(context, DrawableIds.radio_btn_highlight_color_blue_dark_selector)
                    setTextColor(ContextCompat.getColor(context, ColorRes.white))
                }
                binding.rbHighlightColorRed.apply {
                    background =
                        ContextCompat.getDrawable(context, DrawableIds.radio_btn_highlight_color_red_dark_selector)
                    setTextColor(ContextCompat.getColor(context, ColorRes.white))
                }
                binding.rbHighlightColorGreen.apply {
                    background =
                        ContextCompat.getDrawable(context, DrawableIds.radio_btn_highlight_color_green_dark_selector)
                    setTextColor(ContextCompat.getColor(context, ColorRes.white))
                }
                binding.rbHighlightColorOrange.apply {
                    background =
                        ContextCompat.getDrawable(context, DrawableIds.radio_btn_highlight_color_orange_dark_selector)
                    setTextColor(ContextCompat.getColor(context, ColorRes.white))
                }
                binding.rbHighlightColorPurple.apply {
                    background =
                        ContextCompat.getDrawable(context, DrawableIds.radio_btn_highlight_color_purple_dark_selector)
                    setTextColor(ContextCompat.getColor(context, ColorRes.white))
                }
            }

            else -> {
                binding.rbHighlightColorBlue.apply {
                    background = ContextCompat.getDrawable(context, DrawableIds.radio_btn_highlight_color_blue_selector)
                    setTextColor(ContextCompat.getColor(context, ColorRes.new_neutral_500))
                }
                binding.rbHighlightColorRed.apply {
                    background = ContextCompat.getDrawable(context, DrawableIds.radio_btn_highlight_color_red_selector)
                    setTextColor(ContextCompat.getColor(context, ColorRes.new_neutral_500))
                }
                binding.rbHighlightColorGreen.apply {
                    background =
                        ContextCompat.getDrawable(context, DrawableIds.radio_btn_highlight_color_green_selector)
                    setTextColor(ContextCompat.getColor(context, ColorRes.new_neutral_500))
                }
                binding.rbHighlightColorOrange.apply {
                    background =
                        ContextCompat.getDrawable(context, DrawableIds.radio_btn_highlight_color_orange_selector)
                    setTextColor(ContextCompat.getColor(context, ColorRes.new_neutral_500))
                }
                binding.rbHighlightColorPurple.apply {
                    background =
                        ContextCompat.getDrawable(context, DrawableIds.radio_btn_highlight_color_purple_selector)
                    setTextColor(ContextCompat.getColor(context, ColorRes.new_neutral_500))
                }
            }
        }

        // Each of the three EditModel kinds has its own title string.
        binding.tvLabelTitle.setText(
            getString(
                when (argMode) {
                    is HighlightChoice -> {
                        StringResources.text_reader_highlight_choose_color

                    }

                    is HighlightAndNote -> {
                        StringResources.text_reader_add_note
                    }

                    is Edit -> {
                        StringResources.text_reader_edit_note
                    }
                }
            )
        )

        // The note field and Save button are shown only in the two note modes. In HighlightChoice
        // mode they stay hidden and only the color buttons are usable.
        binding.etNote.isVisible = argMode is HighlightAndNote || argMode is Edit
        binding.tvSave.isVisible = argMode is HighlightAndNote || argMode is Edit

        // Because the color is a single value, at most one button ends up checked. A null color
        // leaves all five unchecked.
        binding.etNote.setText(note)
        binding.rbHighlightColorBlue.isChecked = currentHighlightColor == HighlightColor.Blue
        binding.rbHighlightColorGreen.isChecked = currentHighlightColor == HighlightColor.Green
        binding.rbHighlightColorRed.isChecked = currentHighlightColor == HighlightColor.Red
        binding.rbHighlightColorOrange.isChecked = currentHighlightColor == HighlightColor.Orange
        binding.rbHighlightColorPurple.isChecked = currentHighlightColor == HighlightColor.Purple
    }

    companion object {
        const val TAG = "HightlightAndNoteBottomSheet"
        private const val ARG_REQUEST_KEY = "request_key"
        private const val ARG_MODE = "mode"
        private const val ARG_THEME = "theme"
        /**
         * Public so that the receiver of the result can read the HighlightResult from the bundle
         * under this key.
         */
        const val RESULT_KEY: String = "result_key"

        fun newInstance(
            requestKey: String,
            mode: EditModel,
            theme: String
        ): HighlightAndNoteDialogFragment {
            return HighlightAndNoteDialogFragment().also {
                // Packs all three arguments under the keys that requestKey, argMode and
                // backgroundTheme read back. The mode goes in as a Parcelable.
                it.arguments = bundleOf(
                    ARG_REQUEST_KEY to requestKey,
                    ARG_MODE to mode,
                    ARG_THEME to theme
                )
            }
        }
    }

}
