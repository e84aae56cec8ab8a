/*
 * An Element that also gives access to elements by integer position.
 */
package unnamed;

public interface IndexedAccess extends Element {
   Element at(int index);

   Element atOrNull(int index);
}
