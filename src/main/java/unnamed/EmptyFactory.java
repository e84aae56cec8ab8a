/*
 * Stateless Factory whose single shared INSTANCE is what getInstance returns.
 */
package unnamed;

public final class EmptyFactory implements Factory {
    public static final EmptyFactory INSTANCE = new EmptyFactory();

    public static Factory getInstance() {
        return INSTANCE;
    }
}
