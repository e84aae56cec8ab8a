/*
 * Marker interface for keys that can be compared; it adds nothing to Comparable.
 */
package unnamed;

public interface SortableKey extends Comparable {
}
