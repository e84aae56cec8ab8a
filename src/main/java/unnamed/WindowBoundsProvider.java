package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface WindowBoundsProvider {

    /**
     * Interface fields are implicitly static and final, so this one is set from dv0.a when the
     * interface is initialised.
     */
    dv0 Companion = dv0.a;

    Rect getWindowBounds(Activity activity);
}
