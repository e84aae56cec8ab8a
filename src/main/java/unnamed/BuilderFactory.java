/*
 * Static factory that returns a fresh DefaultBuilder on every call.
 */
package unnamed;

public abstract class BuilderFactory {
    public static DefaultBuilder newBuilder() {
        return new DefaultBuilder();
    }
}
