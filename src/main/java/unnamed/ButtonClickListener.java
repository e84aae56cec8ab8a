/*
 * A menu item click handler that simulates a click on the Button it was given.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.Button;

public final class ButtonClickListener implements MenuItem.OnMenuItemClickListener {
    public final Button button;
    public ButtonClickListener(Button button){
        this.button = button;
    }
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        this.button.performClick();
        // Returning true marks the menu click as consumed, so it is not handled further.
        return true;
    }
}
