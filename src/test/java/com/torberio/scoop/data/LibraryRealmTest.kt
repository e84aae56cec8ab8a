/*
 * Writes LibraryItem rows through LibraryItemManager the way a download does, then reads them back
 * through the manager's queries and through BookmarksUtil. item builds a row whose download id
 * comes from the manager itself, and save wraps the asynchronous insertOrUpdateItem so each test
 * can read right after writing; insert writes directly. Each test first empties the library with
 * deleteAllItemWithoutDeleteFile, so counts, lists and download ids start from an empty store.
 */
package com.torberio.scoop.data

import com.torberio.scoop.ProgramStart
import com.torberio.scoop.constant.Status
import com.torberio.scoop.data.local.db.RealmListener
import com.torberio.scoop.data.local.model.LibraryItem
import com.torberio.scoop.data.remote.model.realm.manager.LibraryItemManager
import com.torberio.scoop.presentation.telnetroReader.bookmarks.BookmarksUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The device library (Realm) from the program's start: the download's writes as DownloadManager makes
 * them, then what the library list, the item's download state and the reader's bookmarks read back.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LibraryRealmTest {

    /**
     * The download id is asked for before the row is stored, so the order of item calls decides
     * each row's id, as the second test traces.
     */
    private fun item(id: Long, manager: LibraryItemManager, status: Status.DownloadStatus) = LibraryItem().apply {
        this.id = id
        downloadId = manager.getDownloadId(id)
        name = "Edition $id"
        ownedType = Status.OwnedStatus.OWNED_ITEM.ordinal
        downloadStatus = status.ordinal
        productStatus = Status.ProductStatus.DOWNLOADING.ordinal
    }

    /** insertOrUpdateItem writes on another thread and tells its listener on the main looper. */
    private fun save(manager: LibraryItemManager, item: LibraryItem) {
        // done is set from the listener, so until keeps checking it, and its message explains the
        // failure if the write is never confirmed.
        var done = false
        manager.insertOrUpdateItem(item, object : RealmListener {
            override fun onSuccess() { done = true }
            // Throwing fails the test at the failed write instead of leaving until to wait.
            override fun onFailed() = throw AssertionError("write failed")
        })
        ProgramStart.until(5, { "the write was not confirmed" }) { done }
    }

    @Test
    fun aDownloadedItemIsListedWithItsStateAndTheReadersBookmarks() {
        StubBackend { ProgramStart.start() }.use {
            val manager = LibraryItemManager()
            manager.deleteAllItemWithoutDeleteFile()
            val item = item(501, manager, Status.DownloadStatus.START)
            save(manager, item)
            // An item still at START is stored, as its status reads back, but not counted among
            // the library's items.
            assertEquals(Status.DownloadStatus.START.ordinal, manager.getDownloadStatus(501))
            assertEquals(0, manager.getTotalItems())

            // The same object, same id 501, is saved again; getAllItems then holding only 501
            // shows the write updated the row instead of adding one.
            item.downloadStatus = Status.DownloadStatus.COMPLETED.ordinal
            item.productStatus = Status.ProductStatus.READY_FOR_READ.ordinal
            save(manager, item)
            assertEquals(listOf(501L), manager.getAllItems()!!.map { it!!.id })
            assertEquals(Status.ProductStatus.READY_FOR_READ.ordinal, manager.getItem(501)!!.productStatus)

            BookmarksUtil.saveBookmarks(501, "OEBPS/ch2.xhtml", "#p4", 12)
            // Saved out of page order, 12 before 3, so the next check shows the pages come back
            // sorted ascending.
            BookmarksUtil.saveBookmarks(501, "OEBPS/ch1.xhtml", "#p1", 3)
            assertEquals(listOf(3, 12), manager.showTelnetroBookmarkPages(501))
            // Deletion goes by item and page: removing page 12 leaves only the ch1 bookmark.
            BookmarksUtil.deleteBookmarks(501, 12)
            assertEquals(listOf("OEBPS/ch1.xhtml"), manager.showTelnetroBookmarks(501).map { it.sourceUrl })
        }
    }

    @Test
    fun downloadIdsCountOnAndTheLibraryShowsCompletedItemsNewestFirst() {
        StubBackend { ProgramStart.start() }.use {
            val manager = LibraryItemManager()
            manager.deleteAllItemWithoutDeleteFile()
            // On an empty library the first download id handed out is 1.
            assertEquals(1L, manager.getDownloadId(7))
            manager.insert(item(7, manager, Status.DownloadStatus.COMPLETED))
            manager.insert(item(8, manager, Status.DownloadStatus.COMPLETED))
            manager.insert(item(9, manager, Status.DownloadStatus.DOWNLOADING))
            // 8 keeps the id 2 it got when only 7 was stored, while 10, not stored, gets 4 with
            // three rows present, one past the 1, 2 and 3 already handed out.
            assertEquals(2L, manager.getDownloadId(8))
            assertEquals(4L, manager.getDownloadId(10))

            // insert keeps a stored item: the second insert of 7 changes nothing.
            manager.insert(item(7, manager, Status.DownloadStatus.ERROR).apply { name = "other" })
            // 9 is missing because it is still DOWNLOADING; 8 comes before 7, the reverse of their
            // insertion and of their download ids 2 and 1.
            assertEquals(listOf(8L, 7L), manager.getAllItems()!!.map { it!!.id })
            // The first insert's name survives, confirming the ERROR status and "other" name of
            // the second insert were dropped.
            assertEquals("Edition 7", manager.getItem(7)!!.name)
        }
    }
}
