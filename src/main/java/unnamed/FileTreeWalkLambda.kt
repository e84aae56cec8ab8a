package unnamed

import java.nio.file.FileSystemLoopException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path

/**
 * Breadth-first traversal of this walk's tree. Directories are yielded only when
 * directories are included; every other path is yielded if it exists.
 */
internal fun FileTreeWalk.breadthFirstWalk(): suspend SequenceScope<Path>.() -> Unit = {
    val queue = ArrayDeque<PathNode>()
    val entriesReader = DirectoryEntriesReader(followLinks)
    queue.addLast(PathNode(start, keyOf(start, linkOptions), null))
    while (!queue.isEmpty()) {
        // Taking from the front of the queue and adding children at the back gives breadth-first
        // order.
        val node = queue.removeFirst()
        val path = node.path
        if (node.parent != null) {
            // Only the start node has no parent, so the start path skips the name check.
            checkFileName(path)
        }
        if (Files.isDirectory(path, *linkOptions)) {
            // A cycle throws before the directory is yielded or its entries are queued.
            if (createsCycle(node)) {
                throw FileSystemLoopException(path.toString())
            }
            if (includeDirectories) {
                yield(path)
            }
            // Checked again after the yield before the entries are queued
            if (Files.isDirectory(path, *linkOptions)) {
                queue.addAll(entriesReader.readEntries(node))
            }
            continue
        }
        // With NOFOLLOW_LINKS a link whose target is missing still counts as existing and is
        // yielded.
        if (!Files.exists(path, LinkOption.NOFOLLOW_LINKS)) {
            continue
        }
        yield(path)
    }
}
