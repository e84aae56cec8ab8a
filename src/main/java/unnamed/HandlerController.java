/*
 * Extends ComponentBase with a handler on the main looper, created on demand, and three task
 * objects built around this instance. isDismissible always reports false, and active starts true.
 */
package unnamed;

import android.os.Looper;

public final class HandlerController extends ComponentBase {
    public LooperHandler handler;
    public final Factory2 hideTask = new Factory2(this, 20);
    public final PressTask pressTask = new PressTask(this);
    public final MultiTypeHolder longPressTask = new MultiTypeHolder(this, 29);
    public boolean active = true;

    public HandlerController(ComponentState rte) {
        super(rte);
    }

    @Override
    public final boolean isDismissible() {
        return false;
    }

    /**
     * checkInitialized runs before any handler exists, and the handler is created only on the
     * first call; later calls reuse it.
     */
    public final void ensureHandler() {
        super.checkInitialized();
        if (this.handler == null) {
            this.handler = new LooperHandler(Looper.getMainLooper());
        }

    }
}
