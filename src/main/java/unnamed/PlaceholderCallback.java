/*
 * Empty PlaceholderHandler implementation; it adds no fields or methods of its own.
 */
package unnamed;

public final class PlaceholderCallback implements PlaceholderHandler {}
