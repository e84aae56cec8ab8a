/*
 * Loads the image at a Uri into a Bitmap by building a request with allowHardware turned off and
 * running it through the loader that ImageLoaderProvider returns for the holder's context.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri

class BitmapLoader(
    private val holder: UriBytesFutureLoader,
    private val uri: Uri,
) {
    suspend fun load(): Bitmap {
        val request = ContextHost.Builder(holder.context)
            .data(uri)
            .allowHardware(false)
            .build()
        val result = ImageLoaderProvider.get(holder.context).execute(request)
        // A result without an image becomes an exception, so callers never get null back.
        return result.image?.toBitmap()
            ?: throw Exception("Failed to load bitmap")
    }
}
