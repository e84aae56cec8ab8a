/*
 * Serves the files of a ZIP archive as resources addressed by baseUrl plus their path.
 * Construction reads the end-of-central-directory record and the central directory once into
 * entries. fetch, fetchMetadata and readPath look an entry up there, and readEntry reads its local
 * header and data from the data source, inflating deflated data. Each response holds the whole
 * entry in memory, optionally cut to a byte range.
 */
package com.telnetro.core.io

import com.telnetro.core.io.base.ResourceMetadata
import com.telnetro.core.io.resourceprovider.zip.ZipResourceProviderOptions
import java.io.ByteArrayInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.Inflater
import java.util.zip.ZipEntry

/**
 * A ResourceProvider over a ZIP archive (such as an EPUB's OCF container) read through a
 * [RandomAccessDataSource]. The central directory is read once; each fetch reads the entry's local
 * header and data, inflating deflated entries. Resources are addressed as `baseUrl + path`.
 */
class ZipResourceProvider(
    private val dataSource: RandomAccessDataSource,
    val options: ZipResourceProviderOptions = ZipResourceProviderOptions(),
    override val baseUrl: String = "telnetro://zip-${Integer.toHexString(System.identityHashCode(dataSource))}/",
) : ResourceProvider {

    /**
     * One file listed in the central directory; sizes and offset are unsigned 32-bit values, and
     * method is the ZIP compression method number.
     */
    private class Entry(val path: String, val method: Int, val compressedSize: Long, val size: Long, val localHeaderOffset: Long)

    /**
     * Filled during construction, so the data source must already be readable. Names ending in /
     * are directories and are left out, and a later duplicate name replaces an earlier one. The
     * LinkedHashMap keeps archive order.
     */
    private val entries: Map<String, Entry> = readCentralDirectory()

    override val resourceManifest: List<ResourceMetadata>
        get() = entries.values.map { metadataOf(it) }

    override fun acceptsUrl(url: String): Boolean = url.startsWith(baseUrl)

    override fun fetch(url: String, options: ResourceRequestOptions): ResourceResponse {
        val entry = entryFor(url)
        val data = readEntry(entry)
        val range = options.range
        // The whole entry is read and inflated before it is cut. range.end is inclusive, so one is
        // added, and both ends are clamped to the data. For a 100-byte entry, 10..19 gives 10
        // bytes, a missing end reads through byte 99, and a start of 150 gives an empty array.
        val bytes = if (range == null) data else {
            val start = range.start.toInt().coerceIn(0, data.size)
            val end = (range.end?.toInt()?.plus(1) ?: data.size).coerceIn(start, data.size)
            data.copyOfRange(start, end)
        }
        val metadata = metadataOf(entry)
        return object : ResourceResponse {
            override val metadata: ResourceMetadata = metadata
            override fun asBytes(): ByteArray = bytes
            override fun asInputStream(): InputStream = ByteArrayInputStream(bytes)
            override fun abort() {}
        }
    }

    override fun fetchMetadata(url: String, options: ResourceRequestOptions): ResourceMetadata = metadataOf(entryFor(url))

    /** The paths of all entries in the archive. */
    val paths: List<String> get() = entries.keys.toList()

    /** The data of the entry at [path] (relative to the archive root), or null if there is none. */
    fun readPath(path: String): ByteArray? = entries[path.removePrefix("/")]?.let { readEntry(it) }

    private fun entryFor(url: String): Entry {
        // Strips baseUrl, fragment and query, then percent-decodes. + is first turned into %2B, so
        // URLDecoder keeps it as a literal plus rather than a space. For example,
        // OEBPS/a%20b+c.xhtml#p1 after baseUrl becomes OEBPS/a b+c.xhtml.
        val path = URLDecoder.decode(url.removePrefix(baseUrl).substringBefore('#').substringBefore('?').replace("+", "%2B"), "UTF-8").removePrefix("/")
        return entries[path] ?: throw FileNotFoundException("No entry in the ZIP archive for $url")
    }

    private fun metadataOf(entry: Entry) = ResourceMetadata(
        acceptsRanges = true,
        mediaType = mediaTypeOf(entry.path),
        pathRelativeToBaseUrl = entry.path,
        size = entry.size,
        url = baseUrl + entry.path,
    )

    private fun read(start: Long, length: Int): ByteBuffer =
        ByteBuffer.wrap(dataSource.fetchChunk(start, start + length)).order(ByteOrder.LITTLE_ENDIAN)

    private fun readCentralDirectory(): Map<String, Entry> {
        val size = dataSource.size
        // The end-of-central-directory record is in the last 22 bytes plus a comment of up to 64 KiB.
        val tailLength = minOf(size, 22L + 0xFFFF).toInt()
        val tailStart = size - tailLength
        val tail = read(tailStart, tailLength)
        var eocd = -1
        // Starts at the last place a 22-byte record can begin and steps back towards the tail's
        // start, taking the first signature match.
        for (i in tailLength - 22 downTo 0) {
            if (tail.getInt(i) == 0x06054b50) { eocd = i; break }
        }
        if (eocd < 0) throw IOException("Not a ZIP archive: no end of central directory record")
        // Entry count, directory size and directory offset come from the end record; the masks
        // read them as unsigned.
        val count = tail.getShort(eocd + 10).toInt() and 0xFFFF
        val cdSize = tail.getInt(eocd + 12).toLong() and 0xFFFFFFFFL
        val cdOffset = tail.getInt(eocd + 16).toLong() and 0xFFFFFFFFL
        val cd = read(cdOffset, cdSize.toInt())
        val result = LinkedHashMap<String, Entry>()
        var p = 0
        // Each record is 46 fixed bytes followed by the name, extra field and comment, and their
        // three lengths give the step to the next record. A 20-byte name, 9-byte extra field and
        // no comment move p by 75.
        repeat(count) {
            if (cd.getInt(p) != 0x02014b50) throw IOException("Corrupt ZIP central directory")
            val method = cd.getShort(p + 10).toInt() and 0xFFFF
            val compressed = cd.getInt(p + 20).toLong() and 0xFFFFFFFFL
            val uncompressed = cd.getInt(p + 24).toLong() and 0xFFFFFFFFL
            val nameLength = cd.getShort(p + 28).toInt() and 0xFFFF
            val extraLength = cd.getShort(p + 30).toInt() and 0xFFFF
            val commentLength = cd.getShort(p + 32).toInt() and 0xFFFF
            val localOffset = cd.getInt(p + 42).toLong() and 0xFFFFFFFFL
            val nameBytes = ByteArray(nameLength)
            // position sets where get copies the name from; the absolute getters used elsewhere
            // ignore position.
            cd.position(p + 46)
            cd.get(nameBytes)
            val name = String(nameBytes, Charsets.UTF_8)
            if (!name.endsWith("/")) result[name] = Entry(name, method, compressed, uncompressed, localOffset)
            p += 46 + nameLength + extraLength + commentLength
        }
        return result
    }

    private fun readEntry(entry: Entry): ByteArray {
        // Data starts after the 30-byte local header and its own name and extra fields, whose
        // lengths are read here rather than taken from the central directory.
        val header = read(entry.localHeaderOffset, 30)
        if (header.getInt(0) != 0x04034b50) throw IOException("Corrupt ZIP local header for ${entry.path}")
        val nameLength = header.getShort(26).toInt() and 0xFFFF
        val extraLength = header.getShort(28).toInt() and 0xFFFF
        val dataStart = entry.localHeaderOffset + 30 + nameLength + extraLength
        val raw = dataSource.fetchChunk(dataStart, dataStart + entry.compressedSize)
        return when (entry.method) {
            ZipEntry.STORED -> raw
            ZipEntry.DEFLATED -> {
                // nowrap is true because ZIP stores raw deflate data without a zlib header.
                val inflater = Inflater(true)
                try {
                    inflater.setInput(raw)
                    val out = ByteArray(entry.size.toInt())
                    var n = 0
                    // The loop stops once out is full or the stream ends. A zero-byte read while
                    // the inflater needs input or a dictionary also ends it, and out is then
                    // returned with its unfilled tail left as zeros.
                    while (n < out.size && !inflater.finished()) {
                        val read = inflater.inflate(out, n, out.size - n)
                        if (read == 0 && (inflater.needsInput() || inflater.needsDictionary())) break
                        n += read
                    }
                    out
                } finally {
                    // end frees the inflater's native memory, even when inflation throws.
                    inflater.end()
                }
            }
            else -> throw IOException("Unsupported ZIP compression method ${entry.method} for ${entry.path}")
        }
    }

    /**
     * Chooses a media type from the lowercased text after the last dot; a path with no dot, or
     * with an unlisted extension, gets null.
     */
    private fun mediaTypeOf(path: String): String? = when (path.substringAfterLast('.', "").lowercase()) {
        "xhtml" -> "application/xhtml+xml"
        "html", "htm" -> "text/html"
        "opf" -> "application/oebps-package+xml"
        "ncx" -> "application/x-dtbncx+xml"
        "xml" -> "application/xml"
        "css" -> "text/css"
        "js" -> "text/javascript"
        "jpg", "jpeg" -> "image/jpeg"
        "png" -> "image/png"
        "gif" -> "image/gif"
        "svg" -> "image/svg+xml"
        "mp3" -> "audio/mpeg"
        "smil" -> "application/smil+xml"
        "ttf" -> "font/ttf"
        "otf" -> "font/otf"
        "woff" -> "font/woff"
        "woff2" -> "font/woff2"
        else -> null
    }
}
