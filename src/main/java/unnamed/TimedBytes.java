/*
 * Pairs a byte array with a time; ordering compares only the time, so equal times compare as 0
 * whatever the bytes are.
 */
package unnamed;

public final class TimedBytes implements Comparable {
    public final long time;
    public final byte[] bytes;

    public TimedBytes(byte[] bytes, long time) {
        this.time = time;
        this.bytes = bytes;
    }

    @Override
    public final int compareTo(Object obj) {
        return Long.compare(this.time, ((TimedBytes) obj).time);
    }
}
