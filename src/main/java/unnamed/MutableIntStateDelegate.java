package unnamed;

import kotlin.reflect.KProperty;

public abstract class MutableIntStateDelegate {
    /**
     * Both accessors assume the state is an InsetsState; any other implementation throws
     * ClassCastException.
     */
    public static final int getValue(State state, Object thisRef, KProperty<?> kProperty) {
        return ((InsetsState) state).getIntValue();
    }

    public static final void setValue(MutableIntState $this$setValue, Object thisObj, KProperty<?> property, int value) {
        ((InsetsState) $this$setValue).setIntValue(value);
    }

    public static final MutableIntState mutableIntStateOf(int value) {
        return SnapshotStates.createSnapshotMutableIntState(value);
    }
}
