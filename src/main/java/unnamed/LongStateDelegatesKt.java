/*
 * Static entry points for using a long state holder as a property delegate (read, write and
 * create), each forwarding its arguments unchanged to LongStateSupport.
 */
package unnamed;

import kotlin.reflect.KProperty;

public abstract class LongStateDelegatesKt {
    public static final long getValue(LongState longState, Object obj, KProperty<?> kProperty) {
        return LongStateSupport.getValue(longState, obj, kProperty);
    }

    public static final MutableLongHolder mutableLongStateOf(long j) {
        return LongStateSupport.mutableLongStateOf(j);
    }

    public static final void setValue(MutableLongHolder mutableLongHolder, Object obj, KProperty<?> kProperty, long j) {
        LongStateSupport.setValue(mutableLongHolder, obj, kProperty, j);
    }
}
