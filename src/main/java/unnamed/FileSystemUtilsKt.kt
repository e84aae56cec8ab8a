/*
 * Adds FileSystem helpers for creating an empty file, making a randomly named temp file, clearing
 * a directory recursively and reading a path's extension. Files are created by opening a sink and
 * closing it straight away.
 */
package unnamed

import java.io.FileNotFoundException
import java.io.IOException
import kotlin.random.Random
import kotlin.random.nextULong
import unnamed.FileSystem
import okio.Path

internal fun FileSystem.createFile(path: Path, mustCreate: Boolean = false) {
    if (mustCreate) {
        // mustCreate is passed on to sink unchanged, so any handling of an existing file is left
        // to that call.
        this.sink(path, mustCreate = true).closeQuietly()
    } else if (!exists(path)) { // fast path optimistic check
        this.sink(path, mustCreate = false).closeQuietly()
    }
}

internal fun FileSystem.createTempFile(): Path {
    while (true) {
        // A random unsigned 64-bit suffix makes clashes rare, and on a clash the loop draws a new
        // name.
        val path = FileSystem.SYSTEM_TEMPORARY_DIRECTORY / ("tmp_" + Random.Default.nextULong().toString())
        if (!exists(path)) { // fast path optimistic check
            createFile(path, mustCreate = true)
            return path
        }
    }
}

internal fun FileSystem.deleteContents(path: Path) {
    val files: List<Path> = try {
        list(path)
    } catch (_: FileNotFoundException) {
        // The directory is absent. Nothing to do.
        return
    }

    // Only the first failure is kept and thrown after every entry has been tried, so one bad file
    // does not stop the rest from being deleted.
    var firstException: IOException? = null
    for (file in files) {
        try {
            if (metadata(file).isDirectory) {
                deleteContents(file)
            }
            delete(file)
        } catch (e: IOException) {
            if (firstException == null) {
                firstException = e
            }
        }
    }

    if (firstException != null) {
        throw firstException
    }
}

/**
 * Text after the last dot of the name, or empty if there is no dot: "a.tar.gz" gives "gz".
 */
internal val Path.extension: String get() = name.substringAfterLast(delimiter = '.', missingDelimiterValue = "")
