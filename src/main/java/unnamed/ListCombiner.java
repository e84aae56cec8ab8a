/*
 * Abstract combiner whose static combine delegates to the first list element's merge, passing it
 * the whole list.
 */
package unnamed;

import java.util.List;

public abstract class ListCombiner {

   public abstract j9d merge(List list);

   public static ListCombiner combine(List<ListCombiner> items) {
      // An empty list throws here; the first item decides how all the items are merged.
      ListCombiner result = items.get(0);
      return result.merge(items);
   }
}
