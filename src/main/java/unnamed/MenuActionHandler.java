package unnamed;

import android.view.MenuItem;

public interface MenuActionHandler {
    boolean onItemSelected(MenuModel menu, MenuItem item);

    void onModeCreated(MenuModel menu);
}
