/*
 * Stateless class whose single shared instance is INSTANCE.
 */
package unnamed;

public final class NoOpHolder3 {
    public static final NoOpHolder3 INSTANCE = new NoOpHolder3();
}
