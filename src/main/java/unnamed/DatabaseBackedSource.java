/*
 * A request body whose bytes come from the path held in source, read through the FileSystem held
 * in dispatcher. bufferDown reports the length from file metadata, and writeTo streams the file
 * into the sink. getDatabase returns the DataScope given at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseBackedSource extends BodyBase {
    public final DataScope database;
    public final FileSystem dispatcher;
    public final TreeRoot source;

    public DatabaseBackedSource(TreeRoot treeRoot, FileSystem fileSystem, DataScope dataScope) {
        super();
        this.database = dataScope;
        this.dispatcher = fileSystem;
        this.source = treeRoot;
    }

    @Override // unnamed.BodyBase
    public long bufferDown() {
        Long length = this.dispatcher.metadata(this.source).size;
        // When the metadata has no size, -1 is returned to mark the length as unknown.
        return length != null ? length.longValue() : -1L;
    }

    @Override // unnamed.BodyBase
    public DataScope getDatabase() {
        return this.database;
    }

    @Override // unnamed.BodyBase
    public void writeTo(BufferedSink bufferedSink) {
        Intrinsics.checkNotNullParameter(bufferedSink, "sink");
        // A new source is opened on each writeTo call, so the body can be written more than once.
        BufferedSource bufferedSourceSource = this.dispatcher.source(this.source);
        try {
            bufferedSink.writeAll(bufferedSourceSource);
        } catch (Throwable th) {
            // On failure the throwable is passed to closeFinally while it is rethrown; on success
            // closeFinally runs after the loop with null.
            try {
                throw th;
            } finally {
                CloseableUtils.closeFinally(bufferedSourceSource, th);
            }
        }
        CloseableUtils.closeFinally(bufferedSourceSource, null);
    }
}
