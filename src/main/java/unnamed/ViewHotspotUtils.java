/*
 * Moves a view's drawable hotspot to the given x and y by calling View.drawableHotspotChanged.
 */
package unnamed;

import android.view.View;

public abstract class ViewHotspotUtils {

    public static void setHotspot(View view, float x, float y) {
        view.drawableHotspotChanged(x, y);
    }


}
