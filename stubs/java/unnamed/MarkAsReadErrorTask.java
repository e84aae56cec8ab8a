// Stand-in for a task of the engagement SDK's app-card client: posted to the main thread, it hands
// the callback and the error to InsiderAppCards (kind 0: the response failed, else the request).
package unnamed;

import com.pelteno.insider.AppCardsMarkAsReadCallback;
import com.pelteno.insider.InsiderAppCards;

public final class MarkAsReadErrorTask implements Runnable {
    public final AppCardsMarkAsReadCallback callback;
    public final Exception error;
    public final int kind;

    public MarkAsReadErrorTask(AppCardsMarkAsReadCallback callback, Exception error, int kind) {
        this.callback = callback;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            InsiderAppCards.runNotifyMarkAsResponseError(callback, error);
        } else {
            InsiderAppCards.runNotifyMarkAsRequestError(callback, error);
        }
    }
}
