/*
 * A mutable holder for one sample's flags, payload bytes and timestamp.
 */
package unnamed;

public class SampleBufferEntry extends BaseHolder {

    public int flags;
    public byte[] payload;
    public long timestampUs;
}
