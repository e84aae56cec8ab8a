package com.torberio.scoop.presentation.uikit.extension

import android.content.Context
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import java.io.File
import unnamed.ZipArchive

/**
 * The downloaded PDF of an item: "<filesDir>.scoop_android/<itemId>/<itemId>.pdf", the path the
 * detail screen downloads a product to.
 */
fun Context.filePathItemId(itemId: Int): String =
    fileDirectoryInItemId(itemId) + "/" + itemId + "." + MetaFileType.PDF.type

/**
 * Extracts the downloaded archive "<itemId>.<type>" of an item into the item's folder with the
 * given zip key, then deletes the archive. A downloaded file that is no archive stays as it is.
 */
fun Context.extractZipFile(itemId: Int, generateZipKey: String, fileType: MetaFileType) {
    val directory = fileDirectoryInItemId(itemId)
    val downloaded = File(directory, "$itemId.${fileType.type}")
    if (!ZipArchive(downloaded).isValidZipFile) return
    // The archive is moved aside first, since it may hold an entry under its own name.
    val archive = File(directory, "$itemId.${fileType.type}.zip")
    if (!downloaded.renameTo(archive)) throw IllegalStateException("can't move $downloaded")
    val zip = ZipArchive(archive)
    if (zip.isEncrypted) zip.setPassword(generateZipKey.toCharArray())
    zip.unzipTo(directory)
    archive.delete()
}
