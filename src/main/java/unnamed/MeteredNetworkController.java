/*
 * Implements a tracked work constraint. isDeferred selects work specs whose constraints.f() result
 * is NetworkKind.METERED, and matchesValue judges a NetworkStatus.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.Objects;

public final class MeteredNetworkController extends TrackedConstraint {
   public final int constraintType;

   public MeteredNetworkController(TrackerState tracker) {
      super(Objects.requireNonNull(tracker));
      this.constraintType = 7;
   }

   @Override
   public final boolean isDeferred(WorkSpec workSpec) {
      workSpec.getClass();
      return workSpec.constraints.f() == NetworkKind.METERED;
   }

   @Override
   public final int getType() {
      return this.constraintType;
   }

   @Override
   public final boolean matchesValue(Object value) {
      NetworkStatus status = (NetworkStatus) value;
      status.getClass();
      return !status.connected || !status.metered || status.exempt;
   }

   static {
      // Class initialization creates a Companion and requests a tagged logger, throwing
      // NullPointerException if that call returns null.
      new Companion(null);
      WorkLogger.tagWithPrefix("NetworkMeteredCtrlr").getClass();
   }

   public static final class Companion {
      public Companion(ConstructorMarker marker) {
      }
   }
}
