/*
 * Helpers that let an int snapshot state act as a Kotlin property delegate: getValue reads it,
 * setValue writes it, and mutableIntStateOf creates it. The receiver object and property arguments
 * are ignored.
 */
package unnamed;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import kotlin.reflect.KProperty;

public abstract class MutableIntStateDelegate {
    /**
     * getValue assumes the state is an IntState; any other implementation throws
     * ClassCastException.
     */
    public static final int getValue(State state, Object thisRef, KProperty<?> kProperty) {
        return ((IntState) state).getIntValue();
    }

    public static final void setValue(MutableIntState $this$setValue, Object thisObj, KProperty<?> property, int value) {
        $this$setValue.setIntValue(value);
    }

    public static final MutableIntState mutableIntStateOf(int value) {
        return SnapshotStates.createSnapshotMutableIntState(value);
    }
}
