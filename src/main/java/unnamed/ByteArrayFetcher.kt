/*
 * Lets the image loader read images held in memory as byte arrays: the factory pairs each array
 * with its request options, and fetch serves the bytes from a buffer, tagged as memory data.
 */
package unnamed

import coil3.ImageLoader
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import okio.Buffer

internal class ByteArrayFetcher(
    private val bytes: ByteArray,
    private val options: Options
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        return SourceFetchResult(
            source = ImageSource(Buffer().write(bytes), options.fileSystem),
            mimeType = null,
            dataSource = DataSource.MEMORY
        )
    }

    class Factory : Fetcher.Factory<ByteArray> {
        override fun create(data: ByteArray, options: Options, imageLoader: ImageLoader): Fetcher {
            return ByteArrayFetcher(data, options)
        }
    }
}
