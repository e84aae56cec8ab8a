package unnamed

import android.content.res.Resources

/**
 * Entries are keyed by theme and id, so one resource is cached separately for each theme.
 */
internal class ImageVectorCache {
    private val entries = HashMap<Key, ImageVectorEntry>()
    data class Key(val theme: Resources.Theme, val id: Int)
    data class ImageVectorEntry(val imageVector: VectorImage, val configFlags: Int)
}
