/*
 * Holds a value and reports each change to a listener, with handlers bound to a main Looper and a
 * background Looper, both created by the given factory.
 */
package unnamed;

import android.os.Looper;

public final class ObservableValue {

    public final LooperHandler backgroundHandler;
    public final LooperHandler mainHandler;

    public final ValueChangeListener listener;

    public int version;

    public Object value;

    public Object lastValue;

    public ObservableValue(Object value, Looper mainLooper, Looper
            backgroundLooper, HandlerFactory handlerFactory, ValueChangeListener listener) {

        // The factory must be a DefaultHandlerFactory, or this cast throws ClassCastException.
        DefaultHandlerFactory factory = (DefaultHandlerFactory) handlerFactory;
        this.mainHandler = factory.createHandler(mainLooper, null);
        this.backgroundHandler = factory.createHandler(backgroundLooper, null);
        this.value = value;
        this.lastValue = value;
        this.listener = listener;
    }

    public void post(Runnable r) {
        LooperHandler mainHandler = this.mainHandler;

        // The task is dropped once the handler's thread has died.
        if(!mainHandler.handler.getLooper().getThread().isAlive()) return;

        mainHandler.post(r);
    }


    public void setValue(Object newValue) {

        Object prevValue = this.value;
        this.value = newValue;
        // The old value must be non-null because equals is called on it. The listener hears
        // nothing when old and new are equal, and lastValue is not updated here.
        if (!prevValue.equals(newValue)) {
            this.listener.onChanged(prevValue, newValue);
        }

    }
}
