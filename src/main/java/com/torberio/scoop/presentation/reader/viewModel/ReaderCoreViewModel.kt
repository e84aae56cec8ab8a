package com.torberio.scoop.presentation.reader.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.domain.entity.ItemLibrary
import com.torberio.scoop.domain.model.device.DisplayType
import com.torberio.scoop.presentation.uikit.extension.Event
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.readingsystem.base.PublicationStyleTextAlignmentOptions
import com.telnetro.readingsystem.base.ReaderPublication
import com.telnetro.readingsystem.base.ReaderView
import com.telnetro.readingsystem.base.ReaderViewAnnotation
import com.telnetro.readingsystem.base.ReaderViewAnnotationLayer
import com.telnetro.readingsystem.base.ReaderViewOptions
import com.telnetro.readingsystem.base.ReadingSystemEngine
import com.telnetro.readingsystem.base.TextAlignment
import com.telnetro.readingsystem.search.ReaderViewSearchAgent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import unnamed.BillingSourceRef
import unnamed.BookmarkRepository
import unnamed.CommonUtils
import com.torberio.scoop.presentation.uikit.ConnectionNetworkUtils
import unnamed.EInkDeviceMatcher
import unnamed.FontOption
import unnamed.HighlightAndNoteState
import unnamed.ItemLibrarySource
import unnamed.PreferenceStore
import unnamed.ReaderCoreContract
import unnamed.ReaderFileType
import unnamed.ReaderHandle
import unnamed.ReaderMode
import unnamed.ReaderTopAppBarColors
import unnamed.ReadingRepository
import unnamed.ReminderRepository
import unnamed.RepositoryHolder
import unnamed.UserPreferences
import unnamed.defaultValue

@HiltViewModel
class ReaderCoreViewModel @Inject constructor(
    private val bookmarkRepository: BookmarkRepository,
    private val highlightAndNoteRepository: RepositoryHolder,
    itemLibraryRepository: ItemLibrarySource,
    private val bookConfigurationRepository: ReaderHandle,
    private val userRepository: BillingSourceRef,
    private val trackingService: PreferenceStore,
    private val userPref: UserPreferences,
    private val app: Application,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val streaksRepository: ReminderRepository,
    private val analyticsRepository: ReadingRepository,
    private val connectionNetworkUtils: ConnectionNetworkUtils,
    observeDisplayTypeUseCase: EInkDeviceMatcher,
    private val state: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher,
    defaultDispatcher: CoroutineDispatcher
) : AndroidViewModel(app), ReaderCoreContract {
    lateinit var systemEngine: ReadingSystemEngine
    lateinit var readerPublication: ReaderPublication
    /**
     * -1 means the argument was absent; init then posts a finish event and the item and bookmark
     * flows stay empty.
     */
    val itemId: Int = state.get<Int>("key_reader_item_id") ?: -1
    val filePath: String? = state["key_reader_file_path"]
    /**
     * A missing file type throws IllegalStateException while the view model is being constructed.
     */
    val fileType: String = state["key_reader_file_type"] ?: error("File type cannot null")
    val pdfPassword: String = state["key_reader_pdf_password"] ?: CommonUtils.emptyString()
    val isComicOrManga: Boolean = state["key_reader_is_comic_or_manga"] ?: false
    val isPreviewFile: Boolean = state["isPreviewFile"] ?: false

    /**
     * Only the presence of the key matters; its value is never read here.
     */
    private val hasLocationInfo = state.get<Any>("locationInfo") != null

    /**
     * Every reader-dependent lazy goes through getReaderView(), which reads the lateinit
     * systemEngine. Touching one before systemEngine is assigned throws
     * UninitializedPropertyAccessException.
     */
    private val readerSettingsLazy = lazy { readerSettings() }
    private val readerViewLazy = lazy { readerView() }
    private val renderersLazy = lazy { renderers() }
    private val annotationLayer = lazy { ReaderViewAnnotationLayer(getReaderView()) }
    private val searchAgent = lazy { ReaderViewSearchAgent(getReaderView()) }

    /**
     * When itemId is -1 this never emits, so every state derived from it keeps its initial value.
     * Null items are dropped rather than reset to defaults.
     */
    val itemFlow: Flow<ItemLibrary> = if (itemId != -1) {
        (itemLibraryRepository.getSingleItemWithUserIdFlow(itemId)?.flowOn(Dispatchers.IO) ?: emptyFlow())
            .filterNotNull()
    } else {
        emptyFlow()
    }

    val bookmarkFlow: Flow<Any?> = if (itemId != -1) {
        bookmarkRepository.loadItemWithItemId(itemId, hasLocationInfo)
    } else {
        emptyFlow()
    }

    /**
     * Started eagerly, so the query runs even when itemId is -1. It reads as an empty list until
     * the first result arrives.
     */
    val highlightAndNoteFlow = highlightAndNoteRepository
        .getHighlightAndNotesByItemId(
            itemId,
            userPref.getSplashVersionSync(),
            hasLocationInfo
        )
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    var isInitialized = false

    /**
     * Wrapped in Event so each one-shot signal is delivered as a single occurrence.
     */
    private val eventsLiveData = MutableLiveData<Event<Unit>?>()
    private val flagLiveData = MutableLiveData<Boolean>().defaultValue(false)

    private val currentLocator = MutableStateFlow<Any?>(null)
    private val viewAnnotationList = mutableListOf<ReaderViewAnnotation>()

    private val _highlightAndNoteState = MutableStateFlow(HighlightAndNoteState())

    val events: LiveData<Event<Unit>?> = eventsLiveData
    val flags: LiveData<Boolean> = flagLiveData

    val itemState: StateFlow<String> =
        itemFlow.mapToItemFontFamily().stateIn(
            viewModelScope, SharingStarted.Eagerly,
            initialValue = FontOption.DEFAULT.oldKeyName
        )

    val pageCountState: StateFlow<Double> =
        itemFlow.mapToPageCount().stateIn(viewModelScope, SharingStarted.Eagerly, 0.0)

    val chapterCountState: StateFlow<Double> =
        itemFlow.mapToChapterCount().stateIn(viewModelScope, SharingStarted.Eagerly, 0.0)

    val textAlignState: StateFlow<String?> =
        itemFlow.mapToTextAlign().stateIn(viewModelScope, SharingStarted.Eagerly, "defaultAlign")

    val scaleState: StateFlow<Int> =
        itemFlow.mapToScaleCount().stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    val lineSpacingState: StateFlow<Int> =
        itemFlow.mapToLineSpacing().stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * The initial "WHITE" matches no theme constant, so themeColorState falls through to the light
     * colors.
     */
    val themeState: StateFlow<String?> =
        itemFlow.mapToTheme().stateIn(viewModelScope, SharingStarted.Eagerly, "WHITE")

    /**
     * With location info, the selector is restored from saved state and ignores the stored item
     * value.
     */
    val selectorState: StateFlow<String?> = if (hasLocationInfo) {
        state.getStateFlow("onsiteRecentSelector", "")
    } else {
        itemFlow.mapToSelected().stateIn(viewModelScope, SharingStarted.Eagerly, "")
    }

    val tabState: StateFlow<String?> =
        itemFlow.mapToActiveTab().stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val unitState: StateFlow<String?> =
        itemFlow.mapToUnit().stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val textState: StateFlow<String?> =
        itemFlow.mapToTextFlow().stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val bookmarkState: StateFlow<String?> =
        itemFlow.mapToBookmarkFlow().stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val annotationState = itemFlow.mapToAnnotationFlow()

    /**
     * Repeated display types are collapsed. The state starts as NORMAL before the first detection.
     */
    val displayType: StateFlow<DisplayType> = observeDisplayTypeUseCase()
        .distinctUntilChanged()
        .flowOn(Dispatchers.Default)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = DisplayType.NORMAL
        )

    val highlightAndNoteState: StateFlow<HighlightAndNoteState> = _highlightAndNoteState.asStateFlow()
    val currentLocatorState: StateFlow<Any?> = currentLocator.asStateFlow()
    val currentPageIndex = MutableStateFlow<Int?>(null)
    val totalPages = MutableStateFlow<Int?>(null)
    val percentComplete = MutableStateFlow<Double?>(null)
    /**
     * Emits only after index, total and percent have each been set at least once; until then it
     * stays true. The result is true on the first page or while more than two pages remain.
     * Example: with total 10, index 7 gives true because 7 < 8, and index 8 gives false.
     */
    val isPageThresholdReached: StateFlow<Boolean> = combine(
        currentPageIndex.filterNotNull(),
        totalPages.filterNotNull(),
        percentComplete.filterNotNull()
    ) { currentIndex, total, percent ->
        currentIndex == 0 || (currentIndex < (total - 2))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, true)
    val settingsEventsLiveData = MutableLiveData<Any?>()
    /**
     * Same instance as settingsEventsLiveData, so a value posted to either reaches observers of
     * both.
     */
    val scrollEvents: MutableLiveData<Any?> = settingsEventsLiveData
    val tocEvents = MutableLiveData<Any?>()
    val navigateEvents = MutableLiveData<Any?>()
    val finishEvents = MutableLiveData<Event<Unit>?>()

    val themeColorState = themeState.map { theme ->
        when (theme) {
            THEME_READER_WHITE -> ReaderTopAppBarColors.readerTopAppBarLightColors
            THEME_READER_GREEN -> ReaderTopAppBarColors.readerTopAppBarGreenColors
            // Brown deliberately shares the light top bar colors.
            THEME_READER_BROWN -> ReaderTopAppBarColors.readerTopAppBarLightColors
            THEME_READER_BLACK -> ReaderTopAppBarColors.readerTopAppBarDarkColors
            else -> ReaderTopAppBarColors.readerTopAppBarLightColors
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ReaderTopAppBarColors.readerTopAppBarLightColors)

    val activeTabState = state.getStateFlow("active_reader_tab", ReaderMode.Reading)
    val loadingState = MutableStateFlow(true)
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()
    private val errorState = MutableStateFlow(false)
    val errorFlow: StateFlow<Boolean> = errorState.asStateFlow()
    private val pausedState = MutableStateFlow(false)
    val pausedFlow: StateFlow<Boolean> = pausedState.asStateFlow()
    val readyState = MutableStateFlow(false)
    val readyFlow: StateFlow<Boolean> = readyState.asStateFlow()
    val selectionState = MutableStateFlow<String?>(null)
    val selectionFlow = selectionState.asStateFlow()

    init {
        if (itemId == -1) finishEvents.value = Event(Unit)
        // Each non-null locator recomputes the highlight and note state off the main thread. The
        // initial null is skipped.
        currentLocator.filterNotNull()
            .onEach { newLocator ->
                updateHighlightAndNoteState(newLocator)
            }
            .flowOn(defaultDispatcher)
            .launchIn(viewModelScope)
        viewModelScope.launch(ioDispatcher) { initializeReader() }
        // This is set as soon as initializeReader() is launched, so it does not mean that
        // initialization has finished.
        isInitialized = true
    }

    val snackEvents = MutableLiveData<Any?>()
    val dialogEvents = MutableLiveData<Any?>()
    /**
     * Matches by locator equality and removes only the first match; if nothing matches, nothing
     * happens. The view annotation is destroyed and unlisted before the stored record is removed
     * on the IO dispatcher.
     */
    fun removeAnnotationByLocator(data: SimpleLocatorData) {
        val annotation = viewAnnotationList.find { it.locator == data }
        annotation?.let {
            annotationLayer.value.destroyAnnotation(it)
            viewAnnotationList.remove(it)
            viewModelScope.launch(ioDispatcher) {
                removeHighlightAndNoteFroReadingSystem(id = data)
            }
        }
    }

    fun getReaderViewOptions(): ReaderViewOptions = getReaderView().options
    fun getReaderView(): ReaderView = systemEngine.getReaderView()
    fun getSearchAgent(): ReaderViewSearchAgent = searchAgent.value
    companion object {
        const val THEME_READER_WHITE = "#FFFFFF"
        const val THEME_READER_GREEN = "#C5E7CE"
        const val THEME_READER_BROWN = "#F9F5E7"
        const val THEME_READER_BLACK = "#303030"
        /**
         * Gives 70 as the minimum, 100 as the default and 200 as the maximum.
         */
        const val MIN_SCALE_VALUE = 70.0
        const val DEFAULT_SCALE_VALUE = MIN_SCALE_VALUE + 30.0
        const val MAX_SCALE_VALUE = DEFAULT_SCALE_VALUE * 2
    }

    /**
     * The comparison ignores case, so "epub" and "EPUB" both match.
     */
    fun isEpub(): Boolean = fileType.equals(ReaderFileType.EPUB.value, ignoreCase = true)
    fun isPdf(): Boolean = fileType.equals(ReaderFileType.PDF.value, ignoreCase = true)

    fun syncReadingProgress() {
        viewModelScope.launch {
            syncBookReadingProgress()
        }
    }

    fun searchText(text: String) {
        viewModelScope.launch { getSearchAgent().search(text) }
    }

    fun syncHighlights() {
        viewModelScope.launch {
            syncHighlightsToReadingSystem()
        }
    }

    /**
     * Settings are persisted per itemId on the IO dispatcher; the view itself is not refreshed
     * here.
     */
    fun setTextScaleIndex(index: Int) {
        viewModelScope.launch(ioDispatcher) {
            bookConfigurationRepository.settingsTextScale(itemId = itemId, index = index)
        }
    }

    fun setPageScale(scale: Double) {
        viewModelScope.launch(ioDispatcher) {
            bookConfigurationRepository.settingsPageScale(itemId = itemId, pageScale = scale)
        }
    }

    fun setPageZoom(zoom: Double) {
        viewModelScope.launch(ioDispatcher) {
            bookConfigurationRepository.settingsPageZoom(itemId = itemId, pageScale = zoom)
        }
    }

    fun setLineSpacingIndex(index: Int) {
        viewModelScope.launch(ioDispatcher) {
            bookConfigurationRepository.settingsLineSpacing(itemId = itemId, index = index)
        }
    }

    /**
     * An index at or beyond the renderer count leaves the active renderer unchanged, but the view
     * is still refreshed.
     */
    fun selectRenderer(index: Int) {
        if (index < getReaderView().renderers.size) getReaderView().activeRenderer =
            getReaderView().renderers[index]
        getReaderView().refresh(true)
    }

    fun setReadingMode(continuousScroll: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            setContinuousScrolling(continuousScroll)
        }
    }

    fun setTextAlignment(align: String) {
        // "defaultAlign" and any unrecognised value both yield null, which clears the alignment
        // override instead of keeping the previous one.
        val textAlignment = when (align) {
            "JUSTIFY" -> TextAlignment.JUSTIFY
            "LEFT" -> TextAlignment.LEFT
            "RIGHT" -> TextAlignment.RIGHT
            "CENTER" -> TextAlignment.CENTER
            "defaultAlign" -> null
            else -> null
        }
        // The options are copied and then reassigned as a whole, and the refresh below applies
        // them.
        getReaderView().options = getReaderViewOptions().copy(
            publicationStyleOptions = getReaderViewOptions().publicationStyleOptions.copy(
                textAlignment = textAlignment?.let { PublicationStyleTextAlignmentOptions(emptyList(), it) }
            )
        )
        getReaderView().refresh()
    }

}
