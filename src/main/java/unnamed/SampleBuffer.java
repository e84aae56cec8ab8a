/*
 * Keeps timing fields and a scratch ByteBuffer2 for a stream; writeEmptyPayload resets the scratch
 * to an empty array, marks a pending flush and rewinds the given output.
 */
package unnamed;

public final class SampleBuffer {
    public final int bufferSize;
    public long lastDuration;
    public long lastEndPts;
    public long lastPts;
    public final ByteBuffer2 scratch;
    public boolean seenKeyframe;
    public final Clock timestampAdjuster;
    public boolean hasPendingFlush;
    public boolean firstSampleRead;

    public SampleBuffer(int bufferSize) {
        this.bufferSize = bufferSize;
        this.timestampAdjuster = new Clock(0L);
        // All three timestamps start at Long.MIN_VALUE + 1, and none of the shown methods changes
        // them.
        this.lastPts = -9223372036854775807L;
        this.lastEndPts = -9223372036854775807L;
        this.lastDuration = -9223372036854775807L;
        this.scratch = new ByteBuffer2();
    }

    public final void writeEmptyPayload(ExtractorOutput output) {
        byte[] bArr = Bytes.EMPTY_BYTE_ARRAY;
        this.scratch.reset(bArr.length, bArr);
        // Set before output.rewind is called, so the flag is already true even if rewind throws.
        this.hasPendingFlush = true;
        output.rewind();
    }
}
