/*
 * Collects audio from an EPUB at a content URI. It reads the zip entries and locates the OPF
 * package path, then walks the spine items in order, gathering audio from each XHTML document.
 */
package unnamed

import android.net.Uri
import java.util.zip.ZipInputStream

internal suspend fun EpubParser.extractAudio (uri: Uri) : List<Audio> {
        val audio : MutableList<Audio> = mutableListOf()
        // The descriptor is only opened to check that the file can be read
        context.contentResolver.openFileDescriptor(uri, "r")?.use {
            ZipInputStream(context.contentResolver.openInputStream(uri)).use { zipInputStream ->
                val entries = readZipEntries(zipInputStream)
                // The empty list is returned when no OPF path is found, and also when
                // openFileDescriptor returns null.
                val opfPath = findOpfPath(entries) ?: return audio
                val spine = parseSpineItems(entries, opfPath)
                for (item in spine) {
                    audio.addAll(extractAudioFromXhtml(entries, item, opfPath))
                                    }
                }
        }
        return audio
}
