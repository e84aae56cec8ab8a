package com.torberio.scoop.ui.reader

import android.widget.EditText
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.data.local.entity.highlightAndNote.HighlightAndNoteEntity
import com.torberio.scoop.data.repository.reader.highlightAndNote.HighlightAndNoteRepository
import com.torberio.scoop.data.utils.enums.reader.highlight.HighlightColor
import com.torberio.scoop.presentation.reader.fragment.highlightAndNote.HighlightAndNoteDialogFragment
import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel
import com.torberio.scoop.ui.store.Views.awaitShown
import com.torberio.scoop.ui.store.Views.find
import com.torberio.scoop.ui.store.Views.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The EPUB reader's panels from the program's start, behind the engine's licence check as the reader tests go. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReaderPanelsTest {

    /** The bottom panel's card holds the page slider, the place on the page and the menus. */
    @Test
    fun theBottomPanelShowsThePlaceAndTheMenus() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val book = EpubReaderTest().epub()
            val screen = ReaderExtrasTest().open(backend, book)
            ReaderExtrasTest().behindTheLicenceCheck(screen, book)
            val panel = screen.binding.cvMenuBottomPanel
            ProgramStart.until(10, { texts(panel) }) { texts(panel).firstOrNull()?.endsWith("%") == true }
            assertEquals(listOf("Reader toc menu", "Bookmark", "Highlight", "Notes", "Setting"), texts(panel).drop(1))
            assertTrue(generateSequence<android.view.View>(screen.binding.sliderReadingPosition) { it.parent as? android.view.View }.any { it === panel })
        }
    }

    @Test
    fun aNotesEditButtonOpensItsEditorAndSavesTheNoteInTheTappedColour() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val book = EpubReaderTest().epub()
            val screen = ReaderExtrasTest().open(backend, book)
            val publication = ReaderExtrasTest().behindTheLicenceCheck(screen, book)
            // Test-only: the note goes in through the reader's own store (the selection action that saves one is not in the build).
            val store = ReaderCoreViewModel::class.java.getDeclaredField("highlightAndNoteRepository")
                .apply { isAccessible = true }.get(screen.coreViewModel) as HighlightAndNoteRepository
            runBlocking { store.insertHighlightAndNote(HighlightAndNoteEntity(7, publication.spine[1].locator.sourceUrl,
                "char=0,6", HighlightColor.Green, "Second", "Read again", userId = backend.userPreferences.getUserId() ?: 0)) }
            screen.binding.tvMenuNotes.performClick()
            ProgramStart.until(10) { screen.tabFragment?.view != null }
            val tab = screen.tabFragment!!
            awaitShown(tab.requireView()) { find(tab.view, "Read again") != null }
            generateSequence<android.view.View>(find(tab.view, "Read again")) { it.parent as? android.view.View }
                .first { it.findViewById<android.view.View>(R.id.btnAddNote) != null }.findViewById<android.view.View>(R.id.btnAddNote).performClick()
            var editor: HighlightAndNoteDialogFragment? = null
            ProgramStart.until(10) {
                editor = tab.childFragmentManager.findFragmentByTag(HighlightAndNoteDialogFragment.TAG) as? HighlightAndNoteDialogFragment
                editor?.view != null
            }
            assertEquals("Read again", editor!!.requireView().findViewById<EditText>(R.id.etNote).text.toString())
            assertTrue(editor!!.requireView().findViewById<android.widget.RadioButton>(R.id.rbHighlightColorGreen).isChecked)
            editor!!.requireView().findViewById<EditText>(R.id.etNote).setText("Read twice")
            // Each colour swatch shows its own colour, and the tapped one is the colour saved.
            val swatch = { id: Int -> (editor!!.requireView().findViewById<android.view.View>(id).background.current as android.graphics.drawable.ColorDrawable).color }
            assertNotEquals(swatch(R.id.rbHighlightColorBlue), swatch(R.id.rbHighlightColorRed))
            editor!!.requireView().findViewById<android.view.View>(R.id.rbHighlightColorRed).performClick()
            editor!!.requireView().findViewById<android.view.View>(R.id.tvSave).performClick()
            ProgramStart.until(10) { editor!!.isAdded != true }
            // The saved note is stored.
            ProgramStart.until(10, { screen.coreViewModel.highlightAndNoteFlow.value }) { screen.coreViewModel.highlightAndNoteFlow.value.singleOrNull()?.let { it.note == "Read twice" && it.highlightColor == HighlightColor.Red } == true }
        }
    }
}
