/*
 * Runs as a task that stores a new default data-collection flag on the owner's ComponentState. It
 * logs when the new flag matches the stored one, checks the effective status against the value it
 * had before the change, and then tells the owner to apply the resulting state.
 */
package unnamed;

import java.util.Objects;

public final class DataCollectionStateSetter implements Runnable {

   public final boolean enabled;
   public final DataCollectionController owner;

   public DataCollectionStateSetter(DataCollectionController owner, boolean enabled) {
      this.enabled = enabled;
      // The constructor throws NullPointerException on a null owner, so run never has to check it.
      Objects.requireNonNull(owner);
      this.owner = owner;
   }

   @Override
   public final void run() {
      DataCollectionController owner = this.owner;
      ComponentState state = (ComponentState) owner.service;
      // The effective status is read before the default is overwritten so that it can be compared
      // with the status afterwards.
      boolean wasEnabled = state.isDataCollectionEnabled();
      Boolean previousDefault = state.defaultDataCollection;
      boolean fallback = false;
      // A null stored default counts as false, so setting false on a fresh state takes the
      // already-set branch: null becomes false, and false equals false.
      boolean previousEnabled = previousDefault != null && state.defaultDataCollection;
      boolean enabled = this.enabled;
      state.defaultDataCollection = enabled;
      if (previousEnabled == enabled) {
         EventLogger logger = state.logger;
         ComponentState.ensureInitialized(logger);
         logger.debugLog.log("Default data collection state already set to", enabled);
      }
      if (state.isDataCollectionEnabled() == wasEnabled
              || state.isDataCollectionEnabled() != (state.defaultDataCollection != null && state.defaultDataCollection.booleanValue() ? true : fallback)) {
         EventLogger logger = state.logger;
         ComponentState.ensureInitialized(logger);
         logger.warnLog.logValues(enabled, "Default data collection is different than actual status", wasEnabled);
      }
      // The owner applies the state only after the new default is stored and any log is written.
      owner.applyDataCollectionState();
   }
}
