/*
 * Menu callbacks: one answers an item selection with a boolean, the other receives the created
 * menu.
 */
package unnamed;

import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuActionHandler {
    boolean onItemSelected(MenuBuilder menu, MenuItem item);

    void onModeCreated(MenuBuilder menu);
}
