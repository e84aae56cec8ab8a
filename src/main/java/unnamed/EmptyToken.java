/*
 * Marker class with no members and one shared instance.
 */
package unnamed;

public final class EmptyToken {
   public static final EmptyToken INSTANCE = new EmptyToken();
}
