/*
 * Backs the reader screen: it reads the item id, file type and options from the saved state, turns
 * the stored library item into one StateFlow per reading setting, and keeps the item's bookmarks
 * and highlights from their repositories. Setting changes are written through the book
 * configuration repository and come back through itemFlow, not by changing the flows directly.
 * Reader actions go through the engine's reader view, one lazily created annotation layer and a
 * search agent built on that layer. systemEngine and readerPublication must be assigned before any
 * of these reader actions run. Construction posts a finish event when there is no item, watches
 * the current locator to update the highlight state, and starts the ready check.
 */
package com.torberio.scoop.presentation.reader.viewModel

import android.app.Application
import android.content.Context
import com.telnetro.readingsystem.search.ReaderDocumentSearch
import com.torberio.scoop.data.local.entity.highlightAndNote.HighlightAndNoteEntity
import com.torberio.scoop.data.utils.enums.reader.highlight.HighlightColor
import com.torberio.scoop.presentation.reader.fragment.highlightAndNote.HighlightAndNoteDialogFragment
import com.torberio.scoop.data.local.entity.bookmark.BookmarkEntity
import com.torberio.scoop.presentation.reader.core.model.NavigationItem
import com.torberio.scoop.presentation.reader.ReaderActivity
import com.telnetro.readingsystem.base.NavigationCollectionType
import com.telnetro.readingsystem.base.ReaderPublicationNavigationItem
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
import kotlinx.coroutines.withContext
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
import com.torberio.scoop.data.repository.bookConfiguration.BookConfigurationRepository
import com.torberio.scoop.data.repository.reader.bookmark.BookmarkRepository
import com.torberio.scoop.data.repository.reader.highlightAndNote.HighlightAndNoteRepository
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.domain.repository.local.ItemLibraryRepository
import com.telnetro.core.publication.base.PublicationType
import unnamed.CommonUtils
import unnamed.HighlightAndNoteState
import unnamed.ReaderMode
import unnamed.ReaderTopAppBarColors
import com.telnetro.readingsystem.base.TextSearchQueryOptions
import kotlinx.coroutines.flow.firstOrNull

/**
 * itemLibraryRepository is a plain constructor parameter, used only to build itemFlow while the
 * object is constructed.
 */
@HiltViewModel
class ReaderCoreViewModel @Inject constructor(
    private val bookmarkRepository: BookmarkRepository,
    private val highlightAndNoteRepository: HighlightAndNoteRepository,
    itemLibraryRepository: ItemLibraryRepository,
    private val bookConfigurationRepository: BookConfigurationRepository,
    private val userPref: UserPreferences,
    private val app: Application,
    private val state: SavedStateHandle
) : AndroidViewModel(app) {
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    /**
     * Reading either lateinit property before it is assigned throws
     * UninitializedPropertyAccessException, so every method that reaches the reader view, the
     * annotation layer, the search agent or the publication needs it set first.
     */
    lateinit var systemEngine: ReadingSystemEngine
    lateinit var readerPublication: ReaderPublication
    /**
     * -1 marks a missing id: itemFlow and bookmarkFlow become empty flows and init posts a finish
     * event, while highlightAndNoteFlow and bookmarks still query with -1.
     */
    val itemId: Int = state.get<Int>("key_reader_item_id") ?: -1
    val filePath: String? = state["key_reader_file_path"]
    /**
     * A missing file type throws IllegalStateException during construction, so the ViewModel
     * cannot be created without it.
     */
    val fileType: String = state["key_reader_file_type"] ?: error("File type cannot null")
    val pdfPassword: String = state["key_reader_pdf_password"] ?: CommonUtils.emptyString()
    val isComicOrManga: Boolean = state["key_reader_is_comic_or_manga"] ?: false
    val isPreviewFile: Boolean = state["isPreviewFile"] ?: false

    /**
     * Only the presence of the entry is checked, and it decides where selectorState reads from.
     */
    val hasLocationInfo = state.get<Any>("locationInfo") != null

    private val readerSettingsLazy = lazy { getReaderViewOptions() }
    private val readerViewLazy = lazy { getReaderView() }
    private val renderersLazy = lazy { getReaderView().renderers }
    /**
     * Creating the layer calls getReaderView, so systemEngine must be set by the first use.
     */
    private val annotationLayer: Lazy<ReaderViewAnnotationLayer> = lazy { getReaderView().createAnnotationLayer() }
    /**
     * The search agent is built on the same annotation layer as the highlights, so creating it
     * also creates that layer.
     */
    private val searchAgent: Lazy<ReaderViewSearchAgent> = lazy { systemEngine.readerDocumentSearch.createReaderViewSearchAgent(annotationLayer.value) }

    /**
     * filterNotNull drops null rows, so nothing is emitted until the item exists; flowOn runs the
     * repository query on IO.
     */
    val itemFlow: Flow<ItemLibrary> = if (itemId != -1) {
        itemLibraryRepository.getSingleItemLibraryFlow(itemId).flowOn(Dispatchers.IO)
            .filterNotNull()
    } else {
        emptyFlow()
    }

    val bookmarkFlow: Flow<Any?> = if (itemId != -1) {
        bookmarkRepository.getAllBookmark(itemId)
    } else {
        emptyFlow()
    }

    /**
     * Eager sharing starts the query at construction, and the value is an empty list until the
     * first result arrives. updateHighlightAndNoteState and syncHighlightsToReadingSystem read
     * whatever is cached at that moment.
     */
    val highlightAndNoteFlow = highlightAndNoteRepository
        .getHighlightAndNotes(
            itemId,
            userPref.getUserId()
        )
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Set right after the initializer is launched, so true does not mean the reader is ready;
     * readyState tells that.
     */
    var isInitialized = false

    private val eventsLiveData = MutableLiveData<Event<Unit>?>()
    private val flagLiveData = MutableLiveData(false)

    /**
     * Typed Any?, but the readers of this value only use it when it is a SimpleLocatorData.
     */
    private val currentLocator = MutableStateFlow<Any?>(null)
    /**
     * Mirrors the annotations created on the layer, so that a locator can be matched to its
     * annotation when deleting; it must change together with the layer.
     */
    private val viewAnnotationList = mutableListOf<ReaderViewAnnotation>()

    private val _highlightAndNoteState = MutableStateFlow(HighlightAndNoteState())

    val events: LiveData<Event<Unit>?> = eventsLiveData
    val flags: LiveData<Boolean> = flagLiveData

    /**
     * Each state below maps one field of the item and holds its initial value until the item first
     * emits; here a null fontFamily becomes an empty string.
     */
    val itemState: StateFlow<String> =
        itemFlow.map { it.fontFamily.orEmpty() }.stateIn(
            viewModelScope, SharingStarted.Eagerly,
            initialValue = CommonUtils.emptyString()
        )

    /**
     * Holds the item's fontScale, which fontScale exposes and the increase and reduce methods
     * read.
     */
    val pageCountState: StateFlow<Double> =
        itemFlow.map { it.fontScale }.stateIn(viewModelScope, SharingStarted.Eagerly, 0.0)

    val chapterCountState: StateFlow<Double> =
        itemFlow.map { it.lineHeight }.stateIn(viewModelScope, SharingStarted.Eagerly, 0.0)

    /**
     * The initial "defaultAlign" is a value setTextAlignment maps to no alignment.
     */
    val textAlignState: StateFlow<String?> =
        itemFlow.map { it.textAlign }.stateIn(viewModelScope, SharingStarted.Eagerly, "defaultAlign")

    /**
     * Holds readingMode, which setLineSpacingIndex and setReadingMode write (1 for continuous
     * scrolling, 0 otherwise).
     */
    val scaleState: StateFlow<Int> =
        itemFlow.map { it.readingMode }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * Holds animationStyle, the field setTextScaleIndex writes.
     */
    val lineSpacingState: StateFlow<Int> =
        itemFlow.map { it.animationStyle }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * The initial "WHITE" gives themeColorState the light colors.
     */
    val themeState: StateFlow<String?> =
        itemFlow.map { it.theme }.stateIn(viewModelScope, SharingStarted.Eagerly, "WHITE")

    /**
     * With location info the selector comes from the saved state, which survives process
     * recreation, with "" as the default; otherwise it comes from the item's recentSelector.
     */
    val selectorState: StateFlow<String?> = if (hasLocationInfo) {
        state.getStateFlow("onsiteRecentSelector", "")
    } else {
        itemFlow.map { it.recentSelector }.stateIn(viewModelScope, SharingStarted.Eagerly, "")
    }

    val tabState: StateFlow<String?> =
        itemFlow.map { it.categoriesSlug }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val unitState: StateFlow<String?> =
        itemFlow.map { it.itemType }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val textState: StateFlow<String?> =
        itemFlow.map { it.name }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val bookmarkState: StateFlow<String?> =
        itemFlow.map { it.lastReadTime }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * A cold Flow, not a StateFlow, so each collector starts its own collection of itemFlow.
     */
    val annotationState = itemFlow.map { it.maxPage }

    /**
     * The MutableStateFlow is not kept anywhere else, so this stays NORMAL.
     */
    val displayType: StateFlow<DisplayType> = MutableStateFlow(DisplayType.NORMAL).asStateFlow()

    val highlightAndNoteState: StateFlow<HighlightAndNoteState> = _highlightAndNoteState.asStateFlow()
    val currentLocatorState: StateFlow<Any?> = currentLocator.asStateFlow()
    /**
     * This and the next two are set from outside and stay null until the view reports them.
     */
    val currentPageIndex = MutableStateFlow<Int?>(null)
    val totalPages = MutableStateFlow<Int?>(null)
    val percentComplete = MutableStateFlow<Double?>(null)
    /**
     * combine emits only once all three have a non-null value, and until then the value is true.
     * The result is true on the first page or more than two pages before the end: with 100 pages,
     * index 97 gives true (97 < 98) and index 98 gives false.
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
     * The same object as settingsEventsLiveData, so a value posted to one is seen by observers of
     * both.
     */
    val scrollEvents: MutableLiveData<Any?> = settingsEventsLiveData
    val tocEvents = MutableLiveData<Any?>()
    val navigateEvents = MutableLiveData<Any?>()
    val finishEvents = MutableLiveData<Event<Unit>?>()

    /**
     * BROWN, null and unknown names all get the light colours.
     */
    val themeColorState = themeState.map { theme ->
        when (theme) {
            // The theme is stored by its name, as the settings sheet saves it.
            "WHITE" -> ReaderTopAppBarColors.readerTopAppBarLightColors
            "GREEN" -> ReaderTopAppBarColors.readerTopAppBarGreenColors
            "BROWN" -> ReaderTopAppBarColors.readerTopAppBarLightColors
            "BLACK" -> ReaderTopAppBarColors.readerTopAppBarDarkColors
            else -> ReaderTopAppBarColors.readerTopAppBarLightColors
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ReaderTopAppBarColors.readerTopAppBarLightColors)

    /**
     * The active tab is kept in the saved state, so it survives recreation, and defaults to
     * ReaderMode.Reading.
     */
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
        // setValue must run on the main thread, which construction of the ViewModel normally is.
        if (itemId == -1) finishEvents.value = Event(Unit)
        // Every non-null locator is checked against the cached highlights on the Default
        // dispatcher.
        currentLocator.filterNotNull()
            .onEach { newLocator ->
                updateHighlightAndNoteState(newLocator)
            }
            .flowOn(defaultDispatcher)
            .launchIn(viewModelScope)
        // Runs on IO so that waiting for the item does not block construction.
        viewModelScope.launch(ioDispatcher) { initializeReader() }
        isInitialized = true
    }

    /** The table of contents of a PDF, loaded on demand; an EPUB's comes with the tab's arguments. */
    val tableOfContents = MutableLiveData<List<NavigationItem>?>()
    val activeTocPosition = MutableLiveData<Int?>()
    /** The reader theme's name as stored with the item. */
    val readerTheme: StateFlow<String?> get() = themeState

    /**
     * context must be a ReaderActivity, or the cast throws ClassCastException. postValue is used
     * because the callbacks may come off the main thread, and a failure posts an empty list.
     */
    fun loadTableOfContents(context: Context) {
        readerPublication.fetchPublicationNavigation({ navigation ->
            // The search sheet names a hit's chapter from the reader's navigation.
            (context as ReaderActivity).publicationNavigation = navigation
            // Only TOC collections are kept, and each child is flattened depth first from the base
            // level.
            tableOfContents.postValue(
                navigation.navigationCollections
                    .filter { it.type == NavigationCollectionType.TOC }
                    .flatMap { collection -> collection.children.flatMap { it.toNavigationItems(NavigationItem.BASE_ITEM_LEVEL) } }
            )
        }, { tableOfContents.postValue(emptyList()) })
    }

    /** Moves the reader to a contents entry, at the place of its locator. */
    fun goTo(item: NavigationItem) {
        // Builds the locator from the entry's source URL and selectors.
        viewModelScope.launch { getReaderView().goTo(SimpleLocatorData(item.sourceUrl, item.locatorSelector)) }
    }

    /** Moves the reader to a selector on the publication's address, as a contents entry's or the last place. */
    fun navigateTo(selector: String) {
        // Posts the locator for an observer to perform the navigation. It always uses the
        // publication's default locator URL, not a chapter's own URL.
        navigateEvents.postValue(SimpleLocatorData(readerPublication.defaultLocatorUrl, listOf(selector)))
    }

    /**
     * Depth-first flattening: entry A at level L with children B and C, where C has child D, gives
     * A(L), B(L+1), C(L+1), D(L+2). Without a locator the selectors and URL are empty.
     */
    private fun ReaderPublicationNavigationItem.toNavigationItems(level: Int): List<NavigationItem> =
        listOf(NavigationItem(textContent, locator?.selectors.orEmpty(), locator?.sourceUrl.orEmpty(), level)) +
            children.flatMap { it.toNavigationItems(level + 1) }

    /** The bookmarks of the item, newest list on every change. */
    val bookmarks: Flow<List<BookmarkEntity>> = bookmarkRepository.getAllBookmark(itemId)
        .map { items -> items.flatMap { it.bookmarks } }

    fun deleteBookmark(bookmark: BookmarkEntity) {
        viewModelScope.launch(ioDispatcher) {
            // Deletes by the item id and the selector list, using an empty list when the selectors
            // are null.
            bookmarkRepository.deleteBookmarkSingle(bookmark.itemId, bookmark.selectors.orEmpty())
        }
    }

    fun undoDeleteBookmark(bookmark: BookmarkEntity) {
        // Inserts the same entity back, restoring a bookmark removed by deleteBookmark.
        viewModelScope.launch(ioDispatcher) { bookmarkRepository.insertBookmark(bookmark) }
    }

    /** The highlights (no note) and the notes of the item. */
    val highlights: Flow<List<HighlightAndNoteEntity>> = highlightAndNoteFlow.map { list -> list.filter { it.note.isNullOrBlank() } }
    /**
     * A note of only whitespace counts as blank, so that entry is listed with the highlights.
     */
    val notes: Flow<List<HighlightAndNoteEntity>> = highlightAndNoteFlow.map { list -> list.filter { !it.note.isNullOrBlank() } }

    /** Removes the highlight or note at [locator] from the reader view and from storage. */
    fun deleteHighlight(locator: SimpleLocatorData) {
        // The view annotation is removed right away, but the stored row is deleted even when no
        // annotation matched, unlike removeAnnotationByLocator.
        viewAnnotationList.find { it.locator == locator }?.let {
            annotationLayer.value.destroyAnnotation(it)
            viewAnnotationList.remove(it)
        }
        viewModelScope.launch(ioDispatcher) { removeHighlightAndNoteFroReadingSystem(id = locator) }
    }

    /** Stores the note and colour saved in a note's editor; no colour is stored as Blue. */
    fun updateHighlightNote(result: HighlightAndNoteDialogFragment.HighlightResult) {
        viewModelScope.launch(ioDispatcher) {
            // Only the first selector is stored, and any further selectors are dropped.
            highlightAndNoteRepository.updateHighlightAndNote(HighlightAndNoteEntity(itemId, result.locatorUrl, result.locatorSelectors.firstOrNull(),
                result.highlightColor ?: HighlightColor.Blue, result.selectionText, result.note, userPref.getUserId()))
        }
    }

    /** The text of the book search; it outlives the search sheet, which restores it. */
    val searchQuery = MutableStateFlow("")
    /**
     * A read-only view of searchQuery, so holders of it cannot change the text.
     */
    val savedSearchText: StateFlow<String> = searchQuery.asStateFlow()
    val searchVisible = MutableStateFlow(false)
    /**
     * Needs systemEngine, like every reader accessor.
     */
    val readerSearch: ReaderDocumentSearch get() = systemEngine.readerDocumentSearch

    /** The item's reader settings under the names the settings sheet reads. */
    val fontFamily: StateFlow<String> get() = itemState
    val fontScale: StateFlow<Double> get() = pageCountState
    val lineSpacing: StateFlow<Double> get() = chapterCountState
    val textAlignment: StateFlow<String?> get() = textAlignState
    val readingMode: StateFlow<Int> get() = scaleState
    val animationStyle: StateFlow<Int> get() = lineSpacingState
    /**
     * Unlike themeState, a null theme is given as "WHITE" here.
     */
    val themeColor: StateFlow<String> = themeState.map { it ?: "WHITE" }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "WHITE")

    /**
     * The result is clamped to 70..200: a scale of 195 increased by 10 stores 200, and 75 reduced
     * by 10 stores 70.
     */
    fun increaseFontScale(value: Double = 10.0) = saveFontScale((fontScale.value + value).coerceAtMost(MAX_SCALE_VALUE))
    fun reduceFontScale(value: Double = 10.0) = saveFontScale((fontScale.value - value).coerceAtLeast(MIN_SCALE_VALUE))
    fun increaseLineHeight(value: Double = 10.0) = saveLineHeight((lineSpacing.value + value).coerceAtMost(MAX_SCALE_VALUE))
    fun reduceLineHeight(value: Double = 10.0) = saveLineHeight((lineSpacing.value - value).coerceAtLeast(MIN_SCALE_VALUE))

    /**
     * Only storage is written; the new value reaches fontScale when the repository emits the item
     * again.
     */
    fun saveFontScale(value: Double) {
        viewModelScope.launch(ioDispatcher) {
            bookConfigurationRepository.updateFontScale(value, itemId, userPref.getUserId())
        }
    }

    fun saveLineHeight(value: Double) {
        viewModelScope.launch(ioDispatcher) {
            bookConfigurationRepository.updateLineHeight(value, itemId, userPref.getUserId())
        }
    }

    /**
     * These suspend functions run on the caller's dispatcher, so the caller chooses the thread.
     */
    suspend fun saveFontFamily(value: String) =
        bookConfigurationRepository.updateFontFamily(value, itemId, userPref.getUserId())

    suspend fun saveTextAlignment(alignment: String) =
        bookConfigurationRepository.updateTextAlign(alignment, itemId, userPref.getUserId())

    suspend fun saveTheme(value: String) =
        bookConfigurationRepository.updateTheme(value, itemId, userPref.getUserId())

    val snackEvents = MutableLiveData<Any?>()
    val dialogEvents = MutableLiveData<Any?>()
    /**
     * Storage is deleted only when a view annotation matched the locator.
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

    /**
     * Reads the options from the view each time, so later copies start from whatever was last
     * assigned.
     */
    fun getReaderViewOptions(): ReaderViewOptions = getReaderView().options
    fun getReaderView(): ReaderView = systemEngine.readerView
    fun getSearchAgent(): ReaderViewSearchAgent = searchAgent.value
    companion object {
        const val THEME_READER_WHITE = "#FFFFFF"
        const val THEME_READER_GREEN = "#C5E7CE"
        const val THEME_READER_BROWN = "#F9F5E7"
        const val THEME_READER_BLACK = "#303030"
        /**
         * MIN is 70, DEFAULT is 100 and MAX is 200, the bounds of font scale and line height
         * changes.
         */
        const val MIN_SCALE_VALUE = 70.0
        const val DEFAULT_SCALE_VALUE = MIN_SCALE_VALUE + 30.0
        const val MAX_SCALE_VALUE = DEFAULT_SCALE_VALUE * 2
    }

    /**
     * The comparison ignores case, so "epub" and "EPUB" both match.
     */
    fun isEpub(): Boolean = fileType.equals(PublicationType.EPUB.value, ignoreCase = true)
    fun isPdf(): Boolean = fileType.equals(PublicationType.PDF.value, ignoreCase = true)

    /** The reader view's reading position, as the engine reports it. */
    fun setCurrentLocator(locator: SimpleLocatorData?) {
        // MutableStateFlow skips a value equal to the current one, so setting the same locator
        // again does not rerun the highlight check. A null value is stored but skipped by the
        // watcher in init.
        currentLocator.value = locator
    }

    fun syncReadingProgress() {
        // Runs on the main scope; the write itself switches to IO.
        viewModelScope.launch {
            syncBookReadingProgress()
        }
    }

    fun searchText(text: String) {
        // A blank text clears the search, because search passes a null query.
        viewModelScope.launch { search(text) }
    }

    fun syncHighlights() {
        // Rebuilds all annotations from the cached highlights.
        viewModelScope.launch {
            syncHighlightsToReadingSystem()
        }
    }

    /**
     * Settings are persisted per itemId on the IO dispatcher; the view itself is not refreshed
     * here. The settings sheet stores its page animation style through setTextScaleIndex and its
     * reading mode through setLineSpacingIndex.
     */
    fun setTextScaleIndex(index: Int) {
        viewModelScope.launch(ioDispatcher) {
            bookConfigurationRepository.updateAnimationStyle(index, itemId, userPref.getUserId())
        }
    }

    fun setPageScale(scale: Double) {
        // Writes the same font scale field as saveFontScale and setPageZoom.
        viewModelScope.launch(ioDispatcher) {
            bookConfigurationRepository.updateFontScale(scale, itemId, userPref.getUserId())
        }
    }

    fun setPageZoom(zoom: Double) {
        viewModelScope.launch(ioDispatcher) {
            bookConfigurationRepository.updateFontScale(zoom, itemId, userPref.getUserId())
        }
    }

    fun setLineSpacingIndex(index: Int) {
        viewModelScope.launch(ioDispatcher) {
            bookConfigurationRepository.updateReadingMode(index, itemId, userPref.getUserId())
        }
    }

    fun selectRenderer(index: Int) {
        // An index out of range keeps the current renderer, but the view is refreshed anyway.
        if (index < getReaderView().renderers.size) getReaderView().activeRenderer =
            getReaderView().renderers[index]
        getReaderView().refresh(true)
    }

    fun setReadingMode(continuousScroll: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            // Stores 1 for continuous scrolling and 0 otherwise, in the field setLineSpacingIndex
            // also writes.
            setContinuousScrolling(continuousScroll)
        }
    }

    fun setTextAlignment(align: String) {
        // "defaultAlign" and any unknown string give null, which clears the alignment option.
        val textAlignment = when (align) {
            "JUSTIFY" -> TextAlignment.JUSTIFY
            "LEFT" -> TextAlignment.LEFT
            "RIGHT" -> TextAlignment.RIGHT
            "CENTER" -> TextAlignment.CENTER
            "defaultAlign" -> null
            else -> null
        }
        // The options are replaced with a copy that changes only the text alignment, then the view
        // is refreshed to apply it.
        getReaderView().options = getReaderViewOptions().copy(
            publicationStyleOptions = getReaderViewOptions().publicationStyleOptions.copy(
                textAlignment = textAlignment?.let { PublicationStyleTextAlignmentOptions(emptyList(), it) }
            )
        )
        getReaderView().refresh()
    }

    /**
     * The reader is ready once the item's stored settings have been read; without an item it
     * stays loading, and the finish event closes the screen.
     */
    private suspend fun initializeReader() {
        // Waits for the first non-null item. With no item id the flow is empty, so this returns at
        // once and the reader stays loading.
        itemFlow.firstOrNull() ?: return
        readyState.value = true
        loadingState.value = false
    }

    /** A locator that already holds a highlight or note offers to edit it instead of a new one. */
    private fun updateHighlightAndNoteState(locator: Any) {
        // A locator that is not a SimpleLocatorData counts as having no stored highlight.
        val data = locator as? SimpleLocatorData
        // Matches when the source URL is equal and the stored selector is one of the locator's
        // selectors: a stored "s2" matches a locator with ["s1", "s2"] on the same URL.
        val existing = data != null && highlightAndNoteFlow.value.any {
            it.sourceUrl == data.sourceUrl && it.selectors in data.selectors
        }
        // The two flags are always opposite: a new highlight is offered, or the edit button is
        // shown.
        _highlightAndNoteState.value = HighlightAndNoteState(
            isNewStateOfHighlightAndNote = !existing,
            showFloatingActionButton = existing
        )
    }

    private suspend fun removeHighlightAndNoteFroReadingSystem(id: SimpleLocatorData) {
        // Deletes by the first selector only, which is null when the list is empty.
        highlightAndNoteRepository.deleteHighlightAndNoteById(itemId, id.selectors.firstOrNull(), userPref.getUserId())
    }

    /** Stores the current locator, page and page count of the item. */
    private suspend fun syncBookReadingProgress() {
        // Nothing is saved without a SimpleLocatorData locator or a known page count; a missing
        // page index is saved as 0.
        val locator = currentLocator.value as? SimpleLocatorData ?: return
        val total = totalPages.value ?: return
        withContext(ioDispatcher) {
            bookConfigurationRepository.updateProgressItemLibrary(
                progress = currentPageIndex.value ?: 0,
                selector = locator.selectors.firstOrNull().orEmpty(),
                maxPage = total,
                itemId = itemId,
                userId = userPref.getUserId()
            )
        }
    }

    private fun search(text: String) {
        getSearchAgent().setSearchQuery(
            if (text.isBlank()) null
            else systemEngine.readerDocumentSearch.createTextQuery(text, TextSearchQueryOptions())
        )
    }

    /** Shows the stored highlights and notes of the item as annotations of the reader view. */
    private fun syncHighlightsToReadingSystem() {
        // Clears the layer and the lookup list together so that they stay in step.
        annotationLayer.value.destroyAllAnnotations()
        viewAnnotationList.clear()
        // A null source URL becomes "" and a null selector gives an empty selector list.
        val locators = highlightAndNoteFlow.value.map { SimpleLocatorData(it.sourceUrl.orEmpty(), listOfNotNull(it.selectors)) }
        // The created annotations are kept so that they can later be found by locator and removed.
        viewAnnotationList.addAll(annotationLayer.value.createAnnotations(locators))
    }

    private suspend fun setContinuousScrolling(continuousScroll: Boolean) {
        bookConfigurationRepository.updateReadingMode(if (continuousScroll) 1 else 0, itemId, userPref.getUserId())
    }
}
