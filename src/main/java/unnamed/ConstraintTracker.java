/*
 * Filters work specs by a tracked state: a spec is eligible only when isDeferred holds for it and
 * the tracker's current value is accepted. State changes are exposed as a callback flow.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public abstract class ConstraintTracker implements WorkSpecFilter {
    public final TrackerState tracker;

    public ConstraintTracker(TrackerState trackerState) {
        this.tracker = trackerState;
    }

    @Override
    public final boolean isEligible(WorkSpec workSpec) {
        return isDeferred(workSpec) && matchesValue(this.tracker.getState());
    }

    @Override
    public final Flow observeState(WorkSpecFlowScope workSpecFlowScope) {
        return FlowKt.callbackFlow(new MultiCaseSuspendLambda(6, this, null));
    }

    /**
     * Rejects every value unless a subclass overrides it.
     */
    public boolean matchesValue(Object obj) {
        return false;
    }

    public abstract int getType();
}
