package com.torberio.scoop.data.remote.model.realm.manager

import com.torberio.scoop.data.local.db.RealmListener
import com.torberio.scoop.data.local.model.DownloadQueque
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

/**
 * DownloadQueueManager is prepared to check and manage data on realm especially on [DownloadQueque] object
 */
class DownloadQueueManager{

    constructor()

    /**
     * this method will get a current [DownloadQueque] data in realm where isDownloading is true
     */
    fun getCurrentQueue(): DownloadQueque?{
        // The current entry is the first row with isDownloading true. It is returned as a detached
        // copy.
        Realm.getDefaultInstance().use {
            return it.where(DownloadQueque::class.java)
                .equalTo("isDownloading", true).findFirst()
                ?.let { queue -> it.copyFromRealm(queue) }
        }
    }

    /**
     * this method will get next [DownloadQueque] in realm based on key createdAt
     */
    fun getNextQueue(): DownloadQueque?{
        Realm.getDefaultInstance().use {
            val model =
                it.where(DownloadQueque::class.java)
                    .sort("createdAt", Sort.ASCENDING).findFirst()
                    ?.let { queue -> it.copyFromRealm(queue) }
            // This flag is set on the detached copy only. The stored row stays unchanged until it
            // is written back, for example through insertOrUpdateQueue.
            model?.isDownloading = true
            return model
        }
    }

    /**
     * this method to check if Realm on [DownloadQueque] is empty or not, will return true if it empty
     */
    fun isQueueEmpty(): Boolean?{
        Realm.getDefaultInstance().use {
            // Always returns true or false, never null.
            return it.where(DownloadQueque::class.java).findAll().isEmpty()
        }
    }

    /**
     * this method to check if currently has data that download
     */
    fun isDownloading(): Boolean{
        return getCurrentQueue() != null
    }

    /**
     * this method will insert or update current [DownloadQueque] in realm
     */
    fun insertOrUpdateQueue(downloadQueue: DownloadQueque, listener: RealmListener?){
        // The first entry added to an empty queue is marked downloading, so getCurrentQueue finds
        // it. Emptiness is checked before the async write starts.
        if (isQueueEmpty() == true) downloadQueue.isDownloading = true
        Realm.getDefaultInstance().use {
            it.executeTransactionAsync(
                Realm.Transaction { r -> r.insertOrUpdate(downloadQueue) },
                Realm.Transaction.OnSuccess { listener?.onSuccess() },
                Realm.Transaction.OnError {listener?.onFailed() }
            )
        }
    }

    /**
     * this method will remove current queue that isDownloading with true value
     */
    fun removeFinishedQueue(){
        Realm.getDefaultInstance().use {realm ->
            realm.executeTransaction { r ->
                val queue = r.where(DownloadQueque::class.java)
                    .equalTo("isDownloading", true).findFirst()
                // Only the first row with isDownloading true is deleted, synchronously. Nothing
                // happens when there is none.
                queue?.deleteFromRealm()
            }
        }
    }

    /**
     * this method will delete the current queue that send through parameter
     */
    fun deleteQueue(queue: DownloadQueque) {
        val id = queue.id
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync{ r ->
                // The row is looked up by id inside the transaction, so managed objects and
                // detached copies from getCurrentQueue and getNextQueue both work.
                r.where(DownloadQueque::class.java).equalTo("id", id).findFirst()?.deleteFromRealm()
            }
        }
    }

    /**
     * this method will get all queue that currently waiting to download
     * and remove it
     */
    fun removeAllPendingQueue(){
        // The row marked downloading is kept.
        Realm.getDefaultInstance().use { realm ->
            val results : RealmResults<DownloadQueque> = realm.where(DownloadQueque::class.java)
                .equalTo("isDownloading", false).findAll()
            realm.executeTransaction {
                results.deleteAllFromRealm()
            }
        }
    }

    /**
     * this method will delete all [DownloadQueque] data that stored regardless status
     */
    fun removeAllQueue(){
        Realm.getDefaultInstance().use { realm ->
            val results : RealmResults<DownloadQueque> = realm.where(DownloadQueque::class.java).findAll()
            realm.executeTransaction {
                results.deleteAllFromRealm()
            }
        }
    }

    /**
     * this method will return boolean value if it possible to start download or not
     */
    fun shouldStartDownload(): Boolean{
        // True only when exactly one row exists. Zero or two rows give false, and nothing is
        // changed.
        if (this.size() != 1)
            return false
        else {
            Realm.getDefaultInstance().use { realm ->
                val queque =
                    realm.where(DownloadQueque::class.java).findFirst()

                // The flag is persisted on the stored row, unlike in getNextQueue.
                realm.executeTransaction {
                    queque?.isDownloading = true
                }
            }
            return true
        }

    }

    /**
     * this method to get current size of [DownloadQueque] in realm
     */
    fun size(): Int{
        Realm.getDefaultInstance().use {
            return it.where(DownloadQueque::class.java).findAll().size
        }
    }

    fun contains(id: Long) : Boolean{
        Realm.getDefaultInstance().use {
            // Matches the queue's id, not an item id field.
            return  it.where(DownloadQueque::class.java).equalTo("id", id)
                .findFirst() != null
        }
    }

    /**
     * this method will return true if [itemId] is match with current download item
     */
    fun isDownloading(itemId: Long): Boolean{
        // False when there is no current entry, because null never equals itemId.
        return getCurrentQueue()?.id == itemId
    }
}
