/*
 * Acts as a three-argument function whose behavior is fixed by mode. Modes 0 and 1 copy the source
 * path to the target path under a CopyContext receiver. Both take their link options from
 * followLinks and return CopyResult.CONTINUE; mode 0 never overwrites, while mode 1 replaces. Any
 * other mode renders composable content, taking the Composer and the change flags from the second
 * and third arguments.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import java.nio.file.StandardCopyOption

class FileOperationFunction(
    private val followLinks: Boolean,
    private val mode: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(receiver: Any?, path: Any?, path2: Any?): Any? {
        return when (mode) {
            0 -> {
                receiver as CopyContext
                path as Path
                path2 as Path
                val options = if (followLinks) LinkFollowingOptions.followLinkOptions else LinkFollowingOptions.noFollowLinkOptions

                // When source and target are both directories the target is kept, so the trees
                // merge. In every other case Files.copy runs without REPLACE_EXISTING and throws
                // FileAlreadyExistsException if the target exists.
                if (!Files.isDirectory(path, *options) || !Files.isDirectory(path2, LinkOption.NOFOLLOW_LINKS)) {
                    Files.copy(path, path2, *options)
                }

                CopyResult.CONTINUE
            }

            1 -> {
                receiver as CopyContext
                path as Path
                path2 as Path
                val options = if (followLinks) LinkFollowingOptions.followLinkOptions else LinkFollowingOptions.noFollowLinkOptions
                // Checked without following links, so a symbolic link at the target counts as a
                // non-directory and is replaced itself rather than deleted recursively.
                val target2 =
                    Files.isDirectory(
                        path2,
                        LinkOption.NOFOLLOW_LINKS
                    )

                if (
                    !Files.isDirectory(path, *options) || !target2
                ) {
                    // Reached only when the source is not a directory. REPLACE_EXISTING cannot
                    // replace a non-empty directory, so the target tree is deleted first.
                    if (target2) {
                        FileTreeDeleter.deleteRecursively(path2)
                    }

                    Files.copy(path, path2, *options, StandardCopyOption.REPLACE_EXISTING)
                }

                CopyResult.CONTINUE
            }

            else -> {
                val composer = path as Composer
                val changed = path2 as Int
                val content: @Composable (Any?) -> Unit = {
                    if (!followLinks) {
                        Text("Muat Ulang")
                    } else {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .size(20.dp),
                            color = Color.f,
                            strokeWidth = 2.dp,
                            strokeCap = StrokeCap.c
                        )
                        Text("Menghubungkan ulang…")
                    }
                }
                // A composable lambda is compiled to a function taking the composer and change flags
                @Suppress("UNCHECKED_CAST")
                val compiledContent = content as (Any?, Composer, Int) -> Unit
                compiledContent(receiver, composer, changed)
                Unit
            }
        }
    }
}
