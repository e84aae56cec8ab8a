/*
 * Reads and writes audiobook chapter rows, per-chapter file rows and saved playback positions in
 * the default Realm, keyed by itemId. Each method opens its own Realm instance and closes it when
 * its block ends. Reads return detached copies made with copyFromRealm, so the results can be used
 * after the instance is closed. Inserts run as async transactions, while deletes and resets run
 * synchronously. parseAudioBookChapter builds an unsaved AudioBookItem from a remote chapter,
 * ready to pass to insertOrUpdateAudioBookItem.
 */
package com.torberio.scoop.data.remote.model.realm.manager

import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.constant.Status.DownloadStatus
import com.torberio.scoop.data.local.db.RealmListener
import com.torberio.scoop.data.local.model.AudioBookFiles
import com.torberio.scoop.data.local.model.AudioBookItem
import com.torberio.scoop.data.local.model.AudioBookSavedPosition
import com.torberio.scoop.data.remote.model.audiobook.AudioBookChapter
import com.torberio.scoop.util.generateUniqueIdAudioBook

import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort

class AudioBookManager {
    /**
     * Returns every chapter row for the book as detached copies, ordered by chapter number
     * ascending. An itemId with no rows yields an empty list.
     */
    fun listAudioBookChapter(
        itemId: Long
    ) = Realm.getDefaultInstance().use {
        it.copyFromRealm(
            it.where(AudioBookItem::class.java)
                .equalTo("itemId", itemId)
                .sort("chapter", Sort.ASCENDING)
                .findAll()
        )
    }

    /**
     * Looks up the first saved playback position stored for the book, or returns null when none
     * exists.
     */
    fun getLatestPlayChapter(
        itemId: Long
    ): AudioBookSavedPosition? = Realm.getDefaultInstance().use {
        val result = it.where(AudioBookSavedPosition::class.java)
                .equalTo("itemId", itemId)
                .findFirst()
        return if (result == null) {
            null
        } else {
            it.copyFromRealm(result)
        }
    }

    /**
     * The write is queued as an async transaction, so it may not be done when this returns.
     */
    fun saveLatestPlayed(
        audioBookSavedPosition: AudioBookSavedPosition
    ): Unit = Realm.getDefaultInstance().use {
        it.executeTransactionAsync { realm ->
            realm.insertOrUpdate(audioBookSavedPosition)
        }
    }

    /**
     * Finds the lowest-numbered chapter of the book whose downloadStatus differs from the
     * COMPLETED ordinal. For example, if chapters 1 and 2 are COMPLETED and chapter 3 is not, it
     * returns chapter 3. It returns null once every chapter is COMPLETED.
     */
    fun chapterIndexUnDownloaded(
        itemId: Long
    ): AudioBookItem? = Realm.getDefaultInstance().use {
        val result = it.where(AudioBookItem::class.java)
            .equalTo("itemId", itemId)
            .and()
            .notEqualTo("downloadStatus", DownloadStatus.COMPLETED.ordinal)
            .sort("chapter", Sort.ASCENDING)
            .findFirst()
        return if (result == null) {
            null
        } else {
            it.copyFromRealm(result)
        }
    }

    /**
     * Returns the file parts of one chapter of one book, ordered by their index field.
     */
    fun listAudioBookFiles(
        audioBookItemId: Long,
        chapter: Int
    ): List<AudioBookFiles>? = Realm.getDefaultInstance().use {
        val result = it.where(AudioBookFiles::class.java)
            .equalTo("itemId", audioBookItemId)
            .equalTo("chapter", chapter)
            .sort("index", Sort.ASCENDING)
            .findAll()
        return if (result == null) {
            null
        } else {
            it.copyFromRealm(result)
        }
    }

    fun insertOrUpdateAudioBookFiles(
        listAudioBookFiles: List<AudioBookFiles>
    ): Unit = Realm.getDefaultInstance().use {
        it.executeTransactionAsync { realm ->
            val items = RealmList<AudioBookFiles>()
            items.addAll(listAudioBookFiles)
            realm.insertOrUpdate(items)
        }
    }

    fun insertOrUpdateAudioBookItem(
        audioBookItem: AudioBookItem,
        listener: RealmListener?
    ): Unit = Realm.getDefaultInstance().use {
        // If a listener is given, Realm's callbacks call onSuccess or onFailed after the async
        // transaction finishes.
        it.executeTransactionAsync({ realm ->
            realm.insertOrUpdate(audioBookItem)
        }, {
            listener?.onSuccess()
        }, {
            listener?.onFailed()
        })
    }

    fun insertOrUpdateAudioBookItem(
        listAudioBookItem: List<AudioBookItem>
    ): Unit = Realm.getDefaultInstance().use {
        it.executeTransactionAsync { realm ->
            val items = RealmList<AudioBookItem>()
            items.addAll(listAudioBookItem)
            realm.insertOrUpdate(items)
        }
    }

    /**
     * Matches on the composite uniqueId string made of itemId and chapter. For itemId 42 and
     * chapter 3, the key is "42-3".
     */
    fun audioBookItemById(itemId: Long, chapter: Int): AudioBookItem? = Realm.getDefaultInstance().use {
        val result = it.where(AudioBookItem::class.java)
            .equalTo(
                "uniqueId",
                "${itemId}-$chapter"
            )
            .findFirst()
        return if (result == null) {
            null
        } else {
            it.copyFromRealm(result)
        }
    }

    /**
     * Deletes the book's file rows and saved positions in one synchronous transaction, while its
     * AudioBookItem chapter rows are left in place.
     */
    fun removeAudioBookData(
        itemId: Long
    ) = Realm.getDefaultInstance().use {
        val file = it.where(AudioBookFiles::class.java)
            .equalTo("itemId", itemId)
            .findAll()

        val index = it.where(AudioBookSavedPosition::class.java)
            .equalTo("itemId", itemId)
            .findAll()
        it.executeTransaction {
            file.deleteAllFromRealm()
            index.deleteAllFromRealm()
        }
    }

    /**
     * Sets downloadStatus to 0 on every chapter row of the book in a synchronous transaction,
     * without removing the rows.
     */
    fun resetAudioBookDownloadStatus(
        itemId: Long
    ) = Realm.getDefaultInstance().use {
        val item = it.where(AudioBookItem::class.java).equalTo("itemId", itemId).findAll()
        it.executeTransaction { _ ->
            item.setInt("downloadStatus", 0)
        }
    }

    /**
     * Clears all three audiobook tables for every book inside one synchronous transaction.
     */
    fun deleteAllAudioBooks() = Realm.getDefaultInstance().use {
        val result = it.where(AudioBookItem::class.java).findAll()
        val resultFiles = it.where(AudioBookFiles::class.java).findAll()
        val resultIndex = it.where(AudioBookSavedPosition::class.java).findAll()
        it.executeTransaction { _ ->
            result.deleteAllFromRealm()
            resultFiles.deleteAllFromRealm()
            resultIndex.deleteAllFromRealm()
        }
    }

    /**
     * Builds an unmanaged AudioBookItem for one chapter, and nothing is stored until it is passed
     * to an insert method. The remote fileTime maps to fileDuration, and filePath comes from
     * chapterDirectory.
     */
    fun parseAudioBookChapter(mItemId: Long, audioBookChapter: AudioBookChapter): AudioBookItem {
        val item = AudioBookItem()
        item.uniqueId = generateUniqueIdAudioBook(mItemId, audioBookChapter.chapter)
        item.itemId = mItemId
        item.chapter = audioBookChapter.chapter
        item.fileSize = audioBookChapter.fileSize
        item.fileDuration = audioBookChapter.fileTime
        item.subtitle = audioBookChapter.subtitle
        item.filePath = chapterDirectory(item.itemId, audioBookChapter.chapter)
        item.title = audioBookChapter.title

        return item
    }

    /**
     * Concatenates the app's filesDir path, ".scoop_android/", the itemId, "/" and the chapter
     * number.
     */
    private fun chapterDirectory(itemId: Long, chapter: Int): String =
        AppDelegate.context.filesDir.absolutePath + ".scoop_android/" + itemId +  "/" + chapter
}
