/*
 * Interface for hosts that let callers add and remove MenuProvider instances.
 */
package unnamed;

import androidx.core.view.MenuProvider;
public interface MenuHost2 {
    void addMenuProvider(MenuProvider menuProvider);

    void removeMenuProvider(MenuProvider menuProvider);
}
