package com.torberio.scoop.ui.reader

import android.os.ParcelFileDescriptor
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.telnetro.core.base.AttributeData
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.nativebridge.message.NativeBridgeEnvelope
import com.telnetro.nativebridge.message.NativeEnvelopeType
import com.telnetro.nativebridge.message.view.ViewIncomingNotification
import com.telnetro.readingsystem.base.EngineEventDataObjectType
import com.telnetro.readingsystem.base.EngineEventDataType
import com.telnetro.readingsystem.base.EngineEventTargetData
import com.telnetro.readingsystem.base.EngineEventTargetFrameworkComponent
import com.telnetro.readingsystem.base.EngineEventTargetXmlElementNodeData
import com.telnetro.readingsystem.base.EpubRandomAccessDataSourceLoadConfig
import com.telnetro.readingsystem.base.EpubReaderPublication
import com.telnetro.readingsystem.base.MouseEngineEventData
import com.telnetro.readingsystem.base.NavigationIntentEngineEventData
import com.telnetro.readingsystem.base.ReaderDocumentEventState
import com.telnetro.readingsystem.base.ReadingSessionOptions
import com.telnetro.readingsystem.base.TextAlignment
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.data.di.DatabaseModule
import com.torberio.scoop.domain.entity.ItemLibrary
import com.torberio.scoop.presentation.reader.ReaderActivity
import com.torberio.scoop.presentation.reader.core.dataAccess.FileChannelRandomAccessDataSource
import com.torberio.scoop.presentation.reader.fragment.configuration.ReaderConfigurationFragment
import com.torberio.scoop.presentation.reader.fragment.footnote.ReaderFootnoteFragment
import com.torberio.scoop.presentation.reader.fragment.search.ReaderSearchFragment
import com.torberio.scoop.ui.store.Views.find
import com.torberio.scoop.ui.store.Views.texts
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import unnamed.ReadingSystemEngineImpl

/**
 * The EPUB reader screen from the program's start: the library starts it with a book's file; the
 * engine's licence check refuses the load and the screen shows its error. Behind the check the
 * screen gets the publication that the engine opens, where the load would hand it on.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EpubReaderScreenTest {

    @Test
    fun anEpubOpensOnItsFirstPageItsArrowTurnsItAndItsContentsShow() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val book = EpubReaderTest().epub()
            val screen = open(backend, book)
            val publication = behindTheLicenceCheck(screen, book)
            val readerView = screen.coreViewModel.getReaderView()
            ProgramStart.until(10, { readerView.readingPosition }) { readerView.readingPosition != null }
            assertEquals(SimpleLocatorData(publication.defaultLocatorUrl, listOf("OEBPS/chapter1.xhtml")), readerView.readingPosition)
            // The next-page arrow turns the page (the renderer stand-in makes each document a page).
            assertTrue(screen.binding.ivPageNext.isShown)
            screen.binding.ivPageNext.performClick()
            ProgramStart.until(10, { readerView.readingPosition }) { readerView.readingPosition?.selectors == listOf("OEBPS/chapter+2.xhtml") }
            // and the previous-page arrow turns it back
            screen.binding.ivPagePrevious.performClick()
            ProgramStart.until(10, { readerView.readingPosition }) { readerView.readingPosition?.selectors == listOf("OEBPS/chapter1.xhtml") }

            ProgramStart.until(10) { screen.coreViewModel.tableOfContents.value != null }
            screen.binding.tvMenuListOfContent.performClick()
            ProgramStart.until(10, { texts(screen.tabFragment?.view) }) {
                texts(screen.tabFragment?.view).containsAll(listOf("Chapter One", "Chapter Two"))
            }
            // They open on the contents tab.
            assertEquals(0, screen.tabFragment!!.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).selectedTabPosition)
            assertFalse(screen.tabFragment!!.requireView().findViewById<View>(R.id.loadingView).isShown)
        }
    }

    @Test
    fun aChapterOfTheContentsOpensInTheReader() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val book = EpubReaderTest().epub()
            val screen = open(backend, book)
            behindTheLicenceCheck(screen, book)
            val readerView = screen.coreViewModel.getReaderView()
            chooseChapterTwo(screen)
            ProgramStart.until(10, { readerView.readingPosition }) { readerView.readingPosition?.selectors == listOf("OEBPS/chapter+2.xhtml") }
            ProgramStart.until(10) { screen.tabFragment?.isAdded != true }
            assertTrue(!screen.isFinishing)
        }
    }

    /** The item page records the backend's reading place of a downloaded book as its library entry's selector. */
    @Test
    fun aBookOpensAtItsLastPlace() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val book = EpubReaderTest().epub()
            val screen = open(backend, book, recentSelector = "OEBPS/chapter+2.xhtml")
            behindTheLicenceCheck(screen, book)
            val readerView = screen.coreViewModel.getReaderView()
            ProgramStart.until(10, { readerView.readingPosition }) { readerView.readingPosition?.selectors == listOf("OEBPS/chapter+2.xhtml") }
        }
    }

    /** The page that the reader left is kept on the device: the book opens on it again. */
    @Test
    fun aReopenedBookReturnsToThePageItWasLeftOn() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val book = EpubReaderTest().epub()
            val screen = open(backend, book)
            behindTheLicenceCheck(screen, book)
            chooseChapterTwo(screen)
            ProgramStart.until(10, { screen.binding.tvCurrentPage.text }) { screen.binding.tvCurrentPage.text.toString() == "100%" }
            // Back finishes the screen, and Android then destroys it (its message goes with it).
            screen.onBackPressedDispatcher.onBackPressed()
            started.pause().stop().destroy()
            val again = start(backend, book)
            behindTheLicenceCheck(again, book)
            ProgramStart.until(10, { again.binding.tvCurrentPage.text }) { again.binding.tvCurrentPage.text.toString() == "100%" }
        }
    }

    /**
     * A link tapped in a chapter, as the renderer reports it, moves the reader to the chapter that it names; a note
     * reference opens the note's sheet, which loads the book (its engine's licence check refuses it, with its message).
     */
    @Test
    fun aTappedLinkMovesTheReaderToItsChapterAndANoteReferenceOpensItsSheet() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val book = EpubReaderTest().epub()
            val screen = open(backend, book)
            val publication = behindTheLicenceCheck(screen, book)
            val readerView = screen.coreViewModel.getReaderView()
            ProgramStart.until(10) { readerView.readingPosition != null }
            // <a epub:type="noteref">, then <a href="chapter+2.xhtml"> in the first chapter links to a place on the publication's address (the document's path).
            tap(screen, publication, AttributeData("type", "http://www.idpf.org/2007/ops", "epub", "noteref"))
            ProgramStart.until(10, { ShadowToast.getTextOfLatestToast() }) { ShadowToast.getTextOfLatestToast() == "Error load publication" }
            assertTrue(screen.supportFragmentManager.fragments.single() is ReaderFootnoteFragment)
            assertEquals(listOf("OEBPS/chapter1.xhtml"), readerView.readingPosition?.selectors)
            tap(screen, publication, AttributeData("href", null, null, "chapter+2.xhtml"))
            ProgramStart.until(10, { readerView.readingPosition }) { readerView.readingPosition?.selectors == listOf("OEBPS/chapter+2.xhtml") }
        }
    }

    /** The note's sheet stays open, on its note, when the screen is recreated (a rotation). */
    @Test
    fun aNotesSheetIsRebuiltWhenTheScreenIsRecreated() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val book = EpubReaderTest().epub()
            val screen = open(backend, book)
            val publication = behindTheLicenceCheck(screen, book)
            ProgramStart.until(10) { screen.coreViewModel.getReaderView().readingPosition != null }
            tap(screen, publication, AttributeData("type", "http://www.idpf.org/2007/ops", "epub", "noteref"))
            ProgramStart.until(10) { screen.supportFragmentManager.fragments.any { it is ReaderFootnoteFragment } }
            val again = started.recreate().get()
            val sheet = again.supportFragmentManager.fragments.filterIsInstance<ReaderFootnoteFragment>().single()
            assertEquals(listOf("OEBPS/chapter+2.xhtml"), ReflectionHelpers.callInstanceMethod<SimpleLocatorData>(sheet, "getLocatorData").selectors)
        }
    }

    /** The renderer's message of a tap on a link with [attribute] to the second chapter. */
    private fun tap(screen: ReaderActivity, publication: EpubReaderPublication, attribute: AttributeData) {
        val node = EngineEventTargetXmlElementNodeData(parent = null, attributes = listOf(attribute),
            namespaceURI = "http://www.w3.org/1999/xhtml", nodeName = "a", prefix = null)
        val target = EngineEventTargetData(EngineEventTargetFrameworkComponent.READER_DOCUMENT, null, "application/xhtml+xml", node, readerDocumentIndexInSpine = 0)
        val tap = MouseEngineEventData(EngineEventDataObjectType.MOUSE_ENGINE_EVENT, EngineEventDataType.CLICK, 0, 0, 0.0, 0.0, false, null, false, 0.0, 0.0,
            ReaderDocumentEventState.NOT_PROCESSED, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, target, true)
        val intent = NavigationIntentEngineEventData(type = EngineEventDataType.NAVIGATION_INTENT, internalNavigation = true,
            locator = SimpleLocatorData(publication.defaultLocatorUrl, listOf("OEBPS/chapter+2.xhtml")), readerDocumentIndexInSpine = 1, relatedEvent = tap, sourceReaderDocumentIndexInSpine = 0)
        (screen.coreViewModel.systemEngine as ReadingSystemEngineImpl).bridgeInput.receive(
            NativeBridgeEnvelope(null, NativeEnvelopeType.NOTIFICATION, ViewIncomingNotification.NavigationIntent(intent), null))
    }

    /** The page the reader turns to is kept in the book's library entry (the renderer stand-in makes each document a page). */
    @Test
    fun theReadersPageIsKeptInTheLibraryAsTheReaderMoves() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val book = EpubReaderTest().epub()
            val screen = open(backend, book)
            behindTheLicenceCheck(screen, book)
            chooseChapterTwo(screen)
            val entry = {
                var item: ItemLibrary? = null
                thread { item = DatabaseModule.provideItemLibraryDao(backend.database).getAllItemByUserId(backend.userPreferences.getUserId() ?: 0).single() }.join()
                item!!.progressReading to item!!.maxPage
            }
            ProgramStart.until(10, entry) { entry() == (1 to 2) }
            // The second of two pages shows as 100%.
            assertEquals("100%", screen.binding.tvCurrentPage.text.toString())
        }
    }

    @Test
    fun aSearchFindsTheBooksTextAndAnEmptySearchShowsItsMessage() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val book = EpubReaderTest().epub()
            val screen = open(backend, book)
            behindTheLicenceCheck(screen, book)
            val sheet = search(screen)
            val field = sheet.requireView().findViewById<TextInputLayout>(R.id.tilSearch).editText!!
            val list = sheet.requireView().findViewById<RecyclerView>(R.id.rvSearch)
            val empty = sheet.requireView().findViewById<View>(R.id.ll_empty_search)

            field.setText("CHAPTER")
            ProgramStart.until(10, { list.adapter?.itemCount }) { list.adapter?.itemCount == 1 }
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            assertTrue(texts(list).toString(), texts(list).any { "Second chapter" in it.replace(Regex("\\s+"), " ") })
            assertEquals(View.GONE, empty.visibility)

            field.setText("dragon")
            ProgramStart.until(10) { empty.visibility == View.VISIBLE }
            assertEquals(0, list.adapter?.itemCount)
            assertTrue(screen.getString(R.string.text_reader_search_empty) in texts(empty))
            // the field's clear icon empties it
            val clear = sheet.requireView().findViewById<View>(com.google.android.material.R.id.text_input_end_icon)
            assertTrue(clear.isShown)
            clear.performClick()
            assertEquals("", field.text.toString())
        }
    }

    /** The top bar's search finds a word; its tapped hit moves the reader to its place in its chapter and closes the sheet. */
    @Test
    fun theTopBarsSearchFindsAWordAndItsTappedHitMovesTheReaderThere() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val book = EpubReaderTest().epub()
            val screen = open(backend, book)
            behindTheLicenceCheck(screen, book)
            val readerView = screen.coreViewModel.getReaderView()
            ProgramStart.until(10, { readerView.readingPosition }) { readerView.readingPosition?.selectors == listOf("OEBPS/chapter1.xhtml") }
            val sheet = search(screen)
            val list = sheet.requireView().findViewById<RecyclerView>(R.id.rvSearch)
            sheet.requireView().findViewById<TextInputLayout>(R.id.tilSearch).editText!!.setText("chapter")
            ProgramStart.until(10, { list.adapter?.itemCount }) { list.adapter?.itemCount == 1 }
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            // The hit's row names its chapter as the book's contents do.
            val chapter = { list.getChildAt(0).findViewById<TextView>(R.id.tvTocPosition).takeIf { it.isShown }?.text?.toString() }
            ProgramStart.until(10, chapter) { chapter() == "Chapter Two" }
            list.getChildAt(0).performClick()
            // "Second chapter." holds it at characters 7 to 14 of the second chapter.
            ProgramStart.until(10, { readerView.readingPosition }) { readerView.readingPosition?.selectors == listOf("OEBPS/chapter+2.xhtml#char=7,14") }
            ProgramStart.until(10) { !sheet.isAdded }
        }
    }

    /** Taps the search of the reader's top bar and returns the search sheet that it shows. */
    private fun search(screen: ReaderActivity): ReaderSearchFragment {
        val bar = screen.binding.composeToolbar.getChildAt(0) as RootForTest
        bar.measureAndLayoutForTest()
        val label = screen.getString(R.string.text_reader_search_menu)
        val nodes = mutableListOf(bar.semanticsOwner.rootSemanticsNode)
        while (nodes.first().config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) != true) nodes.addAll(nodes.removeAt(0).children)
        nodes.first().config[SemanticsActions.OnClick].action!!.invoke()
        var sheet: ReaderSearchFragment? = null
        ProgramStart.until(10) {
            sheet = screen.supportFragmentManager.fragments.filterIsInstance<ReaderSearchFragment>().firstOrNull()
            sheet?.view != null
        }
        return sheet!!
    }

    @Test
    fun thePageSettingsAreKeptAndALargerFontSizeReachesTheReader() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val book = EpubReaderTest().epub()
            val screen = open(backend, book)
            behindTheLicenceCheck(screen, book)
            val sheet = settings(screen)
            val style = { screen.coreViewModel.getReaderView().options.publicationStyleOptions }
            ProgramStart.until(10, { style().fontSizeScaleFactor }) { style().fontSizeScaleFactor == 1.0 }
            // The flip animation and the double page are stored for the book; the text size stays.
            val model = screen.coreViewModel
            sheet.requireView().findViewById<View>(R.id.rbAnimationFlip).performClick()
            ProgramStart.until(10, { model.animationStyle.value to model.readingMode.value }) {
                model.animationStyle.value == 3 && model.readingMode.value == 3
            }
            sheet.requireView().findViewById<View>(R.id.rbReadingModeDouble).performClick()
            ProgramStart.until(10, { model.readingMode.value }) { model.readingMode.value == 4 }
            assertEquals(1.0, style().fontSizeScaleFactor, 0.0)
            sheet.requireView().findViewById<View>(R.id.iv_font_increase).performClick()
            ProgramStart.until(10, { style().fontSizeScaleFactor }) { style().fontSizeScaleFactor == 1.1 }
            assertEquals("110%", sheet.requireView().findViewById<TextView>(R.id.tvFontScale).text.toString())
            // So do a wider line spacing and a chosen font.
            sheet.requireView().findViewById<View>(R.id.iv_spacing_increase).performClick()
            ProgramStart.until(10, { style().lineHeightScaleFactor }) { style().lineHeightScaleFactor == 1.1 }
            sheet.requireView().findViewById<View>(R.id.rb_font_gelasio).performClick()
            ProgramStart.until(10, { style().fontSet }) { style().fontSet?.defaults?.fallback == "Georgia" }
        }
    }

    /** At the smallest font size the settings' decrease button shows that it is off. */
    @Test
    fun theSmallestFontSizeShowsItsDecreaseButtonOff() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val book = EpubReaderTest().epub()
            val screen = open(backend, book)
            behindTheLicenceCheck(screen, book)
            val sheet = settings(screen).requireView()
            val decrease = sheet.findViewById<View>(R.id.iv_font_decrease)
            val shown = { (decrease.background.current as android.graphics.drawable.ColorDrawable).color }
            val on = shown()
            for (scale in listOf("90%", "80%", "70%")) {
                decrease.performClick()
                ProgramStart.until(10) { sheet.findViewById<TextView>(R.id.tvFontScale).text.toString() == scale }
            }
            assertFalse(decrease.isEnabled)
            assertTrue(shown() != on)
        }
    }

    @Test
    fun theDarkThemeIsKeptForTheBook() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val book = EpubReaderTest().epub()
            val screen = open(backend, book)
            behindTheLicenceCheck(screen, book)
            val sheet = settings(screen)
            // the theme's choices have their height in the sheet, which scrolls down to them
            assertTrue(sheet.requireView().findViewById<View>(R.id.rbThemeDark).height > 0)
            sheet.requireView().findViewById<View>(R.id.rbThemeDark).performClick()
            val model = screen.coreViewModel
            ProgramStart.until(10, { model.themeColor.value }) { model.themeColor.value == "BLACK" }
            assertEquals(0xFF303030.toInt(), sheet.requireView().backgroundTintList!!.defaultColor)
            // The reader's tabs open in the book's theme.
            screen.binding.tvMenuListOfContent.performClick()
            ProgramStart.until(10) { screen.tabFragment?.view != null }
            assertEquals(0xFF303030.toInt(), screen.tabFragment!!.requireView().backgroundTintList!!.defaultColor)
        }
    }

    /** The dark theme chosen in the settings colours the reader's pages. */
    @Test
    fun theDarkThemeReachesTheReadersPages() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val book = EpubReaderTest().epub()
            val screen = open(backend, book)
            behindTheLicenceCheck(screen, book)
            val palette = { screen.coreViewModel.getReaderView().options.publicationStyleOptions.palette }
            settings(screen).requireView().findViewById<View>(R.id.rbThemeDark).performClick()
            ProgramStart.until(10, palette) { palette()?.backgroundLight == "#303030" }
        }
    }

    /** With the dark theme chosen in the settings, the top bar's title is drawn in the colour of its back arrow. */
    @Test
    fun theDarkThemesTopBarShowsItsTitleInItsIconsColour() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val book = EpubReaderTest().epub()
            val screen = open(backend, book)
            behindTheLicenceCheck(screen, book)
            settings(screen).requireView().findViewById<View>(R.id.rbThemeDark).performClick()
            val colors = { screen.coreViewModel.themeColorState.value }
            ProgramStart.until(10, colors) { colors().containerColor == Color(0xFF303030) }
            assertEquals(colors().navigationIconContentColor, colors().titleContentColor)
        }
    }

    /** The text alignment chosen in the settings reaches the reader's pages. */
    @Test
    fun aChosenTextAlignmentReachesTheReadersPages() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val book = EpubReaderTest().epub()
            val screen = open(backend, book)
            behindTheLicenceCheck(screen, book)
            val alignment = { screen.coreViewModel.getReaderView().options.publicationStyleOptions.textAlignment?.defaultAlignment }
            settings(screen).requireView().findViewById<View>(R.id.rbAlignLeft).performClick()
            ProgramStart.until(10, alignment) { alignment() == TextAlignment.LEFT }
        }
    }

    /** Opens the reader's settings sheet from its menu. */
    private fun settings(screen: ReaderActivity): ReaderConfigurationFragment {
        // A phone has a screen brightness setting, which the sheet's slider starts from.
        Settings.System.putInt(screen.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128)
        screen.binding.tvMenuSetting.performClick()
        var sheet: ReaderConfigurationFragment? = null
        ProgramStart.until(10) {
            sheet = screen.supportFragmentManager.fragments.filterIsInstance<ReaderConfigurationFragment>().firstOrNull()
            sheet?.view != null
        }
        return sheet!!
    }

    /** Starts the reader screen as the library does for a downloaded EPUB; the licence check refuses the load. */
    private fun open(backend: StubBackend, book: File, recentSelector: String = ""): ReaderActivity {
        // The reader's downloaded book is in the library under the reader's account (Room keeps the main
        // thread free of queries).
        runBlocking { backend.signIn("reader@example.com", "secret123") }
        val reader = backend.userPreferences.getUserId() ?: 0
        thread {
            DatabaseModule.provideItemLibraryDao(backend.database).insertDownloadItem(
                ItemLibrary(itemId = 7, name = "Test Book", fileType = 2, filePath = book.path, createdAt = "", userId = reader,
                    recentSelector = recentSelector))
        }.join()
        return start(backend, book)
    }

    private lateinit var started: ActivityController<ReaderActivity>

    /** Starts the reader screen with the library's book; the licence check refuses the load. */
    private fun start(backend: StubBackend, book: File): ReaderActivity {
        ReaderActivity.start(backend.context, 7, "epub", book.path, false, "Test Book", "", "")
        val intent = shadowOf(backend.context as android.app.Application).nextStartedActivity
        started = Robolectric.buildActivity(ReaderActivity::class.java, intent).setup()
        val screen = started.get()
        val error = screen.getString(R.string.error_processing_file)
        ProgramStart.until(30, { texts(screen.window.decorView) }) { error in texts(screen.window.decorView) }
        return screen
    }

    /** Test-only: the publication the engine opens past its licence check goes where the load's success would. */
    private fun behindTheLicenceCheck(screen: ReaderActivity, book: File): EpubReaderPublication {
        val engine = screen.coreViewModel.systemEngine as ReadingSystemEngineImpl
        val source = FileChannelRandomAccessDataSource(ParcelFileDescriptor.open(book, ParcelFileDescriptor.MODE_READ_ONLY))
        var publication: EpubReaderPublication? = null
        engine.launch { publication = engine.openEpub(EpubRandomAccessDataSourceLoadConfig(source, ReadingSessionOptions(userToken = "reader"))) }
        ProgramStart.until(10) { publication != null }
        screen.onPublicationLoaded(publication!!)
        return publication!!
    }

    /** Opens the contents tab once the reader has its place and chooses "Chapter Two". */
    private fun chooseChapterTwo(screen: ReaderActivity) {
        ProgramStart.until(10) { screen.coreViewModel.tableOfContents.value != null && screen.coreViewModel.getReaderView().readingPosition != null }
        screen.binding.tvMenuListOfContent.performClick()
        ProgramStart.until(10) { find(screen.tabFragment?.view, "Chapter Two") != null }
        generateSequence<View>(find(screen.tabFragment?.view, "Chapter Two")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }
}
