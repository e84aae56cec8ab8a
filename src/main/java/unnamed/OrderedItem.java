/*
 * Marker interface combining Ordered with raw Comparable, adding no methods.
 */
package unnamed;

public interface OrderedItem extends Ordered, Comparable {
}
