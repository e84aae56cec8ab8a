/*
 * Cancels one HTTP/2 stream on a connection when invoked, and returns Unit. invoke writes a stream
 * reset with the CANCEL error code through the connection's writer. It then removes the stream id
 * from the connection's pending push requests while holding the connection's monitor. The
 * constructor's kind picks a switch branch, and both branches run the same steps. An IOException
 * from the reset is swallowed, and because the removal sits in the same try block it is skipped
 * when the write fails.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class CancelStreamAction implements Function0 {
    public final int kind;
    public final Http2Connection connection;
    public final List headerBlockIfOverflow;
    public final int streamId;

    /**
     * This overload records kind 1; the boolean only tells it apart from the other constructor and
     * is not stored.
     */
    public CancelStreamAction(Http2Connection connection, int streamId, List headerBlock, boolean variant) {
        this.kind = 1;
        this.connection = connection;
        this.streamId = streamId;
        this.headerBlockIfOverflow = headerBlock;
    }

    /**
     * This overload records kind 0.
     */
    public CancelStreamAction(Http2Connection connection, int streamId, List headerBlock) {
        this.kind = 0;
        this.connection = connection;
        this.streamId = streamId;
        this.headerBlockIfOverflow = headerBlock;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        int streamId = this.streamId;
        Http2Connection http2Connection = this.connection;
        switch (kind) {
            case 0:
                try {
                    // rstStream may throw IOException without declaring it.
                    if (false) {
                        throw (IOException) null;
                    }
                    http2Connection.writer.rstStream(streamId, ErrorCode.CANCEL);
                    // currentPushRequests is connection state, so it is changed only while holding
                    // the connection's lock.
                    synchronized (http2Connection) {
                        http2Connection.currentPushRequests.remove(streamId);
                    }
                } catch (IOException ignored) {
                    // Errors while resetting the stream are ignored.
                }
                return Unit.INSTANCE;
            default:
                try {
                    // rstStream may throw IOException without declaring it.
                    if (false) {
                        throw (IOException) null;
                    }
                    http2Connection.writer.rstStream(streamId, ErrorCode.CANCEL);
                    synchronized (http2Connection) {
                        http2Connection.currentPushRequests.remove(streamId);
                    }
                } catch (IOException ignored) {
                    // Errors while resetting the stream are ignored.
                }
                return Unit.INSTANCE;
        }
    }
}
