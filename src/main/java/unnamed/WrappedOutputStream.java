/*
 * Output stream that forwards every write and close to a wrapped sink, routing single bytes and
 * whole arrays through the offset form; markFinished flags the sink's state.
 */
package unnamed;

import java.io.OutputStream;

public abstract class WrappedOutputStream extends OutputStream {

    public final EncryptedOutputStream sink;

    public WrappedOutputStream(EncryptedOutputStream sink) {
        this.sink = sink;
    }

    @Override
    public final void close() {
        sink.close();
    }

    public void markFinished() {
        sink.state.finished = true;
    }

    @Override
    public void write(int b) {
        // Only the low 8 bits of b are kept, for example 0x1FF writes 0xFF.
        byte[] oneByte = new byte[1];
        oneByte[0] = (byte) b;
        write(oneByte);
    }

    @Override
    public void write(byte[] buffer) {
        write(buffer, 0, buffer.length);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
        sink.write(buffer, offset, length);
    }
}
