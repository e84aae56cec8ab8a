/*
 * Loads the typeface for a font resource, either directly or by suspending until a font-load
 * callback resumes the coroutine.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import kotlinx.coroutines.suspendCancellableCoroutine

internal fun FontResource.load(context: Context): Typeface {
    val font = FontResources.getFont(context, resId)
    // Throws NullPointerException when no font is returned.
    return font!!
}

// Suspends until the font callback resumes the continuation
internal suspend fun FontResource.loadAsync(context: Context): Typeface =
    suspendCancellableCoroutine { continuation ->
        FontResources.getFont(context, resId, FontLoadCallback(continuation, this@loadAsync), null)
    }
