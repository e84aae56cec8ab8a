/*
 * Abstract base whose only state is a public, mutable HeldItem reference named item.
 */
package unnamed;

public abstract class BaseHolder {
    public HeldItem item;
}
