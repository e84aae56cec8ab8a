/*
 * Screen that lists notes and highlights in a RecyclerView. onCreate inflates the view binding and
 * sets it as content, then sets up the toolbar and the list; both setup steps read the binding, so
 * it must be assigned before them. The list shows the three hard-coded FakeNote entries held in
 * this activity, handed to the adapter once at creation.
 */
package com.torberio.scoop.presentation.telnetroReader.noteAndHighlight

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.torberio.scoop.databinding.ActivityNoteAndHighlightBinding

class NoteAndHighlightActivity : AppCompatActivity() {
    /**
     * Created on first use in initRvTableOfContent, one adapter per activity instance.
     */
    private val notesAdapter: NoteAndHighlightAdapter by lazy { NoteAndHighlightAdapter() }
    private lateinit var binding: ActivityNoteAndHighlightBinding

    private val fakeNote: List<FakeNote> = listOf(
        FakeNote(
            "Highlighted Words Highlighted Words Highlighted Words Highlighted Words Highligted",
            "This is the note. This is the note. This is the note. This is the note. This is the note. This is the note. This is the note. This is the note. This is the note. This is the note. This is the note. This is the note",
            "1"
        ),
        FakeNote(
            "Highlighted Words Highlighted Words Highlighted Words Highlighted Words Highligted",
            "This is the note. This is the note. This is the note. This is the note. This is the note. This is the note. This is the note. This is the note. This is the note. This is the note. This is the note. This is the note",
            "1"
        ),
        FakeNote(
            "Highlighted Words Highlighted Words Highlighted Words Highlighted Words Highligted",
            "This is the note. This is the note. This is the note. This is the note. This is the note. This is the note. This is the note. This is the note. This is the note. This is the note. This is the note. This is the note",
            "1"
        )
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoteAndHighlightBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolBar()
        initRvTableOfContent()
    }


    private fun initToolBar() {
        binding.toolbarNotesAndHighlight.title = ""
        setSupportActionBar(binding.toolbarNotesAndHighlight)
        // The toolbar's navigation button acts as the system back action.
        binding.toolbarNotesAndHighlight.setNavigationOnClickListener {
            onBackPressed()
        }
    }
    private fun initRvTableOfContent() {
        binding.rvNotes.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = notesAdapter
            // Passing the list after attaching the adapter lets the DiffUtil result in setData
            // post insert events for all three rows against an empty starting list.
            notesAdapter.setData(fakeNote)
        }
    }
}
