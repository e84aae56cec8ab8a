/*
 * Abstract random-access, read-only list base that calls BaseMutableList's constructor with false.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ImmutableArrayList extends BaseMutableList implements RandomAccess, ReadOnlyList {
   protected ImmutableArrayList() {
      super(false);
   }
}
