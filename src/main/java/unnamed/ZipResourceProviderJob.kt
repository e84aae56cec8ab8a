/*
 * Builds a zip resource provider from the data source and options by suspending on the engine's
 * createZipResourceProvider.
 */
package unnamed

import com.telnetro.core.io.RandomAccessDataSource
import com.telnetro.core.io.resourceprovider.zip.ZipResourceProviderOptions

private suspend fun zipResourceProviderJob(
    providerFactory: ReadingSystemEngineImpl,
    dataSource: RandomAccessDataSource,
    options: ZipResourceProviderOptions
) = providerFactory.createZipResourceProvider(dataSource, options)
