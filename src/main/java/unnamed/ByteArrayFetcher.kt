package unnamed

internal class ByteArrayFetcher(
    private val bytes: ByteArray,
    private val options: Options
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        // No MIME type is given, and the source is marked as coming from memory.
        return SourceResult(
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
