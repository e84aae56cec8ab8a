/*
 * Turns a buffered stream into a byte iterator with one byte of lookahead. hasNext and nextByte
 * both call fetchNext, which reads at most one byte into nextValue and holds it until nextByte
 * consumes it.
 */
package unnamed;
import kotlin.collections.ByteIterator;

import java.io.BufferedInputStream;

public final class InputStreamByteIterator extends ByteIterator {
    public final BufferedInputStream stream;
    public int nextValue = -1;
    public boolean hasPeeked;
    public boolean endOfStream;

    public InputStreamByteIterator(BufferedInputStream bufferedInputStream) {
        this.stream = bufferedInputStream;
    }

    public final void fetchNext() {
        try {
            // A read happens only when no byte is pending. Once -1 has been seen the stream is
            // never read again, so repeated hasNext calls do no I/O.
            if (!this.hasPeeked && !this.endOfStream) {
                this.nextValue = this.stream.read();
                this.hasPeeked = true;
                this.endOfStream = this.nextValue == -1;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final boolean hasNext() {
        fetchNext();
        return !this.endOfStream;
    }

    @Override
    public final byte nextByte() {
        fetchNext();
        if (this.endOfStream) {
            throw new java.util.NoSuchElementException("Input stream is over.");
        }
        byte nextByte = (byte) this.nextValue;
        // Clearing the flag makes the next fetchNext read a fresh byte.
        this.hasPeeked = false;
        return nextByte;
    }

    // Rethrows a checked read failure without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
