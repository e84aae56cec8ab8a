/*
 * Wraps another ba8 and either forwards to it or bypasses it, depending on active. When active is
 * false, c calls the given lambda directly with the boxed time value, and d applies function1 to
 * the boxed value and reads its field a. When active is true, both delegate. b always delegates. a
 * returns callbacks chosen once at construction: the wrapped object's own when scoped, otherwise a
 * new nw7(1). equals and hashCode cover all three fields.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class TimedFlowSource implements ba8 {
    public final boolean scoped;
    public final boolean active;
    public final ba8 overscrollEffect;
    public final LifecycleCallbacks callbacks;

    public TimedFlowSource(boolean z, boolean z2, ba8 overscrollEffect) {
        this.scoped = z;
        this.active = z2;
        this.overscrollEffect = overscrollEffect;
        // Evaluated once here, so later calls to a always return this stored object.
        this.callbacks = z ? overscrollEffect.a() : new nw7(1);
    }

    @Override
    public final LifecycleCallbacks a() {
        return this.callbacks;
    }

    @Override
    public final boolean b() {
        return this.overscrollEffect.b();
    }

    @Override
    public final Object c(long j, TimeDeltaLambda timeDeltaLambda, Continuation continuation) {
        if (!this.active) {
            Object invoke = timeDeltaLambda.invoke(csc.box_impl(j), continuation);
            // The suspension marker is passed through so the caller suspends; otherwise the unit
            // instance is returned once the work has finished.
            return invoke == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? invoke : cfc.INSTANCE;
        }
        Object c = this.overscrollEffect.c(j, timeDeltaLambda, continuation);
        return c == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? c : cfc.INSTANCE;
    }

    @Override
    public final long d(long j, int i, dg4 function1) {
        return !this.active ? ((e18) function1.invoke(e18.box_impl(j))).a : this.overscrollEffect.d(j, i, function1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimedFlowSource)) {
            return false;
        }
        TimedFlowSource timedFlowSource = (TimedFlowSource) obj;
        boolean z = timedFlowSource.scoped;
        if (this.scoped != z) {
            return false;
        }
        if (this.active != timedFlowSource.active) {
            return false;
        }
        return wl5.areEqual(this.overscrollEffect, timedFlowSource.overscrollEffect);
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false; the flags are mixed through
        // c5b.i and the wrapped hash is added last.
        return this.overscrollEffect.hashCode() + c5b.i(Boolean.hashCode(this.scoped) * 31, 31, this.active);
    }
}
