package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Passes whole byte arrays straight to the wrapped stream instead of
 * writing them one byte at a time.
 */
public class ForwardingOutputStream extends FilterOutputStream {

    public ForwardingOutputStream(OutputStream out) {
        super(out);
    }

    /**
     * Array writes skip FilterOutputStream's default loop through write(int) and go to the wrapped
     * stream's own bulk writes.
     */
    @Override
    public void write(byte[] b) throws IOException {
        out.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

}
