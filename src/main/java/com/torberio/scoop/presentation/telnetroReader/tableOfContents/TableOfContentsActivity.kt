/*
 * Displays a book's table of contents and sends the chosen entry back to the reader screen.
 * onCreate reads the document extras, turns the intent's NavigationItem list into indented title
 * strings, and keeps the items in navigationItems in the same order. It then wires the click
 * handler, the toolbar and the list. The adapter receives titles and items as two parallel lists.
 * On a tap, this activity starts TelnetroReaderActivity with the selected item plus the document
 * extras it received, picking the extras by whether the type is "epub" or "pdf".
 */
package com.torberio.scoop.presentation.telnetroReader.tableOfContents

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torberio.scoop.activity.BaseActivity
import com.torberio.scoop.databinding.ActivityTableOfContentsBinding
import com.torberio.scoop.presentation.telnetroReader.TelnetroReaderActivity
import com.torberio.scoop.presentation.reader.core.model.NavigationItem

class TableOfContentsActivity : BaseActivity() {

    private lateinit var binding: ActivityTableOfContentsBinding

    private val tocAdapter by lazy {
        TableOfContentsAdapter()
    }

    /**
     * These are assigned only in the initExtras branch matching docType, so the other type's
     * fields stay uninitialized; initAction reads only the same branch.
     */
    private lateinit var docType: String
    private lateinit var filePath: String
    private lateinit var fileVersion: String
    private lateinit var mediaId: String
    /**
     * The numeric ids stay 0 when the document is not of their type.
     */
    private var editionId: Long = 0
    private lateinit var epubInfo: String
    private lateinit var epubTitle: String
    private var epubId: Long = 0

    private val navigationItems = ArrayList<NavigationItem>()

    private lateinit var contents: List<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTableOfContentsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initExtras()

        // The cast throws if the intent carries no list under TABLE_OF_CONTENT_ITEM.
        contents =
            (intent.getParcelableArrayListExtra<NavigationItem>(TABLE_OF_CONTENT_ITEM) as ArrayList<NavigationItem>)
                .map { c ->
                    navigationItems.add(c)
                    // map adds each item to navigationItems as it goes, so index i of contents and
                    // index i of navigationItems describe the same entry. An item at level 2 gets
                    // four leading spaces.
                    val indentation = LEVEL_INDENTATION.repeat(c.level)
                    "$indentation${c.title}"
                }

        initAction()
        initToolBar()
        initRvTableOfContent()
    }

    private fun initExtras() {
        val b = intent.extras
        b?.let {
            // A missing key makes !! throw here. A missing extras bundle skips all assignments, so
            // the first later read of docType throws UninitializedPropertyAccessException.
            docType = it.getString("type_file")!!
            filePath = it.getString("file_path")!!
            if (docType == "epub") {
                epubId = it.getLong("epub_id")
                epubTitle = it.getString("epub_title")!!
                epubInfo = it.getString("epub_info")!!
            } else if (docType == "pdf") {
                // toString on a missing value yields the text "null" instead of throwing, unlike
                // the !! reads above.
                fileVersion = it.getString("file_version").toString()
                mediaId = it.getString("media_id").toString()
                // The edition id arrives as text and is parsed; non-numeric text throws
                // NumberFormatException. It is sent on as text again at 158.
                editionId = it.getString("edition_id")!!.toLong()
            }
        }
    }

    private fun initRvTableOfContent() {
        // The empty message is only shown, never hidden. The list is still attached and given the
        // empty data below.
        if (contents.isEmpty()) {
            if (navigationItems.isEmpty()) {
                showEmptyPage()
            }
        }
        binding.rvTableOfContents.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = tocAdapter
        }
        tocAdapter.setData(contents, navigationItems)
    }

    private fun initAction() {
        tocAdapter.setOnContentsClickListener {
            val target = Intent(this@TableOfContentsActivity, TelnetroReaderActivity::class.java)
            val b = Bundle()
            // The reader receives the tapped entry under SELECTED_ITEM_KEY.
            b.putParcelable(SELECTED_ITEM_KEY, it)
            target.putExtras(b)
            target.putExtra("type_file", docType)
            target.putExtra("file_path", filePath)
            if (docType == "epub") {
                target.putExtra("epub_id", epubId)
                target.putExtra("epub_title", epubTitle)
                target.putExtra("epub_info", epubInfo)
            } else if (docType == "pdf") {
                target.putExtra("file_version", fileVersion)
                target.putExtra("media_id", mediaId)
                target.putExtra("edition_id", editionId.toString())
            }
            // If a TelnetroReaderActivity is already in this task, the activities above it are
            // closed instead of stacking a new reader on top.
            target.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(target)
        }
    }

    private fun initToolBar() {
        binding.toolbarToc.run {
            binding.toolbarToc.title = ""
            setSupportActionBar(this)
            // The toolbar's navigation icon acts as the back button.
            setNavigationOnClickListener { onBackPressed() }
        }
    }

    private fun showEmptyPage() {
        binding.ivMessageEmpty.visibility = View.VISIBLE
        binding.tvMessageEmpty.visibility = View.VISIBLE
    }

    companion object {
        private val TAG = TableOfContentsActivity::class.simpleName
        const val TABLE_OF_CONTENT_ITEM = "contents"
        const val SELECTED_ITEM_KEY = "SELECTED_ITEM_KEY"
        /**
         * Two spaces per nesting level.
         */
        const val LEVEL_INDENTATION = "  "
    }
}
