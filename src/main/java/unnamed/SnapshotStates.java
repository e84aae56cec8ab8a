package unnamed;

public abstract class SnapshotStates {
    /**
     * Construct a [MutableIntState] with the current value [value].
     */
    public static MutableIntState createSnapshotMutableIntState(int value) {
        return new SnapshotMutableIntState(value);
    }
}
