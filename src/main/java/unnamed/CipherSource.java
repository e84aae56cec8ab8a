/*
 * Transforms a source stream through a block cipher as it is read, encrypting or decrypting
 * according to how the cipher was initialised. Each read pulls bytes from the underlying source
 * and runs them through the cipher into an internal buffer, then hands buffered bytes to the
 * caller. The finished flag is set before doFinal runs, so the cipher is finalised at most once,
 * and closed makes later reads fail. Checked cipher exceptions escape unwrapped through
 * sneakyThrow.
 */
package unnamed;

import java.io.IOException;

import javax.crypto.Cipher;

public final class CipherSource implements ReadableSource {

    public final SourceBuffer source;
    public final Cipher cipher;
    public final int blockSize;
    /**
     * Holds transformed bytes not yet delivered to a caller; read refills it only once it is
     * empty.
     */
    public final Buffer2 buffer;
    public boolean finished;
    public boolean closed;

    public CipherSource(SourceBuffer sourceBuffer, Cipher cipher) {
        this.source = sourceBuffer;
        this.cipher = cipher;
        blockSize = cipher.getBlockSize();
        buffer = new Buffer2();
        // A non-positive block size is rejected because the shrinking loop below steps the input
        // down by blockSize, which needs a positive value to make progress.
        if (blockSize <= 0) throw new IllegalArgumentException("Block cipher required " + cipher);
    }

    @Override
    public long read(Buffer2 sink, long byteCount) {
        try {
            if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
            if (closed) throw new IllegalStateException("closed");
            if (byteCount == 0) return 0;

            outer:
            while (true) {
                // A refill happens only when nothing is buffered; otherwise the loop breaks and
                // serves what is already transformed.
                if (buffer.size == 0) {
                    if (finished) break;  // Source exhausted and buffer exhausted.
                    if (source.exhausted()) {
                        finished = true;  // Don't attempt more reads on the underlying source.
                        // With the source drained, doFinal flushes whatever the cipher still
                        // holds, such as a last block and padding; an output size of zero means
                        // nothing remains to emit.
                        int outputSize = cipher.getOutputSize(0);
                        if (outputSize != 0) {
                            Segment s = buffer.writableSegment(outputSize);
                            int actualOutputSize = cipher.doFinal(s.data, s.pos);
                            s.limit += actualOutputSize;
                            buffer.size += actualOutputSize;
                            // An output segment that received no bytes is popped and returned to
                            // the pool, so the buffer does not keep an empty head.
                            if (s.pos == s.limit) {
                                buffer.head = s.pop();
                                SegmentPool.recycle(s);
                            }
                        }
                    } else {
                        // Only the source's first segment is processed per pass, so update can
                        // read straight from its backing array without copying.
                        Segment head = source.getBuffer().head;
                        int inputSize = head.limit - head.pos;
                        int outputSize = cipher.getOutputSize(inputSize);

                        // If the input size is too big, the output segment won't even fit in the buffer.
                        // Shrink the input until it does.
                        while (outputSize > 8192) {
                            // At most one block left: finish the cipher with the rest of the source.
                            if (inputSize <= blockSize) {
                                finished = true;
                                // Reading the whole remaining source finishes the cipher in one
                                // call; continue outer then serves the resulting buffer on the
                                // next loop pass.
                                byte[] b = cipher.doFinal(source.readByteArray());
                                buffer.write(b, 0, b.length);
                                continue outer;
                            }
                            // Else too many bytes were taken for one update. Try again with less data.
                            inputSize -= blockSize;
                            // For example, with a 16-byte block, 8192 input bytes and an output
                            // estimate of 8208, the cap is exceeded, so the input drops to 8176
                            // and the estimate is checked again.
                            outputSize = cipher.getOutputSize(inputSize);
                        }

                        // outputSize is at most 8192 here, the limit the shrinking loop enforces,
                        // so the requested room fits in one segment.
                        Segment writableSegment = buffer.writableSegment(outputSize);
                        int writtenBytes = cipher.update(head.data, head.pos, inputSize, writableSegment.data, writableSegment.pos);
                        // Exactly the bytes consumed by update are skipped, so the next pass
                        // starts after them. Bytes the cipher holds back internally are not read
                        // again.
                        source.skip(inputSize);
                        writableSegment.limit += writtenBytes;
                        buffer.size += writtenBytes;
                        if (writableSegment.pos == writableSegment.limit) {
                            buffer.head = writableSegment.pop();
                            SegmentPool.recycle(writableSegment);
                        }
                    }
                } else {
                    break;
                }
            }

            // When finished and the buffer are both empty, the loop breaks with nothing buffered,
            // and the result comes from buffer.read on that empty buffer.
            return buffer.read(sink, byteCount);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override public Timeout timeout() {
        return source.timeout();
    }

    @Override public void close() throws IOException {
        // The flag is set before the source closes, so later reads fail with IllegalStateException
        // even if source.close throws.
        closed = true;
        source.close();
    }

    // Rethrows checked cipher exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
