/*
 * A Flow that, on collection, wraps the downstream collector in a DataStoreUnwrapCollector and
 * collects the upstream flow into it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowWrapper implements Flow {
    public final Flow upstream;

    public FlowWrapper(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        DataStoreUnwrapCollector unwrapCollector = new DataStoreUnwrapCollector(flowCollector);
        Object collect = upstream.collect(unwrapCollector, continuation);
        Object obj = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If upstream suspended, the suspension marker must be passed back unchanged so the
        // coroutine can resume. Otherwise collection is finished and Unit is returned.
        return collect == obj ? collect : Unit.INSTANCE;
    }
}
