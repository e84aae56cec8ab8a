/*
 * Modifier node that, on attach, gets the InsetsController for its view from the registry,
 * attaches it, and passes it to insetsUpdater to compute the node's current insets. On detach it
 * lowers the controller's attachCount.
 */
package unnamed;

import android.view.View;

public final class WindowInsetsNode extends InsetsModifierNode {
    public InsetsController insetsHolder;
    public UnaryFunction insetsUpdater;

    public WindowInsetsNode(UnaryFunction function1) {
        super(InsetsFactory.WindowInsets());
        this.insetsUpdater = function1;
    }

    @Override
    public final void onAttach() {
        View requireView = ViewLookup.requireView(this);
        InsetsController insets = InsetsController.Registry.current(requireView);
        insets.attach(requireView);
        ComposableSlotHolder slotHolder = (ComposableSlotHolder)this.insetsUpdater.invoke(insets);
        // Comparing first means insetsChanged fires only when the updater returns a value that
        // differs from the current one.
        if(!ObjectChecks.areEqual(slotHolder, currentInsets)) {
            currentInsets = slotHolder;
            insetsChanged();
        }
        // Stored so that onDetach can reach the same controller; if onAttach never ran, onDetach
        // skips the count.
        this.insetsHolder = insets;
        super.onAttach();
    }

    @Override
    public final void onDetach() {
        InsetsController holder = this.insetsHolder;
        View view = ViewLookup.requireView(this);
        if(holder != null) {
            --holder.attachCount;
            // the last detached user removes the view's insets listeners
            if(holder.attachCount == 0) {
                ViewInsetsSupport.setOnApplyWindowInsetsListener(view, null);
                ViewInsetsSupport.setWindowInsetsAnimationCallback(view, null);
                view.removeOnAttachStateChangeListener(holder.attachListener);
            }
        }
        super.onDetach();
    }
}
