/*
 * Small collection contract: add an item, read the entries as a Set, and test for emptiness.
 */
package unnamed;

import java.util.Set;

public interface ItemCollection {
    boolean add(NaturalOrdering2 item);

    Set getEntries();

    boolean isEmpty();
}
