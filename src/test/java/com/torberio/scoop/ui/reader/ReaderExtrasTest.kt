package com.torberio.scoop.ui.reader

import android.app.Activity
import android.os.ParcelFileDescriptor
import android.view.View
import com.telnetro.readingsystem.base.EpubRandomAccessDataSourceLoadConfig
import com.telnetro.readingsystem.base.EpubReaderPublication
import com.telnetro.readingsystem.base.ReadingSessionOptions
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.data.di.DatabaseModule
import com.torberio.scoop.data.local.entity.bookmark.BookmarkEntity
import com.torberio.scoop.data.local.entity.highlightAndNote.HighlightAndNoteEntity
import com.torberio.scoop.data.utils.enums.reader.highlight.HighlightColor
import com.torberio.scoop.domain.entity.ItemLibrary
import com.torberio.scoop.presentation.reader.ReaderActivity
import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel
import com.torberio.scoop.data.repository.reader.highlightAndNote.HighlightAndNoteRepository
import com.torberio.scoop.presentation.reader.core.dataAccess.FileChannelRandomAccessDataSource
import com.torberio.scoop.ui.store.Views.awaitShown
import com.torberio.scoop.ui.store.Views.find
import com.torberio.scoop.ui.store.Views.texts
import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import unnamed.ReadingSystemEngineImpl

/**
 * The EPUB reader's bookmark and highlight pages from the program's start: the tab sheet lists what
 * the reader keeps for the book, and a tap on an entry acts on its place.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReaderExtrasTest {

    @Test
    fun aBookmarkIsListedAndTappingItHandsItsPlaceBack() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val book = EpubReaderTest().epub()
            val screen = open(backend, book)
            val publication = behindTheLicenceCheck(screen, book)
            // A bookmark of the book in the device's database (the toolbar's toggle that makes one is not in the build).
            val reader = backend.userPreferences.getUserId() ?: 0
            thread { runBlocking { DatabaseModule.provideBookmarkDao(backend.database).insertBookmark(BookmarkEntity(7,
                publication.spine[1].locator.sourceUrl, "char=0,6", "12", "Chapter Two", "Second chapter.", userId = reader)) } }.join()
            screen.binding.tvMenuBookmark.performClick()
            ProgramStart.until(10, { texts(screen.tabFragment?.view) }) { find(screen.tabFragment?.view, "Second chapter.") != null }
            assertTrue(texts(screen.tabFragment?.view).containsAll(listOf("Chapter Two", "Page 12")))
            // Tapping it hands the bookmark's place back as the reader's result and closes the reader.
            generateSequence<View>(find(screen.tabFragment?.view, "Second chapter.")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            assertTrue(screen.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            assertEquals("char=0,6", shadowOf(screen).resultIntent.getStringExtra("bookmark"))
        }
    }

    @Test
    fun aHighlightIsListedAndTappingItGoesThere() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val book = EpubReaderTest().epub()
            val screen = open(backend, book)
            val publication = behindTheLicenceCheck(screen, book)
            // Test-only: the highlight goes in through the reader's own store (the selection action that saves one is
            // not in the build), so the reader's highlight list follows it as it would a new one.
            val highlights = ReaderCoreViewModel::class.java.getDeclaredField("highlightAndNoteRepository")
                .apply { isAccessible = true }.get(screen.coreViewModel) as HighlightAndNoteRepository
            val reader = backend.userPreferences.getUserId() ?: 0
            runBlocking { highlights.insertHighlightAndNote(HighlightAndNoteEntity(7, publication.spine[1].locator.sourceUrl,
                "char=0,6", HighlightColor.Blue, "Second", userId = reader)) }
            val readerView = screen.coreViewModel.getReaderView()
            ProgramStart.until(10, { readerView.readingPosition }) { readerView.readingPosition?.selectors == listOf("OEBPS/chapter1.xhtml") }
            screen.binding.tvMenuHighlight.performClick()
            ProgramStart.until(10) { screen.tabFragment?.view != null }
            awaitShown(screen.tabFragment!!.requireView()) { find(screen.tabFragment?.view, "Second") != null }
            // Its row's bar shows the highlight's blue.
            val divider = generateSequence<View>(find(screen.tabFragment?.view, "Second")) { it.parent as? View }
                .firstNotNullOf { it.findViewById<com.google.android.material.divider.MaterialDivider>(R.id.dividerVertical) }
            assertEquals(screen.getColor(R.color.highlight_blue), divider.dividerColor)
            generateSequence<View>(find(screen.tabFragment?.view, "Second")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            ProgramStart.until(10, { readerView.readingPosition }) { readerView.readingPosition?.selectors == listOf("OEBPS/chapter+2.xhtml#char=0,6") }
            ProgramStart.until(10) { screen.tabFragment?.isAdded != true }
        }
    }

    /** Starts the reader screen as the library does for a downloaded EPUB; the licence check refuses the load. */
    internal fun open(backend: StubBackend, book: File): ReaderActivity {
        runBlocking { backend.signIn("reader@example.com", "secret123") }
        val reader = backend.userPreferences.getUserId() ?: 0
        thread {
            DatabaseModule.provideItemLibraryDao(backend.database).insertDownloadItem(
                ItemLibrary(itemId = 7, name = "Test Book", fileType = 2, filePath = book.path, createdAt = "", userId = reader))
        }.join()
        ReaderActivity.start(backend.context, 7, "epub", book.path, false, "Test Book", "", "")
        val intent = shadowOf(backend.context as android.app.Application).nextStartedActivity
        val screen = Robolectric.buildActivity(ReaderActivity::class.java, intent).setup().get()
        val error = screen.getString(R.string.error_processing_file)
        ProgramStart.until(30, { texts(screen.window.decorView) }) { error in texts(screen.window.decorView) }
        return screen
    }

    /** Test-only: the publication the engine opens past its licence check goes where the load's success would. */
    internal fun behindTheLicenceCheck(screen: ReaderActivity, book: File): EpubReaderPublication {
        val engine = screen.coreViewModel.systemEngine as ReadingSystemEngineImpl
        val source = FileChannelRandomAccessDataSource(ParcelFileDescriptor.open(book, ParcelFileDescriptor.MODE_READ_ONLY))
        var publication: EpubReaderPublication? = null
        engine.launch { publication = engine.openEpub(EpubRandomAccessDataSourceLoadConfig(source, ReadingSessionOptions(userToken = "reader"))) }
        ProgramStart.until(10) { publication != null }
        screen.onPublicationLoaded(publication!!)
        return publication!!
    }
}
