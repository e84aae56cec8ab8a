/*
 * Opens the zip at zipPath within fileSystem as a separate file system by passing both arguments
 * to ZipArchives.
 */
package unnamed

import java.io.IOException

object ZipFiles {
    @JvmStatic
    @Throws(IOException::class)
    fun openZip(fileSystem: FileSystem, zipPath: TreeRoot): FileSystem = ZipArchives.openZip(zipPath, fileSystem)
}
