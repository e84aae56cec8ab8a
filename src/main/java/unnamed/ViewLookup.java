/*
 * Abstract contract for finding a view by id and reporting whether it is attached.
 */
package unnamed;

import android.view.View;

public abstract class ViewLookup {
    public abstract View findViewById(final int id);
    public abstract boolean isAttached();
}
