package unnamed;

public final class TimedBytes implements Comparable {
    public final long time;
    public final byte[] bytes;

    public TimedBytes(byte[] bArr, long j) {
        this.time = j;
        this.bytes = bArr;
    }

    /**
     * Orders by time only; bytes are ignored, so equal times compare as 0.
     */
    @Override
    public final int compareTo(Object obj) {
        return Long.compare(this.time, ((TimedBytes) obj).time);
    }
}
