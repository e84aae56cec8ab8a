/*
 * Wraps a SourceBuffer as response content that can be closed or drained in full into a sink.
 */
package unnamed

import java.io.IOException

@JvmInline
value class SourceResponseBody(val source: SourceBuffer) : ResponseContent {
    @Throws(IOException::class)
    override fun close() {
        source.close()
    }

    suspend fun writeTo(fs: FileSystem, tree: TreeRoot) {
        val sink = OkioCore.buffer(fs.sink(tree, false))
        var e: Throwable? = null

        // If reading fails, the sink is still closed and any close failure is attached as
        // suppressed to the read failure. If reading succeeds, a close failure is thrown itself.
        try {
            source.readAll(sink)
        } catch (failure: Throwable) {
            e = failure

            try {
                sink.close()
            } catch (suppressed: Throwable) {
                ThrowableUtils.addSuppressed(e, suppressed)
            }
        }

        if (e == null) {
            try {
                sink.close()
            } catch (failure: Throwable) {
                e = failure
            }
        }
        if (e != null) {
            throw e
        }
    }

    /**
     * Drains into a sink owned by the caller and leaves it open.
     */
    suspend fun writeTo(sink: BufferedSink) {
        source.readAll(sink)
    }
}
