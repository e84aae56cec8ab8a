/*
 * Reads and writes LibraryItem records in the default Realm, along with their page bookmarks and
 * Telnetro bookmarks, and turns an item's stored status codes into messages for the user. Each
 * method opens the default Realm instance and closes it through use. Callers get detached copies
 * unless they ask getItem for the managed object. Status fields are stored as enum ordinals, so
 * every query and check compares against a Status value's ordinal. The update and bookmark methods
 * fetch a managed item through getItem while their own instance is still open, then change it
 * inside a synchronous transaction.
 */
package com.torberio.scoop.data.remote.model.realm.manager

import com.torberio.scoop.R
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.component.FileUtil
import com.torberio.scoop.constant.Status
import com.torberio.scoop.data.local.db.RealmListener
import com.torberio.scoop.data.local.model.Bookmark
import com.torberio.scoop.data.local.model.LibraryItem
import com.torberio.scoop.data.remote.model.wrapper.ErrorStatus
import com.torberio.scoop.manager.BaseManager
import com.torberio.scoop.manager.TokenManager
import com.torberio.scoop.presentation.telnetroReader.bookmarks.BookmarkTelnetro
import io.realm.Realm
import io.realm.Sort
import java.io.File
import java.util.Date

/**
 * Declares no fields of its own, so every call reads or writes the default Realm directly.
 */
class LibraryItemManager: BaseManager() {

    /**
     * Returns only completed downloads, highest downloadId first, as detached copies that stay
     * usable after the Realm is closed.
     */
    fun getAllItems(): List<LibraryItem?>? {
        val realm = Realm.getDefaultInstance()
        realm.use { realm ->
            val realmResults =
                realm.where(LibraryItem::class.java)
                    .equalTo("downloadStatus", Status.DownloadStatus.COMPLETED.ordinal)
                    .sort("downloadId", Sort.DESCENDING)
                    .findAll()
            return if (realmResults == null) null else realm.copyFromRealm(realmResults)
        }
    }

    /**
     * Uses the same filter and order as getAllItems, narrowed further to items whose ownedType is
     * the buffet ordinal.
     */
    fun getAllBuffetsItems(): List<LibraryItem>? {
        val realm = Realm.getDefaultInstance()
        realm.use { realm ->
            val realmResults =
                realm.where(LibraryItem::class.java)
                    .equalTo("downloadStatus", Status.DownloadStatus.COMPLETED.ordinal)
                    .equalTo("ownedType", Status.OwnedStatus.OWNED_ITEM_BUFFET.ordinal)
                    .sort("downloadId", Sort.DESCENDING)
                    .findAll()
            return if (realmResults == null) null else realm.copyFromRealm<LibraryItem>(realmResults).toList()
        }
    }

    /**
     * Counts completed downloads by copying the matching results and taking the list size; the
     * sort has no effect on the count.
     */
    fun getTotalItems(): Int {
        val realm = Realm.getDefaultInstance()
        realm.use { realm ->
            val realmResults = realm.where(LibraryItem::class.java)
                .equalTo("downloadStatus", Status.DownloadStatus.COMPLETED.ordinal)
                .sort("downloadId", Sort.DESCENDING)
                .findAll()
            return realm.copyFromRealm(realmResults).size
        }
    }

    /**
     * Looks an item up by id. With isManaged false the caller gets a detached copy; with true it
     * gets the live Realm object, which is usable only while a Realm instance on this thread is
     * open and may only be changed inside a transaction.
     */
    fun getItem(itemId: Long, isManaged:Boolean = false): LibraryItem? {
        val realm = Realm.getDefaultInstance()
        realm.use { realm ->
            var result = realm.where(LibraryItem::class.java).equalTo("id", itemId).findFirst()
            var managedResult: LibraryItem? = null

            if(result != null) {
                managedResult = if(isManaged) result else realm.copyFromRealm(result)
            }
            return managedResult
        }
    }

    /**
     * Writes the item on a background thread with insertOrUpdate, so a stored row with the same id
     * is overwritten. If a listener is given, it hears about success or failure through the two
     * callbacks.
     */
    fun insertOrUpdateItemAsync(item: LibraryItem,listener: RealmListener?) {
        val realm = Realm.getDefaultInstance()
        realm.use { realm ->
            realm.executeTransactionAsync({

                    r -> r.insertOrUpdate(item)

            } , {
                listener?.onSuccess()
            }, {

                listener?.onFailed()

            } )
        }
    }

    /**
     * Inserts only when no row with this id exists yet. A null item or an existing id leaves the
     * database unchanged, unlike the insertOrUpdate methods, which overwrite.
     */
    fun insert(item: LibraryItem?) {
        if (item == null) {
            return
        }
        Realm.getDefaultInstance().use { realm ->
            val existingItem = getItem(item.id)
            if (existingItem == null) {
                realm.executeTransaction({ it.insert(item) })
            }
        }
    }

    /**
     * Sets ownedType on the stored item by changing the managed object inside this instance's
     * transaction; an unknown id does nothing.
     */
    fun updateItemOwnedStatus(itemId: Long, status: Int){
        val realm = Realm.getDefaultInstance()
        realm.use { realm ->
            val item = getItem(itemId,true)
            if(item != null){
                realm.executeTransaction { item.ownedType = status }
           }
       }
    }

    /**
     * Follows the same managed-lookup-then-transaction pattern as updateItemOwnedStatus, for
     * offerId; an unknown id does nothing.
     */
    fun updateItemOfferId(itemId: Long, offerId: Int){
        val realm = Realm.getDefaultInstance()
        realm.use { realm ->
            val item = getItem(itemId,true)
            if(item != null){
                realm.executeTransaction { item.offerId = offerId }
            }
        }
    }

    /**
     * Follows the same pattern again, for productStatus, which generateErrorStatusItem later uses
     * to decide whether the item can be read.
     */
    fun updateItemProductStatus(itemId: Long, productStatus: Int){
        val realm = Realm.getDefaultInstance()
        realm.use { realm ->
            val item = getItem(itemId,true)
            if(item != null){
                realm.executeTransaction {
                    item.productStatus = productStatus
                }
            }
        }
    }

    /**
     * Removes the item's directory from disk before deleting its row; the detached copy is used
     * only to read filePath.
     */
    fun deleteItem(itemId: Long){
        val realm = Realm.getDefaultInstance()
        realm.use { realm ->
            val item = getItem(itemId)
            FileUtil.deleteDir(File(item?.filePath ?: ""))
            // Queries by id again because the detached copy from getItem cannot itself be deleted
            // from Realm.
            val realmResults = realm.where(LibraryItem::class.java).equalTo("id",itemId).findAll()
            realm.executeTransaction { realmResults.deleteAllFromRealm() }
        }
    }


    /**
     * Deletes every row whose id is in itemIds, together with each row's directory. The
     * directories are removed first, inside the transaction, because filePath can no longer be
     * read once a row is deleted.
     */
    fun deleteItemArray(itemIds: Array<Long>){
        val realm = Realm.getDefaultInstance()
        realm.use { realm ->

            val results = realm.where(LibraryItem::class.java).`in`("id",itemIds).findAll()
            realm.executeTransaction {
                for(result in results) {
                    FileUtil.deleteDir(File(result.filePath))
                }
                results.deleteAllFromRealm()
            }
        }
    }

    /**
     * Clears every LibraryItem row but leaves the downloaded directories on disk.
     */
    fun deleteAllItemWithoutDeleteFile(){
        val realm = Realm.getDefaultInstance()
        realm.use { realm ->
            val realmResults = realm.where(LibraryItem::class.java).findAll()
            realm.executeTransaction { realmResults.deleteAllFromRealm() }
        }
    }

    /**
     * Also writes asynchronously, like insertOrUpdateItemAsync, so the call returns before the
     * data is stored and completion is reported only through the listener.
     */
    fun insertOrUpdateItem(item: LibraryItem,listener: RealmListener?) {

        val realm = Realm.getDefaultInstance()
        realm.use { realm ->
            realm.executeTransactionAsync({

                    r -> r.insertOrUpdate(item)

            } , {
                listener?.onSuccess()
            }, {

                listener?.onFailed()

            } )
        }
    }

    /**
     * An item is readable exactly when generateErrorStatusItem reports no error, so both methods
     * share one set of rules.
     */
    fun canReadItem(item: LibraryItem?, tokenManager: TokenManager): Boolean {
        val status = generateErrorStatusItem(item, tokenManager)
        return !status.isError
    }

    /**
     * Checks run in a fixed order: missing item, then parental restriction, then product status.
     * For example, a restricted item with parental control on gets the parental message even if
     * its product status is a failure code.
     */
    fun generateErrorStatusItem(item: LibraryItem?, tokenManager: TokenManager): ErrorStatus {
        val status = ErrorStatus(false, "")

        if(item == null){
            status.isError = true
            status.message = "Item Not Found"
            return status
        }

        if(item.isRestricted && tokenManager.isParentalControlEnabled){
            status.isError = true
            var message = AppDelegate.getContext().getString(R.string.my_collection_parental_error_message)
            message = String.format(message,item.name)
            status.message = message
        }

        else if (item.productStatus == Status.ProductStatus.READY_FOR_READ.ordinal) {
            // A ready item fails here only when it is owned through the buffet plan and the user
            // has no buffet plan; every other ready item passes.
            if (item.ownedType == Status.OwnedStatus.OWNED_ITEM_BUFFET.ordinal) {
                if (!tokenManager.isUserHasBuffetPlan) {
                    status.isError = true
                    status.message = AppDelegate.getContext().getString(R.string.my_collection_alert_error_no_premium_plan_found)
                }
            }
        } else {
            // Any product status other than ready is an error, and a status not matched below
            // keeps the empty message.
            status.isError = true
            if (item.productStatus == Status.ProductStatus.FAIL_INCONSISTENT_LOCAL_TIME.ordinal) {
                var message = AppDelegate.getContext().getString(R.string.my_collection_alert_error_inconsistency_time)
                message = String.format(message, "support@bookstore.example")
                status.message = message
            } else if (item.productStatus == Status.ProductStatus.FAIL_NO_SUBSCRIPTION.ordinal) {
                status.message = AppDelegate.getContext().getString(R.string.my_collection_alert_error_no_premium_plan_found)
            } else if (item.productStatus == Status.ProductStatus.FAIL_SERVER_SYNC_EXPIRED.ordinal) {
                var message = AppDelegate.getContext().getString(R.string.my_collection_alert_error_inconsistency_time)
                message = String.format(message, "support@bookstore.example")
                status.message = message
            } else if (item.productStatus == Status.ProductStatus.FAIL_SUBSCRIPTION_EXPIRED.ordinal) {
                status.message = AppDelegate.getContext().getString(R.string.my_collection_alert_error_premium_plan_expired)
            }
        }

        return status
    }

    /**
     * Returns -1 when no item has this id, which is distinct from any stored status ordinal
     * because ordinals start at 0.
     */
    fun getDownloadStatus(itemId: Long): Int {
        val item = getItem(itemId)
        val downloadStatus = item?.downloadStatus ?: -1
        return downloadStatus
    }

    /**
     * Maps the stored download status to a label. Completed items, unmatched statuses and missing
     * items all give an empty string.
     */
    fun getDownloadMessage(itemId: Long): String {
        val item = getItem(itemId)
        var message = ""

        if (item?.downloadStatus == Status.DownloadStatus.START.ordinal){
            message = AppDelegate.getContext().getString(R.string.scoop_general_connecting)
        } else if (item?.downloadStatus == Status.DownloadStatus.PAUSE.ordinal) {
            message = AppDelegate.getContext().getString(R.string.scoop_general_paused)
        } else if (item?.downloadStatus == Status.DownloadStatus.DOWNLOADING.ordinal ) {
            // At 98 percent or above the label switches to saving. From 1 to 97 it shows the
            // percentage, so 45 fills the downloading template with 45. At 0 or below it shows the
            // plain downloading label.
            if(item.downloadPercentage >= 98) {
                message = AppDelegate.getContext().getString(R.string.scoop_general_saving)
            } else if (item.downloadPercentage in 1..97){
                message = String.format(AppDelegate.getContext().getString(R.string.scoop_general_downloading_percentage),item.downloadPercentage)
            } else {
                message = AppDelegate.getContext().getString(R.string.scoop_general_downloading)
            }
        } else if (item?.downloadStatus == Status.DownloadStatus.ERROR.ordinal) {
            message = AppDelegate.getContext().getString(R.string.scoop_general_try_again)
        }

        return message
    }


    /**
     * Returns the stored downloadId for a known item. For an unknown item it returns one more than
     * the largest downloadId in the table, or 1 when the table is empty; with 3 and 7 stored, a
     * new item gets 8.
     */
    fun getDownloadId(itemId: Long): Long {

        val realm = Realm.getDefaultInstance()
        realm.use { realm ->

            val item = getItem(itemId)

            if(item == null){
                val number = realm.where(LibraryItem::class.java).max("downloadId")

                if(number == null)
                    return 1
                else
                    return number.toLong() + 1
            }

            return item.downloadId

        }

    }

    /**
     * Creates a Bookmark row and links it to the item in one transaction; nothing checks for an
     * existing bookmark on the same page, so repeated calls add duplicates.
     */
    fun addBookmarkPage(itemId: Long,page:Int){
        val realm = Realm.getDefaultInstance()
        realm.use { realm ->
            val item = getItem(itemId,true)
            if(item != null){
                realm.executeTransaction {
                    val bookmark: Bookmark = it.createObject(Bookmark::class.java)
                    bookmark.created = Date()
                    bookmark.page = page
                    item.bookmarks.add(bookmark)
                }
            }
        }
    }

    /**
     * Removes every bookmark of the item on this page, both from the item's list and from Realm
     * itself, so no unlinked Bookmark rows are left behind.
     */
    fun removeBookmarkPage(itemId: Long,page:Int){
        val realm = Realm.getDefaultInstance()
        realm.use { realm ->
            val item = getItem(itemId,true)
            if(item != null){
                realm.executeTransaction { it ->
                    val bookmarks = item.bookmarks
                    val iterator =  bookmarks!!.iterator()
                    while (iterator.hasNext()){
                        val bookmark = iterator.next()
                        if (bookmark.page != null && bookmark.page!! == page){
                            // Removing through the iterator keeps the loop valid while the list
                            // shrinks.
                            iterator.remove()
                            bookmark.deleteFromRealm()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the item's bookmark pages in ascending order. A bookmark without a page is listed as
     * 0, and an unknown id gives an empty list.
     */
    fun showBookmarkList(itemId: Long): List<Int?>? {
        val item = getItem(itemId)
        val response: ArrayList<Int> = ArrayList<Int>()
        if(item != null) {
            val bookmarks = item.bookmarks
            if (bookmarks != null) {
                for (bookmark in bookmarks) {
                    response.add(bookmark.page ?: 0)
                }
            }
        }
        response.sort()
        return response
    }

    /**
     * Works like addBookmarkPage but stores the Telnetro source and selectors along with the page;
     * an unknown id does nothing.
     */
    fun addTelnetroBookmarkPage(itemId: Long, sourceUrl: String, selectors: String, page:Int) {
        val realm = Realm.getDefaultInstance()
        realm.use { realm ->
            val item = getItem(itemId, true)
            item?.let {
                realm.executeTransaction {
                    val bookmarkTelnetro = it.createObject(BookmarkTelnetro::class.java)
                    bookmarkTelnetro.date = Date()
                    bookmarkTelnetro.sourceUrl = sourceUrl
                    bookmarkTelnetro.selectors = selectors
                    bookmarkTelnetro.page = page
                    item.bookmarksTelnetro.add(bookmarkTelnetro)
                }
            }
        }
    }

    /**
     * An unknown id does nothing. Matching bookmarks are deleted from Realm as well as unlinked,
     * so no orphan rows remain.
     */
    fun removeTelnetroBookmarkPage(itemId: Long, page: Int) {
        val realm = Realm.getDefaultInstance()
        realm.use { realm ->
            val item = getItem(itemId, true)
            item?.let {
                realm.executeTransaction {
                    val bookmarks = item.bookmarksTelnetro
                    // Every Telnetro bookmark with this page number is unlinked and deleted, not
                    // just the first one found.
                    val iterator = bookmarks.iterator()
                    while (iterator.hasNext()){
                        val bookmark = iterator.next()
                        if (bookmark.page == page){
                            iterator.remove()
                            bookmark.deleteFromRealm()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the page numbers of the item's Telnetro bookmarks in ascending order. Duplicates are
     * kept, so a page bookmarked twice appears twice.
     */
    fun showTelnetroBookmarkPages(itemId: Long): List<Int> {
        val item = getItem(itemId)
        val bookmarks = arrayListOf<Int>()
        item?.let {
            item.bookmarksTelnetro?.forEach { bookmarkTelnetro ->
                bookmarks.add(bookmarkTelnetro.page)
            }
        }
        bookmarks.sort()
        return bookmarks
    }

    /**
     * Returns the item's Telnetro bookmarks ordered by page. They are read from the detached copy
     * that getItem returns, so the list can be used after the Realm is closed.
     */
    fun showTelnetroBookmarks(itemId: Long): List<BookmarkTelnetro> {
        val item = getItem(itemId)
        val bookmarks = arrayListOf<BookmarkTelnetro>()
        val aux = BookmarkTelnetro()
        item?.let {
            item.bookmarksTelnetro?.forEach { bookmarkTelnetro ->
                aux.date = bookmarkTelnetro.date
                aux.sourceUrl = bookmarkTelnetro.sourceUrl
                aux.selectors = bookmarkTelnetro.selectors
                aux.page = bookmarkTelnetro.page
                bookmarks.add(bookmarkTelnetro)
            }
        }
        // Lists of zero or one bookmark are already in order, so sorting is skipped for them.
        if (bookmarks.size > 1) {
            bookmarks.sortWith { o1, o2 -> compareValues(o1.page, o2.page) }
        }
        return bookmarks
    }
}
