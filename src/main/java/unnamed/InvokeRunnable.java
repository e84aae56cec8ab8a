/*
 * Runnable that invokes a stored zero-argument Kotlin function, so the function can be posted
 * wherever a Runnable is expected. The kind chosen at construction picks a switch branch, but
 * every branch ends in the same target.invoke() call.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.compose.ui.window.PopupLayout;

public final class InvokeRunnable implements Runnable {
    public final int kind;
    public final Function0 target;

    /**
     * The arguments come in the order target then kind.
     */
    public InvokeRunnable(Function0 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Function0 target = this.target;
        // Cases 1 to 4 and 6 read a companion or static field first, which can trigger class
        // initialization of those types before the call. Case 5 calls getClass, which throws
        // NullPointerException if target is null. Kinds outside 0 to 6 use the default branch.
        switch (kind) {
            case 0:
                {
                    target.invoke();
                    return;
                }
            case 1:
                {
                    AndroidComposeView.Companion companion = AndroidComposeView.Companion;
                    target.invoke();
                    return;
                }
            case 2:
                {
                    AndroidComposeView.Companion companion = AndroidComposeView.Companion;
                    target.invoke();
                    return;
                }
            case 3:
                {
                    AndroidViewHolder.Companion companion = AndroidViewHolder.Companion;
                    target.invoke();
                    return;
                }
            case 4:
                {
                    AndroidViewHolder.Companion companion = AndroidViewHolder.Companion;
                    target.invoke();
                    return;
                }
            case 5:
                {
                    target.getClass();
                    target.invoke();
                    return;
                }
            case 6:
                {
                    int stable = PopupLayout.$stable;
                    target.invoke();
                    return;
                }
            default:
                {
                    target.invoke();
                    return;
                }
        }
    }
}
