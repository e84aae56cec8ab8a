/*
 * Wraps a FileSystem so that opening a file for writing first creates any missing parent
 * directories.
 */
package unnamed;

public final class ParentCreatingFileSystem extends DelegatingFileSystem
{
    public ParentCreatingFileSystem(final FileSystem fileSystem) {
        super(fileSystem);
    }
    
    // Creates the parent directories before delegating the open.
    @Override
    public final FileSink open(final TreeRoot treeRoot, final boolean mustCreate) {
        try {
            final TreeRoot parent = treeRoot.parent();
            // A path with no parent, such as a root, opens directly without creating directories.
            if (parent != null) {
                FileSystemOps.commonCreateDirectories(this, parent, false);
            }
            return delegate.open(treeRoot, mustCreate);
        } catch (Throwable thrown) {
            // rethrow never returns. The throw here only satisfies the compiler, so checked
            // exceptions reach callers unchanged.
            throw rethrow(thrown);
        }
    }
    
    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
