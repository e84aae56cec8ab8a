/*
 * Event listener base whose start, cancel, error and success callbacks are final and do nothing,
 * so subclasses cannot override them; NONE is one shared instance of a subclass.
 */
package unnamed;

public abstract class AbstractLifecycleObserver implements EventListener {

    public static final Companion Companion = new Companion(null);

    public static final AbstractLifecycleObserver NONE = new NoneEventListener();

    @Override
    public final void onStart(EventRequest request) {
    }

    @Override
    public final void onCancel(EventRequest request) {
    }

    @Override
    public final void onError(EventRequest request, FailureResult result) {
    }

    @Override
    public final void onSuccess(EventRequest request, SuccessResult result) {
    }

    /**
     * Holds no state; its constructor ignores the marker argument.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
