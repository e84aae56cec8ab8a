package com.torberio.scoop.presentation.reader

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.ParcelFileDescriptor
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import com.telnetro.core.io.RandomAccessDataSource
import com.telnetro.core.io.resourceprovider.zip.ZipResourceProviderOptions
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.core.publication.pdf.PdfPublicationOptions
import com.telnetro.readingsystem.base.EpubRandomAccessDataSourceLoadConfig
import com.telnetro.readingsystem.base.PageProgressionTimeline
import com.telnetro.readingsystem.base.PdfRandomAccessDataSourceLoadConfig
import com.telnetro.readingsystem.base.PublicationStylePalette
import com.telnetro.readingsystem.base.ReaderPublication
import com.telnetro.readingsystem.base.ReaderPublicationClipboardOptions
import com.telnetro.readingsystem.base.ReaderPublicationNavigationData
import com.telnetro.readingsystem.base.ReadingSessionOptions
import com.telnetro.readingsystem.formatadapter.epub.EpubReaderPublicationOptions
import com.telnetro.readingsystem.formatadapter.pdf.PdfReaderPublicationOptions
import com.telnetro.readingsystem.listener.OnPageProgressionTimelineEventListener
import com.telnetro.readingsystem.listener.OnReadingPositionChangedListener
import com.torberio.scoop.R
import com.torberio.scoop.core.analytics.TrackingServiceOld
import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager
import com.torberio.scoop.data.manager.analytics.InternalAnalyticsManager
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.databinding.ActivityReaderBinding
import com.torberio.scoop.presentation.reader.core.dataAccess.FileChannelRandomAccessDataSource
import com.torberio.scoop.presentation.reader.fragment.configuration.ReaderConfigurationFragment
import com.torberio.scoop.presentation.reader.fragment.highlightAndNote.HighlightAndNoteDialogFragment
import com.torberio.scoop.presentation.reader.fragment.search.ReaderSearchFragment
import com.torberio.scoop.presentation.reader.fragment.tab.ReaderTabFragment
import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel
import com.torberio.scoop.presentation.telnetroReader.data.utils.sha1
import com.torberio.scoop.presentation.telnetroReader.data.utils.showMessage
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.NumberFormat
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.ReaderNavigationListener
import unnamed.ReaderSettingsCollector

/**
 * The reader screen for EPUB and PDF items. It is started with the extras that
 * [Companion.start], the item detail and the library put on its intent; ReaderCoreViewModel reads
 * them from its SavedStateHandle.
 */
@AndroidEntryPoint
class ReaderActivity : Hilt_ReaderActivity() {
    @Inject lateinit var userPreferences: UserPreferences
    @Inject lateinit var firebaseAnalyticsManager: FirebaseAnalyticsManager
    @Inject lateinit var internalAnalyticsManager: InternalAnalyticsManager
    @Inject lateinit var trackingService: TrackingServiceOld

    lateinit var binding: ActivityReaderBinding
    val coreViewModel: ReaderCoreViewModel by viewModels()

    /** The tab fragment (contents, bookmarks, highlights) is created on first use. */
    @JvmField
    var tabFragment: ReaderTabFragment? = null

    val publication: ReaderPublication get() = coreViewModel.readerPublication
    var publicationNavigation: ReaderPublicationNavigationData? = null

    val productName: Lazy<String> = lazy { intent.getStringExtra("productName").orEmpty() }
    val productAuthor: Lazy<String> = lazy { intent.getStringExtra("productAuthor").orEmpty() }
    val productUrl: Lazy<String> = lazy { intent.getStringExtra("productUrl").orEmpty() }
    val imageUrl: Lazy<String> = lazy { intent.getStringExtra("imageUrl").orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The screen reads with the engine of its reading system view.
        coreViewModel.systemEngine = binding.readingSystemView.readingSystemEngine
        // The view model posts a finish event when the item id extra is absent.
        coreViewModel.finishEvents.observe(this) { event ->
            if (event?.getContentIfNotHandled() != null) finish()
        }
        // A highlight or note chosen in the tabs, or a tapped link, moves the reader to its place.
        coreViewModel.navigateEvents.observe(this) { target ->
            if (target is SimpleLocatorData) lifecycleScope.launch { coreViewModel.getReaderView().goTo(target) }
        }
        // Leaving the reader hands its item back as "syncReading", so the screen that opened it refreshes; a preview or
        // an onsite session hands back nothing.
        onBackPressedDispatcher.addCallback(this) {
            if (!coreViewModel.isPreviewFile && !coreViewModel.hasLocationInfo) setResult(RESULT_OK, Intent().putExtra("syncReading", coreViewModel.itemId))
            finish()
        }
        binding.ivPageNext.setOnClickListener { lifecycleScope.launch { coreViewModel.getReaderView().next() } }
        binding.ivPagePrevious.setOnClickListener { lifecycleScope.launch { coreViewModel.getReaderView().previous() } }
        binding.tvMenuListOfContent.setOnClickListener { showTabs(0) }
        binding.tvMenuBookmark.setOnClickListener { showTabs(1) }
        binding.tvMenuHighlight.setOnClickListener { showTabs(2) }
        binding.tvMenuNotes.setOnClickListener { showTabs(3) }
        binding.tvMenuSetting.setOnClickListener {
            ReaderConfigurationFragment().show(supportFragmentManager, ReaderConfigurationFragment::class.java.simpleName)
        }
        setupToolbar()
        if (coreViewModel.isEpub() || coreViewModel.isPdf()) openPublication()
    }

    /** The top bar: the item's title, back, and search, which shows the search sheet; in the book's theme's colours. */
    @OptIn(ExperimentalMaterial3Api::class)
    private fun setupToolbar() {
        binding.composeToolbar.setContent {
            val colors by coreViewModel.themeColorState.collectAsState()
            TopAppBar(
                title = { Text(productName.value, maxLines = 1) },
                navigationIcon = {
                    IconButton(onClick = { onBackPressedDispatcher.onBackPressed() }) {
                        Icon(painterResource(R.drawable.ic_back), stringResource(R.string.back))
                    }
                },
                actions = {
                    IconButton(onClick = {
                        ReaderSearchFragment().show(supportFragmentManager, ReaderSearchFragment::class.java.simpleName)
                    }) {
                        Icon(painterResource(R.drawable.ic_menu_search), stringResource(R.string.text_reader_search_menu), tint = colors.navigationIconContentColor)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colors.containerColor,
                    scrolledContainerColor = colors.scrolledContainerColor,
                    navigationIconContentColor = colors.navigationIconContentColor,
                    titleContentColor = colors.titleContentColor,
                    actionIconContentColor = colors.actionIconContentColor,
                    subtitleContentColor = colors.subtitleContentColor
                )
            )
        }
    }

    private fun showTabs(tabActive: Int) {
        if (tabFragment?.isAdded == true) return
        // The EPUB's table of contents goes to the tabs as their argument.
        val tocItems = if (coreViewModel.isEpub()) coreViewModel.tableOfContents.value?.toTypedArray() else null
        tabFragment = ReaderTabFragment.newInstance(tabActive, tocItems, productName.value, coreViewModel.isPdf(), coreViewModel.themeColor.value)
            .also { tab ->
                // A note's edit button opens its editor beside the tab's lists, which hear its result.
                tab.setOnNotesClicked { edit ->
                    HighlightAndNoteDialogFragment.newInstance("highlight_list", edit, coreViewModel.themeColor.value)
                        .show(tab.childFragmentManager, HighlightAndNoteDialogFragment.TAG)
                }
                tab.show(supportFragmentManager, "readerTab")
            }
    }

    /** Opens the file of the file path extra read-only; without one, the reader error shows. */
    private fun openPublication() {
        val file = coreViewModel.filePath?.let { File(it) }?.takeIf { it.exists() } ?: return showReaderError()
        val source = FileChannelRandomAccessDataSource(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
        val options = ReadingSessionOptions(userToken = userPreferences.getUserId().toString().sha1())
        if (coreViewModel.isPdf()) loadPdfPublication(options, source) else loadEpubPublication(options, source)
    }

    private fun loadEpubPublication(options: ReadingSessionOptions, source: RandomAccessDataSource) {
        coreViewModel.systemEngine.loadEpub(
            EpubRandomAccessDataSourceLoadConfig(
                publicationDataSource = source,
                readingSessionOptions = options,
                readerPublicationOptions = EpubReaderPublicationOptions(
                    clipboardOptions = ReaderPublicationClipboardOptions(allowCopy = false)
                ),
                zipResourceProviderOptions = ZipResourceProviderOptions()
            ),
            { publication -> onPublicationLoaded(publication) },
            { showReaderError() }
        )
    }

    /** A PDF opens with the password that its caller put on the intent. */
    private fun loadPdfPublication(options: ReadingSessionOptions, source: RandomAccessDataSource) {
        coreViewModel.systemEngine.loadPdf(
            PdfRandomAccessDataSourceLoadConfig(
                publicationDataSource = source,
                readingSessionOptions = options,
                readerPublicationOptions = PdfReaderPublicationOptions(
                    clipboardOptions = ReaderPublicationClipboardOptions(allowCopy = false)
                ),
                publicationOptions = PdfPublicationOptions(password = coreViewModel.pdfPassword)
            ),
            { publication -> onPublicationLoaded(publication) },
            { showReaderError() }
        )
    }

    /**
     * Shows the loaded publication from its first page, then from the reader's last place once the item is read, and
     * fetches its table of contents.
     */
    internal fun onPublicationLoaded(publication: ReaderPublication) {
        coreViewModel.readerPublication = publication
        val readerView = coreViewModel.getReaderView()
        readerView.readerDocuments = publication.spine
        // The reader's place and page are kept as they change; a preview's are not stored.
        readerView.addOnReadingPositionChangedListener(object : OnReadingPositionChangedListener {
            override fun onReadingPositionChanged(readingPosition: SimpleLocatorData?) = coreViewModel.setCurrentLocator(readingPosition)
        })
        readerView.addOnPageProgressionTimelineEventListener(object : OnPageProgressionTimelineEventListener {
            override fun onPageProgressionTimelineVisibleRangeChanged(timeline: PageProgressionTimeline) {
                // pageIndex is zero-based; in a spread the last visible page counts.
                val pageIndex = timeline.visibleTimelineRange.end.pageIndex
                val fractionRead = (pageIndex + 1).toDouble() / timeline.totalNumberOfPages
                coreViewModel.currentPageIndex.value = pageIndex
                coreViewModel.totalPages.value = timeline.totalNumberOfPages
                coreViewModel.percentComplete.value = fractionRead * 100.0
                // An EPUB's place shows as a percent in the default locale, a PDF's as its page number.
                binding.tvCurrentPage.text = if (coreViewModel.isEpub()) {
                    NumberFormat.getPercentInstance().format(fractionRead)
                } else getString(R.string.text_reader_page_value, pageIndex + 1)
                runIfNotPreview { coreViewModel.syncReadingProgress() }
            }
        })
        // A tapped link shows its footnote, moves the reader or opens the browser.
        readerView.addOnNavigationIntentEventListener(ReaderNavigationListener(this))
        lifecycleScope.launch { readerView.goToStart() }
        coreViewModel.loadTableOfContents(this)
        coreViewModel.syncHighlights()
        // Once the item's stored settings are read, the reader goes to its last place, and its font, font size, line
        // spacing, text alignment, reading mode (its renderer) and theme go to the reader view as they change.
        lifecycleScope.launch {
            coreViewModel.readyFlow.first { it }
            // The last place is a selector on the publication's address, as a contents entry's.
            coreViewModel.selectorState.value?.takeIf { it.isNotEmpty() }?.let(coreViewModel::navigateTo)
            listOf(coreViewModel.fontFamily, coreViewModel.fontScale, coreViewModel.lineSpacing, coreViewModel.textAlignment, coreViewModel.readingMode).forEachIndexed { type, setting ->
                launch { setting.collect(ReaderSettingsCollector(coreViewModel, type)) }
            }
            // The book's theme colours the reader's pages: BLACK, GREEN and BROWN have their palettes, any other none.
            launch {
                coreViewModel.themeColor.collect { theme ->
                    val palette = when (theme) {
                        "BLACK" -> PublicationStylePalette("#d48872", "#424242", "#303030", "#ffffff", "#ffffffb3")
                        "GREEN" -> PublicationStylePalette("#A3CCE3", "#C6ECD0", "#C5E7CE", "#2F4839", "#AAEDBBB3")
                        "BROWN" -> PublicationStylePalette("#FF6E31", "#CFB997", "#F9F5E7", "#AA5656", "#A7727D")
                        else -> null
                    }
                    val options = coreViewModel.getReaderViewOptions()
                    readerView.options = options.copy(publicationStyleOptions = options.publicationStyleOptions.copy(palette = palette))
                }
            }
        }
    }

    private fun showReaderError() {
        showMessage(getString(R.string.error_processing_file), binding.root)
    }

    /** A preview file may not use the reader's full features; then [action] does not run. */
    fun runIfNotPreview(action: () -> Unit) {
        if (!coreViewModel.isPreviewFile) action()
    }

    companion object {
        fun start(
            context: Context,
            id: Int,
            contentType: String,
            urlDirectoryData: String?,
            isComical: Boolean,
            title: String?,
            productUrl: String?,
            image: String?,
            publicationKey: String = "",
        ) {
            context.startActivity(
                Intent(context, ReaderActivity::class.java)
                    .putExtra("key_reader_item_id", id)
                    .putExtra("key_reader_file_type", contentType)
                    .putExtra("key_reader_file_path", urlDirectoryData)
                    .putExtra("key_reader_is_comic_or_manga", isComical)
                    .putExtra("productName", title)
                    .putExtra("productUrl", productUrl)
                    .putExtra("imageUrl", image)
                    .putExtra("key_reader_pdf_password", publicationKey)
            )
        }
    }
}
