/*
 * A CounterHandle that pairs a DataStore NativeSharedCounter with a starting long value; the
 * counter is null-checked at construction, and both values are kept in final fields.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

import kotlin.jvm.internal.Intrinsics;

public final class NativeCounterHandle implements CounterHandle {
    public final NativeSharedCounter sharedCounter;
    public final long initialValue;

    public NativeCounterHandle(NativeSharedCounter sharedCounter, long initialValue) {
        Intrinsics.checkNotNullParameter(sharedCounter, "sharedCounter");
        this.sharedCounter = sharedCounter;
        this.initialValue = initialValue;
    }
}
