/*
 * Task that, when executed, turns data collection on or off on the target's client, which must be
 * set by then.
 */
package unnamed;

import java.util.Objects;

public final class DataCollectionTask extends Task {
   public final boolean enabled;
   public final TaskTarget target;

   public DataCollectionTask(TaskTarget target, boolean enabled) {
      super(target, true);
      this.enabled = enabled;
      Objects.requireNonNull(target);
      this.target = target;
   }

   @Override
   public final void execute() {
      NullCheck.checkNotNull(this.target.client).setDataCollectionEnabled(this.enabled);
   }
}
