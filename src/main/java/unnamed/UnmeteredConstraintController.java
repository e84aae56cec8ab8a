/*
 * A WorkManager constraint controller for work that needs an unmetered network. hasConstraint
 * selects specs whose network requirement is UNMETERED. matchesValue returns true when the network
 * fails that need: no connection, metered, or blocked.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

public final class UnmeteredConstraintController extends ConstraintControllerBase {
    public final int constraintId;

    public UnmeteredConstraintController(TrackerState trackerState) {
        super(trackerState);
        constraintId = 7;
    }

    @Override
    public final int getType() {
        return constraintId;
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.f() == NetworkRequirement.UNMETERED;
    }

    @Override
    public final boolean matchesValue(Object obj) {
        NetworkStateInfo value = (NetworkStateInfo) obj;
        // Connected and metered gives true; connected, unmetered and unblocked gives false.
        return !value.connected || value.metered || value.blocked;
    }
}
