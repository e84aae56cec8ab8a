/*
 * Reads bytes across an iterable of ByteBuffers as one continuous InputStream, leaving each
 * buffer's own position as it was. The constructor counts the buffers and loads the first one.
 * Both read methods copy from the current buffer at currentPosition, then call advance, which
 * moves to the next buffer once the limit is reached. Heap buffers are read through their backing
 * array plus arrayOffset, and direct buffers through a native address from UnsafeAccess. The
 * stream ends when currentIndex equals bufferCount.
 */
package unnamed;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;

public final class ByteBufferInputStream extends InputStream {
    public final Iterator<ByteBuffer> iterator;
    public ByteBuffer currentBuffer;
    /**
     * Index of the buffer being read. It starts at -1 so that the first nextBuffer call makes it
     * 0, and it equals bufferCount once every buffer has been used up.
     */
    public int currentIndex;
    public int currentPosition;
    public int bufferCount;
    public long address;
    public boolean hasArray;
    public byte[] array;
    public int arrayOffset;

    public final boolean nextBuffer() {
        // The index is incremented even when no buffer remains, so after the last buffer it lands
        // on bufferCount and both read methods then return -1.
        ++this.currentIndex;
        if (!this.iterator.hasNext()) {
            return false;
        } else {
            this.currentBuffer = this.iterator.next();
            // Reading starts at the buffer's own position, not at zero.
            this.currentPosition = this.currentBuffer.position();
            if (this.currentBuffer.hasArray()) {
                this.hasArray = true;
                this.array = this.currentBuffer.array();
                this.arrayOffset = this.currentBuffer.arrayOffset();
            } else {
                this.hasArray = false;
                this.address = UnsafeAccess.addressOffset(this.currentBuffer);
                this.array = null;
            }

            return true;
        }
    }

    public final void advance(int numBytes) {
        this.currentPosition += numBytes;
        // Only an exact hit on the limit moves to the next buffer; the bulk read clips its length
        // to what remains, so it never steps past the limit.
        if (this.currentPosition == this.currentBuffer.limit()) {
            this.nextBuffer();
        }

    }

    @Override
    public final int read(byte[] bytes, int offset, int length) {
        if (this.currentIndex == this.bufferCount) {
            return -1;
        }

        // Example: with limit 10, currentPosition 6 and a request for 8 bytes, only 4 are copied,
        // so one call never spans two buffers and may return fewer bytes than asked.
        int remaining = this.currentBuffer.limit() - this.currentPosition;
        if (length > remaining) {
            length = remaining;
        }

        if (this.hasArray) {
            System.arraycopy(this.array, this.currentPosition + this.arrayOffset, bytes, offset, length);
            this.advance(length);
        } else {
            // The direct path sets the buffer's position temporarily so it can copy with get, then
            // restores the saved position so the caller's buffer state is unchanged.
            int currentPos = this.currentBuffer.position();
            ((Buffer) this.currentBuffer).position(this.currentPosition);
            this.currentBuffer.get(bytes, offset, length);
            ((Buffer) this.currentBuffer).position(currentPos);
            this.advance(length);
        }

        return length;
    }

    @Override
    public final int read() {
        if (this.currentIndex == this.bufferCount) {
            return -1;
        }

        int result;
        if (this.hasArray) {
            // Masking with 255 turns the signed byte into 0..255 and keeps -1 free to signal end
            // of stream; for example, byte -1 becomes 255.
            result = this.array[this.currentPosition + this.arrayOffset] & 255;
            this.advance(1);
        } else {
            long quad = (long)this.currentPosition + this.address;
            result = UnsafeAccess.memoryAccessor.getByte(quad) & 255;
            this.advance(1);
        }

        return result;
    }

    public ByteBufferInputStream(Iterable data) {
        super();
        this.iterator = data.iterator();

        // The iterable is walked a second time to count the buffers, so it must yield the same
        // sequence on each iteration.
        this.bufferCount = 0;
        for (ByteBuffer element : (Iterable<ByteBuffer>) data) {
            ++this.bufferCount;
        }

        // If there are no buffers, an empty buffer is installed and currentIndex is set to 0,
        // which equals bufferCount, so the first read returns -1.
        this.currentIndex = -1;
        if (!this.nextBuffer()) {
            this.currentBuffer = BufferConstants.EMPTY_BYTE_BUFFER;
            this.currentIndex = 0;
            this.currentPosition = 0;
            this.address = 0L;
        }

    }
}
