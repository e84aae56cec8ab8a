/*
 * Reads per-sample sizes from a payload buffer. The constructor skips 12 bytes, then reads the
 * field width and the sample count. Each readSampleSize call consumes the next entry in 8-bit,
 * 16-bit or 4-bit form.
 */
package unnamed;

public final class SampleSizeTable
        implements SampleSizeSource {

    public final int fixedSampleSize;
    public final int sampleCount;
    public int bitsRead;
    public int lastByte;
    public final ByteBuffer2 stream;

    public SampleSizeTable( PayloadWrapper payload ) {
        this.stream = payload.payload;

        this.stream.skipBytes( 12 );
        // Only the low byte of this int is kept, as the field width in bits.
        this.fixedSampleSize = this.stream.readInt() & 0xff;
        this.sampleCount = this.stream.readInt();
    }

    @Override
    public final int readSampleSize() {
        ByteBuffer2 payload = this.stream;
        int sampleSize;
        if ( this.fixedSampleSize == 8 ) {
            sampleSize = payload.readUnsignedByte();
        } else if ( this.fixedSampleSize == 16 ) {
            sampleSize = payload.readUnsignedShort();
        } else {
            // 4-bit sizes: two per byte, high nibble first
            sampleSize = this.bitsRead++ % 2;
            // The parity of bitsRead picks the nibble, so the byte 0xA7 yields 10 and then 7.
            // Widths other than 8 or 16 take this path.
            if ( sampleSize == 0 ) {
                this.lastByte = payload.readUnsignedByte();
                sampleSize = ( this.lastByte & 240 ) >> 4;
            } else {
                sampleSize = this.lastByte & 15;
            }
        }

        return sampleSize;
    }

    @Override
    public final int getFixedSampleSize() {
        return -1;
    }

    @Override
    public final int getSampleCount() {
        return this.sampleCount;
    }
}
