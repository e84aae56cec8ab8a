/*
 * Looks up a pointer by id in the held PointerEventData and reports that pointer's activeHover
 * flag.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class HiddenStateChecker {
    public static final int $stable = 8;
    public boolean loaded;
    public final ItemOwner owner;
    public final PointerEventData items;

    public HiddenStateChecker(ItemOwner owner, PointerEventData items) {
        this.owner = owner;
        this.items = items;
    }

    /**
     * Scans the pointers in list order and the first entry with a matching id wins; an id that is
     * absent, or an empty list, yields false.
     */
    public final boolean isItemHidden(long pointerId) {
        List pointers;
        List list = pointers = items.pointers;
        int size = ((Collection) pointers).size();
        int i = 0;
        Object found;
        while (true) {
            if (i >= size) {
                found = null;
                break;
            }
            found = list.get(i);
            if (PointerId.equals_impl0(((PointerInputData) found).id, pointerId)) {
                break;
            }
            i++;
        }
        PointerInputData pointer = (PointerInputData) found;
        if (pointer != null) {
            return pointer.activeHover;
        }
        return false;
    }
}
