/*
 * A single Function1 whose mode chooses one of three actions on a PopupLayout. Mode 0 stores a
 * content size and then calls q. Mode 1 passes the parent layout coordinates to p. Any other mode
 * runs a Function0 on the thread of the popup's handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.ui.window.PopupLayout;

public final class PopupLayoutAction implements Function1 {
    public final int mode;
    public final PopupLayout layout;

    public PopupLayoutAction(PopupLayout popupLayout, int i) {
        this.mode = i;
        this.layout = popupLayout;
    }

    @Override
    public final Object invoke(Object obj) {
        PopupLayout popupLayout = this.layout;
        switch (this.mode) {
            case 0:
                popupLayout.setPopupContentSize_fhxjrPA((IntSize) obj);
                popupLayout.q();
                return Unit.INSTANCE;
            case 1:
                LayoutCoordinates parentLayoutCoordinates = ((LayoutCoordinates) obj).getParentLayoutCoordinates();
                // getClass serves as a null check, so a missing parent throws before p is called.
                parentLayoutCoordinates.getClass();
                popupLayout.p(parentLayoutCoordinates);
                return Unit.INSTANCE;
            default:
                Function0 action = (Function0) obj;
                int i = PopupLayout.$stable;
                Handler handler = popupLayout.getHandler();
                // Runs the action inline when the caller is on the handler's looper, and otherwise
                // posts it. With a null handler, the action still runs inline on a thread without
                // a looper, because null equals null; on a thread with a looper it is silently
                // dropped.
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    action.invoke();
                } else {
                    Handler postHandler = popupLayout.getHandler();
                    if (postHandler != null) {
                        postHandler.post(new InvokeRunnable(action, 6));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
