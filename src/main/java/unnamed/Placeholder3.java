/*
 * Stateless class exposing one shared INSTANCE, created at class initialization.
 */
package unnamed;

public final class Placeholder3 {
    public static final Placeholder3 INSTANCE = new Placeholder3();
}
