/*
 * Buffers writes in memory and passes them on to an underlying Sink. Each write method appends to
 * the shared Buffer2, then calls emitCompleteSegments, which forwards only the bytes in full
 * segments and keeps the partly filled tail until flush or close sends it. The closed flag is
 * shared by all methods: once close runs, writes, flush and emitCompleteSegments fail through
 * StateChecks.throwIllegalState with the message closed, while a second close does nothing.
 */
package unnamed;

import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class RealBufferedSink2 implements BufferedSink {
    /**
     * Set by close, even when close fails, and never cleared.
     */
    public boolean closed;
    public final Sink sink;
    /**
     * Bytes accepted but not yet forwarded to sink.
     */
    public final Buffer2 buffer;

    public RealBufferedSink2(Sink sink2) {
        sink2.getClass();
        this.sink = sink2;
        this.buffer = new Buffer2();
    }

    public static void getBuffer$annotations() {
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown without a throws
     * clause; the declared return type only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override // unnamed.BufferedSink
    public Buffer2 getBuffer() {
        return this.buffer;
    }

    @Override // unnamed.BufferedSink
    public void close() {
        Sink sink2 = this.sink;
        if (!this.closed) {
            Throwable th = null;
            try {
                Buffer2 buffer2 = this.buffer;
                long j = buffer2.size;
                // Pushes everything still buffered, including a partial segment, before the sink
                // closes.
                if (j > 0) {
                    sink2.write(buffer2, j);
                }
            } catch (Throwable th2) {
                // A failed write is remembered rather than thrown so the sink below still gets
                // closed.
                th = th2;
            }
            try {
                sink2.close();
            } catch (Throwable th3) {
                // The first failure wins; a close error after a write error is dropped.
                if (th == null) {
                    th = th3;
                }
            }
            // Marked closed before rethrowing, so a failed close is not retried by a later call.
            this.closed = true;
            if (th != null) {
                throw rethrow(th);
            }
        }
    }

    @Override // unnamed.BufferedSink
    public BufferedSink emitCompleteSegments() {
        if (!this.closed) {
            Buffer2 buffer2 = this.buffer;
            // Counts only bytes in completely filled segments; if the buffer holds just a partial
            // one, this is zero and nothing is written.
            long o = buffer2.completeSegmentByteCount();
            if (o > 0) {
                this.sink.write(buffer2, o);
            }
            return this;
        }
        StateChecks.throwIllegalState("closed");
        return null;
    }

    @Override // unnamed.BufferedSink
    public void flush() {
        if (!this.closed) {
            Buffer2 buffer2 = this.buffer;
            long j = buffer2.size;
            Sink sink2 = this.sink;
            // Unlike emitCompleteSegments, this sends the whole buffer, partial segment included,
            // then asks the sink to flush its own state.
            if (j > 0) {
                sink2.write(buffer2, j);
            }
            sink2.flush();
            return;
        }
        StateChecks.throwIllegalState("closed");
    }

    @Override // unnamed.BufferedSink
    public boolean isOpen() {
        return !this.closed;
    }

    @Override // unnamed.Sink
    public Timeout timeout() {
        // Timeouts come from the wrapped sink; this buffer adds none.
        return this.sink.timeout();
    }

    @Override
    public String toString() {
        return "buffer(" + this.sink + ')';
    }

    @Override // unnamed.Sink
    public void write(Buffer2 buffer2, long j) {
        buffer2.getClass();
        if (!this.closed) {
            // Appends j bytes of buffer2 to this buffer, then sends on any complete segments.
            this.buffer.write(buffer2, j);
            emitCompleteSegments();
            return;
        }
        StateChecks.throwIllegalState("closed");
    }

    @Override // unnamed.BufferedSink
    public OutputStream outputStream() {
        // Each call returns a new StreamAdapter built around this sink.
        return new StreamAdapter(this, 2);
    }

    @Override // unnamed.BufferedSink
    public long readAll(BufferedSource bufferedSource) {
        bufferedSource.getClass();
        long j = 0;
        while (true) {
            // Reads at most 8192 bytes per pass straight into the buffer and stops when the source
            // reports -1; for a 20000-byte source returning full chunks, passes add 8192, 8192 and
            // 3616, so 20000 is returned.
            long read = bufferedSource.read(this.buffer, 8192L);
            if (read == -1) {
                return j;
            }
            j += read;
            // Sends full segments after each pass, so only a partial segment stays buffered
            // between reads.
            emitCompleteSegments();
        }
    }

    @Override // unnamed.BufferedSink
    public BufferedSink write(int i, byte[] bytes, int i2) {
        bytes.getClass();
        if (!this.closed) {
            this.buffer.write(bytes, i, i2);
            emitCompleteSegments();
            return this;
        }
        StateChecks.throwIllegalState("closed");
        return null;
    }

    @Override // unnamed.BufferedSink
    public BufferedSink writeByte(int i) {
        if (!this.closed) {
            this.buffer.writeByte(i);
            emitCompleteSegments();
            return this;
        }
        StateChecks.throwIllegalState("closed");
        return null;
    }

    @Override // unnamed.BufferedSink
    public BufferedSink writeByteString(ByteString byteString) {
        byteString.getClass();
        if (!this.closed) {
            this.buffer.writeByteString(byteString);
            emitCompleteSegments();
            return this;
        }
        StateChecks.throwIllegalState("closed");
        return null;
    }

    @Override // unnamed.BufferedSink
    public BufferedSink writeDecimalLong(long j) {
        if (!this.closed) {
            this.buffer.writeDecimalLong(j);
            emitCompleteSegments();
            return this;
        }
        StateChecks.throwIllegalState("closed");
        return null;
    }

    @Override // unnamed.BufferedSink
    public BufferedSink writeHexadecimalUnsignedLong(long j) {
        if (!this.closed) {
            this.buffer.writeHexadecimalUnsignedLong(j);
            emitCompleteSegments();
            return this;
        }
        StateChecks.throwIllegalState("closed");
        return null;
    }

    @Override // unnamed.BufferedSink
    public BufferedSink writeInt(int i) {
        if (!this.closed) {
            this.buffer.writeInt(i);
            emitCompleteSegments();
            return this;
        }
        StateChecks.throwIllegalState("closed");
        return null;
    }

    @Override // unnamed.BufferedSink
    public BufferedSink writeShort(int i) {
        if (!this.closed) {
            this.buffer.writeShort(i);
            emitCompleteSegments();
            return this;
        }
        StateChecks.throwIllegalState("closed");
        return null;
    }

    @Override // unnamed.BufferedSink
    public BufferedSink writeString(int i, int i2, String str) {
        str.getClass();
        if (!this.closed) {
            this.buffer.writeString(i, i2, str);
            emitCompleteSegments();
            return this;
        }
        StateChecks.throwIllegalState("closed");
        return null;
    }

    @Override // unnamed.BufferedSink
    public BufferedSink writeUtf8(String str) {
        str.getClass();
        if (!this.closed) {
            this.buffer.writeUtf8(str);
            emitCompleteSegments();
            return this;
        }
        StateChecks.throwIllegalState("closed");
        return null;
    }

    @Override // unnamed.BufferedSink
    public int write(ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        if (!this.closed) {
            // The returned count is whatever the buffer reports it consumed from byteBuffer.
            int write = this.buffer.write(byteBuffer);
            emitCompleteSegments();
            return write;
        }
        StateChecks.throwIllegalState("closed");
        return 0;
    }

    @Override // unnamed.BufferedSink
    public BufferedSink write(byte[] bytes) {
        bytes.getClass();
        if (!this.closed) {
            Buffer2 buffer2 = this.buffer;
            buffer2.getClass();
            // Writes the whole array, from index 0 through bytes.length.
            buffer2.write(bytes, 0, bytes.length);
            emitCompleteSegments();
            return this;
        }
        StateChecks.throwIllegalState("closed");
        return null;
    }
}
