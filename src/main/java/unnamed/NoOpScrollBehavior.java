/*
 * Implements ScrollBehavior while declaring no fields or methods of its own.
 */
package unnamed;

public final class NoOpScrollBehavior implements ScrollBehavior {
}
