/*
 * Supplies a RootInfoHolder through its single get method.
 */
package unnamed;

public interface ProviderFactory {
    RootInfoHolder get();
}
