/*
 * Shows one EPUB or PDF, named by intent extras, in the reading system engine's ReaderView, with a
 * toolbar, page buttons, a position slider, bookmarks, search, footnotes and display settings
 * around it. onCreate reads the extras, sets up the toolbar, reader and view model observers in a
 * fixed order, then opens the file; a successful load runs onPublicationLoaded, which picks the
 * start position and starts the table of contents, sync media and timeline work in coroutines. The
 * visible-range listener keeps locatorData on the page now shown; the bookmark menu, saveBookState
 * and the page-progression listener all read that field. Display settings go from view model
 * LiveData into the m* fields, which the settings sheet reads to preselect its controls. Reading
 * state is saved on stop, back, destroy and before the font and search sheets open.
 */
package com.torberio.scoop.presentation.telnetroReader

import android.content.ContentResolver
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torberio.scoop.R
import com.torberio.scoop.activity.BaseActivity
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.application.afterTextChangedDebounce
import com.torberio.scoop.application.hideKeyboard
import com.torberio.scoop.component.FileUtil
import com.torberio.scoop.data.remote.model.realm.manager.LibraryItemManager
import com.torberio.scoop.databinding.ActivityTelnetroReaderBinding
import com.torberio.scoop.databinding.BottomSheetReaderFootNoteBinding
import com.torberio.scoop.databinding.BottomSheetReaderSearchBinding
import com.torberio.scoop.databinding.BottomSheetReaderSettingsBinding
import com.torberio.scoop.jsonparser.MainClass
import com.torberio.scoop.manager.LogManager
import com.torberio.scoop.presentation.telnetroReader.bookmarks.BookmarksActivity
import com.torberio.scoop.presentation.telnetroReader.bookmarks.BookmarksUtil
import com.torberio.scoop.presentation.reader.core.dataAccess.FileChannelRandomAccessDataSource
import com.torberio.scoop.presentation.reader.utils.getPublicationType
import com.torberio.scoop.presentation.telnetroReader.data.model.FontResource
import com.torberio.scoop.presentation.reader.core.model.NavigationItem
import com.torberio.scoop.presentation.telnetroReader.data.model.ThemeResource
import com.torberio.scoop.presentation.telnetroReader.data.utils.UtilityEpub
import com.torberio.scoop.presentation.telnetroReader.data.utils.convertString
import com.torberio.scoop.presentation.telnetroReader.data.utils.hideSystemUI
import com.torberio.scoop.presentation.telnetroReader.data.utils.sha1
import com.torberio.scoop.presentation.telnetroReader.data.utils.showMessage
import com.torberio.scoop.presentation.telnetroReader.search.ReaderSearchAdapter
import com.torberio.scoop.presentation.telnetroReader.tableOfContents.TableOfContentsActivity
import com.torberio.scoop.presentation.telnetroReader.utils.TelnetroViewExtension
import com.torberio.scoop.presentation.telnetroReader.viewmodel.TelnetroReaderViewModel
import com.torberio.scoop.presentation.telnetroReader.viewmodel.TelnetroReaderViewModelFactory
import com.torberio.scoop.presentation.telnetroReader.viewmodel.FootnoteViewModel
import com.telnetro.core.io.RandomAccessDataSource
import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.io.resourceprovider.zip.ZipResourceProviderOptions
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.core.publication.base.ContentDocumentLayout
import com.telnetro.core.publication.base.PublicationType
import com.telnetro.core.publication.pdf.PdfPublicationOptions
import com.telnetro.readingsystem.base.ContentPositionTimeline
import com.telnetro.readingsystem.base.EpubRandomAccessDataSourceLoadConfig
import com.telnetro.readingsystem.base.EpubReaderPublication
import com.telnetro.readingsystem.base.MouseEngineEventData
import com.telnetro.readingsystem.base.NavigationIntentEngineEventData
import com.telnetro.readingsystem.base.PageProgressionTimeline
import com.telnetro.readingsystem.base.PdfRandomAccessDataSourceLoadConfig
import com.telnetro.readingsystem.base.ReaderDocumentEventState
import com.telnetro.readingsystem.base.ReaderPublication
import com.telnetro.readingsystem.base.ReaderPublicationClipboardOptions
import com.telnetro.readingsystem.base.ReaderView
import com.telnetro.readingsystem.base.ReaderViewAnnotationLayer
import com.telnetro.readingsystem.base.ReaderViewAnnotationLayerOptions
import com.telnetro.readingsystem.base.ReaderViewAnnotationOptions
import com.telnetro.readingsystem.base.ReadingSessionOptions
import com.telnetro.readingsystem.base.ReadingSystemEngine
import com.telnetro.readingsystem.base.SyncMediaEngineEventData
import com.telnetro.readingsystem.base.SyncMediaErrorEngineEventData
import com.telnetro.readingsystem.base.SyncMediaFormat
import com.telnetro.readingsystem.base.SyncMediaPlayer
import com.telnetro.readingsystem.base.SyncMediaReaderViewSynchronizationStateData
import com.telnetro.readingsystem.base.SyncMediaSegmentActiveEngineEventData
import com.telnetro.readingsystem.base.SyncMediaSegmentDurationChangedEngineEventData
import com.telnetro.readingsystem.base.SyncMediaTimelinePositionData
import com.telnetro.readingsystem.base.SyncMediaWaitingEngineEventData
import com.telnetro.readingsystem.base.TextAlignment
import com.telnetro.readingsystem.base.VisiblePageData
import com.telnetro.readingsystem.formatadapter.epub.EpubReaderPublicationOptions
import com.telnetro.readingsystem.formatadapter.pdf.PdfReaderPublicationOptions
import com.telnetro.readingsystem.listener.OnMouseEventListener
import com.telnetro.readingsystem.listener.OnNavigationIntentEventListener
import com.telnetro.readingsystem.listener.OnPageProgressionTimelineEventListener
import com.telnetro.readingsystem.listener.OnSyncMediaPlayerEventListener
import com.telnetro.readingsystem.listener.OnVisibleContentChangedListener
import com.telnetro.readingsystem.search.ReaderDocumentSearch
import com.telnetro.readingsystem.search.ReaderDocumentSearchQuery
import com.telnetro.readingsystem.search.ReaderViewSearchAgent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.slider.Slider
import java.io.File
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TelnetroReaderActivity : BaseActivity(){
    /**
     * The factory lambda runs on first access, which is setupViewModel after initExtras, so
     * fileName already holds the EPUB or edition id; any earlier access would build the view model
     * with 0.
     */
    private val viewModel: TelnetroReaderViewModel by viewModels {
        TelnetroReaderViewModelFactory(fileName, application)
    }
    /**
     * Built from the same factory and fileName; it is first touched when a footnote sheet opens.
     */
    private val footnoteViewModel: FootnoteViewModel by viewModels {
        TelnetroReaderViewModelFactory(fileName, application)
    }

    private lateinit var filePath: String
    /**
     * Key for bookmarks, saved book state and analytics: initExtras sets it to epubId for EPUB or
     * editionId for PDF, and it stays 0 for any other docType.
     */
    private var fileName : Long = 0
    private lateinit var docType : String
    /**
     * Path of the decrypted EPUB returned by UtilityEpub.decryptEpubFile; only assigned for EPUB,
     * and the footnote sheet reopens this same file.
     */
    private lateinit var unlockedFileEpub : String
    private var epubId : Long = 0
    private lateinit var epubTitle : String
    private lateinit var epubInfo : String
    /**
     * fileVersion, mediaId and editionId are PDF-only; together they produce the PDF password and
     * are handed on by passExtras.
     */
    private lateinit var fileVersion : String
    private var editionId : Long = 0
    private lateinit var mediaId : String
    lateinit var readingSystemEngine: ReadingSystemEngine
    lateinit var readerView: ReaderView
    private var publication: ReaderPublication? = null
    /**
     * Starts from the bookmark extras, then is replaced by every non-null visible range, so it
     * tracks the page on screen; the bookmark toggle, saveBookState and page progression all read
     * it.
     */
    private var locatorData: SimpleLocatorData? = null
    /**
     * Null until onCreateContentPositionTimelineCompleted runs and again after cleanUp; while
     * null, slider releases do nothing and the visible-range listener hides the position controls.
     */
    private var contentPositionTimeline: ContentPositionTimeline? = null
    /**
     * True for reflowable content, false for every other layout; passed to viewModel.setRenderers.
     */
    private var ignoreAspectRatio = false
    var syncMediaPlayer: SyncMediaPlayer? = null
    /**
     * readPageMillis marks the start of the current page view for analytics and is reset on
     * resume, on load and after each logged view.
     */
    private var readPageMillis: Long = 0
    private var startTimeMillis: Long = 0
    /**
     * Zero-based page index; bookmarks and saved state store it as is, while analytics logs
     * currentPage + 1.
     */
    var currentPage = 0
    /**
     * Assigned in onCreateOptionsMenu; until then it is null and setBookmarked changes no icon.
     */
    private var bookmarkedIcon: MenuItem? = null
    var tocMenuItem: MenuItem? = null
    /**
     * Whether the current page is bookmarked; saveOrRemoveBookmark uses it to choose between
     * delete and save without querying the database again.
     */
    private var isBookmarkClicked : Boolean = false
    /**
     * Set from publication.defaultLocatorUrl on load; navigateTo returns at once while it is null.
     */
    private var publicationLocatorUrl: String? = null
    var tocItems: ArrayList<NavigationItem> = arrayListOf()
    /**
     * Table of contents entry from the SELECTED_ITEM_KEY extra (EPUB only); when present it beats
     * the bookmark and saved position in onPublicationLoaded.
     */
    private var navigationItem: NavigationItem? = null
    lateinit var searchAgent: ReaderViewSearchAgent
    private lateinit var annotationLayer: ReaderViewAnnotationLayer
    private lateinit var readerDocumentSearch: ReaderDocumentSearch
    /**
     * bookmarkSourceUrl and bookmarkSelectors come from the source_url and selectors extras,
     * become "" when absent, and build locatorData only when both are non-empty.
     */
    private var bookmarkSourceUrl: String? = null
    private var bookmarkSelectors: String? = null

    lateinit var binding: ActivityTelnetroReaderBinding
    private var isEventClicked = false
    /**
     * Changed only in onConfigurationChanged, so it stays false until the first orientation
     * change; it chooses the font sheet peek height and the analytics orientation label.
     */
    private var isLandscape = false
    /**
     * The m* display fields mirror the view model LiveData through the observers in
     * setupViewModel; the values here are used until an observer delivers one.
     */
    private var mFontScaleFactor : Double = 100.0
    private var mLineHeight : Double = 100.0
    private var mFontFamily : String? = FontResource.DEFAULT.fontName
    private var mThemesReader : String? = ThemeResource.LIGHT.themes
    private var mTextAlignment : String? = TextAlignment.LEFT.name
    /**
     * Reading mode codes: 0 single page, 1 double page, 2 scroll, matching setupActionReadingMode.
     */
    private var mReadingMode : Int = 0
    /**
     * Mirrors of viewModel.isSearchQueryEmpty and viewModel.searchQuery; handleFABClear reads
     * both.
     */
    private var mIsSearchQueryEmpty = false
    private var mSearchQuery: String? = ""
    /**
     * Each sheet dialog is created once on first use and reused, and every show replaces its
     * content view with a freshly inflated binding; reading isShowing in onConfigurationChanged
     * also creates them.
     */
    private val dialogBottomSheetFont by lazy { BottomSheetDialog(this) }
    private val dialogBottomSheetSearch by lazy { BottomSheetDialog(this) }
    private val dialogBottomSheetFootnote by lazy { BottomSheetDialog(this) }

    /**
     * Intent extra keys shared with the activities this one starts through passExtras, and the two
     * docType values.
     */
    companion object {
        const val TYPE_PDF = "pdf"
        const val TYPE_EPUB = "epub"
        const val INTENT_TYPE_FILE = "type_file"
        const val INTENT_FILE_PATH = "file_path"
        const val INTENT_FILE_NAME = "file_name"
        const val INTENT_EPUB_ID = "epub_id"
        const val INTENT_EPUB_TITLE = "epub_title"
        const val INTENT_EPUB_INFO = "epub_info"
        const val INTENT_EPUB_ENABLE_SCREENSHOT = "epub_enable_screenshot"
        const val INTENT_FILE_VERSION = "file_version"
        const val INTENT_EDITION_ID = "edition_id"
        const val INTENT_MEDIA_ID = "media_id"

        /**
         * Log tag for analytics and footnote messages.
         */
        val TAG = TelnetroReaderActivity::class.simpleName
    }

    /**
     * The order matters: initExtras must run before the view model is touched and before the menu
     * is built, initReader assigns the lateinit engine and readerView that loading needs, and
     * openDocumentProcess runs last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window out of screenshots and off displays that are not secure.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        hideSystemUI()
        binding = ActivityTelnetroReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Called before any menu exists, so only the page buttons and slider are hidden here;
        // tocMenuItem is still null.
        resetControlsVisibility()
        initExtras()
        // Setup action bar
        setupToolbar()
        initReader()
        setupViewModel()
        // Starts loading; the reader itself is filled in asynchronously through the load
        // callbacks.
        openDocumentProcess()
    }

    /**
     * Resets the page-view timer so time spent away from the screen is not counted toward the next
     * logged page view.
     */
    override fun onResume() {
        super.onResume()
        // Set again on every resume because onDestroy clears it.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        readPageMillis = System.currentTimeMillis()
        sendAnalyticScreen("Reader Page")
    }

    /**
     * Deleting the tmp directory only for EPUB: with filePath /a/b/book.epub the directory
     * /a/b/tmp is removed with its contents.
     */
    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // State is saved here as well as in onStop and onBackPressed, so the latest locatorData
        // and currentPage are written in each exit path.
        saveBookState()
        if (docType == TYPE_EPUB) {
            val parentDir = File(filePath).parent.toString()
            val tmpPath = "$parentDir/tmp"
            FileUtil.deleteDir(File(tmpPath))
        }
    }

    override fun onStop() {
        super.onStop()
        saveBookState()
    }

    /**
     * Saves the position after the default back handling has run.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        saveBookState()
    }

    /**
     * Needs docType, which initExtras sets before setupToolbar; the font settings and table of
     * contents items are shown only for EPUB.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_reader, menu)
        tocMenuItem = menu?.findItem(R.id.menu_table_of_contents)
        // Hidden first so the item is off before the EPUB check on the next lines decides its
        // final visibility.
        tocMenuItem?.setVisible(false)
        bookmarkedIcon = menu?.findItem(R.id.menu_bookmarks)
        menu?.findItem(R.id.menu_change_fonts)?.setVisible(docType == TYPE_EPUB)
        menu?.findItem(R.id.menu_table_of_contents)?.setVisible(docType == TYPE_EPUB)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every branch falls through to super.onOptionsItemSelected, whose result is returned, so
     * base-class handling still sees each item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> this.onBackPressed()
            R.id.menu_bookmarks -> {
                // The bookmark toggle acts only once a locator is known and stores the first
                // selector with currentPage.
                locatorData?.let {
                    saveOrRemoveBookmark(
                        fileName,
                        it.sourceUrl,
                        it.selectors.first(),
                        item,
                        currentPage
                    )
                }
            }
            R.id.menu_change_fonts -> {
                // The font and search branches save the current position before the sheet opens.
                saveBookState()
                showBottomSheetChangeFont()
            }
            R.id.menu_list_bookmarks -> {
                val intent = Intent(this, BookmarksActivity::class.java)
                intent.putExtras(passExtras())
                startActivity(intent)
            }
            R.id.menu_search -> {
                saveBookState()
                showBottomSheetSearch()
            }
            R.id.menu_table_of_contents -> {
                val intent = Intent(this, TableOfContentsActivity::class.java)
                // The table of contents is passed as a parcelable list under the key contents,
                // together with the same extras this activity was started with.
                intent.putParcelableArrayListExtra("contents", tocItems)
                intent.putExtras(passExtras())
                startActivity(intent)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Loads the stored bookmark pages for fileName, converts each to Int and updates the icon;
     * e.g. stored pages 3 and 10 with currentPage 10 give a filled icon and isBookmarkClicked
     * true.
     */
    fun checkBookmarksDatabase(currentPage: Int) {
        val bookmarkedIconList = arrayListOf<Int>()
        val data = LibraryItemManager().showTelnetroBookmarkPages(fileName)
        for(i in data) {
            bookmarkedIconList.add(i.toInt())
        }
        setBookmarked(bookmarkedIconList, currentPage)
    }

    /**
     * Only the icon and flag change; a null bookmarkedIcon leaves the icon as is but still sets
     * the flag.
     */
    private fun setBookmarked(listBookmarks : List<Int>, currentPage: Int){
        isBookmarkClicked = listBookmarks.contains(currentPage)
        if (isBookmarkClicked){
            bookmarkedIcon?.icon = ContextCompat.getDrawable(applicationContext, R.drawable.ic_bookmark)
        }else{
            bookmarkedIcon?.icon = ContextCompat.getDrawable(applicationContext, R.drawable.ic_bookmark_empty)
        }
    }

    /**
     * epubId receives fileName, so for a PDF it is the edition id; the icon is swapped on the
     * passed menu item rather than on bookmarkedIcon.
     */
    private fun saveOrRemoveBookmark(
        epubId : Long,
        sourceUrl: String,
        selectors: String,
        item: MenuItem,
        pageBookmark: Int
    ){
        if (isBookmarkClicked) {
            BookmarksUtil.deleteBookmarks(epubId, pageBookmark)
            item.setIcon(ContextCompat.getDrawable(applicationContext, R.drawable.ic_bookmark_empty))
            isBookmarkClicked = false
        } else {
            BookmarksUtil.saveBookmarks(epubId, sourceUrl, selectors, pageBookmark)
            item.setIcon(ContextCompat.getDrawable(applicationContext, R.drawable.ic_bookmark))
            isBookmarkClicked = true
        }
    }

    /**
     * docType and filePath must be present: a missing one makes its cast to String throw. For PDF,
     * edition_id must be a numeric string, because a missing value throws at the non-null
     * assertion and a non-number throws in toLong.
     */
    private fun initExtras(){
        if (intent!= null){
            docType = intent.getStringExtra(INTENT_TYPE_FILE) as String
            filePath = intent.getStringExtra(INTENT_FILE_PATH) as String
            bookmarkSourceUrl = intent.getStringExtra("source_url") ?: ""
            bookmarkSelectors = intent.getStringExtra("selectors") ?: ""
            if (docType == TYPE_EPUB){
                // A missing EPUB id falls back to 0, which then also becomes fileName.
                epubId = intent.getLongExtra(INTENT_EPUB_ID, 0)
                epubTitle = intent.getStringExtra(INTENT_EPUB_TITLE) as String
                epubInfo = intent.getStringExtra(INTENT_EPUB_INFO) as String
                fileName = epubId
                if(intent.extras != null){
                    val bundle = intent.extras
                    navigationItem = bundle?.getParcelable("SELECTED_ITEM_KEY")
                }
            }else if (docType == TYPE_PDF){
                fileVersion = intent.getStringExtra(INTENT_FILE_VERSION).toString()
                mediaId = intent.getStringExtra(INTENT_MEDIA_ID).toString()
                editionId = intent.getStringExtra(INTENT_EDITION_ID)!!.toLong()
                fileName = editionId
            }
            // A locator is built only when both extras are non-empty, e.g. a source URL with an
            // empty selectors string leaves locatorData null.
            locatorData = if (!bookmarkSourceUrl.isNullOrEmpty() && !bookmarkSelectors.isNullOrEmpty()){
                SimpleLocatorData(
                    bookmarkSourceUrl!!,
                    listOf(bookmarkSelectors?:"")
                )
            }else{
                null
            }
        }
    }

    /**
     * Mirrors initExtras so the started activity can hand the same values back; the edition id
     * goes in as a String because initExtras parses it from a string extra.
     */
    private fun passExtras() : Bundle {
        val bundle = Bundle()
        bundle.putString(INTENT_TYPE_FILE, docType)
        bundle.putString(INTENT_FILE_PATH, filePath)
        bundle.putLong(INTENT_FILE_NAME, fileName)
        if(docType == TYPE_EPUB){
            bundle.putLong(INTENT_EPUB_ID, epubId)
            bundle.putString(INTENT_EPUB_TITLE, epubTitle)
            bundle.putString(INTENT_EPUB_INFO, epubInfo)
        }else if (docType == TYPE_PDF){
            bundle.putString(INTENT_FILE_VERSION, fileVersion)
            bundle.putString(INTENT_MEDIA_ID, mediaId)
            bundle.putString(INTENT_EDITION_ID, editionId.toString())
        }
        return bundle
    }

    /**
     * After the title is cleared and the bar is set up, a coroutine waits 5000 ms and then toggles
     * the toolbar; it is tied to lifecycleScope and ends with the activity.
     */
    private fun setupToolbar() {
        binding.toolbarReader.title = ""
        setSupportActionBar(binding.toolbarReader)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        lifecycleScope.launch {
            delay(5000)
            hideOrShowAnimateToolbar()
        }
    }

    /**
     * The action depends only on whether the action bar is showing now, so each call flips it;
     * isEventClicked flips alongside.
     */
    private fun hideOrShowAnimateToolbar() {
        isEventClicked = !isEventClicked
        binding.apply {
            supportActionBar?.apply {
                if(isShowing) {
                    // Hide the toolbar.
                    TelnetroViewExtension.hideToolbar(this, toolbarReader, binding)
                } else {
                    // Show the toolbar.
                    TelnetroViewExtension.showToolbar(this, toolbarReader, binding)
                }
            }
        }
    }

    private fun initReader() {
        // Only releasing the thumb acts: the slider value, truncated to Int, is turned into a
        // locator by the timeline, and a null timeline skips the fetch.
        binding.readingPositionSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener{
            override fun onStartTrackingTouch(slider: Slider) {}

            override fun onStopTrackingTouch(slider: Slider) {
                contentPositionTimeline?.fetchLocator(
                    slider.value.toInt(),
                    this@TelnetroReaderActivity::stopTrackingFetchCallback,
                    this@TelnetroReaderActivity::stopTrackingFetchFailed
                )
            }
        })
        // Assigns the lateinit engine and readerView that cleanUp and the load calls use later.
        readingSystemEngine = binding.telnetroReadingSystemView.readingSystemEngine
        readerView = readingSystemEngine.readerView
        // Listeners are added before any publication loads so the first visible-range,
        // progression, mouse and navigation events reach them.
        readerView.addOnVisibleContentChangedListener(onVisibleContentChangedListener)
        readerView.addOnPageProgressionTimelineEventListener(onPageProgressionTimelineListener)
        readerView.addOnMouseEventListener(onMouseEventListener)
        // HTML the reader view shows while content loads: a single inline image.
        readerView.setContentOnLoading("<img src='data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADIAAAAyCAYAAAAeP4ixAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAV7SURBVHgB7ZlrbBRVFMfPPHZnu7ttF2iBVkoRgWLBGBATEmxAFDRiqkUkERQhEVGJISYImgiC2hAQBaJBqx98NCqpgBQpGBBKiS2GVzHIo6ZSFtou7Xbbfe/M3blznakW6nZl90638mV+yWbnnvvI/c+cc/bMXQADAwMDAwMDYGAAKS6tHNbUKhdYTTCUyGAWTHzIFUC+gjuYq1Xr512GFJJyIUs+PDS69nf/Ip5T5spYmUAIsPHGCSb2PAe4NmtIxrbDGx67AP0kZUIWb6sZe7HRU+oLy09ihZiSnceoSi0Wfp8jI3PVsU2zLoJOUiJk0iu7loVEvJEQkgk64RiQWZ4tPV827x2GYRSgpF9CXizba/31jPRBBCkvQYqw8Mx35z6fvwAoYUEn6t1nTtSjrakUoSETmAQ64EEnhS98vy6qKEuZWz1Uot4plgRYBppkhe1kWYbjWZiEZGyP5ww8y1wflmkp0RMoulxr9hu7Zza1yYe7dxoDUTDI4QDIkVC1LSNtY1bQX1e7d3Wgp7+iooJbe5ApMnGwXELKvJ4VOJZtGSSYZxzf/kQj6IBaiOpSbOHSigsyhgKIESD6OkD0t3cNdaQvvrB79d5Ea816s3Kas018V41sX7aFef349vm6RGhQC5mwbPcihKJf9bbJkSAE25ygKLLTLqAHnQc3N8H/DHWws6C82ruNfO0QcF1W06cSvjN/cMntEPH3vih4fM2Re0WEp2jXhGEg0nkdQh0uzd/AzHGbT329sh5uE1RZq8XTNaXnGmnx0NXWfS2YTZ15Q6DsaoL5W36odzS3Y96eDglZv2BKB1BAl34Zpkj7wrIEkY7WG2ZZls/U7ihtvdXUR9ceeKisqrFKwViAJLjv5Yo9pz+ZXwJJQiUkHImO1L5F1Z0IuVlFWG18daK5nk40EWNFSDa/SJgZBRRQxQgBhouKIUAh37/sdpO139VrLGoIEprxVEI4lmEkb3sfe0QMJV3tDhR0TwRFpGjI37cDK6MTzZVBCsIAQiUER/zX4tn9wfDUBFOBBEO7MtL4X7QY0Xym55MqqIJdDrrPqBtZEruFKFJmOBwzHF7vUe9/zT375RKtr2jBe1X5ARGzktrQ0tfJ/YemB92+Lzi7HRxjxoM5azjokUglRDBzNYFQtI+dtQiOCJuxQr1cn2iNb9+a4+zdtmQVj8ISBvB6INzsBEfBBHBMnAy0ULnWpcq150wmU12sneE4YGz210aPW3g/9BNvw3nw/HaCugikrrVys63l8ezm7KxMl9u/05IzNx+o6OsUgcY/INzaAjRQCykckVNuTRNOx9o1Hydp1pFKCNWMKXy+OJm1snPmFHEEf9q3h4D30jmggVpI+eZFIRyNrorXZ8nN0ZJSvvNaR2Xm8Kd22oeUzNReiXuPqa6u5rNHljwwYuzCbwIR5ghC8rh4a0k+DwIKdB8+5D285v0Iwitj7cjtgUhz8422xWzyRWX5LFaAmHiGJ0DGyzLJSrS+YOa3Bz2VyyFJdAtR7zSXN/vtclGKPhO7jNjSClK7G/RitZhPDrKR2Veu7PEmO0f3KYp69oQn59mWpduEz2LzviU3FyzDh3YXTLTYbcJPgNIeoRGhwUE/aKj/GXkbj+7LGjdTVMUUKeSfFKTun09PB5bnAYfDwCiJz9tYllVsVvOmp4vvWV5X93EAKEnZkeldxRvGSKK4QRKRejJyc1mCoiC6XIC6uuL+YGsFizr+qMAp64LeAzWgk5QfYk99bsvdrdc9K2TCTlcz0vgeO5GQ+h7TAdjnByxJIAimZosg/CijwA6ve/8x6CcD+rfCtGe3FvzZ7M7JHpyeK+HoICTJIdXd2nlX2+WGUx81qHGWyrrRwMDAwMDA4C8BKEGMfpbI5gAAAABJRU5ErkJggg=='>")
        // Together with allowCopy = false in the load options, this keeps text from being selected
        // or copied.
        readerView.contentSelectionEnabled = false
        readerView.addOnNavigationIntentEventListener(navigationIntentEventListener)
        // Page turns go through the view model, which gets the engine in setupViewModel.
        binding.ivNextPage.setOnClickListener {
            viewModel.nextPage()
        }
        binding.ivPreviousPage.setOnClickListener {
            viewModel.previousPage()
        }
        readerDocumentSearch = readingSystemEngine.readerDocumentSearch
        // Search hits are drawn on this layer; the multiply blend mode lets the highlight colour
        // mix with the text under it instead of covering it.
        annotationLayer = readerView.createAnnotationLayer()
        annotationLayer.options = ReaderViewAnnotationLayerOptions(
            layerStyle = mapOf(
                "mix-blend-mode" to "multiply"
            )
        )
        annotationLayer.defaultAnnotationOptions = ReaderViewAnnotationOptions(
            rangeStyle = mapOf("background-color" to "#55deff")
        )

        // The search agent draws matches on that layer; passing null to setSearchQuery clears
        // them.
        searchAgent = readerDocumentSearch.createReaderViewSearchAgent(annotationLayer)
        binding.fabClearAnnotation.setOnClickListener {
            // Writing the view model values runs the observers, which store them and call
            // handleFABClear; the FAB is then hidden directly.
            viewModel.searchQuery.value = ""
            viewModel.isSearchQueryEmpty.value = false
            searchAgent.setSearchQuery(null)
            binding.fabClearAnnotation.visibility = View.GONE
        }
    }

    /**
     * docType only decides how the file is found: a PDF is opened straight from filePath, an EPUB
     * is decrypted first, and any other value opens nothing.
     */
    private fun openDocumentProcess() {
        if (docType == TYPE_PDF) {
            val uri: Uri = Uri.fromFile(File(filePath))
            onDocumentOpened(uri, contentResolver)
        } else if (docType == TYPE_EPUB) {
            openEpubFiles()
        }
    }

    private fun openEpubFiles() {
        // Built by plain concatenation: a files dir of /data/x/files with epubId 42 gives
        // /data/x/files.scoop_android/42 as the path passed to decryptEpubFile.
        val dir: String = AppDelegate.context.filesDir.absolutePath.toString() + ".scoop_android/"
        val decryptFilePath: String = dir + epubId
        val file = UtilityEpub.decryptEpubFile(decryptFilePath, epubId, epubInfo)
        unlockedFileEpub = file.path.toString()
        // When the decrypted file does not exist, nothing is loaded and no message is shown.
        if (file.exists()) {
            val uri: Uri = Uri.fromFile(File(unlockedFileEpub))
            onDocumentOpened(uri, contentResolver)
        }
    }

    /**
     * Opens the publication stored at the given URI.
     *
     * @param uri The URI of the publication to open.
     * @param contentResolver The resolver used to read the publication.
     */
    private fun onDocumentOpened(uri: Uri, contentResolver: ContentResolver) {
        // The file is opened read-only. If it cannot be opened, an error message is shown and
        // nothing loads.
        val fileDescriptor = try {
            // Only FileNotFoundException is caught; it leads to a null descriptor.
            contentResolver.openFileDescriptor(uri, "r")
        } catch (e: FileNotFoundException) {
            null
        }
        val fileChannelDataSource = fileDescriptor?.let {
            FileChannelRandomAccessDataSource(it)
        }
        // The publication type comes from the URI content through getPublicationType, not from
        // docType; a null descriptor shows the error message instead.
        fileChannelDataSource?.let {
            val publicationType = uri.getPublicationType(contentResolver)
            lifecycleScope.launch {
                // The session token is the SHA-1 of the user id string, built inside the
                // coroutine.
                val readingSessionOptions = ReadingSessionOptions(
                    userToken = tokenManager.userId.toString().sha1()
                )
                when (publicationType) {
                    PublicationType.EPUB -> loadEpubPublication(readingSessionOptions, it)
                    PublicationType.PDF -> loadPdfPublication(readingSessionOptions, it)
                    else -> {
                        fileDescriptor?.close()
                        this@TelnetroReaderActivity.showMessage("Error Load Publication", binding.root)
                    }
                }
            }
        } ?: this@TelnetroReaderActivity.showMessage("Error Load Publication", binding.root)
    }

    /**
     * Resets the controls overlay.
     */
    private fun resetControlsVisibility() {
        // Hides the page buttons and slider until onCreateContentPositionTimelineCompleted shows
        // them again.
        binding.ivNextPage.visibility = View.GONE
        binding.ivPreviousPage.visibility = View.GONE
        binding.readingPositionSlider.visibility = View.GONE
        tocMenuItem?.isVisible = false
    }

    /**
     * Fetch the table of contents, etc. from the new publication.
     */
    private fun fetchPublicationNavigationData(publication: ReaderPublication) {
        // Hands the publication to loadPublicationNavigationData in its own coroutine, so
        // onPublicationLoaded does not wait for it.
        lifecycleScope.launch {
            loadPublicationNavigationData(publication)
        }
    }

    /**
     * Navigates to the provided reading system's navigation item
     */
    private fun navigateTo(navigationItem: NavigationItem) {
        // Returns silently when either the publication URL or the item's selector is missing;
        // otherwise the locator joins the two.
        val publicationLocatorUrl = publicationLocatorUrl ?: return
        val selector = navigationItem.locatorSelector ?: return

        lifecycleScope.launch {
            val locator = SimpleLocatorData(publicationLocatorUrl, selector)
            readerView.goTo(locator)
        }
    }

    /**
     * Initialises media synchronisation overlay for EPUBs.
     * Does nothing if the publication is not an EPUB.
     */
    private fun initialiseSyncMedia(readerPublication: ReaderPublication) {
        // Sync media starts only for an EPUB that lists the EPUB media overlay format; PDFs and
        // other EPUBs return without work.
        val epubPublication = readerPublication as? EpubReaderPublication ?: return

        val supportsSynchronizedMediaOverlays =
            epubPublication.availableSyncMediaFormats.any { format ->
                format == SyncMediaFormat.EPUB_MEDIA_OVERLAY
            }

        if (supportsSynchronizedMediaOverlays) {
            lifecycleScope.launch {
                syncMediaInitialisation(epubPublication)
            }
        }
    }

    /**
     * Loads an EPUB publication from the given data source.
     * @param readingSessionOptions ReadingSessionOptions
     * @param dataSource RandomAccessDataSource
     */
    private fun loadEpubPublication(readingSessionOptions: ReadingSessionOptions, dataSource: RandomAccessDataSource) {
        // cleanUp runs first so the previous publication, sync player and timeline are released
        // before this load; copying is disabled in the publication options.
        cleanUp()
        readingSystemEngine.loadEpub(
            EpubRandomAccessDataSourceLoadConfig(
                publicationDataSource = dataSource,
                readingSessionOptions = readingSessionOptions,
                readerPublicationOptions = EpubReaderPublicationOptions(
                    clipboardOptions = ReaderPublicationClipboardOptions(
                        allowCopy = false
                    )
                ),
                zipResourceProviderOptions = ZipResourceProviderOptions()
            ),
            { publication ->
                onPublicationLoaded(publication)
            },
            {
                onPublicationLoadError()
            }
        )
    }

    /**
     * Loads a PDF publication from the given data source, unlocked with its password.
     * @param readingSessionOptions ReadingSessionOptions
     * @param dataSource RandomAccessDataSource
     */
    private fun loadPdfPublication(readingSessionOptions: ReadingSessionOptions, dataSource: RandomAccessDataSource) {
        // The password comes from MainClass.getPassword with the file version, media id and
        // edition id as a string, so the PDF extras must have been read.
        cleanUp()
        val mainClass = MainClass()
        val pdfPassword = mainClass.getPassword(fileVersion, mediaId, editionId.toString())
        readingSystemEngine.loadPdf(
            PdfRandomAccessDataSourceLoadConfig(
                publicationDataSource = dataSource,
                readingSessionOptions = readingSessionOptions,
                readerPublicationOptions = PdfReaderPublicationOptions(
                    clipboardOptions = ReaderPublicationClipboardOptions(
                        allowCopy = false
                    ),
                ),
                publicationOptions = PdfPublicationOptions(
                    password = pdfPassword
                )
            ),
            { publication ->
                onPublicationLoaded(publication)
            },
            {
                onPublicationLoadError()
            }
        )
    }

    /**
     * Sets up the reader once a publication has been loaded.
     */
    private fun onPublicationLoaded(publication: ReaderPublication) {
        // The publication and its default locator URL are kept for navigateTo.
        this.publication = publication
        publicationLocatorUrl = publication.defaultLocatorUrl

        // Check if the loaded publication is a pre-paginated layout or a reflowable layout
        // ignore aspect ratio for reflowable layout
        val isPrePaginatedLayout = publication.sourcePublication.defaultLayout  != ContentDocumentLayout.REFLOWABLE
        // Setup renderers based on the type
        ignoreAspectRatio = !isPrePaginatedLayout
        viewModel.setRenderers(ignoreAspectRatio)
        // The current mReadingMode is applied again for the newly loaded content.
        viewModel.setReadingMode(mReadingMode)
        // Load content documents into the reader view
        readerView.readerDocuments = publication.spine

        // Both timers start when content is shown, not when the activity was created.
        readPageMillis = System.currentTimeMillis()
        startTimeMillis = System.currentTimeMillis()

        lifecycleScope.launch {
            // Start position priority: a table of contents item, then a bookmark locator with
            // non-empty selectors, then a saved book state, and only then the start of the
            // document.
            when{
                navigationItem!=null -> {
                    navigateTo(navigationItem!!)
                }
                locatorData!=null && !bookmarkSelectors.isNullOrEmpty() ->{
                    readerView.goTo(locatorData!!)
                }
                else -> {
                    // With a saved state present but no locator returned from it, no navigation
                    // happens.
                    if(!UtilityEpub.checkPreviousBookStateExist(this@TelnetroReaderActivity, fileName)) readerView.goToStart()
                    else {
                        val data = UtilityEpub.getPreviousBookStateLocator(this@TelnetroReaderActivity, fileName)
                        if (data != null) { readerView.goTo(data) }
                    }
                }
            }
        }

        // Fetch TOC etc.
        fetchPublicationNavigationData(publication)

        // Initialise sync media overlay support
        initialiseSyncMedia(publication)

        // Call createContentPositionTimeline to create a ContentPositionTimeline
        createContentPositionTimeline(publication)
    }

    /**
     * Clean-up tasks before loading the next publication.
     */
    private fun cleanUp() {
        // Resets the timeline and controls so the new publication starts with hidden position
        // controls.
        cleanUpSyncMedia()
        resetControlsVisibility()
        contentPositionTimeline = null

        // Free resources before loading a new publication in this activity,
        // so we unload the existing reader publications
        readerView.readerDocuments = emptyList()

        // Every publication the engine still holds is unloaded, not only this.publication.
        for (existingPublication in readingSystemEngine.readerPublications) {
            readingSystemEngine.unloadPublication(existingPublication)
        }
    }

    private fun onPublicationLoadError() {
        this@TelnetroReaderActivity.showMessage("Error load publication", binding.root)
    }

    /**
     * Clean up tasks before going to read a new publication.
     */
    private fun cleanUpSyncMedia() {
        // The player is paused, destroyed through the engine and forgotten, so a later load starts
        // without one.
        syncMediaPlayer?.pause()
        if (syncMediaPlayer != null) {
            readingSystemEngine.destroySyncMediaPlayer(syncMediaPlayer!!)
        }
        syncMediaPlayer = null
    }

    /**
     * Creates a ContentPositionTimeline asynchronously once the publication has been opened.
     */
    private fun createContentPositionTimeline(publication: ReaderPublication) {
        // Runs createContentPositionTimelineBlock in a coroutine; the timeline arrives later
        // through onCreateContentPositionTimelineCompleted.
        lifecycleScope.launch {
            createContentPositionTimelineBlock(publication)
        }
    }

    // The slider's released position, turned into a locator, is opened; seek failures are dropped.
    private fun stopTrackingFetchCallback(result: TelnetroResult<SimpleLocatorData>) {
        result.onSuccess(GoToLocatorHandler(this)).onError(NoOpSeekError)
    }

    /**
     * A failure thrown by the locator fetch itself is ignored too; the slider stays where it was
     * released.
     */
    private fun stopTrackingFetchFailed(error: Throwable) {}

    // A failed timeline fetch leaves the reading position controls as they are.
    private fun timelinePositionFetchFailed(error: Throwable) {}

    /**
     * A failed range fetch leaves the slider value unchanged.
     */
    private fun visibleRangeFetchFailed(error: Throwable) {}

    /**
     * Continuing from `createContentPositionTimeline()`, this method is executed after the timeline creation has completed.
     * @param contentPositionTimeline The ContentPositionTimeline instance that was generated and is ready for use.
     */
    fun onCreateContentPositionTimelineCompleted(contentPositionTimeline: ContentPositionTimeline?) {
        // The timeline is stored first, then the current reading position is looked up on it
        // asynchronously; without a reading position no lookup starts.
        this.contentPositionTimeline = contentPositionTimeline
        this.contentPositionTimeline?.let { timeline ->
            readerView.readingPosition?.let { currentReadingPosition ->
                timeline.fetchTimelinePosition(
                    currentReadingPosition,
                    { simpleTimelinePositionData ->
                        simpleTimelinePositionData.onSuccess { binding.readingPositionSlider.value = it.toFloat() }
                    },
                    this::timelinePositionFetchFailed
                )
            }
        }

        // These lines run right after that lookup starts, so whichever of the two sets the value
        // last wins; the range becomes 0 to the timeline length, e.g. 0..250 for length 250.
        binding.readingPositionSlider.value = 0f
        binding.readingPositionSlider.valueFrom = 0f
        binding.readingPositionSlider.valueTo = contentPositionTimeline!!.length.toFloat()
        // The position controls are shown only here, after a timeline exists.
        binding.readingPositionSlider.isVisible = true
        binding.tvPage.isVisible = true
        binding.ivNextPage.isVisible = true
        binding.ivPreviousPage.isVisible = true
    }

    /**
     * Only the first showing sheet in the order font, footnote, search is hidden, because the when
     * stops at its first match.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            isLandscape = false
        }
        when {
            dialogBottomSheetFont.isShowing -> dialogBottomSheetFont.hide()
            dialogBottomSheetFootnote.isShowing -> dialogBottomSheetFootnote.hide()
            dialogBottomSheetSearch.isShowing -> dialogBottomSheetSearch.hide()
        }
    }

    fun sendPageViewForAnalytic(){
        try {
            // Elapsed time is measured from the last mark and turned into seconds: 4500 ms gives
            // 4.5, and page index 2 is logged as "3". The mark is then reset for the next page.
            val timeReading = System.currentTimeMillis() - readPageMillis
            val localReadTime = timeReading / 1000.0
            readPageMillis = System.currentTimeMillis()
            val orientation = if (isLandscape){
                "landscape"
            } else {
                "portrait"
            }
            LogManager.getInstance().logPageView(
                localReadTime,
                (currentPage + 1).toString(),
                orientation,
                fileName
            )
        }catch (e: Exception){
            Log.e(TAG, "Exception from analytic reading: ${e.message}")
        }
    }

    /**
     * One of four watermark positions is chosen at random and shown alone; all four receive the
     * same text, so only the visible one is seen.
     */
    fun showWatermark(){
        val watermark = (1..4).random()
        // Date pattern ddMyy: two-digit day, month without padding and two-digit year, joined to
        // the email with slashes.
        val df = SimpleDateFormat("ddMyy")
        val date = Date()
        val userEmail = tokenManager.email
        val textUserEmailDate = "$userEmail/${df.format(date)}/GDA"
        when(watermark){
            1 -> { hideWatermark(); binding.tvWaterMark1.isVisible = true }
            2 -> { hideWatermark(); binding.tvWaterMark2.isVisible = true }
            3 -> { hideWatermark(); binding.tvWaterMark3.isVisible = true }
            4 -> { hideWatermark(); binding.tvWaterMark4.isVisible = true }
        }

        binding.apply {
            tvWaterMark1.text = textUserEmailDate
            tvWaterMark2.text = textUserEmailDate
            tvWaterMark3.text = textUserEmailDate
            tvWaterMark4.text = textUserEmailDate
        }
    }

    /**
     * Hides all four positions so showWatermark can then show one.
     */
    private fun hideWatermark(){
        binding.tvWaterMark1.isVisible = false
        binding.tvWaterMark2.isVisible = false
        binding.tvWaterMark3.isVisible = false
        binding.tvWaterMark4.isVisible = false
    }

    /**
     * Stores fileName with the locator's source URL, first selector and currentPage; when
     * locatorData is null the URL and selector are stored as null.
     */
    private fun saveBookState() {
        UtilityEpub.saveBookState(
            this@TelnetroReaderActivity,
            fileName,
            this.locatorData?.sourceUrl,
            this.locatorData?.selectors?.first(),
            currentPage
        )
    }

    /**
     * Handler for sync media player events; every method in its class is empty.
     */
    val onSyncMediaPlayerEventListener: OnSyncMediaPlayerEventListener = OnSyncMediaPlayerEventListenerImpl()

    /**
     * Created during construction, so it already exists when initReader registers it in onCreate.
     */
    private var onVisibleContentChangedListener: OnVisibleContentChangedListener = OnVisibleContentChangedListenerImpl()

    private val onMouseEventListener = object : OnMouseEventListener {
        // Toggles the toolbar on taps the document did not handle itself
        override fun onClick(event: MouseEngineEventData) {
            // Taps the document handles itself, such as links, do not toggle the toolbar.
            if (event.readerDocumentEventState == ReaderDocumentEventState.NOT_PROCESSED) {
                hideOrShowAnimateToolbar()
            }
        }
    }

    /**
     * Only a visible-range change does work: the current locatorData is turned into a position on
     * the progression timeline, and the result goes to the handler built with this activity and
     * that timeline.
     */
    private val onPageProgressionTimelineListener = object : OnPageProgressionTimelineEventListener {
        override fun onPageProgressionTimelineRecalculated(timeline: PageProgressionTimeline) {}
        override fun onPageProgressionTimelineRecalculating(progress: Double) {}
        override fun onPageProgressionTimelineVisibleRangeChanged(timeline: PageProgressionTimeline) {
            timeline.fetchPositionFromLocator(
                locatorData!!,
                TelnetroReaderActivityPageProgressionVisibleRangeChanged(this@TelnetroReaderActivity, timeline),
                TelnetroReaderActivityPageProgressionVisibleRangeChangedError
            )
        }
    }

    private val navigationIntentEventListener = object : OnNavigationIntentEventListener {
        @Throws(FileNotFoundException::class)
        override fun onNavigationIntent(navigationIntentEvent: NavigationIntentEngineEventData) {
            // The attributes of the tapped node are checked together, so one tap runs exactly one
            // branch.
            val nodeData = navigationIntentEvent.relatedEvent?.target?.nodeData
            // A tap on a node without attributes is ignored.
            val attributes = nodeData?.attributes
            if (attributes.isNullOrEmpty()) return
            when{
                // An attribute value of noteref, the EPUB marker for a footnote reference, opens
                // the footnote sheet and saves the position; it is checked first, so it wins over
                // the other footnote markers.
                attributes.any { it.value == "noteref" } -> {
                    showBottomSheetFootnote(navigationIntentEvent.locator, navigationIntentEvent.sourceReaderDocumentIndexInSpine)
                    saveBookState()
                }
                // Links marked as footnotes in other ways, by a #footnote target, the OPS
                // namespace value or those generated class names, are only logged.
                attributes.any {
                    it.value.contains("#footnote")
                            || it.value.contains("http://www.idpf.org/2007/ops")
                            || it.value.contains("_idFootnoteLink _idGenColorInherit")
                } -> {
                    Log.i(TAG, "Footnote but cannot navigate")
                }
                else -> {
                    // Every other tap is handed to navigationIntentFootnote in a coroutine.
                    lifecycleScope.launch {
                        navigationIntentFootnote(navigationIntentEvent)
                    }
                }
            }
        }
    }

    /**
     * The engine is set before the observers, so the setter calls they make reach it; each
     * observer stores the value in its m* field and then pushes it to the engine.
     */
    private fun setupViewModel(){
        viewModel.mReadingSystemEngine = binding.telnetroReadingSystemView.readingSystemEngine
        viewModel.fontScale.observe(this) {
            mFontScaleFactor = it.toDouble()
            viewModel.setFontScale(mFontScaleFactor)
        }
        viewModel.lineHeight.observe(this) {
            mLineHeight = it.toDouble()
            viewModel.setLineHeightScale(mLineHeight)
        }
        viewModel.fontFamily.observe(this) {
            mFontFamily = it
            viewModel.setFontFamily(it)
        }
        viewModel.themes.observe(this){
            mThemesReader = it
            viewModel.setReaderThemes(mThemesReader)
        }
        viewModel.textAlignment.observe(this){
            mTextAlignment = it
            viewModel.setTextAlignment(it)
        }
        viewModel.readingMode.observe(this){
            mReadingMode = it
            viewModel.setReadingMode(mReadingMode)
        }
        // Both search observers call handleFABClear, so a change to either value updates the clear
        // button.
        viewModel.searchQuery.observe(this){
            mSearchQuery = it
            handleFABClear()
        }
        viewModel.isSearchQueryEmpty.observe(this){
            mIsSearchQueryEmpty = it
            handleFABClear()
        }
    }

    private fun showBottomSheetChangeFont(){
        val dialogBinding = BottomSheetReaderSettingsBinding.inflate(layoutInflater)
        dialogBottomSheetFont.setContentView(dialogBinding.root)
        // In landscape the sheet peeks at half the screen height, e.g. 540 px on a 1080 px high
        // screen; in portrait the behaviour picks the height itself.
        dialogBottomSheetFont.behavior.peekHeight = if (isLandscape){
            val heightScreen = resources.displayMetrics.heightPixels
            heightScreen / 2
        }else{
            BottomSheetBehavior.PEEK_HEIGHT_AUTO
        }
        dialogBottomSheetFont.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        dialogBottomSheetFont.behavior.maxWidth = ViewGroup.LayoutParams.MATCH_PARENT
        viewModel.hideStatusBarOnDialog(dialogBottomSheetFont)
        initViewBottomSheetFonts(dialogBinding)
        dialogBottomSheetFont.show()
    }

    /**
     * Each setup first shows the current value, then attaches the listener that saves changes.
     */
    private fun initViewBottomSheetFonts(dialogBinding: BottomSheetReaderSettingsBinding){
        setupActionFontScale(dialogBinding)
        setupActionLineHeight(dialogBinding)
        setupActionFontFamily(dialogBinding)
        setupActionThemes(dialogBinding)
        setupActionTextAlignment(dialogBinding)
        setupActionReadingMode(dialogBinding)
    }

    /**
     * Steps of 10 are allowed only while the value is below the last or above the first listScale
     * entry, e.g. with a last entry of 200 a value of 200 cannot grow; the label shows
     * mFontScaleFactor, which changes only when the fontScale observer runs.
     */
    private fun setupActionFontScale(dialogBinding: BottomSheetReaderSettingsBinding){
        dialogBinding.tvFontScaleFactors.text = mFontScaleFactor.convertString()
        dialogBinding.btnFontScaleIncrease.setOnClickListener {
            if(mFontScaleFactor < viewModel.listScale.last()){
                viewModel.increaseFontScale(10.0)
                dialogBinding.tvFontScaleFactors.text = mFontScaleFactor.convertString()
            }
        }
        dialogBinding.btnFontScaleReduce.setOnClickListener {
            if(mFontScaleFactor > viewModel.listScale.first()){
                viewModel.reduceFontScale(10.0)
                dialogBinding.tvFontScaleFactors.text = mFontScaleFactor.convertString()
            }
        }
    }

    /**
     * Same bounds and step of 10 as the font scale, with listScale shared between both.
     */
    private fun setupActionLineHeight(dialogBinding: BottomSheetReaderSettingsBinding){
        dialogBinding.tvLineHeight.text = mLineHeight.convertString()
        dialogBinding.btnLineHeightIncrease.setOnClickListener {
            if(mLineHeight < viewModel.listScale.last()){
                viewModel.increaseLineHeight(10.0)
                dialogBinding.tvLineHeight.text = mLineHeight.convertString()
            }
        }
        dialogBinding.btnLineHeightReduce.setOnClickListener {
            if(mLineHeight > viewModel.listScale.first()){
                viewModel.reduceLineHeight(10.0)
                dialogBinding.tvLineHeight.text = mLineHeight.convertString()
            }
        }
    }

    /**
     * The current font's radio is checked and the horizontal list scrolled to it in a posted task,
     * so the button's x is read after layout; an unknown font checks nothing.
     */
    private fun setupActionFontFamily(dialogBinding: BottomSheetReaderSettingsBinding){
        when(mFontFamily){
            FontResource.DEFAULT.fontName -> {
                dialogBinding.radioGroupFontFamily.check(R.id.ffDefault)
                dialogBinding.scrollViewFonts.post {
                    dialogBinding.scrollViewFonts.scrollTo(dialogBinding.ffDefault.x.toInt(), 0)
                }
            }
            FontResource.OPEN_SANS.fontName -> {
                dialogBinding.radioGroupFontFamily.check(R.id.ffOpenSans)
                dialogBinding.scrollViewFonts.post {
                    dialogBinding.scrollViewFonts.scrollTo(dialogBinding.ffOpenSans.x.toInt(), 0)
                }
            }
            FontResource.LITERATA.fontName -> {
                dialogBinding.radioGroupFontFamily.check(R.id.ffLiterata)
                dialogBinding.scrollViewFonts.post {
                    dialogBinding.scrollViewFonts.scrollTo(dialogBinding.ffLiterata.x.toInt(), 0)
                }
            }
            FontResource.MERRIWEATHER.fontName -> {
                dialogBinding.radioGroupFontFamily.check(R.id.ffMerriweather)
                dialogBinding.scrollViewFonts.post {
                    dialogBinding.scrollViewFonts.scrollTo(dialogBinding.ffMerriweather.x.toInt(), 0)
                }
            }
            FontResource.GOUDY.fontName -> {
                dialogBinding.radioGroupFontFamily.check(R.id.ffGoudy)
                dialogBinding.scrollViewFonts.post {
                    dialogBinding.scrollViewFonts.scrollTo(dialogBinding.ffGoudy.x.toInt(), 0)
                }
            }
            FontResource.VOLLKORN.fontName -> {
                dialogBinding.radioGroupFontFamily.check(R.id.ffVollkorn)
                dialogBinding.scrollViewFonts.post {
                    dialogBinding.scrollViewFonts.scrollTo(dialogBinding.ffVollkorn.x.toInt(), 0)
                }
            }
        }
        // The listener is attached after the initial check, so preselecting the current font does
        // not save it again.
        dialogBinding.radioGroupFontFamily.setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                R.id.ffDefault -> viewModel.saveChoiceFontFamily(FontResource.DEFAULT.fontName)
                R.id.ffOpenSans -> viewModel.saveChoiceFontFamily(FontResource.OPEN_SANS.fontName)
                R.id.ffLiterata -> viewModel.saveChoiceFontFamily(FontResource.LITERATA.fontName)
                R.id.ffVollkorn -> viewModel.saveChoiceFontFamily(FontResource.VOLLKORN.fontName)
                R.id.ffMerriweather -> viewModel.saveChoiceFontFamily(FontResource.MERRIWEATHER.fontName)
                R.id.ffGoudy -> viewModel.saveChoiceFontFamily(FontResource.GOUDY.fontName)
            }
        }
    }

    /**
     * A theme whose themes value is null saves nothing, because the handler returns first.
     */
    private fun setupActionThemes(dialogBinding: BottomSheetReaderSettingsBinding){
        when(mThemesReader){
            ThemeResource.LIGHT.themes -> dialogBinding.radioGroupTheme.check(R.id.themeLight)
            ThemeResource.DARK.themes -> dialogBinding.radioGroupTheme.check(R.id.themeDark)
            ThemeResource.BROWN.themes -> dialogBinding.radioGroupTheme.check(R.id.themeBrown)
        }
        dialogBinding.radioGroupTheme.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId){
                R.id.themeLight -> {
                    viewModel.saveChoiceThemes(ThemeResource.LIGHT.themes ?: return@setOnCheckedChangeListener)
                }
                R.id.themeDark -> {
                    viewModel.saveChoiceThemes(ThemeResource.DARK.themes ?: return@setOnCheckedChangeListener)
                }
                R.id.themeBrown -> {
                    viewModel.saveChoiceThemes(ThemeResource.BROWN.themes ?: return@setOnCheckedChangeListener)
                }
            }
        }
    }

    /**
     * Only LEFT and JUSTIFY have radio buttons; any other alignment leaves the group unchecked.
     */
    private fun setupActionTextAlignment(dialogBinding: BottomSheetReaderSettingsBinding){
        when(mTextAlignment){
            TextAlignment.LEFT.name -> dialogBinding.radioGroupTextAlignment.check(R.id.alignLeft)
            TextAlignment.JUSTIFY.name -> dialogBinding.radioGroupTextAlignment.check(R.id.alignJustify)
        }
        dialogBinding.radioGroupTextAlignment.setOnCheckedChangeListener { _, checkId ->
            when(checkId){
                R.id.alignLeft -> viewModel.saveChoiceTextAlignment(TextAlignment.LEFT.name)
                R.id.alignJustify -> viewModel.saveChoiceTextAlignment(TextAlignment.JUSTIFY.name)
            }
        }
    }

    /**
     * Codes 0, 1 and 2 map to single page, double page and scroll; other values check nothing.
     */
    private fun setupActionReadingMode(dialogBinding: BottomSheetReaderSettingsBinding){
        when (mReadingMode){
            0 -> dialogBinding.radioGroupReadingMode.check(R.id.modeSinglePage)
            1 -> dialogBinding.radioGroupReadingMode.check(R.id.modeDoublePage)
            2 -> dialogBinding.radioGroupReadingMode.check(R.id.modeScroll)
        }

        dialogBinding.radioGroupReadingMode.setOnCheckedChangeListener { _, checkId ->
            when(checkId){
                R.id.modeSinglePage -> viewModel.saveChoiceReadingMode(0)
                R.id.modeDoublePage -> viewModel.saveChoiceReadingMode(1)
                R.id.modeScroll -> viewModel.saveChoiceReadingMode(2)
            }
        }
    }

    /**
     * The footnote engine is assigned in setupFootnoteViewModel before
     * footnoteViewModel.initReader, and only then is the document opened in it; the sheet peeks at
     * a fixed 600 px.
     */
    @Throws(FileNotFoundException::class)
    private fun showBottomSheetFootnote(locatorData: SimpleLocatorData?, indexSpine: Int?) {
        val dialogBinding = BottomSheetReaderFootNoteBinding.inflate(layoutInflater)
        dialogBottomSheetFootnote.setContentView(dialogBinding.root)

        dialogBottomSheetFootnote.behavior.peekHeight = 600
        dialogBottomSheetFootnote.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        dialogBottomSheetFootnote.behavior.maxWidth = ViewGroup.LayoutParams.MATCH_PARENT
        viewModel.hideStatusBarOnDialog(dialogBottomSheetFootnote)
        setupFootnoteViewModel(dialogBinding)
        footnoteViewModel.initReader()
        initViewBottomSheetFootnote(locatorData, indexSpine)
        dialogBottomSheetFootnote.show()
    }

    @Throws(FileNotFoundException::class)
    private fun initViewBottomSheetFootnote(locatorData: SimpleLocatorData?, indexSpine: Int?){
        // Reopens the decrypted EPUB at unlockedFileEpub in the footnote reader; a null locator
        // throws at the non-null assertion.
        val uri = Uri.fromFile(File(unlockedFileEpub))
        val mContentResolver = contentResolver
        footnoteViewModel.onDocumentOpenedForFootnote(uri, mContentResolver, locatorData!!, indexSpine)
    }

    private fun setupFootnoteViewModel(dialogBinding: BottomSheetReaderFootNoteBinding) {
        footnoteViewModel.footNoteReadingSystemEngine = dialogBinding.footnoteReaderView.readingSystemEngine
        // Earlier observers are removed first so reopening the sheet does not stack observers;
        // errors appear once, on the newest sheet.
        footnoteViewModel.error.removeObservers(this)
        footnoteViewModel.error.observe(this) { message ->
            this.showMessage(message, dialogBinding.root)
        }
    }

    private fun showBottomSheetSearch(){
        val dialogBinding = BottomSheetReaderSearchBinding.inflate(layoutInflater)
        dialogBottomSheetSearch.setContentView(dialogBinding.root)
        // The search sheet always peeks at half the screen height.
        dialogBottomSheetSearch.behavior.peekHeight = resources.displayMetrics.heightPixels / 2
        dialogBottomSheetSearch.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        dialogBottomSheetSearch.behavior.maxWidth = ViewGroup.LayoutParams.MATCH_PARENT
        viewModel.hideStatusBarOnDialog(dialogBottomSheetSearch)
        initViewBottomSheetSearch(dialogBinding)
        dialogBottomSheetSearch.show()
    }

    private fun initViewBottomSheetSearch(dialogBinding: BottomSheetReaderSearchBinding) {
        // A new adapter is made on each open; tapping a result hides the sheet and then navigates
        // to the result in a coroutine.
        val searchBottomSheetPageAdapter = ReaderSearchAdapter()
        dialogBinding.rvSearch.adapter = searchBottomSheetPageAdapter
        dialogBinding.rvSearch.layoutManager = LinearLayoutManager(dialogBinding.rvSearch.context)
        searchBottomSheetPageAdapter.setOnContentsClickListener {
            dialogBottomSheetSearch.hide()
            lifecycleScope.launch {
                searchResultNavigation(it)
            }
        }

        // A query kept in the view model is put back in the field and searched again, so reopening
        // the sheet shows its earlier results.
        if (!viewModel.searchQuery.value.isNullOrBlank()) {
            dialogBinding.tilSearch.editText?.setText(viewModel.searchQuery.value)
            searchOnTextChange(
                viewModel.searchQuery.value,
                dialogBinding,
                searchBottomSheetPageAdapter
            )
        }

        // Text changes reported by the debounce helper, called with 1000 ms, run the same search
        // with the new text.
        dialogBinding.tilSearch.editText?.afterTextChangedDebounce(1000L) {
            searchOnTextChange(
                it,
                dialogBinding,
                searchBottomSheetPageAdapter
            )
        }
        // The done action clears focus and hides the keyboard and is consumed; other actions
        // return false and keep their default handling.
        dialogBinding.tilSearch.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dialogBinding.tilSearch.clearFocus()
                dialogBinding.tilSearch.editText?.clearFocus()
                hideKeyboard()
                true
            } else {
                false
            }
        }

        // The end icon clears the query, resets the empty flag, empties the field and drops
        // results and highlights.
        dialogBinding.tilSearch.setEndIconOnClickListener {
            //remove value query search
            viewModel.searchQuery.value = ""
            viewModel.isSearchQueryEmpty.value = false
            dialogBinding.tilSearch.editText?.setText("")
            removeSearchValue(searchBottomSheetPageAdapter)
        }
    }

    /**
     * The text is stored first; blank text such as three spaces is treated as empty and clears
     * results, highlights and the empty-result message.
     */
    private fun searchOnTextChange(
        newText: String?,
        dialogBinding: BottomSheetReaderSearchBinding,
        searchBottomSheetPageAdapter: ReaderSearchAdapter
    ) {
        viewModel.searchQuery.value = newText
        if (newText.isNullOrBlank()) {
            viewModel.searchQuery.value = ""
            removeSearchValue(searchBottomSheetPageAdapter)
            showEmptyPageSearch(dialogBinding, false)
        } else {
            // Old highlights are cleared before the new query runs over the documents now in the
            // reader view; results are read in a coroutine by searchTextResults.
            searchAgent.setSearchQuery(null)
            val textQuery: ReaderDocumentSearchQuery =
                readerDocumentSearch.createTextQuery(viewModel.searchQuery.value ?: "")
            val iterator =
                textQuery.execute(readerView.readerDocuments)

            lifecycleScope.launch {
                searchTextResults(
                    iterator,
                    dialogBinding,
                    searchBottomSheetPageAdapter,
                    textQuery
                )
            }
        }
    }

    /**
     * A null adapter skips the list reset, but highlights are still cleared.
     */
    fun removeSearchValue(searchBottomSheetPageAdapter: ReaderSearchAdapter?) {
        searchBottomSheetPageAdapter?.setData(mutableListOf())
        searchAgent.setSearchQuery(null)
    }

    fun showEmptyPageSearch(dialogBinding: BottomSheetReaderSearchBinding, isShow: Boolean) {
        dialogBinding.ivMessageEmpty.isVisible = isShow
        dialogBinding.tvMessageEmpty.isVisible = isShow
        // Writing the flag runs its observer, which updates the clear button through
        // handleFABClear.
        viewModel.isSearchQueryEmpty.value = isShow
    }

    /**
     * Cases: query cat with results shows the button; query cat with no results hides it; no query
     * and flag false hides it; no query and flag true leaves it unchanged.
     */
    private fun handleFABClear() {
        val hasQuery = !mSearchQuery.isNullOrBlank()
        if (hasQuery && !mIsSearchQueryEmpty) {
            binding.fabClearAnnotation.isVisible = true
        } else if (hasQuery == mIsSearchQueryEmpty) {
            binding.fabClearAnnotation.isVisible = false
        }
    }

    /**
     * Tracks the visible range and hides the page controls when no timeline position can be fetched.
     */
    inner class OnVisibleContentChangedListenerImpl : OnVisibleContentChangedListener {
        /**
         * First selector of the last range handled while a timeline exists; reset to null whenever
         * no timeline fetch starts.
         */
        var latestVisibleRange: String? = null

        override fun onVisibleRangeChanged(visibleRange: SimpleLocatorData?) {
            // Every non-null range replaces locatorData, even before a timeline exists; the result
            // is true only when a range and a timeline are both present and the fetch was started.
            val contentPositionTimelineFetched = visibleRange?.let { range ->
                locatorData = range
                latestVisibleRange = range.selectors.firstOrNull()

                contentPositionTimeline?.let { timeline ->
                    timeline.fetchTimelineRange(
                        range,
                        { simpleTimeRange ->
                            simpleTimeRange.onSuccess(VisibleRangeSliderUpdater(range, this@OnVisibleContentChangedListenerImpl, this@TelnetroReaderActivity))
                                .onError(NoOpVisibleRangeError)
                        },
                        this@TelnetroReaderActivity::visibleRangeFetchFailed
                    )
                    true
                }
            } ?: false

            // Before the timeline is ready, or for a null range, the position controls are hidden
            // until onCreateContentPositionTimelineCompleted shows them again.
            if (!contentPositionTimelineFetched) {
                latestVisibleRange = null
                binding.readingPositionSlider.visibility = View.GONE
                binding.tvPage.visibility = View.GONE
                binding.ivNextPage.visibility = View.GONE
                binding.ivPreviousPage.visibility = View.GONE
            }
        }

        /**
         * Visible page changes are not handled here.
         */
        override fun onVisiblePagesChanged(visiblePages: List<VisiblePageData>) {}
    }

    /**
     * Sync media player listener; every event is ignored.
     */
    private inner class OnSyncMediaPlayerEventListenerImpl : OnSyncMediaPlayerEventListener {
        override fun onReady() {}

        override fun onPlay() {}

        override fun onPaused() {}

        override fun onEndReached() {}

        override fun onSeeking(event: SyncMediaEngineEventData) {}

        override fun onSeeked(event: SyncMediaEngineEventData) {}

        override fun onWaiting(event: SyncMediaWaitingEngineEventData) {}

        override fun onError(event: SyncMediaErrorEngineEventData) {}

        override fun onTimelinePositionChanged(
            timelinePositionData: SyncMediaTimelinePositionData,
            approximateElapsedTimeMs: Int
        ) {}

        override fun onSegmentDurationChanged(event: SyncMediaSegmentDurationChangedEngineEventData) {}

        override fun onSegmentActive(event: SyncMediaSegmentActiveEngineEventData) {}

        override fun onReaderViewSynchronizationStateChanged(state: SyncMediaReaderViewSynchronizationStateData) {}
    }
}
