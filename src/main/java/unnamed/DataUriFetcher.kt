/*
 * Turns a URI with the data scheme into an in-memory decode input. The factory returns a fetcher
 * only for that scheme. load takes the text between the first ':' and the first ';base64,' as the
 * MIME type, decodes everything after the marker into an okio Buffer, and reports the data source
 * as MEMORY.
 */
package unnamed

class DataUriFetcher(
    val data: ParsedUri,
    val options: Options2
) : Loader {

    public override fun load(continuation: ArgsSuspendContinuation): Any? {
        val data = this.data
        // A URI without the base64 marker is rejected before any decoding.
        val base64Part = data.value.indexOf(";base64,")
        if (base64Part == -1) {
            throw IllegalStateException("invalid data uri: $data")
        }
        val mimeTypeMap = data.value.indexOf(':')
        if (mimeTypeMap != -1) {
            // For example, in data:image/png;base64,AAAA the colon is at 4 and the marker at 14,
            // so substring(5, 14) gives image/png and decoding starts right after the marker.
            val mimeType =
                data.value.substring(startIndex = mimeTypeMap + 1, endIndex = base64Part)
            val bytes =
                Base64.Default.decode(data.value, base64Part + ";base64,".length)
            val okioBuffer = Buffer()
            okioBuffer.write(bytes)
            return DecodeInput(source = ImageSource(source = okioBuffer, fileSystem = options.fileSystem),
                mimeType = mimeType,
                dataSource = DataSource.MEMORY)
        } else {
            throw IllegalStateException("invalid data uri: $data")
        }
    }

    companion object

    public class Factory : FetcherFactory<ParsedUri> {

        public override fun create(
            data: ParsedUri,
            options: Options2,
            imageLoader: ImageLoader2
        ): Loader? {
            if (data.scheme != "data") {
                return null
            }
            return DataUriFetcher(data = data, options = options)
        }
    }
}
