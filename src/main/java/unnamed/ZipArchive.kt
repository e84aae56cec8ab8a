package unnamed

import java.io.File
import net.lingala.zip4j.ZipFile

/**
 * A zip file on disk (zip4j): extracts all entries to a folder, or adds files and folders to it.
 */
class ZipArchive : ZipFile {

    constructor(file: File) : super(file)

    constructor(path: String) : super(path)

    fun unzipTo(destinationPath: String) {
        extractAll(destinationPath)
    }

    fun addDirectory(directory: File) {
        addFolder(directory)
    }
}
