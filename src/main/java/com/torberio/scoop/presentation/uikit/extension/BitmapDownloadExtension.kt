/*
 * Writes a bitmap as a full-quality PNG into the shared Downloads folder on the IO dispatcher. It
 * picks MediaStore or a direct file by API level and folds the result, including any thrown
 * Exception, into one Boolean.
 */
package com.torberio.scoop.presentation.uikit.extension

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the bitmap as "<fileName>.png" in the public Downloads folder; true when it was written.
 * From Android 10 on it goes through MediaStore, below that into the folder itself.
 */
suspend fun Context.saveBitmapToDownloads(bitmap: Bitmap, fileName: String): Boolean = withContext(Dispatchers.IO) {
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Downloads.DISPLAY_NAME, "$fileName.png")
                put(MediaStore.Downloads.MIME_TYPE, "image/png")
                put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }
            val uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                ?: return@withContext false
            // Comparing with true turns a null stream into false; otherwise the result is
            // compress's own success flag. The quality of 100 has no effect on lossless PNG.
            contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } == true
        } else {
            @Suppress("DEPRECATION")
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // The result of mkdirs is not checked; a folder that can't be made shows up as a
            // FileNotFoundException from the stream, which is caught below as false.
            dir.mkdirs()
            // An existing file with the same name here is truncated and overwritten.
            FileOutputStream(File(dir, "$fileName.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    } catch (e: Exception) {
        false
    }
}
