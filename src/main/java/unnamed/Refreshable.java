/*
 * Three-method contract for starting, stopping and invalidating, with no default implementations.
 */
package unnamed;

public interface Refreshable {
    void start();

    void stop();

    void invalidate();
}
