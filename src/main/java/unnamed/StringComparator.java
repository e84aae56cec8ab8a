/*
 * Orders arguments as Strings via compareValues, which puts null first; non-String arguments fail
 * the cast.
 */
package unnamed;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class StringComparator implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return ComparisonsKt.compareValues((String) a, (String) b);
   }
}
