/*
 * Decodes bytes from an InputStream into chars behind the Reader API. The staging buffer wraps a
 * byte array borrowed from BufferPools.byteArrayPool, and close() gives that array back. read()
 * switches between decoding the buffered bytes and refilling the buffer from the stream. Once some
 * chars are ready, it stops instead of blocking. Malformed or unmappable input becomes the
 * charset's replacement character.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

public class CharsetStreamReader extends Reader {
    public final InputStream inputStream;

    public final CharsetDecoder decoder;
    public ByteBuffer byteBuffer;

    public CharsetStreamReader(InputStream inputStream, Charset charset) {
        this.inputStream = inputStream;
        this.decoder = charset.newDecoder()
                .onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE);
        byteBuffer = ByteBuffer.wrap((byte[]) BufferPools.byteArrayPool.acquire());
        ((Buffer) byteBuffer).flip();
    }

    @Override
    public final void close() throws IOException {
        // A null buffer marks the reader as closed, so a second close() neither releases the array
        // twice nor closes the stream again.
        if (byteBuffer == null) {
            // already closed
            return;
        }
        BufferPools.byteArrayPool.release(byteBuffer.array());
        byteBuffer = null;
        inputStream.close();
    }

    @Override
    public final int read(char[] cbuf, int off, int len) throws IOException {
        NullChecks.notNull(byteBuffer);
        CharBuffer cbuffer = CharBuffer.wrap(cbuf, off, len);
        // Slicing makes position count from 0, so position() equals the number of chars written:
        // wrap(cbuf, 5, 10) starts at position 5, and its slice starts at 0.
        if (cbuffer.position() != 0) {
            cbuffer = cbuffer.slice();
        }

        boolean endOfInput = false;
        while (true) {
            CoderResult result = decoder.decode(byteBuffer, cbuffer, endOfInput);
            if (result.isUnderflow()) {
                if (endOfInput || !cbuffer.hasRemaining()) {
                    break;
                }
                // Once at least one char is decoded, more bytes are read only if the stream
                // reports some available; otherwise the chars already decoded are returned.
                if (cbuffer.position() > 0) {
                    try {
                        if (inputStream.available() <= 0) {
                            break;
                        }
                    } catch (IOException ignored) {
                        // A failing availability check counts as no more data for now.
                        break;
                    }
                }
                // compact() moves leftover undecoded bytes to the front so the stream read appends
                // after them; the flip in finally puts the buffer back in read mode even if read
                // throws.
                byteBuffer.compact();
                try {
                    int position = byteBuffer.position();
                    int bytesToRead = byteBuffer.limit() - position;
                    int bytesRead =
                            inputStream.read(
                                    byteBuffer.array(),
                                    byteBuffer.arrayOffset() + position,
                                    bytesToRead);
                    if (bytesRead < 0) {
                        endOfInput = true;
                    } else if (bytesRead == 0) {
                        throw new IOException("Underlying input stream returned zero bytes");
                    } else {
                        ((Buffer) byteBuffer).position(position + bytesRead);
                    }
                } finally {
                    ((Buffer) byteBuffer).flip();
                }
            } else if (result.isOverflow()) {
                // The output buffer is full.
                break;
            } else {
                result.throwException();
            }
        }

        if (endOfInput) {
            // Prepare the decoder for reuse after the end of input.
            decoder.reset();
        }

        // Returns the number of chars written; if none were written it returns -1 when the stream
        // is exhausted and 0 otherwise, as happens when len is 0.
        return cbuffer.position() == 0 ? (endOfInput ? -1 : 0) : cbuffer.position();
    }
}
