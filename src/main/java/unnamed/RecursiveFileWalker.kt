/*
 * Walks a file tree lazily, depth first, yielding each path before its children while the sequence
 * is iterated. A stack holds the directory entries still being listed, and each entry keeps its
 * own child iterator. Going down pushes an entry, and running out of children pops it. Directories
 * are yielded only when includeDirectories is set, and a directory that createsCycle flags stops
 * the walk with FileSystemLoopException.
 */
package unnamed

import java.nio.file.FileSystemLoopException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path

private class RecursiveFileWalker(
    private val walker: FileTreeWalk,
) : Sequence<Path> {

    override fun iterator(): Iterator<Path> = iterator {
        val start = walker.start

        // define stack of directory iterators
        val stack = WalkStack()

        // start walking
        val childLister = ChildEntries(walker.followLinks)
        val f = WalkEntry(start, keyOf(start, walker.linkOptions), null)
        val p = f.path
        if (f.parent != null) {
            p.checkFileName()
        }

        if (Files.isDirectory(p, *walker.linkOptions)) {
            if (createsCycle(f)) {
                throw FileSystemLoopException(p.toString())
            }
            if (walker.includeDirectories) {
                yield(p)
            }

            if (Files.isDirectory(p, *walker.linkOptions)) {
                f.iterator = childLister.children(f).iterator()
                stack.addLast(f)
            }
        } else if (Files.exists(p, LinkOption.NOFOLLOW_LINKS)) {
            yield(p)
        }

        // Only the top entry's children are read, so a subdirectory is walked fully before its
        // later siblings.
        while (stack.isNotEmpty()) {
            val it = stack.last().iterator!!
            if (it.hasNext()) {
                val entry = it.next()
                val e = entry.path
                if (entry.parent != null) {
                    e.checkFileName()
                }
                if (Files.isDirectory(e, *walker.linkOptions)) {
                    if (createsCycle(entry)) {
                        throw FileSystemLoopException(e.toString())
                    }
                    if (walker.includeDirectories) {
                        yield(e)
                    }

                    if (Files.isDirectory(e, *walker.linkOptions)) {
                        entry.iterator = childLister.children(entry).iterator()
                        stack.addLast(entry)
                    }
                } else if (Files.exists(e, LinkOption.NOFOLLOW_LINKS)) {
                    // The existence check does not follow links, so a dangling symbolic link is
                    // still yielded.
                    yield(e)
                }
            } else {
                // Popping makes the parent's iterator current again, so listing goes on where it
                // stopped.
                stack.removeLast()
            }
        }
    }
}
