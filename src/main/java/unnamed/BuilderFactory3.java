/*
 * Static factory that returns a new ValueBuilder on each call.
 */
package unnamed;

public abstract class BuilderFactory3 {
    public static ValueBuilder builder() {
        return new ValueBuilder();
    }
}
