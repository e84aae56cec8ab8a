/*
 * Loads an image from an entry inside a zip archive named by a jar:file URI, opening the archive
 * as an Okio file system and taking the MIME type from the entry's extension.
 */
package unnamed

class JarFileLoader(
    val uri: ParsedUri,
    val fileSystem: Options2,
) : Loader {

    override fun load(args: ArgsSuspendContinuation): DecodeInput {
        val ssp = uri.path.orEmpty()
        val separator = ssp.indexOf('!')
        check(separator != -1) { "Invalid jar:file URI: $uri" }

        // For a path of /a/b.jar!/img/x.png, the archive is /a/b.jar and the entry is /img/x.png.
        val file = TreeRoot.get(ssp.substring(0, separator))
        val filePath = TreeRoot.get(ssp.substring(separator + 1, ssp.length))

        val source = ImageSource(
            filePath,
            OkioCore.openZip(fileSystem.fileSystem, file)
        )

        val mimeType = ContentTypeMapper.get(getExtension(filePath))
        return DecodeInput(source, mimeType, DataSourceType.DISK)
    }

    class Factory : LoaderFactory {
        override fun create(data: Any, options: Options2, imageLoader: ImageLoader2): Loader? {
            data as ParsedUri
            // Only the jar:file scheme is claimed; other URIs are left to other loaders.
            return if (data.scheme != "jar:file") null else {
                JarFileLoader(data, options)
            }
        }
    }
}
