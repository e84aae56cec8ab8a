/*
 * Collects a memory cache setting as a PercentSizeFactory built from a fraction and the context.
 */
package unnamed

import android.content.Context

class MemoryCacheBuilder {
    private var memoryCache: PercentSizeFactory? = null
    fun maxSizePercent(context: Context, percent: Double = defaultMemoryCacheSizePercent(context)): MemoryCacheBuilder = apply {

        // require throws IllegalArgumentException, so a value such as 1.5 stops the call before
        // anything is stored.
        require(percent in 0.0..1.0) {
            "percent must be in the range [0.0, 1.0]."
        }
        this.memoryCache = PercentSizeFactory(percent, context)
    }
}
