/*
 * Keeps a single shared instance of itself, created eagerly in a static field.
 */
package unnamed;

public final class InstanceHolder2 {

    public static final InstanceHolder2 instance = new InstanceHolder2();
}
