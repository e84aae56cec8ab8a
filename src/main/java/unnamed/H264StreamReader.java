/*
 * Holds state for reading an H.264 stream into a TrackSink: a frame count, a state value, a
 * four-byte buffer, a buffer built from the NAL start code and two flags.
 */
package unnamed;

public final class H264StreamReader extends BaseComponent {

    public int frameCount;
    public int state;
    public final ByteBuffer2 lengthBuffer = new ByteBuffer2(4);
    public final ByteBuffer2 nalStartBuffer =
            new ByteBuffer2(HevcNalUtil.NAL_START_CODE);
    public boolean hasOutputFormat;
    public boolean hasSps;

    public H264StreamReader(TrackSink sampleConsumer) {
        super(sampleConsumer);
    }

}
