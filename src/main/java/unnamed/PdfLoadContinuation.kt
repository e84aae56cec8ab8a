/*
 * Wraps a single loadPdf call with its config as a suspend lambda and returns whatever the loader
 * returns.
 */
package unnamed

import com.telnetro.readingsystem.base.PdfRandomAccessDataSourceLoadConfig

internal class PdfLoadContinuation(
    private val loader: ReadingSystemEngineImpl, private val config: PdfRandomAccessDataSourceLoadConfig,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = loader.loadPdf(config)
}
