package com.torberio.scoop.ui.reader

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.recyclerview.widget.RecyclerView
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.readingsystem.base.EpubRandomAccessDataSourceLoadConfig
import com.telnetro.readingsystem.base.EpubReaderPublication
import com.telnetro.readingsystem.base.ReaderPublication
import com.telnetro.readingsystem.base.ReadingSessionOptions
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.constant.Status
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.data.local.model.LibraryItem
import com.torberio.scoop.data.remote.model.realm.manager.LibraryItemManager
import com.torberio.scoop.presentation.mycollection.FragmentLibrary
import com.torberio.scoop.presentation.mycollection.MyCollectionActivity
import com.torberio.scoop.presentation.reader.core.dataAccess.FileChannelRandomAccessDataSource
import com.torberio.scoop.presentation.reader.core.model.NavigationItem
import com.torberio.scoop.presentation.telnetroReader.TelnetroReaderActivity
import com.torberio.scoop.presentation.telnetroReader.bookmarks.BookmarksActivity
import com.torberio.scoop.presentation.telnetroReader.data.model.ThemeResource
import com.torberio.scoop.presentation.telnetroReader.tableOfContents.TableOfContentsActivity
import com.torberio.scoop.ui.store.Views.awaitShown
import com.torberio.scoop.ui.store.Views.find
import com.torberio.scoop.ui.store.Views.texts
import io.realm.Realm
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import unnamed.ReadingSystemEngineImpl

/**
 * The reading engine's own reader screen from the program's start: a downloaded EPUB in My Collection opens in it;
 * the engine's licence check refuses the load and the screen says so. Behind the check the screen gets the
 * publication that the engine opens, where the load would hand it on, and its contents and bookmarks screens and its
 * toolbar's search work.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EngineReaderScreensTest {

    @Test
    fun aDownloadedEpubOpensInTheReaderOnItsFirstPage() = withReader { reader, folder ->
        behindTheLicenceCheck(reader, folder)
        val view = reader.readerView
        ProgramStart.until(10, { view.readingPosition }) { view.readingPosition != null }
        assertEquals(listOf("OEBPS/chapter1.xhtml"), view.readingPosition!!.selectors)
        // its page arrows turn the page on and back
        reader.findViewById<View>(R.id.ivNextPage).performClick()
        ProgramStart.until(10, { view.readingPosition }) { view.readingPosition?.selectors == listOf("OEBPS/chapter+2.xhtml") }
        reader.findViewById<View>(R.id.ivPreviousPage).performClick()
        ProgramStart.until(10, { view.readingPosition }) { view.readingPosition?.selectors == listOf("OEBPS/chapter1.xhtml") }
    }

    @Test
    fun theContentsListTheChaptersAndOneTappedOpensInTheReader() = withReader { reader, folder ->
        behindTheLicenceCheck(reader, folder)
        ProgramStart.until(10) { reader.tocItems.isNotEmpty() }
        shadowOf(reader).clickMenuItem(R.id.menu_table_of_contents)
        val intent = shadowOf(reader).nextStartedActivity
        assertEquals(TableOfContentsActivity::class.java.name, intent.component!!.className)
        val contents = Robolectric.buildActivity(TableOfContentsActivity::class.java, intent).setup().get()
        val root = contents.window.decorView
        awaitShown(root) { texts(root).containsAll(listOf("Chapter One", "Chapter Two")) }
        assertFalse(contents.findViewById<View>(R.id.tvMessageEmpty).isShown)

        // The tapped chapter goes back to the reader, which opens the book again at it.
        tap(find(root, "Chapter Two"))
        val again = shadowOf(contents).nextStartedActivity
        assertEquals(TelnetroReaderActivity::class.java.name, again.component!!.className)
        assertEquals(intent.getStringExtra("file_path"), again.getStringExtra("file_path"))
        val chosen = again.getParcelableExtra<NavigationItem>(TableOfContentsActivity.SELECTED_ITEM_KEY)!!
        assertEquals("Chapter Two", chosen.title)
        val next = Robolectric.buildActivity(TelnetroReaderActivity::class.java, again).setup().get()
        behindTheLicenceCheck(next, folder)
        ProgramStart.until(10, { next.readerView.readingPosition }) { next.readerView.readingPosition?.selectors == listOf("OEBPS/chapter+2.xhtml") }
    }

    /** A downloaded PDF whose file is gone shows the reader's load error. */
    @Test
    fun aPdfWhoseFileIsGoneShowsTheLoadError() = inLibrary { backend, folder ->
        javaClass.getResourceAsStream("/reader/sample.pdf")!!.use { File(folder, "magazine.pdf").writeBytes(it.readBytes()) }
        val intent = rowIntent(backend, folder, 1)
        File(folder, "magazine.pdf").delete()
        val reader = Robolectric.buildActivity(TelnetroReaderActivity::class.java, intent).setup().get()
        awaitShown(reader.window.decorView) { "Error Load Publication" in texts(reader.window.decorView) }
    }

    /** A downloaded PDF's contents entry opens the reader again on the same edition. */
    @Test
    fun aPdfsContentsEntryOpensTheReaderAgainAndItsBackArrowClosesIt() = inLibrary { backend, folder ->
        javaClass.getResourceAsStream("/reader/sample.pdf")!!.use { File(folder, "magazine.pdf").writeBytes(it.readBytes()) }
        val intent = rowIntent(backend, folder, 1)
        val reader = Robolectric.buildActivity(TelnetroReaderActivity::class.java, intent).setup().get()
        // Test-only: the PDF's outline, which the engine gives past its licence check.
        reader.tocItems = arrayListOf(NavigationItem("Front Page", listOf("page-1"), "page-1", 0))
        shadowOf(reader).clickMenuItem(R.id.menu_table_of_contents)
        val contents = Robolectric.buildActivity(TableOfContentsActivity::class.java, shadowOf(reader).nextStartedActivity).setup().get()
        val root = contents.window.decorView
        val entry = contents.getString(R.string.text_item_chapter, "Front Page")
        awaitShown(root) { entry in texts(root) }
        tap(find(root, entry))
        val again = shadowOf(contents).nextStartedActivity
        assertEquals(intent.getStringExtra("edition_id"), again.getStringExtra("edition_id"))
        Robolectric.buildActivity(TelnetroReaderActivity::class.java, again).setup()
        // The toolbar's back arrow closes the contents page.
        val toolbar = contents.findViewById<ViewGroup>(R.id.toolbarToc)
        (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<android.widget.ImageButton>().single().performClick()
        assertTrue(contents.isFinishing)
    }

    @Test
    fun aBookmarkedPageIsListedAndOpensInTheReader() = withReader { reader, folder ->
        behindTheLicenceCheck(reader, folder)
        ProgramStart.until(10) { ReflectionHelpers.getField<Any?>(reader, "locatorData") != null }
        shadowOf(reader).clickMenuItem(R.id.menu_bookmarks)
        shadowOf(reader).clickMenuItem(R.id.menu_list_bookmarks)
        val intent = shadowOf(reader).nextStartedActivity
        assertEquals(BookmarksActivity::class.java.name, intent.component!!.className)
        val bookmarks = Robolectric.buildActivity(BookmarksActivity::class.java, intent).setup().get()
        val root = bookmarks.window.decorView
        val page = bookmarks.getString(R.string.text_page_bookmark, 1)
        awaitShown(root) { page in texts(root) }
        assertTrue(bookmarks.getString(R.string.text_number_chapter, 1) in texts(root))
        assertFalse(bookmarks.findViewById<View>(R.id.tvMessageEmpty).isShown)

        tap(find(root, page))
        val again = shadowOf(bookmarks).nextStartedActivity
        assertEquals(TelnetroReaderActivity::class.java.name, again.component!!.className)
        val mark = SimpleLocatorData(again.getStringExtra("source_url")!!, listOf(again.getStringExtra("selectors")!!))
        assertTrue(mark.sourceUrl.endsWith("chapter1.xhtml"))
        // The reader opened from the bookmark goes to its place.
        val next = Robolectric.buildActivity(TelnetroReaderActivity::class.java, again).setup().get()
        behindTheLicenceCheck(next, folder)
        ProgramStart.until(10, { next.readerView.readingPosition }) { next.readerView.readingPosition == mark }
    }

    /** The toolbar shows Search as its picture, under its name; a tap opens the search sheet. */
    @Test
    fun theToolbarsSearchOpensTheSearchSheet() = withReader { reader, _ ->
        // the clear-marks button waits for a search
        assertFalse(reader.findViewById<View>(R.id.fabClearAnnotation).isShown)
        val bar = reader.findViewById<View>(R.id.toolbarReader)
        awaitShown(bar) { items(bar).isNotEmpty() }
        val search = items(bar).single { it.itemData.itemId == R.id.menu_search }
        assertEquals(reader.getString(R.string.text_reader_search_menu), search.contentDescription)
        assertTrue(search.itemData.icon != null)
        search.performClick()
        ProgramStart.until(5) { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tieSearch).isShown)
    }

    /** The settings sheet's theme choice, tapped, becomes the reader's theme. */
    @Test
    fun aThemeTappedInTheSettingsSheetBecomesTheReadersTheme() = withReader { reader, _ ->
        shadowOf(reader).clickMenuItem(R.id.menu_change_fonts)
        ProgramStart.until(5) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Tapped by its word, as a reader finds it.
        find(ShadowDialog.getLatestDialog().window!!.decorView, reader.getString(R.string.text_reader_theme_dark))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ThemeResource.DARK.themes, ReflectionHelpers.getField<String>(reader, "mThemesReader"))
        // its font size and line height + reach the reader's pages
        listOf(R.id.btnFontScaleIncrease, R.id.btnLineHeightIncrease).forEach { ShadowDialog.getLatestDialog().findViewById<View>(it).performClick() }
        val style = reader.readerView.options.publicationStyleOptions
        assertEquals(1.1 to 1.1, style.fontSizeScaleFactor to style.lineHeightScaleFactor)
    }

    private fun items(v: View): List<ActionMenuItemView> =
        if (v is ActionMenuItemView && v.isShown) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { items(g.getChildAt(it)) } }.orEmpty()

    private fun tap(v: View) = generateSequence(v) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    private fun withReader(job: (TelnetroReaderActivity, File) -> Unit) = inLibrary { backend, folder -> job(open(backend, folder), folder) }

    private fun inLibrary(job: (StubBackend, File) -> Unit) {
        StubBackend { ProgramStart.start() }.use { backend ->
            runBlocking { backend.signIn("reader@example.com", "secret123") }
            ProgramStart.playerService(backend.context)
            ProgramStart.animationsOff()
            LibraryItemManager().deleteAllItemWithoutDeleteFile()
            val folder = File(AppDelegate.context.filesDir.absolutePath + ".scoop_android/$ITEM/").apply { mkdirs() }
            try {
                job(backend, folder)
            } finally {
                // The readers' messages run out their time: the queue of messages is one for the whole program.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
                LibraryItemManager().deleteItem(ITEM)
            }
        }
    }

    /** The book as the download leaves it, in the library; My Collection's row opens it; the licence check refuses the load. */
    private fun open(backend: StubBackend, folder: File): TelnetroReaderActivity {
        val book = File(folder, "magazine.epub")
        EpubReaderTest().epub().copyTo(book, true)
        val intent = rowIntent(backend, folder, 2)
        assertEquals(TelnetroReaderActivity::class.java.name, intent.component!!.className)
        // The download's pages are encrypted with the book's key, which the library hands the reader.
        encrypt(book, intent.getStringExtra("epub_info")!!)
        val reader = Robolectric.buildActivity(TelnetroReaderActivity::class.java, intent).setup().get()
        ProgramStart.until(30, { texts(reader.window.decorView) }) { "Error load publication" in texts(reader.window.decorView) }
        return reader
    }

    /** The downloaded item of this file type in the library: the reader intent its My Collection row starts. */
    private fun rowIntent(backend: StubBackend, folder: File, type: Int): Intent {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.insertOrUpdate(LibraryItem().apply {
                    id = ITEM; downloadId = ITEM; name = "Test Book"; fileType = type; fileVersion = "1"; editionCode = "ED_$ITEM"
                    filePath = folder.path + "/"
                    downloadStatus = Status.DownloadStatus.COMPLETED.ordinal
                    productStatus = Status.ProductStatus.READY_FOR_READ.ordinal
                })
            }
        }
        val app = backend.context as Application
        val screen = Robolectric.buildActivity(MyCollectionActivity::class.java, Intent(app, MyCollectionActivity::class.java)).setup().get()
        val list = { screen.supportFragmentManager.fragments.filterIsInstance<FragmentLibrary>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.rv_my_collection) }
        ProgramStart.until(10) { (list()?.childCount ?: 0) > 0 }
        list()!!.getChildAt(0).findViewById<View>(R.id.container_offer).performClick()
        ProgramStart.until(10) { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /** Test-only: the publication the engine opens past its licence check goes where the load's success would. */
    private fun behindTheLicenceCheck(reader: TelnetroReaderActivity, folder: File): EpubReaderPublication {
        val engine = reader.readingSystemEngine as ReadingSystemEngineImpl
        val unlocked = File(folder, "tmp/copy_magazine.epub")
        val source = FileChannelRandomAccessDataSource(ParcelFileDescriptor.open(unlocked, ParcelFileDescriptor.MODE_READ_ONLY))
        var publication: EpubReaderPublication? = null
        engine.launch { publication = engine.openEpub(EpubRandomAccessDataSourceLoadConfig(source, ReadingSessionOptions(userToken = "reader"))) }
        ProgramStart.until(10) { publication != null }
        ReflectionHelpers.callInstanceMethod<Unit>(reader, "onPublicationLoaded", ClassParameter.from(ReaderPublication::class.java, publication))
        return publication!!
    }

    /** Encrypts the book's pages as the store serves them: AES/CBC under the book's key, a zero IV. */
    private fun encrypt(book: File, key: String) {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.chunked(2).map { it.toInt(16).toByte() }.toByteArray(), "AES"), IvParameterSpec(ByteArray(16)))
        val entries = ZipFile(book).use { zip -> zip.entries().toList().map { it.name to zip.getInputStream(it).readBytes() } }
        ZipOutputStream(book.outputStream()).use { out ->
            for ((name, bytes) in entries) {
                out.putNextEntry(ZipEntry(name))
                out.write(if (name.substringAfterLast('.') in listOf("xhtml", "xml", "html")) cipher.doFinal(bytes) else bytes)
                out.closeEntry()
            }
        }
    }

    private companion object {
        const val ITEM = 9102L
    }
}
