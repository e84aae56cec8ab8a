/*
 * Byte-ordered reader that supports absolute seeks. It marks the start of the stream once, resets
 * to that mark for backward seeks, and skips forward otherwise.
 */
package unnamed;

import java.io.InputStream;

public final class SeekableOrderedInputStream extends ByteOrderedDataInputStream {
    public SeekableOrderedInputStream(InputStream inputStream) {
        super(inputStream);
        if (!inputStream.markSupported()) {
            XChaCha20Poly1305KeyManager.throwIllegalArgument("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
            throw null;
        }
        // The largest possible read limit keeps the start mark valid however far the stream is
        // read, so reset always returns to offset 0.
        this.stream.mark(Integer.MAX_VALUE);
    }

    public SeekableOrderedInputStream(byte[] bytes) {
        super(bytes);
        this.stream.mark(Integer.MAX_VALUE);
    }

    public final void seek(long j) {
        try {
            int i = this.position;
            // Going backward resets to 0 and skips the full target; going forward skips only the
            // difference. For example, at position 10, seek(4) resets and skips 4, while seek(25)
            // skips 15.
            if (i > j) {
                this.position = 0;
                this.stream.reset();
            } else {
                j -= i;
            }
            skipFully((int) j);
        } catch (Throwable thrown) {
            // Checked exceptions from reset or skip are rethrown as they are, without being
            // declared or wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
