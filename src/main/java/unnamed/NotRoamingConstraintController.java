/*
 * A WorkManager constraint controller for work that needs a network which is not roaming.
 * hasConstraint selects work specs whose network requirement is NOT_ROAMING. matchesValue returns
 * true when the network state fails that need: no connection, roaming, or blocked.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

public final class NotRoamingConstraintController extends ConstraintControllerBase {
    public final int constraintId = 7;

    static {
        new Companion(null);
        Logger2.tagWithPrefix("NetworkNotRoamingCtrlr");
    }

    public NotRoamingConstraintController(TrackerState tracker) {
        super(tracker);
    }

    @Override
    public final int getType() {
        return constraintId;
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.f() == NetworkRequirement.NOT_ROAMING;
    }

    @Override
    public final boolean matchesValue(Object obj) {
        NetworkStateInfo value = (NetworkStateInfo) obj;
        // Connected, not roaming and unblocked gives false; the same state while roaming gives
        // true.
        return !value.connected || !value.notRoaming || value.blocked;
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {}
    }
}
