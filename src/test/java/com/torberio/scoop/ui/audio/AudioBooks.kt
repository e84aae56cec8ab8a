package com.torberio.scoop.ui.audio

import com.torberio.scoop.ProgramStart
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.constant.Status
import com.torberio.scoop.data.local.model.AudioBookFiles
import com.torberio.scoop.data.local.model.AudioBookItem
import com.torberio.scoop.data.local.model.LibraryItem
import io.realm.Realm
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * An audiobook as the download leaves it: the library row (file type 5), one row a chapter marked completed,
 * and each chapter's chunk on disk in the chapter's folder (a 253-byte header, then a short silent WAV).
 */
object AudioBooks {

    /** Idles the main looper until [condition] holds (work runs on other threads too), for up to ten seconds. */
    fun until(condition: () -> Boolean) {
        ProgramStart.until(10) { condition() }
    }

    fun downloaded(itemId: Long, name: String, chapters: List<String>, millis: Int) {
        val parent = AppDelegate.context.filesDir.absolutePath + ".scoop_android/" + itemId
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.insertOrUpdate(LibraryItem().apply {
                    id = itemId; downloadId = itemId; this.name = name; fileType = 5
                    downloadStatus = Status.DownloadStatus.COMPLETED.ordinal
                    productStatus = Status.ProductStatus.READY_FOR_READ.ordinal
                })
                // Stored last chapter first: the order comes from the queries, not from the rows.
                chapters.withIndex().reversed().forEach { (i, title) ->
                    val chapter = i + 1
                    val chunk = File("$parent/$chapter/part-0.scoop").apply { parentFile.mkdirs() }
                    chunk.writeBytes(ByteArray(253) + wav(millis))
                    it.insertOrUpdate(AudioBookItem().apply {
                        uniqueId = "$itemId-$chapter"; this.itemId = itemId; this.chapter = chapter; this.title = title
                        subtitle = "Bab $chapter dari ${chapters.size}"; filePath = "$parent/$chapter"
                        downloadStatus = Status.DownloadStatus.COMPLETED.ordinal
                    })
                    it.insertOrUpdate(AudioBookFiles().apply {
                        this.itemId = itemId; this.chapter = chapter; filePath = chunk.path; index = 0
                    })
                    // The host has no decoder: the media framework stand-in is told the combined file's length.
                    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("$parent/$chapter/$itemId-$chapter.mp3"),
                        ShadowMediaPlayer.MediaInfo(millis, 0))
                }
            }
        }
    }

    /** One more downloaded piece of a chapter, at the given place among its pieces. */
    fun chunk(itemId: Long, chapter: Int, index: Int, bytes: ByteArray) {
        val file = File(AppDelegate.context.filesDir.absolutePath + ".scoop_android/$itemId/$chapter/part-$index.scoop")
        file.writeBytes(ByteArray(253) + bytes)
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.insertOrUpdate(AudioBookFiles().apply {
                    this.itemId = itemId; this.chapter = chapter; filePath = file.path; this.index = index
                })
            }
        }
    }

    /** Where the player joins a chapter's pieces. */
    fun joined(itemId: Long, chapter: Int) =
        File(AppDelegate.context.filesDir.absolutePath + ".scoop_android/$itemId/$chapter/$itemId-$chapter.mp3")

    /** A mono 8 kHz 8-bit silent WAV of the given length. */
    fun wav(millis: Int): ByteArray {
        val samples = 8 * millis
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + samples).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(samples)
        return ByteArrayOutputStream().apply { write(header.array()); write(ByteArray(samples) { 0x80.toByte() }) }
            .toByteArray()
    }
}
