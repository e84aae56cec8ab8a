/*
 * Declares a memberless class whose only role is implementing Marker2.
 */
package unnamed;

public final class NoOpConstraintTracker implements Marker2 {}
