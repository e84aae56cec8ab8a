/*
 * Hands its runnable to the callback when the node starts and passes null when it stops, so the
 * callback holds the runnable only while started.
 */
package unnamed;

public final class LifecycleCallbackAdapter extends UiNode {
    public SingleArgFunction callback;
    public final CallbackLambda runnable;

    public LifecycleCallbackAdapter(SingleArgFunction function1) {
        this.callback = function1;
        this.runnable = new CallbackLambda(this, 12);
    }

    @Override
    public final void onStart() {
        this.callback.invoke(this.runnable);
    }

    @Override
    public final void onStop() {
        this.callback.invoke(null);
    }
}
