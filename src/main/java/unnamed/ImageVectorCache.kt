/*
 * Holds built ImageVectors with their configuration flags, keyed by a theme together with a
 * resource id.
 */
package unnamed

import android.content.res.Resources
import androidx.compose.ui.graphics.vector.ImageVector

internal class ImageVectorCache {
    private val entries = HashMap<Key, ImageVectorEntry>()
    data class Key(val theme: Resources.Theme, val id: Int)
    data class ImageVectorEntry(val imageVector: ImageVector, val configFlags: Int)
}
