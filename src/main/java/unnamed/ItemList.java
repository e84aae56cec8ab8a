/*
 * A List that also exposes an items object through getItems.
 */
package unnamed;

import java.util.List;

public interface ItemList extends List {
   Object getItems();
}
