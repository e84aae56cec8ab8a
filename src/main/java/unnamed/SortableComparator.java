/*
 * Raw Comparator subtype that declares no members of its own.
 */
package unnamed;

import java.util.Comparator;

public interface SortableComparator extends Comparator {
}
