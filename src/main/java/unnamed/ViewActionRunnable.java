/*
 * Runnable that passes a stored view and action to one of four view extension helpers, chosen by
 * the int type.
 */
package unnamed;

import android.view.View;

import com.torberio.scoop.presentation.uikit.extension.ViewExtensionKt;

public final class ViewActionRunnable implements Runnable {

    public final int type;

    public final View view;

    public final SingleArgFunction action;

    public ViewActionRunnable(SingleArgFunction function1, View view, int i) {
        this.type = i;
        this.action = function1;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        View view = this.view;
        SingleArgFunction function1 = this.action;
        // Types 0, 1 and 2 select the first three helpers; any other value, negatives included,
        // falls to runWithViewDeferred.
        switch (i) {
            case 0:
                ViewExtensionKt.runWithView(function1, view);
                break;
            case 1:
                ViewExtensionKt.runWithViewAfterLayout(function1, view);
                break;
            case 2:
                ViewExtensionKt.runWithViewAfterPost(function1, view);
                break;
            default:
                ViewExtensionKt.runWithViewDeferred(function1, view);
                break;
        }
    }

    /**
     * Takes the view and action in the opposite order but builds the same state as the first
     * constructor.
     */
    public ViewActionRunnable(View view, SingleArgFunction function1, int i) {
        this.type = i;
        this.view = view;
        this.action = function1;
    }
}
