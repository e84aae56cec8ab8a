package unnamed;

import android.view.MenuItem;
import android.widget.Button;

import com.google.android.material.button.MaterialButtonGroup;

public final class ButtonClickListener implements MenuItem.OnMenuItemClickListener {
    public final Button button;
    public ButtonClickListener(Button button){
        this.button = button;
    }
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int t = MaterialButtonGroup.t;
        this.button.performClick();
        return true;
    }
}
