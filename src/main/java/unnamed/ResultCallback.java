/*
 * Result callback; the item-list hook is optional because it defaults to doing nothing.
 */
package unnamed;

import java.util.List;

public interface ResultCallback {
    void dispatch(CallbackResult callbackResult);

    default void onItemsLoaded(List list) {
    }
}
