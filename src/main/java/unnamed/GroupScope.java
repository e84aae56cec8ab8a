/*
 * Marker interface that adds no members to GroupSource.
 */
package unnamed;

public interface GroupScope extends GroupSource {
}
