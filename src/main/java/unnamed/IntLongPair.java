package unnamed;

public final class IntLongPair {
    public final int code;
    public final long timeMillis;

    public IntLongPair(int i, long j) {
        this.code = i;
        this.timeMillis = j;
    }
}
