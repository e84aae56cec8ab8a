/*
 * FilterInputStream whose read(byte[]) calls the wrapped stream's read(byte[]) directly, instead
 * of the inherited route through this stream's read(byte[], int, int).
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PassThroughInputStream extends FilterInputStream {
    public PassThroughInputStream(InputStream inputStream) {
        super(inputStream);
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return this.in.read(buffer);
    }
}
