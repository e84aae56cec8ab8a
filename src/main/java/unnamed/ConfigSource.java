/*
 * Marker interface that joins ElementCollectionWrapper and ConfigProvider and adds no members of
 * its own.
 */
package unnamed;

public interface ConfigSource extends ElementCollectionWrapper, ConfigProvider {
}
