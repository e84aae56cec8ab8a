/*
 * Holds a single HolderState reference that is fixed at construction.
 */
package unnamed;

public final class StateHolder {
   public final HolderState state;

   public StateHolder(HolderState state) {
      this.state = state;
   }
}
