/*
 * Returns a callback for disposing a compose view. An attached view is bound to its lifecycle
 * owner's lifecycle straight away. A detached view gets an attach listener plus a holder, and the
 * returned lambda wraps that holder.
 */
package unnamed;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

public final class ComposeViewDisposerFactory implements ViewDisposerFactory {
    public static final int $stable = 0;
    public static final ComposeViewDisposerFactory INSTANCE = new ComposeViewDisposerFactory();

    @Override
    public Function0 attachDisposer(AbstractComposeView composeView) {
        if (composeView.isAttachedToWindow()) {
            final LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(composeView);
            // An attached view with no lifecycle owner is an error, and the message names the
            // view.
            if (lifecycleOwner == null) {
                String message = "View tree for " + composeView + " has no ViewTreeLifecycleOwner";
                NullCheckErrors.throwIllegalStateExceptionForNullCheck(message);
                UnreachableCode.reached();
                return null;
            }

            return CompositionDisposal._access$installForLifecycle(composeView, lifecycleOwner.getLifecycle());
        }

        final ValueHolder3 valueHolder = new ValueHolder3();
        AttachListener listener = new AttachListener(composeView, valueHolder, 1);
        composeView.addOnAttachStateChangeListener(listener);
        // The holder is filled only after the listener is registered, with a lambda that captures
        // both the view and the listener.
        valueHolder.value = new SwitchingLambda(27, composeView, listener);

        return new MultiLambda(valueHolder, 25);
    }
}
