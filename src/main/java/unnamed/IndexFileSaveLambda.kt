/*
 * Releases a ContentIndexCache at most once under its lock by clearing its entries, writing the
 * index and then deleting the index file.
 */
package unnamed

import java.io.IOException

suspend fun saveIndexFile(cache: MediaCache): Unit = synchronized(cache as ContentIndexCache) {
    if (cache.released) return@synchronized
    cache.entries.clear()
    cache.reset()
    try {
        cache.indexStorage.writeIndex()
    } catch (e: IOException) {
        LogUtil.e("SimpleCache", "Storing index file failed", e)
    } finally {
        ContentIndexCache.deleteFile(cache.indexFile)
        cache.released = true
    }
}
