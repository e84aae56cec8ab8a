/*
 * Supplies a new empty collection on each get: kind 0 gives an ArrayList with capacity 2, and any
 * other kind gives createWithExpectedSize(2).
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ListSupplier implements Provider2, Serializable {
   public final int kind;

   public ListSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object get() {
      switch(this.kind) {
      case 0:
         return new ArrayList(2);
      default:
         return CollectionFactories.createWithExpectedSize(2);
      }
   }
}
