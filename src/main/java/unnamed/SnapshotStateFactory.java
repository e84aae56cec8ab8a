package unnamed;

public abstract class SnapshotStateFactory {
    /**
     * Each call returns a new holder that starts at the given value.
     */
    public static final MutableLongState createSnapshotMutableLongState(long j) {
        return new SnapshotLongState(j);
    }
}
