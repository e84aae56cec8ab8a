/*
 * Final class built from a ScopeOwner, declaring no fields or methods.
 */
package unnamed;

public final class ScopeHolder {
   public ScopeHolder(ScopeOwner owner) {
   }
}
