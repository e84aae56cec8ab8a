/*
 * Holds gesture state for a view: a GestureDetector whose callbacks go to a GestureDispatcher
 * bound to this handler, the listener to notify, a scrolling flag, and an axis state that starts
 * at the none value.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;

public final class GestureHandler {
    public static final int $stable = 8;

    public final GestureDetector gestureDetector;
    public final Function1 listener;
    public boolean scrolling;
    public int state;

    public GestureHandler(Context context, Function1 listener) {
        this.listener = listener;
        this.state = PrimaryDirectionalAxis.access$getNone$cp();
        this.gestureDetector = new GestureDetector(context, new GestureDispatcher(this));
    }
}
