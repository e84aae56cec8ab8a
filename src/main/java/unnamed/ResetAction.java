/*
 * Resets a StateOwner: marks it disposed and empties its pending, current, listeners and values.
 * Only after that state is cleared does it call setup on each of its host's bridge inputs.
 */
package unnamed;

import java.util.Iterator;

public final class ResetAction extends LambdaBase implements Function0 {
   public final StateOwner owner;

   public ResetAction(StateOwner owner) {
      super(0);
      this.owner = owner;
   }

   public final Object invoke() {
      StateOwner state = this.owner;
      state.disposed = true;
      state.pending = null;
      state.listeners.clear();
      state.values.clear();
      state.current = null;
      Iterator inputs = state.host.bridgeInputs.iterator();

      while(inputs.hasNext()) {
         ((BridgeInputHolder)inputs.next()).setup();
      }

      return Unit.INSTANCE;
   }
}
