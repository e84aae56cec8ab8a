/*
 * Shows the reader's settings as a bottom-sheet dialog backed by the activity-scoped
 * ReaderCoreViewModel: it checks radio groups, fills labels and positions a brightness slider from
 * the view model's current values, then writes user changes back. onViewCreated runs initViews
 * before initActions and initObserver, so each radio group is checked from saved state before its
 * change listener is attached, and restoring a value does not echo it back. Font, theme and
 * left/justify alignment go through saveSetting launched on the view model's scope with its
 * ioDispatcher. Reading-mode and animation choices call the view model's index setters directly.
 * The binding exists only between onCreateView and onDestroyView.
 */
package com.torberio.scoop.presentation.reader.fragment.configuration

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RadioButton
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.databinding.FragmentReaderConfigurationBinding
import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel
import com.torberio.scoop.presentation.uikit.extension.launchRepeatOnStarted
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setupState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.AppStyles
import unnamed.ColorRes
import androidx.core.content.ContextCompat
import unnamed.DrawableIds
import unnamed.FontFamily
import unnamed.ProductLabelType
import unnamed.hideSystemUI
import androidx.core.widget.TextViewCompat.setCompoundDrawableTintList
import unnamed.toPercentString

@AndroidEntryPoint
class ReaderConfigurationFragment : Hilt_ReaderConfigurationFragment() {

    /**
     * Obtained with activityViewModels, so every fragment of the hosting activity that asks for it
     * gets the same instance and sees the same state.
     */
    val coreViewModel: ReaderCoreViewModel by activityViewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if it is read outside that
     * window, for example from a coroutine that outlives the view.
     */
    private var _binding: FragmentReaderConfigurationBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before onCreateDialog builds the dialog, or the style
        // is not applied.
        setStyle(STYLE_NORMAL, AppStyles.TransparentBackgroundDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the superclass returns a BottomSheetDialog; setupState receives
        // STATE_EXPANDED so the sheet opens fully expanded.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
            .setupState(BottomSheetBehavior.STATE_EXPANDED, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentReaderConfigurationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStop() {
        // Runs every time the sheet stops; if the fragment is already detached, activity is null
        // and nothing is hidden.
        activity?.hideSystemUI()
        super.onStop()
    }

    companion object {
        /**
         * Codes compared against both readingMode and animationStyle. The reading-mode radio maps
         * 0 and 3 to single, 1 and 4 to double and 2 to scroll; no when in this class matches 5,
         * so that code checks no button.
         */
        const val READING_MODE_SINGLE_SWIPE = 0
        const val READING_MODE_DOUBLE_SWIPE = 1
        const val READING_MODE_SCROLL = 2
        const val READING_MODE_SINGLE_FLIP = 3
        const val READING_MODE_DOUBLE_FLIP = 4
        const val READING_MODE_SINGLE_SWIPE_COMIC_AND_MANGA = 5

        /**
         * Upper bound of the slider and the divisor that turns a slider value into a 0..1 window
         * brightness.
         */
        const val MAX_BRIGHTNESS_VALUE = 255f
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initActions()
        initObserver()
    }

    /**
     * The labels are filled once from the current values here; after that, the collectors in
     * initObserver keep them current.
     */
    private fun initViews() = binding.run {
        setVisibilityViewByFileType()
        tvFontScale.text = coreViewModel.fontScale.value.toPercentString()
        tvLineSpacing.text = coreViewModel.lineSpacing.value.toPercentString()

        setupRadioFontFamily()
        setupRadioTextAlignment()
        setupRadioReadingMode()
        setupRadioAnimationStyle()
        setupRadioTheme()
        setupSeekBarBrightness()
        // Runs last so the colour pass covers every view the steps above have set up.
        initThemeColorBackground(coreViewModel.themeColor.value)
    }

    private fun setVisibilityViewByFileType() = binding.run {
        listOf(
            containerSectionFontFamily,
            containerSectionFontSizeAndLineHeight,
            containerSectionTheme,
            containerSectionTextAlignAndAnimationStyle,
            containerSectionReadingMode,
            containerAnimationStyle
        ).forEach {
            // One check applies to all six containers: the PDF file type hides them, and every
            // other type shows them.
            it.visibility = if (coreViewModel.fileType == ProductLabelType.PDF.value) View.GONE else View.VISIBLE
        }
    }

    private fun setupRadioTextAlignment() = binding.run {
        // Any value other than these three strings leaves no alignment button checked.
        when (coreViewModel.textAlignment.value) {
            "JUSTIFY" -> rgTextAlignment.check(rbAlignJustify.id)
            "LEFT" -> rgTextAlignment.check(rbAlignLeft.id)
            "defaultAlign" -> rgTextAlignment.check(rbAlignDefault.id)
        }

        binding.rgTextAlignment.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                rbAlignLeft.id -> {
                    coreViewModel.viewModelScope.launch(coreViewModel.ioDispatcher) {
                        saveSetting(
                            coreViewModel,
                            "LEFT",
                            ViewerSettingType.TEXT_ALIGNMENT
                        )
                    }
                }

                rbAlignJustify.id -> {
                    coreViewModel.viewModelScope.launch(coreViewModel.ioDispatcher) {
                        saveSetting(
                            coreViewModel,
                            "JUSTIFY",
                            ViewerSettingType.TEXT_ALIGNMENT
                        )
                    }
                }

                // Unlike the two choices above, default alignment is set directly on the view
                // model and does not go through saveSetting.
                rbAlignDefault.id -> {
                    coreViewModel.setTextAlignment("defaultAlign")
                }
            }
        }
    }

    private fun setupRadioFontFamily() = binding.run {
        // Each branch checks the matching button and posts the scroll, because a button's x is
        // only known after layout; scrolling to that x brings the chosen font into view in the
        // horizontal scroller.
        when (FontFamily.fromValue(coreViewModel.fontFamily.value)) {
            FontFamily.DEFAULT -> {
                rgFont.check(rbFontDefault.id)
                binding.svFont.post {
                    binding.svFont.smoothScrollTo(rbFontDefault.x.toInt(), 0)
                }
            }

            FontFamily.URBANIST -> {
                rgFont.check(rbFontUrbanist.id)
                binding.svFont.post {
                    binding.svFont.smoothScrollTo(rbFontUrbanist.x.toInt(), 0)
                }
            }

            FontFamily.GEORGIA_GELASIO -> {
                rgFont.check(rbFontGelasio.id)
                binding.svFont.post {
                    binding.svFont.smoothScrollTo(rbFontGelasio.x.toInt(), 0)
                }
            }

            FontFamily.TIMES_SERIF -> {
                rgFont.check(rbFontSourceSerif.id)
                binding.svFont.post {
                    binding.svFont.smoothScrollTo(rbFontSourceSerif.x.toInt(), 0)
                }
            }

            FontFamily.ARIAL_LATO -> {
                rgFont.check(rbFontLato.id)
                binding.svFont.post {
                    binding.svFont.smoothScrollTo(rbFontLato.x.toInt(), 0)
                }
            }
        }
        // An unknown id falls back to DEFAULT, and the value saved is the enum's oldKeyName, not
        // the enum itself.
        binding.rgFont.setOnCheckedChangeListener { _, checkedId ->
            val fontFamilyKey = when (checkedId) {
                rbFontDefault.id -> FontFamily.DEFAULT
                rbFontUrbanist.id -> FontFamily.URBANIST
                rbFontGelasio.id -> FontFamily.GEORGIA_GELASIO
                rbFontSourceSerif.id -> FontFamily.TIMES_SERIF
                rbFontLato.id -> FontFamily.ARIAL_LATO
                else -> FontFamily.DEFAULT
            }.oldKeyName

            coreViewModel.viewModelScope.launch(coreViewModel.ioDispatcher) {
                saveSetting(coreViewModel, fontFamilyKey)
            }
        }
    }

    private fun setupRadioReadingMode() = binding.run {
        // The swipe and flip variants share one button each, so 0 and 3 both check single and 1
        // and 4 both check double.
        when (coreViewModel.readingMode.value) {
            READING_MODE_SINGLE_SWIPE -> rgReadingMode.check(rbReadingModeSingle.id)
            READING_MODE_DOUBLE_SWIPE -> rgReadingMode.check(rbReadingModeDouble.id)
            READING_MODE_DOUBLE_FLIP -> rgReadingMode.check(rbReadingModeDouble.id)
            READING_MODE_SINGLE_FLIP -> rgReadingMode.check(rbReadingModeSingle.id)
            READING_MODE_SCROLL -> rgReadingMode.check(rbReadingModeScroll.id)
        }

        // The reading mode itself is not saved here. The new button picks a line-spacing index
        // based on the current animationStyle, then the animation group is re-synced. Example:
        // choosing Double while animationStyle is 3 takes the flip branch and sets index 4, and
        // with animationStyle 1 it sets index 1. An animationStyle outside 0, 1, 3 and 4 sets
        // nothing for single or double.
        binding.rgReadingMode.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                rbReadingModeSingle.id -> {
                    when (coreViewModel.animationStyle.value) {
                        READING_MODE_SINGLE_SWIPE, READING_MODE_DOUBLE_SWIPE -> {
                            coreViewModel.setLineSpacingIndex(0)
                            checkedAnimationStyle()
                        }

                        READING_MODE_SINGLE_FLIP, READING_MODE_DOUBLE_FLIP -> {
                            coreViewModel.setLineSpacingIndex(3)
                            checkedAnimationStyle()
                        }
                    }
                }

                rbReadingModeDouble.id -> {
                    when (coreViewModel.animationStyle.value) {
                        READING_MODE_SINGLE_SWIPE, READING_MODE_DOUBLE_SWIPE -> {
                            coreViewModel.setLineSpacingIndex(1)
                            checkedAnimationStyle()
                        }

                        READING_MODE_SINGLE_FLIP, READING_MODE_DOUBLE_FLIP -> {
                            coreViewModel.setLineSpacingIndex(4)
                            checkedAnimationStyle()
                        }
                    }
                }

                // Scroll ignores the animation style and always sets index 2.
                rbReadingModeScroll.id -> {
                    coreViewModel.setLineSpacingIndex(2)
                    checkedAnimationStyle()
                }
            }
        }
    }

    /**
     * Applies the flag to every child of the animation group; with no argument it disables them.
     */
    private fun isEnableAnimationStyle(isEnable: Boolean = false) = binding.run {
        for (i in 0..<rgAnimationStyle.childCount) {
            rgAnimationStyle.getChildAt(i).isEnabled = isEnable
        }
    }

    /**
     * The group is checked from the current state before the listener is attached. The listener
     * reads readingMode at click time and sets text scale and line spacing to the same index:
     * swipe gives 0 for single modes and 1 for double, flip gives 3 and 4. Example: readingMode 4
     * with flip checked sets both to 4. Scroll (2) matches no branch, so nothing changes.
     */
    private fun setupRadioAnimationStyle() = binding.run {
        checkedAnimationStyle()
        binding.rgAnimationStyle.setOnCheckedChangeListener { _, checkedId ->
            val readingMode = coreViewModel.readingMode.value
            when (checkedId) {
                rbAnimationSwipe.id -> {
                    when (readingMode) {
                        READING_MODE_SINGLE_SWIPE, READING_MODE_SINGLE_FLIP -> {
                            coreViewModel.setTextScaleIndex(0)
                            coreViewModel.setLineSpacingIndex(0)
                        }

                        READING_MODE_DOUBLE_SWIPE, READING_MODE_DOUBLE_FLIP -> {
                            coreViewModel.setTextScaleIndex(1)
                            coreViewModel.setLineSpacingIndex(1)
                        }
                    }
                }

                rbAnimationFlip.id -> {
                    when (readingMode) {
                        READING_MODE_SINGLE_SWIPE, READING_MODE_SINGLE_FLIP -> {
                            coreViewModel.setTextScaleIndex(3)
                            coreViewModel.setLineSpacingIndex(3)

                        }

                        READING_MODE_DOUBLE_SWIPE, READING_MODE_DOUBLE_FLIP -> {
                            coreViewModel.setTextScaleIndex(4)
                            coreViewModel.setLineSpacingIndex(4)
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies view-model state into the animation group. In scroll mode it clears the selection and
     * disables all buttons. Otherwise it enables them and checks swipe or flip from
     * animationStyle; an unmatched code leaves the previous check in place. clearCheck fires the
     * group listener with -1, which matches none of its branches.
     */
    private fun checkedAnimationStyle(): Unit = binding.run {
        val animationStyle = coreViewModel.animationStyle.value
        val readingMode = coreViewModel.readingMode.value

        if (readingMode == READING_MODE_SCROLL) {
            rgAnimationStyle.clearCheck()
            isEnableAnimationStyle(false)
        } else {
            isEnableAnimationStyle(true)
            when (animationStyle) {
                READING_MODE_SINGLE_SWIPE, READING_MODE_DOUBLE_SWIPE -> {
                    rgAnimationStyle.check(rbAnimationSwipe.id)
                }

                READING_MODE_SINGLE_FLIP, READING_MODE_DOUBLE_FLIP -> {
                    rgAnimationStyle.check(rbAnimationFlip.id)
                }
            }
        }
    }

    /**
     * Puts the checkmark on the stored theme's button; an unknown value checks nothing and shows
     * no mark.
     */
    private fun setupRadioTheme() = binding.run {
        when (coreViewModel.themeColor.value) {
            "WHITE" -> {
                rgTheme.check(rbThemeLight.id)
                rbThemeLight.toggleRadioButtonDrawable(true)
            }

            "BROWN" -> {
                rgTheme.check(rbThemeBrown.id)
                rbThemeBrown.toggleRadioButtonDrawable(true)
            }

            "GREEN" -> {
                rgTheme.check(rbThemeGreen.id)
                rbThemeGreen.toggleRadioButtonDrawable(true)
            }

            "BLACK" -> {
                rgTheme.check(rbThemeDark.id)
                rbThemeDark.toggleRadioButtonDrawable(true)
            }

        }

        // Every child has its checkmark toggled, so only the checked button shows one; the cast
        // assumes every child of rgTheme is a RadioButton.
        binding.rgTheme.setOnCheckedChangeListener { group, checkedId ->
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i) as RadioButton
                val isCurrentChecked = (child.id == checkedId)
                child.toggleRadioButtonDrawable(isCurrentChecked)
            }

            val themeType = when (checkedId) {
                rbThemeLight.id -> "WHITE"
                rbThemeGreen.id -> "GREEN"
                rbThemeDark.id -> "BLACK"
                rbThemeBrown.id -> "BROWN"
                else -> "WHITE"
            }
            coreViewModel.viewModelScope.launch(coreViewModel.ioDispatcher) {
                saveSetting(
                    coreViewModel,
                    themeType,
                    type = ViewerSettingType.THEME
                )
            }
            // Recolours the sheet at once, on the main thread, without waiting for the save
            // launched above to finish.
            initThemeColorBackground(themeType)
        }
    }

    private fun setupSeekBarBrightness() = binding.run {
        // The range is set before the value so that the current system brightness lands inside it.
        sliderBrightness.valueTo = MAX_BRIGHTNESS_VALUE
        val nowBrightnessValue = Settings.System.getInt(
            context?.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS
        ).toFloat()
        // System values above the maximum are clamped to it; any other value is used as read.
        when {
            nowBrightnessValue > MAX_BRIGHTNESS_VALUE -> {
                sliderBrightness.value = MAX_BRIGHTNESS_VALUE
            }

            else -> {
                sliderBrightness.value = nowBrightnessValue
            }
        }
        // The initial value is set before this listener is added, and fromUser filters out any
        // later programmatic change. Example: a drag to 127.5 gives screenBrightness 0.5, which
        // overrides brightness for this activity's window only and leaves the system setting
        // unchanged.
        sliderBrightness.addOnChangeListener { _, value, fromUser ->
            if (!fromUser) return@addOnChangeListener
            val lp: WindowManager.LayoutParams = requireActivity().window.attributes
            lp.screenBrightness = value / MAX_BRIGHTNESS_VALUE
            // The attributes are assigned back because changing the returned object alone does not
            // apply it to the window.
            requireActivity().window.attributes = lp
        }
    }

    /**
     * Sets or clears the start-side compound drawable; the checkmark is loaded on every call, even
     * when it is then discarded.
     */
    private fun RadioButton.toggleRadioButtonDrawable(isChecked: Boolean) {
        val drawable: Drawable? =
            ContextCompat.getDrawable(binding.rgTheme.context, DrawableIds.ic_checkmark)
        if (isChecked) {
            setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * Maps the theme string to a background colour, with any unknown value using the WHITE entry.
     * The tint is neutral_150 only for BLACK and neutral_700 for every other value. The background
     * goes to the root and the listed radio buttons, and the tint to their text and compound
     * drawables, the icon buttons and the labels. rbAlignDefault and the theme buttons are not
     * listed, so they keep their own colours.
     */
    private fun initThemeColorBackground(themeColorType: String) = binding.run {
        val currentBackgroundColor = when (themeColorType) {
            "WHITE" -> "#FFFFFF"
            "BLACK" -> "#303030"
            "BROWN" -> "#F9F5E7"
            "GREEN" -> "#C5E7CE"
            else -> "#FFFFFF"
        }.run {
            // parseColor accepts these literal hex strings directly, so no resource lookup is
            // needed.
            ColorStateList.valueOf(Color.parseColor(this))
        }

        val tintColor = ContextCompat.getColor(
            requireContext(),
            if (themeColorType == "BLACK") ColorRes.neutral_150 else ColorRes.neutral_700
        ).run {
            ColorStateList.valueOf(this)
        }

        root.backgroundTintList = currentBackgroundColor

        listOf(
            rbFontDefault, rbFontUrbanist, rbFontGelasio,
            rbFontSourceSerif, rbFontLato, rbAlignLeft,
            rbAlignJustify, rbReadingModeSingle, rbReadingModeDouble,
            rbReadingModeScroll, rbAnimationSwipe, rbAnimationFlip
        ).forEach {
            it.setBackgroundTintList(currentBackgroundColor)
            it.setTextColor(tintColor)
            setCompoundDrawableTintList(it, tintColor)
        }

        listOf(
            ivFontDecrease, ivFontIncrease, ivSpacingIncrease,
            ivSpacingDecrease, ivBrightnessDecrease, ivBrightnessIncrease
        ).forEach {
            it.setImageTintList(tintColor)
        }

        listOf(
            tvTitle, tvLabelFontFamily, tvFontSize, tvSpacing,
            tvLabelTextAlign, tvLabelReadingMode, tvLabelAnimationStyle,
            tvLabelTheme, tvLabelBrightness, tvFontScale,
            tvLineSpacing
        ).forEach {
            it.setTextColor(tintColor)
        }
    }

    private fun initActions() = binding.run {
        // Each button only asks the view model for a change; the label text and the enabled state
        // come back through the collectors in initObserver.
        ivFontDecrease.setAnimatedOnClickListener { coreViewModel.reduceFontScale() }
        ivFontIncrease.setAnimatedOnClickListener { coreViewModel.increaseFontScale() }
        ivSpacingDecrease.setAnimatedOnClickListener { coreViewModel.reduceLineHeight() }
        ivSpacingIncrease.setAnimatedOnClickListener { coreViewModel.increaseLineHeight() }
    }

    private fun initObserver() {
        // Collection is tied to the started state. Each flow gets its own launch because collect
        // keeps suspending while the flow is collected, so a second collect in the same block
        // would never be reached.
        launchRepeatOnStarted {
            coreViewModel.fontScale.collect { updateFontScaleControls(it) }
        }
        launchRepeatOnStarted {
            coreViewModel.lineSpacing.collect { updateLineHeightControls(it) }
        }
    }

    fun updateFontScaleControls(
        fontScale: Double,
    ) {
        // Increase is enabled only below 200.0 and decrease only above 70.0. Example: at 200.0
        // increase turns off while decrease stays on.
        binding.ivFontIncrease.isEnabled = fontScale < 200.0
        binding.ivFontDecrease.isEnabled = fontScale > 70.0
        binding.tvFontScale.text = fontScale.toPercentString()
    }

    fun updateLineHeightControls(
        lineHeight: Double,
    ) {
        // Uses the same 70.0 to 200.0 limits as font scale, applied to the spacing buttons.
        binding.ivSpacingIncrease.isEnabled = lineHeight < 200.0
        binding.ivSpacingDecrease.isEnabled = lineHeight > 70.0
        binding.tvLineSpacing.text = lineHeight.toPercentString()
    }

    override fun onDestroyView() {
        // Releasing the binding here drops the reference to the destroyed view hierarchy, while
        // the fragment itself can live on.
        _binding = null
        super.onDestroyView()
    }
}
