package unnamed;

import java.io.IOException;

/**
 * Wraps a source and enforces an expected byte count on it. In strict mode each read is capped at
 * the bytes still expected and returns -1 once all have arrived; otherwise the requested count
 * passes through. After every read the running total is checked. Ending short, or going past the
 * expected length, raises an IOException. An overshooting read first has its excess trimmed from
 * the sink. Any throwable is rethrown unchanged.
 */
public final class FixedLengthSource extends ForwardingSource {
    public final long expectedLength;
    public final boolean strict;
    public long bytesRead;

    public FixedLengthSource(BufferedSource delegate, long various, boolean strict) {
        super(delegate);
        expectedLength = various;
        this.strict = strict;
    }

    @Override
    public long read(Buffer2 load, long l) {
        try {
            long bytesRead = this.bytesRead;
            long byteCount = expectedLength;
            if (bytesRead > byteCount) {
                // The total is already past the limit, so no more is requested and the check below
                // throws.
                l = 0L;
            } else if (strict) {
                // Example: expected 100, already read 90, request 30: the request is capped to 10.
                long remaining = byteCount - bytesRead;
                if (remaining == 0L) {
                    return -1L;
                }
                l = Math.min(l, remaining);
            }
            long various = super.read(load, l);
            if (various != -1L) {
                this.bytesRead += various;
            }
            long totalRead = this.bytesRead;
            if (totalRead < byteCount && various == -1L || totalRead > byteCount) {
                if (various > 0L && totalRead > byteCount) {
                    // Drop the bytes read past the expected length from the sink.
                    long keptSize = load.size - (totalRead - byteCount);
                    Buffer2 backportedBuffer = new Buffer2();
                    // Moves everything out of the sink, writes the first keptSize bytes back, and
                    // discards the rest.
                    backportedBuffer.writeAll(load);
                    load.write(backportedBuffer, keptSize);
                    backportedBuffer.clear();
                }
                throw new IOException("expected " + byteCount + " bytes but got " + this.bytesRead);
            }
            return various;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
