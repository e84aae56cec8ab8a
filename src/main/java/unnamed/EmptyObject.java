/*
 * Stateless singleton with one shared INSTANCE and no fields or behaviour.
 */
package unnamed;

public final class EmptyObject {
    public static final EmptyObject INSTANCE = new EmptyObject();
}
