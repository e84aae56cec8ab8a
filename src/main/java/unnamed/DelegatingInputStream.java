/*
 * An InputStream that sends every read to an xj1 source: read() and read(byte[]) both funnel into
 * read(byte[], int, int), which forwards to the source, and close() closes the source. peekFrom
 * returns 0 here unless a subclass overrides it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

public abstract class DelegatingInputStream extends InputStream {

    public final byte[] singleByte = new byte[1];

    public final xj1 source;

    public DelegatingInputStream(xj1 source) {
        this.source = source;
    }

    @Override
    public void close() {
        source.close();
    }

    public void copyFrom(InputStream in, int length) {
        source.e(in, length);
    }

    public int peekFrom(PushbackInputStream in) throws IOException {
        return 0;
    }

    @Override
    public int read() throws IOException {
        byte[] singleByte = this.singleByte;
        // A single-byte read reuses the one-byte buffer, and the mask turns a stored byte of -1
        // into 255 so it is not mistaken for end of stream.
        if (read(singleByte) == -1) {
            return -1;
        }
        return singleByte[0] & 0xff;
    }

    @Override
    public int read(byte[] data) throws IOException {
        return read(data, 0, data.length);
    }

    @Override
    public int read(byte[] data, int off, int len) throws IOException {
        return source.read(data, off, len);
    }
}
