/*
 * Turns typed values into byte writes for a subclass that supplies writeByte and writeRange.
 * Multi-byte values share one lazily created 8-byte little-endian scratch buffer. Each put method
 * encodes its value into that buffer, and flushBuffer passes the leading bytes to writeRange. The
 * buffer is then cleared so the next put starts again at position 0.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class ByteBufferSink extends WriterBase {
    public ByteBuffer buffer;

    public void writeArray(byte[] bArr) {
        writeRange(0, bArr, bArr.length);
    }

    public abstract void writeByte(byte b);

    public abstract void writeRange(int i, byte[] bArr, int i2);

    @Override
    public final ByteOutputBuilder putByte(byte b) {
        writeByte(b);
        return this;
    }

    @Override
    public final ByteOutputBuilder putBytes(byte[] bArr) {
        Preconditions4.checkNotNull(bArr);
        writeArray(bArr);
        return this;
    }

    @Override
    public final ByteOutputBuilder putBytes(int i, byte[] bArr, int i2) {
        // Rejects a range outside the array before any byte is written; offset 2 with length 3 on
        // an 8-byte array checks 2..5 against 8 and passes.
        Preconditions4.checkPositionIndexes(i, i + i2, bArr.length);
        writeRange(i, bArr, i2);
        return this;
    }

    @Override
    public final ByteOutputBuilder putChar(char c) {
        ByteBuffer scratchBuffer = getScratchBuffer();
        scratchBuffer.putChar(c);
        flushBuffer(2, scratchBuffer);
        return this;
    }

    @Override
    public final ByteOutputBuilder putLong(long j) {
        ByteBuffer scratchBuffer = getScratchBuffer();
        scratchBuffer.putLong(j);
        flushBuffer(8, scratchBuffer);
        return this;
    }

    public final ByteBuffer getScratchBuffer() {
        ByteBuffer byteBuffer = this.buffer;
        if (byteBuffer != null) {
            return byteBuffer;
        }
        // Little-endian order means putInt(0x01020304) leaves bytes 04 03 02 01 at the start of
        // the array.
        ByteBuffer byteBufferOrder = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        this.buffer = byteBufferOrder;
        return byteBufferOrder;
    }

    public final void flushBuffer(int i, ByteBuffer byteBuffer) {
        try {
            // The encoded value starts at array index 0 because the buffer is cleared after every
            // flush.
            writeRange(0, byteBuffer.array(), i);
        } finally {
            // Runs in finally so a failing writeRange still resets the position; otherwise the
            // next put would start mid-buffer and could run past the 8-byte capacity.
            byteBuffer.clear();
        }
    }

    @Override
    public final ByteOutputBuilder putInt(int i) {
        ByteBuffer scratchBuffer = getScratchBuffer();
        scratchBuffer.putInt(i);
        flushBuffer(4, scratchBuffer);
        return this;
    }
}
