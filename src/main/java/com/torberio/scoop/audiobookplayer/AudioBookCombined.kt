/*
 * Runs as a WorkManager job that joins the stored audio part files of one audiobook chapter into a
 * single mp3. doWork reads the item id and chapter from the input data and asks AudioBookManager
 * for that chapter's part files. combinedFiles concatenates them in list order, an MD5 checksum of
 * the result is logged, and the absolute path is returned under FILE_RESULT_PATH. Missing input,
 * or any exception while joining or hashing, ends in a failure result.
 */
package com.torberio.scoop.audiobookplayer

import android.content.Context
import android.util.Log
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.data.remote.model.realm.manager.AudioBookManager
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.security.MessageDigest

class AudioBookCombined(context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {

    private val audioBookManager: AudioBookManager by lazy { AudioBookManager() }

    override fun doWork(): ListenableWorker.Result = inputData.let { inputData ->
        val itemId = inputData.getLong(ITEM_ID, 0L)
        val chapter = inputData.getInt(CHAPTER, -1)
        // 0 and -1 are the defaults returned when a key is absent, so they double as "not
        // supplied"; either one skips straight to failure.
        if (itemId != 0L && chapter != -1) {

            val listFilePath: List<File> = run listOF@{
                val list = mutableListOf<File>()
                val listAudioBookFiles = audioBookManager.listAudioBookFiles(itemId, chapter)
                (listAudioBookFiles ?: mutableListOf()).forEach {
                    list.add(File(it.filePath))
                }
                return@listOF list
            }

            return try {
                val file = combinedFiles(itemId, chapter, listFilePath)
                // The checksum is only logged; the result data carries just the path.
                val md = MessageDigest.getInstance("MD5")
                val checkSum = getFileChecksum(md, file)
                Log.i("AudioBookCombinedWorker","file : ${file.absolutePath} checksum: $checkSum")
                 ListenableWorker.Result.success(
                    Data.Builder().putString(FILE_RESULT_PATH, file.absolutePath).build()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                ListenableWorker.Result.failure()
            }
        }
        // Reached only when the ids were missing, because the branch above returns from doWork on
        // both success and failure.
        ListenableWorker.Result.failure()
    }

    @Throws(IOException::class)
    private fun getFileChecksum(digest: MessageDigest, file: File): String {
        //Get file input stream for reading the file content
        val fis = FileInputStream(file)

        //Create byte array to read data in chunks
        val byteArray = ByteArray(1024 * 32)
        var bytesCount: Int

        //Read file data and update in message digest
        while (fis.read(byteArray).also { bytesCount = it } != -1) {
            digest.update(byteArray, 0, bytesCount)
        }

        //close the stream; We don't need it now.
        fis.close()

        //Get the hash's bytes
        val bytes = digest.digest()

        //Convert the hash bytes to a two-digit-per-byte hexadecimal string
        val sb = StringBuilder()
        for (i in bytes.indices) {
            // Adding 0x100 forces three hex digits so substring(1) keeps a zero-padded pair: byte
            // 0x0A gives 266, then "10a", then "0a".
            sb.append(((bytes[i].toInt() and 0xFF) + 0x100).toString(16).substring(1))
        }

        //return complete hash
        return sb
            .toString()
    }

    @Throws(IOException::class)
    private fun combinedFiles(itemId: Long, chapter: Int, listFilePath: List<File>): File {
        val file = File(combinedFileName(itemId, chapter))
        RandomAccessFile(file, "rw").use { outFile ->
            outFile.setLength(0)
            val buf = ByteArray(1024 * 32)
            // Parts are appended in the order the manager listed them as a raw byte concatenation,
            // with no header rewriting.
            for (filePath in listFilePath) {
                var len: Int
                FileInputStream(filePath).use { fis ->
                    while (fis.read(buf).also { len = it } != -1) {
                        outFile.write(buf, 0, len)
                    }
                }
            }
            return file
        }
    }

    private fun combinedFileName(itemId: Long, chapter: Int): String {
        // For item 42, chapter 3 the path ends in 42/3/42-3.mp3 beneath the .scoop_android prefix.
        return "${AppDelegate.context.filesDir.absolutePath}.scoop_android/$itemId${File.separatorChar}$chapter${File.separatorChar}$itemId-$chapter.mp3"
    }

    companion object {
        /**
         * Keys shared with whoever enqueues this job and reads its output Data.
         */
        const val ITEM_ID = "itemId"
        const val CHAPTER = "chapter"
        const val FILE_RESULT_PATH = "filePath"
    }
}
