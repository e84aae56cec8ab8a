package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;

public abstract class SnapshotStates {
    /**
     * Construct a [MutableIntState] with the current value [value].
     */
    public static MutableIntState createSnapshotMutableIntState(int value) {
        return new SnapshotMutableIntStateImpl(value);
    }
}
