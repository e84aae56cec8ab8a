/*
 * Maps a tree root to a file-scheme URI built from its node's path.
 */
package unnamed

class FileUriResolver : DataMapper<TreeRoot, ParsedUri> {
    override fun toUri(manager: TreeRoot, options: MappingOptions): ParsedUri {
        return Uri("file", path = manager.node.path)
    }
}
