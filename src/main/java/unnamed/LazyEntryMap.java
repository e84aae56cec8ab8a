/*
 * Map base where subclasses supply only an entry iterator; entrySet builds a new view per call.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Set;

public abstract class LazyEntryMap extends AbstractMap {
   @Override
   public Set entrySet() {
      return new EntrySetView(this, 3);
   }

   public abstract Iterator entryIterator();
}
