/*
 * Pairs a byte buffer with a write position. The sized constructor allocates a zeroed buffer and
 * starts at zero.
 */
package unnamed;

public final class ByteWriter {
    public int position;
    public final byte[] buffer;

    public ByteWriter(int size) {
        this.buffer = new byte[size];
        this.position = 0;
    }

    public ByteWriter(int position, byte[] buffer) {
        this.position = position;
        this.buffer = buffer;
    }
}
