/*
 * Creates a snapshot-backed mutable long state holding the given initial value; each call returns
 * a new state object.
 */
package unnamed;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.SnapshotMutableLongStateImpl;

public abstract class SnapshotStateFactory {
    public static final MutableLongState createSnapshotMutableLongState(long value) {
        return new SnapshotMutableLongStateImpl(value);
    }
}
