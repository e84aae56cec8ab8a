/*
 * Task that discards a stream's pending bytes and then resets the stream with CANCEL.
 */
package unnamed;

import java.io.IOException;

public final class ResetStreamTask implements Supplier2 {
    public final Http2Session connection;

    public final int streamId;

    public final Buffer2 source;

    public final int bytes;

    public ResetStreamTask(Http2Session session, int id, Buffer2 buffer, int byteCount, boolean flag) {
        connection = session;
        streamId = id;
        source = buffer;
        bytes = byteCount;
    }

    @Override
    public final Object invoke() {
        Http2Session session = connection;
        int id = streamId;
        Buffer2 buffer = source;
        int byteCount = bytes;
        try {
            // Skipping byteCount bytes drops data already buffered for the stream; an IOException
            // from the skip or the reset is swallowed, and in that case the id stays in
            // pendingStreams.
            buffer.skip(byteCount);
            session.writer.resetStream(id, StreamErrorCode.CANCEL);
            // The removal runs while holding the session's monitor.
            synchronized (session) {
                session.pendingStreams.remove(id);
            }
        } catch (IOException unused) {
        }
        return Unit.INSTANCE;
    }
}
