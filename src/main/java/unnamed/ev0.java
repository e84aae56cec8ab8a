package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface ev0 {

    /**
     * Interface fields are implicitly static and final, so this one is set from dv0.a when ev0 is
     * initialised.
     */
    dv0 Companion = dv0.a;

    Rect a(Activity activity);
}
