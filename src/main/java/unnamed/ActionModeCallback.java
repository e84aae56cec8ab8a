/*
 * Declares the four action mode callbacks: creating and preparing its menu, handling item clicks,
 * and tearing the mode down.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public interface ActionModeCallback {
    boolean onCreateActionMode(ActionMode mode, Menu menu) ;

    boolean onPrepareActionMode(ActionMode mode, Menu menu) ;

    boolean onActionItemClicked(ActionMode mode, MenuItem item);

    void onDestroyActionMode(ActionMode mode);
}
