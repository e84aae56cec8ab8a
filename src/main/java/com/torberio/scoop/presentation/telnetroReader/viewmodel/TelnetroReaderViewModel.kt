/*
 * Holds the per-publication display settings of the reader as LiveData: font scale, line height,
 * font family, theme, text alignment and reading mode. At construction it restores each one
 * through UtilityEpub, keyed by fileName. Each setting has two sides. Save, increase or reduce
 * methods update the LiveData and persist the value. A set method rebuilds the ReaderView options
 * by copying the current ones and replacing a single style field. Every call that reaches
 * readerView needs mReadingSystemEngine to be assigned first, and setReadingMode only has an
 * effect after setRenderers has registered renderers. The class also turns pages and hides the
 * system bars around a bottom sheet dialog.
 */
package com.torberio.scoop.presentation.telnetroReader.viewmodel

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.R
import com.torberio.scoop.application.default
import com.torberio.scoop.presentation.telnetroReader.data.model.FontResource
import com.torberio.scoop.presentation.telnetroReader.data.model.ThemeResource
import com.torberio.scoop.presentation.telnetroReader.data.utils.FontResourceParser
import com.torberio.scoop.presentation.telnetroReader.data.utils.UtilityEpub
import com.telnetro.readingsystem.base.PublicationStyleFontSet
import com.telnetro.readingsystem.base.PublicationStylePalette
import com.telnetro.readingsystem.base.PublicationStyleTextAlignmentOptions
import com.telnetro.readingsystem.base.ReaderView
import com.telnetro.readingsystem.base.ReadingSystemEngine
import com.telnetro.readingsystem.base.Renderer
import com.telnetro.readingsystem.base.TextAlignment
import com.telnetro.readingsystem.renderer.SingleDocumentScrollRendererOptions
import com.telnetro.readingsystem.renderer.SpreadSwipeRendererOptions
import com.telnetro.readingsystem.renderer.StackRendererOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch

/**
 * fileName is a numeric id and the key for every saved setting read and written here, so two
 * instances built with the same value share one set of saved choices.
 */
class TelnetroReaderViewModel(
    val fileName: Long,
    private val app: Application
) : AndroidViewModel(app) {

    private companion object {
        val TAG = TelnetroReaderViewModel::class.java.simpleName
        /**
         * A percentage, so 100 becomes a factor of 1.0 once setFontScale or setLineHeightScale
         * divides it by 100. It serves both as the value for a book with nothing saved and as the
         * fallback when a scale is null.
         */
        const val DEFAULT_SCALE = 100.0
        val DEFAULT_FONT_FAMILY = FontResource.DEFAULT.fontName
    }

    /**
     * Read through mReadingSystemEngine on each access, so any use before that lateinit field is
     * assigned throws UninitializedPropertyAccessException.
     */
    private val readerView: ReaderView
        get() = mReadingSystemEngine.readerView

    /**
     * Re-read on every access, so each set method copies the options as they are at that moment,
     * including the changes made by earlier set calls.
     */
    private val currentReaderViewOptions get() = readerView.options
    private val currentStyleOptions get() = currentReaderViewOptions.publicationStyleOptions

    /**
     * Must be assigned from outside before setRenderers, any set method, or page turning is
     * called.
     */
    lateinit var mReadingSystemEngine: ReadingSystemEngine

    /**
     * Kept in insertion order so that a reading mode index can pick a renderer. readerView
     * receives each renderer separately through addRenderer.
     */
    private val rendererList: MutableList<Renderer> = mutableListOf()

    /**
     * These defaults apply only until the init checks overwrite them with a saved value or the
     * same default.
     */
    private val _fontScale = MutableLiveData<Double>().default(DEFAULT_SCALE)
    private val _lineHeight = MutableLiveData<Double>().default(DEFAULT_SCALE)
    private val _fontFamily = MutableLiveData<String>().default(DEFAULT_FONT_FAMILY)
    /**
     * These have no initial value. The init checks give the theme null, the alignment the JUSTIFY
     * name and the reading mode 0 when nothing is saved.
     */
    private val _themes = MutableLiveData<String>()
    private val _textAlignment = MutableLiveData<String>()
    private val _readingMode = MutableLiveData<Int>()

    /**
     * Record at construction whether a saved value was found for this fileName. They are written
     * in the check methods and read only there.
     */
    private val _isPreviousFontScaleExist = MutableLiveData<Boolean>()
    private val _isPreviousLineHeightExist = MutableLiveData<Boolean>()
    private val _isPreviousFontFamilyExist = MutableLiveData<Boolean>()
    private val _isPreviousThemesExist = MutableLiveData<Boolean>()
    private val _isPreviousTextAlignmentExist = MutableLiveData<Boolean>()
    private val _isPreviousReadingModeExist = MutableLiveData<Boolean>()

    /**
     * Fourteen percentage steps from 70 to 200 in tens, for example index 3 holds 100, the default
     * scale.
     */
    var listScale = arrayListOf(
        70,
        80,
        90,
        100,
        110,
        120,
        130,
        140,
        150,
        160,
        170,
        180,
        190,
        200
    )

    val fontScale: MutableLiveData<Double>
        get() = _fontScale

    val lineHeight: MutableLiveData<Double>
        get() = _lineHeight

    val fontFamily: MutableLiveData<String>
        get() = _fontFamily

    val themes: MutableLiveData<String>
        get() = _themes

    val textAlignment: MutableLiveData<String>
        get() = _textAlignment

    val readingMode: MutableLiveData<Int>
        get() = _readingMode

    /**
     * All six restores run once here and set .value synchronously, which MutableLiveData only
     * allows on the main thread.
     */
    init {
        checkPreviousFontScaleExist()
        checkPreviousLineHeightExist()
        checkPreviousFontFamilyExist()
        checkPreviousThemesExist()
        checkPreviousTextAlignmentExist()
        checkPreviousReadingModeExist()
    }

    private fun checkPreviousFontScaleExist() {
        _isPreviousFontScaleExist.value =
            UtilityEpub.checkPreviousFontScaleStateExist(app.applicationContext, fileName)
        // The comparison with true treats a null result the same as no saved value.
        if (_isPreviousFontScaleExist.value == true) {
            val previousFontScale =
                UtilityEpub.getPreviousFontScaleState(app.applicationContext, fileName)
            _fontScale.value = previousFontScale
        } else {
            _fontScale.value = DEFAULT_SCALE
        }
    }

    /**
     * The step is added in percentage points and saved at once. For example, 100 with scale 10
     * gives 110, which setFontScale later turns into a factor of 1.1. No range is enforced here,
     * and a null current value stays null while DEFAULT_SCALE is saved instead.
     */
    fun increaseFontScale(scale: Double) {
        _fontScale.value = _fontScale.value?.plus(scale)
        saveFontScale(_fontScale.value ?: DEFAULT_SCALE)
    }

    /**
     * Mirrors increaseFontScale, for example 110 with scale 10 gives 100, saved under the same
     * key.
     */
    fun reduceFontScale(scale: Double) {
        _fontScale.value = _fontScale.value?.minus(scale)
        saveFontScale(_fontScale.value ?: DEFAULT_SCALE)
    }

    private fun saveFontScale(scale: Double) {
        UtilityEpub.saveFontScaleState(app.applicationContext, fileName, scale)
    }

    /**
     * scaleFactor is a percentage, for example 120 gives fontSizeScaleFactor 1.2. The current options
     * are copied and only this field is replaced, so other style choices are kept.
     */
    fun setFontScale(scaleFactor: Double) {
        readerView.options = currentReaderViewOptions.copy(
            publicationStyleOptions = currentStyleOptions.copy(
                fontSizeScaleFactor = scaleFactor / 100
            )
        )
    }

    private fun checkPreviousLineHeightExist() {
        _isPreviousLineHeightExist.value =
            UtilityEpub.checkPreviousLineHeightExist(app.applicationContext, fileName)
        if (_isPreviousLineHeightExist.value == true) {
            val previousLineHeight =
                UtilityEpub.getPreviousLineHeight(app.applicationContext, fileName)
            _lineHeight.value = previousLineHeight
        } else {
            _lineHeight.value = DEFAULT_SCALE
        }
    }

    /**
     * Same arithmetic and null handling as increaseFontScale, but stored under the line height
     * entry.
     */
    fun increaseLineHeight(scale: Double) {
        _lineHeight.value = _lineHeight.value?.plus(scale)
        saveLineHeight(_lineHeight.value ?: DEFAULT_SCALE)
    }

    fun reduceLineHeight(scale: Double) {
        _lineHeight.value = _lineHeight.value?.minus(scale)
        saveLineHeight(_lineHeight.value ?: DEFAULT_SCALE)
    }

    private fun saveLineHeight(scale: Double) {
        UtilityEpub.saveLineHeight(app.applicationContext, fileName, scale)
    }

    /**
     * Same percentage rule as setFontScale, for example 90 gives lineHeightScaleFactor 0.9.
     */
    fun setLineHeightScale(scaleFactor: Double) {
        readerView.options = currentReaderViewOptions.copy(
            publicationStyleOptions = currentStyleOptions.copy(
                lineHeightScaleFactor = scaleFactor / 100
            )
        )
    }

    private fun checkPreviousFontFamilyExist() {
        _isPreviousFontFamilyExist.value =
            UtilityEpub.checkPreviousFontFamilyExist(app.applicationContext, fileName)
        if (_isPreviousFontFamilyExist.value == true) {
            val previousFontFamily =
                UtilityEpub.getPreviousFontFamily(app.applicationContext, fileName)
            _fontFamily.value = previousFontFamily
        } else {
            _fontFamily.value = DEFAULT_FONT_FAMILY
        }
    }

    /**
     * Updates the LiveData and persists the choice but leaves readerView untouched. The engine
     * only changes when setFontFamily is called.
     */
    fun saveChoiceFontFamily(fontFamily: String) {
        _fontFamily.value = fontFamily
        UtilityEpub.saveFontFamily(app.applicationContext, fileName, fontFamily)
    }

    fun setFontFamily(fontFamily: String) {
        // Matching is by exact font name, so an unknown or stale saved name falls back to DEFAULT
        // instead of failing.
        val selectedFont = when (fontFamily) {
            FontResource.DEFAULT.fontName -> FontResource.DEFAULT
            FontResource.OPEN_SANS.fontName -> FontResource.OPEN_SANS
            FontResource.LITERATA.fontName -> FontResource.LITERATA
            FontResource.MERRIWEATHER.fontName -> FontResource.MERRIWEATHER
            FontResource.GOUDY.fontName -> FontResource.GOUDY
            FontResource.VOLLKORN.fontName -> FontResource.VOLLKORN
            else -> FontResource.DEFAULT
        }
        // The parser result may be null and is passed into the options as it is.
        val fontSet: PublicationStyleFontSet? =
            FontResourceParser(app.applicationContext).fontSetFromFontResource(selectedFont)
        readerView.options = currentReaderViewOptions.copy(
            publicationStyleOptions = currentStyleOptions.copy(
                fontSet = fontSet
            )
        )
    }

    /**
     * Both palette getters build a new PublicationStylePalette on every access instead of caching
     * one.
     */
    private val darkPalette: PublicationStylePalette
        get() = PublicationStylePalette(
            accent = "#d48872",
            backgroundLight = "#424242",
            backgroundDark = "#303030",
            foregroundLight = "#ffffff",
            foregroundDark = "#ffffffb3"
        )

    private val brownPalette: PublicationStylePalette
        get() = PublicationStylePalette(
            accent = "#FF6E31",
            backgroundLight = "#CFB997",
            backgroundDark = "#F9F5E7",
            foregroundLight = "#AA5656",
            foregroundDark = "#A7727D"
        )

    /**
     * With no saved theme, _themes stays null, and setReaderThemes gives null the same null
     * palette as LIGHT.
     */
    private fun checkPreviousThemesExist() {
        _isPreviousThemesExist.value =
            UtilityEpub.checkPreviousThemesExist(app.applicationContext, fileName)
        if (_isPreviousThemesExist.value == true) {
            val previousThemes = UtilityEpub.getPreviousThemes(app.applicationContext, fileName)
            _themes.value = previousThemes
        } else {
            _themes.value = null
        }
    }

    /**
     * Like saveChoiceFontFamily, this persists and publishes the theme name without applying it,
     * and setReaderThemes does the applying.
     */
    fun saveChoiceThemes(themes: String) {
        _themes.value = themes
        UtilityEpub.saveThemes(app.applicationContext, fileName, themes)
    }

    fun setReaderThemes(themes: String?) {

        // LIGHT and any unmatched value, null included, clear the palette. Only DARK and BROWN set
        // one.
        val customPalette = when (themes) {
            ThemeResource.LIGHT.themes -> null
            ThemeResource.DARK.themes -> darkPalette
            ThemeResource.BROWN.themes -> brownPalette
            else -> null
        }

        readerView.options = currentReaderViewOptions.copy(
            publicationStyleOptions = currentStyleOptions.copy(
                palette = customPalette
            )
        )
    }

    private fun checkPreviousTextAlignmentExist() {
        _isPreviousTextAlignmentExist.value =
            UtilityEpub.checkPreviousAlignmentExist(app.applicationContext, fileName)
        if (_isPreviousTextAlignmentExist.value == true) {
            val previousTextAlignment =
                UtilityEpub.getPreviousTextAlignment(app.applicationContext, fileName)
            _textAlignment.value = previousTextAlignment
        } else {
            _textAlignment.value = TextAlignment.JUSTIFY.name
        }
    }

    /**
     * Persists and publishes only. setTextAlignment applies the choice to the view.
     */
    fun saveChoiceTextAlignment(alignment: String) {
        _textAlignment.value = alignment
        UtilityEpub.saveTextAlignment(app.applicationContext, fileName, alignment)
    }

    fun setTextAlignment(alignment: String) {

        // Only the LEFT and JUSTIFY names are honoured, so CENTER, RIGHT or any other string
        // becomes JUSTIFY.
        val selectedAlignment = when (alignment) {
            TextAlignment.LEFT.name -> TextAlignment.LEFT
            TextAlignment.JUSTIFY.name -> TextAlignment.JUSTIFY
            else -> TextAlignment.JUSTIFY
        }

        // The preserved list is the same fixed four alignments for every choice. Only
        // defaultAlignment follows the selected value.
        readerView.options = currentReaderViewOptions.copy(
            publicationStyleOptions = currentStyleOptions.copy(
                textAlignment = PublicationStyleTextAlignmentOptions(
                    preserved = listOf(
                        TextAlignment.LEFT,
                        TextAlignment.CENTER,
                        TextAlignment.JUSTIFY,
                        TextAlignment.RIGHT,
                    ),
                    defaultAlignment = selectedAlignment
                )
            )
        )
    }

    /**
     * Registers three renderers in this order, so positions 0, 1 and 2 are Stack, SpreadSwipe and
     * SingleDocumentScroll for setReadingMode. A second call appends three more, making the list
     * size 6, while positions 0 to 2 still select the first three.
     */
    fun setRenderers(shouldIgnoreAspectRatio: Boolean) {
        listOf(
            Renderer.Stack(
                StackRendererOptions(
                    ignoreAspectRatio = shouldIgnoreAspectRatio
                )
            ),
            Renderer.SpreadSwipe(
                SpreadSwipeRendererOptions(
                    ignoreAspectRatio = shouldIgnoreAspectRatio
                )
            ),
            Renderer.SingleDocumentScroll(
                SingleDocumentScrollRendererOptions(
                    ignoreAspectRatio = shouldIgnoreAspectRatio
                )
            )
        ).forEach { addRenderer(it) }
    }

    /**
     * Adding to both places keeps rendererList positions matched with what readerView has
     * registered.
     */
    private fun addRenderer(renderer: Renderer) {
        this.rendererList.add(renderer)
        this.readerView.addRenderer(renderer = renderer)
    }

    /**
     * The default mode 0 selects the Stack renderer, provided setRenderers has already run.
     */
    private fun checkPreviousReadingModeExist() {
        _isPreviousReadingModeExist.value =
            UtilityEpub.checkPreviousReadingModeExist(app.applicationContext, fileName)
        if (_isPreviousReadingModeExist.value == true) {
            val previousReadingMode =
                UtilityEpub.getPreviousReadingMode(app.applicationContext, fileName)
            _readingMode.value = previousReadingMode
        } else {
            _readingMode.value = 0
        }
    }

    /**
     * Stores the mode index without switching renderers. setReadingMode does the switching.
     */
    fun saveChoiceReadingMode(mode: Int) {
        _readingMode.value = mode
        UtilityEpub.saveReadingMode(app.applicationContext, fileName, mode)
    }

    /**
     * A position at or past rendererList.size is ignored, so a call before setRenderers does
     * nothing. With three renderers, for example, position 3 is dropped.
     */
    fun setReadingMode(position: Int) {
        if (position < rendererList.size) {
            this.readerView.activeRenderer = rendererList[position]
        }
    }

    fun nextPage() {
        // Runs in viewModelScope, so the page turn is cancelled if the view model is cleared
        // first.
        viewModelScope.launch {
            readerView.next()
        }
    }

    /**
     * Same scope rule as nextPage, moving in the other direction.
     */
    fun previousPage() {
        viewModelScope.launch {
            readerView.previous()
        }
    }

    var searchQuery = MutableLiveData<String>()
    var isSearchQueryEmpty = MutableLiveData<Boolean>()

    /**
     * Does nothing when the dialog has no window.
     */
    fun hideStatusBarOnDialog(dialog: BottomSheetDialog) {
        dialog.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Not focusable while the system bars are hidden, so the bars don't flash back in
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )

            // On API 30 and above the insets controller is used. If it is null, the bar behaviour,
            // the navigation bar colour and the hiding are all skipped, and the colour is only set
            // on this branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.let { controller ->
                    controller.systemBarsBehavior =
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    window.navigationBarColor =
                        ContextCompat.getColor(window.context, R.color.black_trans25)

                    controller.hide(WindowInsets.Type.systemBars())
                }
            } else {
                // Before API 30, visibility flags on the decor view hide the status and navigation
                // bars, and the layout flags let content extend under where the bars were.
                @Suppress("DEPRECATION") window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE or
                            // This makes navigation bar stay hidden
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

                // Makes the navigation bar translucent on these older versions in place of the
                // colour set on the newer branch.
                @Suppress("DEPRECATION") window.addFlags(
                    @Suppress("DEPRECATION") WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                )
            }
            // Undoes the FLAG_NOT_FOCUSABLE set above once the window is attached and shown, so the
            // dialog can take touch and key input again.
            window.decorView.post {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            }
        }
    }

}
