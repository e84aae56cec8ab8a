/*
 * WorkManager job that downloads the splash image whose URL is stored in UserPreferences and saves
 * it as a PNG in the app's files directory. doWork runs downloadImage on the IO dispatcher and
 * turns any exception into Result.failure, with no retry; on success it returns output data under
 * the key "Output".
 */
package com.torberio.scoop.data.utils.workManager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.torberio.scoop.data.utils.preferences.UserPreferences

@HiltWorker
class SplashUpdateWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val preferences: UserPreferences
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Download Image
        runCatching {
            // The target is always filesDir/splash_image.png; because the image is decoded before
            // the file is opened, a failed download leaves the previous file in place.
            downloadImage(preferences.getSplashImage(), File(applicationContext.filesDir, SPLASH_IMAGE_NAME))
        }
            .exceptionOrNull()?.let {
                return@withContext Result.failure()
            }

        return@withContext Result.success(workDataOf("Output" to "Downloaded splash image"))
    }

    private fun downloadImage(url: String, file: File) {
        val connection = URL(url).openConnection()
        // Both limits are in milliseconds, so connecting or waiting for data longer than 15
        // seconds throws and the run fails.
        connection.connectTimeout = 15000
        connection.readTimeout = 15000
        // decodeStream returns null for data it cannot decode; that throws before the file is
        // opened, which doWork reports as failure.
        val bitmap = try {
            connection.getInputStream().use { BitmapFactory.decodeStream(it) }
        } finally {
            (connection as? HttpURLConnection)?.disconnect()
        } ?: error("Could not decode splash image")
        // Re-encodes the decoded bitmap as PNG whatever format the server sent, matching the .png
        // file name, and overwrites any earlier file.
        FileOutputStream(file).use { stream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        }
        Timber.tag("SplashWorker").d("Image Downloaded $bitmap")
    }

    companion object {
        const val SPLASH_IMAGE_NAME = "splash_image.png"
        const val WORK_NAME = "SplashUpdateWorker"
        const val KEY_CONFIG_JSON = "config_json"

    }
}
