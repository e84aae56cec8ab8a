/*
 * Downloads an audiobook one chapter at a time, unpacks each chapter's zip and keeps the local
 * database, a listener and notifications up to date. autoDownload picks the first undownloaded
 * chapter and loads the library item. It then requests the chapter's metadata, which stores the
 * key and the expected file rows and starts a FileDownloader task with this object as its
 * listener. The download callbacks write the chapter status, and the library item's percentage and
 * status for the first chapter only, then notify the listener. On completion, ExtractFileAsync
 * unzips the chapter with a password built from the stored key, marks it completed and, when
 * autoNextDownload is set, calls autoDownload again for the next chapter.
 */
package com.torberio.scoop.manager

import android.os.AsyncTask
import android.util.Log

import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.component.FileUtil
import com.torberio.scoop.constant.Status
import com.torberio.scoop.cor.ApiCallbackHandler
import com.torberio.scoop.data.local.db.RealmListener
import com.torberio.scoop.data.local.model.AudioBookFiles
import com.torberio.scoop.data.local.model.LibraryItem
import com.torberio.scoop.data.remote.model.download.AudioBookMeta
import com.torberio.scoop.data.remote.model.realm.manager.AudioBookManager
import com.torberio.scoop.data.remote.model.realm.manager.LibraryItemManager
import com.torberio.scoop.jsonparser.MainClass
import com.torberio.scoop.listener.DownloaderListener
import com.torberio.scoop.model.util.ApiFailureMessage
import com.torberio.scoop.services.BaseService
import com.torberio.scoop.services.CORService
import com.torberio.scoop.util.CryptoString
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.util.FileDownloadLog

import java.io.File

import org.apache.commons.io.FileUtils
import org.apache.commons.io.filefilter.TrueFileFilter

import retrofit2.Call

/**
 * itemId selects the book for every database query and URL; itemName is shown in notifications, as
 * an empty string when null. The class is itself the FileDownloadListener of each task it creates.
 */
class AudioBookDownloadManager(
    private val itemId: Long,
    val itemName: String? = null
) : FileDownloadListener() {
    private val audioBookItemManager = AudioBookManager()
    private val service: CORService by lazy {
        CORService.getInstance()
    }
    private val storageManager: StorageManager by lazy {
        StorageManager()
    }
    private val tokenManager: TokenManager by lazy {
        TokenManager.getInstance()
    }
    /**
     * Holds only the most recently created task; each chapter replaces it.
     */
    private var downloadTask: BaseDownloadTask? = null
    private var downloadListener: DownloaderListener? = null
    /**
     * When true, a successful extraction chains straight into the next undownloaded chapter.
     */
    private var autoNextDownload = false
    private val libraryItemManager: LibraryItemManager by lazy {
        LibraryItemManager()
    }
    // Library item status is only tracked through the first chapter of the book
    private val firstChapter: Int by lazy {
        // Evaluated once, on first use, so later changes to the chapter list do not move it; falls
        // back to 1 when no chapters are listed.
        audioBookItemManager.listAudioBookChapter(itemId)?.firstOrNull()?.chapter ?: 1
    }
    /**
     * Stays null until autoDownload runs; while null, library item status writes change nothing
     * and their listeners never fire.
     */
    private var libraryItem: LibraryItem? = null
    /**
     * Set from each metadata response, so it always belongs to the chapter requested last; it is
     * attached to the task and later turned into the zip password.
     */
    private var key: String? = null

    companion object {
        /**
         * Index under which the key is stored as a keyed tag on the download task.
         */
        const val TAG_KEY = 2
        const val AUDIOBOOK_API_VERSION = "3.0"
    }

    fun autoDownload(): Boolean {
        // False means no undownloaded chapter was found. True only means a metadata request was
        // sent, not that anything was downloaded.
        val item = audioBookItemManager.chapterIndexUnDownloaded(itemId) ?: return false
        libraryItem = libraryItemManager.getItem(itemId)
        requestAudioBookMeta(item.chapter)
        return true
    }

    fun setDownloadListener(listener: DownloaderListener?) {
        downloadListener = listener
    }

    fun autoNextChapter(autoNext: Boolean) {
        autoNextDownload = autoNext
    }

    private fun requestAudioBookMeta(chapter: Int) {
        val callbackHandler = object :
            ApiCallbackHandler<AudioBookMeta> {

            override fun onPreExecute() {
                // The listener hears about the start before the request completes, even if it
                // later fails.
                downloadListener?.onDownloadStart("$itemId")
            }

            override fun onResponseSuccess(responseCode: Int, responseObject: AudioBookMeta?) {
                // A success without a body stops here: no download starts and no failure is
                // reported.
                responseObject ?: return

                key = responseObject.oldStyleKey

                // The file rows are written before the download starts, so they already exist when
                // extraction finishes.
                insertAudioBookFilesDb(chapter, responseObject.fileNames)

                // The download uses the chapter number returned by the server, while the file rows
                // above use the requested one.
                runDownloadAudioBookFiles(responseObject.chapter)
            }

            override fun onResponseFailure(
                responseCode: Int,
                failureMessage: ApiFailureMessage?
            ) {
                // Both failure paths clear FileDownloader tasks first, then mark the item as
                // errored.
                cancelFileDownloader()
                setLibraryItemOnDownloadCanceled(chapter)
            }

            override fun onFailure(call: Call<*>, throwable: Throwable) {
                cancelFileDownloader()
                setLibraryItemOnDownloadCanceled(chapter)
            }
        }
        service.requestDownloadMeta(
            generateMetaUrl(chapter),
            AUDIOBOOK_API_VERSION,
            AudioBookMeta::class.java,
            callbackHandler
        )
    }

    // Base URL followed by the path segments joined with "/"
    private fun generateMetaUrl(chapter: Int): String =
        buildString {
            append(
                listOf(
                    BaseService.parentPath(BaseService.ServerType.scoopcor),
                    "items",
                    itemId,
                    "download",
                    chapter,
                    "audio-meta"
                ).foldIndexed(StringBuilder(BaseService.baseURL())) { i, b, m ->
                    b.append(m)
                    // Index 5 is the last segment, so no "/" follows it; adding a segment means
                    // updating this number.
                    if (i != 5) {
                        b.append("/")
                    }
                    b
                }.toString()
            )
        }


    /**
     * Does nothing unless the FileDownloader service is connected. When it is, it clears task data
     * for every download FileDownloader knows about, not only this item's.
     */
    fun cancelFileDownloader() {
        with(FileDownloader.getImpl()) {
            if (isServiceConnected) {
                clearAllTaskData()
                stopForeground(true)
            }
        }
    }

    /**
     * Because the status write returns early for any chapter but the first, the failed-completion
     * callback and error notification only happen for the first chapter and when libraryItem is
     * loaded.
     */
    private fun setLibraryItemOnDownloadCanceled(chapter: Int) {
        updateLibraryItemStatusFirstChapter(
            chapter, 0, Status.DownloadStatus.ERROR, object : RealmListener {
                override fun onSuccess() {
                    downloadListener?.let {
                        // Every listener call locks on the listener object, so calls from
                        // different callbacks run one at a time.
                        synchronized(it) {
                            it.onDownloadComplete("$itemId", false)
                        }
                    }
                    LocalNotificationManager.downloadError(itemId.toInt())
                }

                override fun onFailed() {
                }

            })
    }

    /**
     * Creates one row per file name, keeping the server's order in index. For chapter 3 and
     * ["a.mp3", "b.mp3"], it gives parentPath/3/a.mp3 with index 0 and parentPath/3/b.mp3 with
     * index 1, which is the directory that extraction fills.
     */
    private fun insertAudioBookFilesDb(mChapter: Int, listFileName: List<String>) {
        val audioBookFiles = listFileName.mapIndexed { index, s ->
            AudioBookFiles().apply {
                this.itemId = this@AudioBookDownloadManager.itemId
                this.chapter = mChapter
                this.filePath = getParentPath() + "/$mChapter/$s"
                this.index = index
            }

        }

        audioBookItemManager.insertOrUpdateAudioBookFiles(audioBookFiles)
    }

    override fun completed(task: BaseDownloadTask?) {
        // The chapter comes from the primary tag set in runDownloadAudioBookFiles.
        val chapter = task?.tag!! as Int
        sendAnalyticsDownload(chapter, "success")
        // Unzipping runs off the main thread. The completed status is only written after
        // extraction, in onPostExecute.
        ExtractFileAsync(task.targetFilePath, chapter).execute()
    }

    /**
     * While queued, the chapter record reads PAUSE, but the library item reads START.
     */
    override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        val chapter = task?.tag as Int
        updateAudioBookItemDownloadStatus(chapter, Status.DownloadStatus.PAUSE)
        updateLibraryItemStatusFirstChapter(chapter, 0, Status.DownloadStatus.START, object :
            RealmListener {
            override fun onSuccess() {
                LocalNotificationManager.showPrepareDownload(
                    itemId.toInt(),
                    itemName ?: ""
                )
            }

            override fun onFailed() {
            }

        })
    }

    override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        // Stop downloading when the storage can't hold the file
        if (!storageManager.canDownloadItem(totalBytes)) {
            // Returns before any progress is stored or shown.
            task?.pause()
            return
        }
        val chapter = task?.tag as Int
        // Float division avoids integer truncation; 1,500,000 of 6,000,000 bytes gives 25.
        val percentageProgress = ((soFarBytes.toFloat() / totalBytes) * 100).toInt()
        updateLibraryItemStatusFirstChapter(
            chapter, percentageProgress, Status.DownloadStatus.DOWNLOADING,
            object : RealmListener {
                override fun onSuccess() {
                    downloadListener?.let {
                        synchronized(it) {
                            it.onDownloadProgress(
                                "$itemId",
                                percentageProgress,
                                Status.DownloadStatus.DOWNLOADING
                            )
                        }
                    }

                    LocalNotificationManager.downloadProgress(
                        itemId.toInt(),
                        itemName ?: "",
                        soFarBytes,
                        totalBytes
                    )
                }

                override fun onFailed() {
                }

            }
        )
    }

    override fun error(task: BaseDownloadTask?, e: Throwable?) {
        // The chapter record is marked ERROR for every chapter. The library item and listener are
        // only updated when this is the first chapter.
        val chapter = task?.tag as Int
        sendAnalyticsDownload(chapter, "failed")
        updateAudioBookItemDownloadStatus(chapter, Status.DownloadStatus.ERROR)
        // After an error the download is reported as failed instead of being restarted.
        setLibraryItemOnDownloadCanceled(chapter)
    }

    /**
     * Warnings change no state and notify nobody.
     */
    override fun warn(task: BaseDownloadTask?) {

    }

    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        val chapter = task?.tag as Int
        updateAudioBookItemDownloadStatus(chapter, Status.DownloadStatus.PAUSE)
        // Computed the same way as in progress, so a pause at 3,000,000 of 6,000,000 bytes stores
        // 50.
        val percentageProgress = ((soFarBytes.toFloat() / totalBytes) * 100).toInt()
        updateLibraryItemStatusFirstChapter(chapter, percentageProgress, Status.DownloadStatus.PAUSE,
            object : RealmListener {
                override fun onSuccess() {
                    downloadListener?.let {
                        synchronized(it) {
                            it.onDownloadPause("$itemId")
                        }
                    }
                }

                override fun onFailed() {
                }

            })
    }

    /**
     * productStatus becomes READY_FOR_READ only for COMPLETED; every other status, ERROR and PAUSE
     * included, sets DOWNLOADING. Statuses are stored as ordinals, so the enum order must stay
     * fixed.
     */
    private fun updateLibraryItemStatusFirstChapter(
        chapter: Int,
        percentage: Int,
        status: Status.DownloadStatus,
        realmListener: RealmListener? = null
    ) {
        // Later chapters never touch the library item, and the realmListener is dropped without
        // being called.
        if (chapter != firstChapter) return
        if (status == Status.DownloadStatus.COMPLETED) {
            libraryItem?.productStatus =
                Status.ProductStatus.READY_FOR_READ.ordinal
        } else {
            libraryItem?.productStatus = Status.ProductStatus.DOWNLOADING.ordinal
        }
        libraryItem?.let {
            it.downloadPercentage = percentage
            it.downloadStatus = status.ordinal
            libraryItemManager.insertOrUpdateItem(it, realmListener)
        }
    }

    private fun runDownloadAudioBookFiles(chapter: Int) {
        // The file URL is the metadata URL minus "-meta"; for item 42, chapter 3 it ends in
        // "/items/42/download/3/audio".
        val metaUrlString = generateMetaUrl(chapter).removeSuffix("-meta")
        FileDownloadLog.NEED_LOG = false
        // The chapter goes in the primary tag that every callback casts to Int; the key goes under
        // TAG_KEY. Authorization comes from the current token at task creation.
        downloadTask = FileDownloader.getImpl().create(metaUrlString)
            .setPath(downloadedChapterFileName(chapter))
            .setListener(this)
            .setTag(chapter)
            .setTag(TAG_KEY, key)
            .addHeader("authorization", tokenManager.authorization)
            .addHeader("user-agent", BaseService.userAgentHeader())

        downloadTask?.start()
    }

    private fun getParentPath(): String {
        // Per-item directory under the app's files dir that holds both the chapter zips and their
        // extracted folders.
        return AppDelegate.context.filesDir.absolutePath + ".scoop_android/" + itemId
    }

    private fun downloadedChapterFileName(chapter: Int): String {
        // Chapter 3 downloads to parentPath/3.zip, and extraction strips ".zip" to give the folder
        // parentPath/3.
        return "${getParentPath()}/$chapter.zip"
    }

    private fun updateAudioBookItemDownloadStatus(
        chapter: Int, status: Status.DownloadStatus,
        realmListener: RealmListener? = null
    ) {
        // Does nothing when the chapter has no record, and the realmListener is not called.
        val audioBookItem = audioBookItemManager.audioBookItemById(itemId, chapter) ?: return
        audioBookItem.downloadStatus = status.ordinal
        audioBookItemManager.insertOrUpdateAudioBookItem(audioBookItem, realmListener)

    }

    private fun sendAnalyticsDownload(chapter: Int, status: String) {
        // itemId is narrowed to Int here, as it is for notifications.
        LogManager.getInstance().logDownload(itemId.toInt(), status, chapter)
    }

    /**
     * An inner class, so it reads key, libraryItem and autoNextDownload from the manager that
     * started it. extractFailed is set in the background and read in onPostExecute.
     */
    inner class ExtractFileAsync(val filePath: String?, val chapter: Int) :
        AsyncTask<String, String, String>() {
        private var extractFailed = false

        override fun doInBackground(vararg params: String?): String? {
            // The result is unused; only extractFailed reports the outcome.
            extractZipFile()
            return null
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            // A failed extraction ends like a failed download: chapter ERROR, then the
            // cancellation path.
            if (extractFailed) {
                updateAudioBookItemDownloadStatus(
                    chapter,
                    com.torberio.scoop.constant.Status.DownloadStatus.ERROR
                )
                setLibraryItemOnDownloadCanceled(chapter)
                return
            }
            // The next chapter is chained inside this write's onSuccess, so autoDownload only
            // searches after this chapter is stored as COMPLETED and cannot pick it again.
            updateAudioBookItemDownloadStatus(
                chapter,
                com.torberio.scoop.constant.Status.DownloadStatus.COMPLETED, object : RealmListener {
                    override fun onSuccess() {
                        if (autoNextDownload) {
                            autoDownload()
                        }
                    }

                    override fun onFailed() {
                    }

                }
            )
            // Only the first chapter sets the library item to 100% and READY_FOR_READ and reports
            // success to the listener.
            updateLibraryItemStatusFirstChapter(
                chapter,
                100,
                com.torberio.scoop.constant.Status.DownloadStatus.COMPLETED,
                object : RealmListener {
                    override fun onSuccess() {
                        downloadListener?.let {
                            synchronized(it) {
                                it.onDownloadComplete("$itemId", true)
                            }
                        }

                        LocalNotificationManager.downloadComplete(itemId.toInt())
                    }

                    override fun onFailed() {
                    }

                }
            )
        }

        private fun extractZipFile() {
            if (filePath == null) return
            val file = File(filePath)
            try {
                val zipFile = ZipFile(file)
                var passwordAudio = "ZIP_PASSWORD_PLACEHOLDER"
                // The fixed password is used when the key yields no non-blank file version;
                // otherwise the password is derived from the version, the library item's brandId
                // and the item id.
                val version = CryptoString.getFileVersion(key)
                if (version != null && version.trim().isNotEmpty()) {
                    passwordAudio = MainClass().getZipPassword(
                        version,
                        "${libraryItem?.brandId}",
                        "$itemId"
                    )
                }
                // The zip is deleted only when extraction reports success. Otherwise it stays on
                // disk and the chapter is marked failed.
                if (FileUtil.extractZipFile(
                        zipFile,
                        filePath.removeSuffix(".zip"),
                        passwordAudio, true, AppDelegate.getContext()
                    )
                ) {
                    FileUtil.deleteFile(file)
                } else {
                    extractFailed = true
                }
            } catch (e: ZipException) {
                // Only ZipException is caught here; it marks the chapter failed and leaves the zip
                // on disk.
                extractFailed = true
                e.printStackTrace()
            }
        }

        private fun logExtractedDirectory(directory: String?) {
            // Walks every file in the directory and all its subdirectories and logs each canonical
            // path.
            val iteratorFile = FileUtils.listFiles(
                File(directory),
                TrueFileFilter.INSTANCE,
                TrueFileFilter.INSTANCE
            ).iterator()
            var file: File
            while (iteratorFile.hasNext()) {
                file = iteratorFile.next()
                Log.i("list file", "file: " + file.canonicalPath)
            }
        }
    }
}
