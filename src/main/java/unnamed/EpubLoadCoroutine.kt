/*
 * Suspends while the engine loads an EPUB with this config, and returns its untyped result.
 */
package unnamed

import com.telnetro.readingsystem.base.EpubRandomAccessDataSourceLoadConfig

class EpubLoadCoroutine(val engine: ReadingSystemEngineImpl, val config: EpubRandomAccessDataSourceLoadConfig) {
    public final suspend fun run(): Any? {
        return engine.loadEpub(config)
    }
}
