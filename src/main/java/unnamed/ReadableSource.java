/*
 * Marker interface extending ComposeNode that adds no members of its own.
 */
package unnamed;

public interface ReadableSource extends ComposeNode {
}
