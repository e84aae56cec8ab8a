/*
 * Shows the saved bookmarks of one document and reopens the reader at a tapped bookmark. onCreate
 * must run initExtras before the other steps, because the list query uses fileNameParam and the
 * click handler reads the document fields. Bookmarks are loaded once from LibraryItemManager and
 * handed to BookmarksAdapter. A tap sends the document's own extras back to
 * TelnetroReaderActivity, together with the bookmark's sourceUrl and selectors, so the reader gets
 * the same document plus a position.
 */
package com.torberio.scoop.presentation.telnetroReader.bookmarks

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torberio.scoop.activity.BaseActivity
import com.torberio.scoop.data.remote.model.realm.manager.LibraryItemManager
import com.torberio.scoop.databinding.ActivityBookmarksBinding
import com.torberio.scoop.presentation.telnetroReader.TelnetroReaderActivity

class BookmarksActivity : BaseActivity() {

    companion object {
        private val TAG = BookmarksActivity::class.java.simpleName
        /**
         * Extra keys under which a tapped bookmark's source URL and selectors are sent to
         * TelnetroReaderActivity.
         */
        const val BOOKMARK_SOURCE_URL = "source_url"
        const val BOOKMARK_SELECTORS = "selectors"
    }

    private val bookmarksAdapter by lazy { BookmarksAdapter() }
    private lateinit var binding: ActivityBookmarksBinding
    /**
     * Set only in initExtras. The epub fields and the pdf fields below are filled only for the
     * matching docType, and initAction reads them under the same docType checks, so the group that
     * was not filled is never read.
     */
    private lateinit var docType: String
    private lateinit var filePath: String
    /**
     * Key for the bookmark query; getLong gives 0 when the extra is absent.
     */
    private var fileNameParam: Long = 0
    private var epubId: Long = 0
    private lateinit var epubTitle: String
    private lateinit var epubInfo: String
    private lateinit var fileVersion: String
    private lateinit var mediaId: String
    private var editionId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookmarksBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initExtras()
        initToolBar()
        initRvTableOfContent()
        initAction()
    }

    private fun initExtras() {
        intent?.extras?.let { bundle ->
            docType = bundle.getString("type_file")!!
            filePath = bundle.getString("file_path")!!
            fileNameParam = bundle.getLong("file_name")
            if (docType == "epub") {
                epubId = bundle.getLong("epub_id", 0)
                epubTitle = bundle.getString("epub_title")!!
                epubInfo = bundle.getString("epub_info")!!
            } else if (docType == "pdf") {
                fileVersion = bundle.getString("file_version").toString()
                mediaId = bundle.getString("media_id").toString()
                // edition_id arrives as a String and is parsed here, so a non-numeric value throws
                // NumberFormatException; initAction turns it back into a String for the reader.
                editionId = bundle.getString("edition_id")!!.toLong()
            }
        }
    }

    private fun initAction() {
        bookmarksAdapter.setOnContentsClickListener { sourceUrl, selectors ->
            startActivity(
                    Intent(
                            this,
                            TelnetroReaderActivity::class.java
                    ).apply {
                        putExtra(
                                "type_file",
                                docType
                        )
                        putExtra(
                                "file_path",
                                filePath
                        )
                        putExtra(
                                BOOKMARK_SOURCE_URL,
                                sourceUrl
                        )
                        putExtra(
                                BOOKMARK_SELECTORS,
                                selectors
                        )
                        if (docType == "epub") {
                            putExtra(
                                    "epub_id",
                                    epubId
                            )
                            putExtra(
                                    "epub_title",
                                    epubTitle
                            )
                            putExtra(
                                    "epub_info",
                                    epubInfo
                            )
                        } else if (docType == "pdf") {
                            putExtra(
                                    "file_version",
                                    fileVersion
                            )
                            putExtra(
                                    "media_id",
                                    mediaId
                            )
                            putExtra(
                                    "edition_id",
                                    editionId.toString()
                            )
                        }
                        // With CLEAR_TOP, when a reader is already in the task, the activities
                        // above it (this list included) are finished instead of a second reader
                        // being stacked.
                        flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
            )
        }
    }

    private fun initToolBar() {
        // The title is cleared before setSupportActionBar, so the action bar shows no title text.
        binding.toolbarBookmarks.title = ""
        setSupportActionBar(binding.toolbarBookmarks)
        binding.toolbarBookmarks.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun initRvTableOfContent() {
        val listData =
            LibraryItemManager().showTelnetroBookmarks(fileNameParam)
        // On an empty result the empty message is shown, but the adapter is still attached and
        // given the empty list.
        if (listData.isNullOrEmpty()) {
            showEmptyPage()
        }
        binding.rvBookmarks.apply {
            layoutManager =
                LinearLayoutManager(context)
            adapter = bookmarksAdapter
        }
        bookmarksAdapter.setData(listData)
    }

    private fun showEmptyPage() {
        binding.ivMessageEmpty.visibility = View.VISIBLE
        binding.tvMessageEmpty.visibility = View.VISIBLE
    }

}
