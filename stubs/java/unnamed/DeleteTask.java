// Stand-in for a task of the engagement SDK's app-card client: posted to the main thread, it hands
// the callback to the InsiderAppCards entry point that its kind names.
package unnamed;

import com.pelteno.insider.AppCardsDeleteCallback;
import com.pelteno.insider.InsiderAppCards;

public final class DeleteTask implements Runnable {
    public final AppCardsDeleteCallback callback;
    public final int kind;

    public DeleteTask(AppCardsDeleteCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                InsiderAppCards.runNotifyDeleteUnavailable(callback);
                break;
            case 1:
                InsiderAppCards.runNotifyDeleteSkipped(callback);
                break;
            case 2:
                InsiderAppCards.runNotifyDeleteSuccess(callback);
                break;
            default:
                InsiderAppCards.runNotifyDeleteInvalidIds(callback);
        }
    }
}
