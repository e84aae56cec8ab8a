// Stand-in for a task of the engagement SDK's app-card client: posted to the main thread, it hands
// the callback to the InsiderAppCards entry point that its kind names.
package unnamed;

import com.pelteno.insider.AppCardsMarkAsReadCallback;
import com.pelteno.insider.InsiderAppCards;

public final class MarkAsReadTask implements Runnable {
    public final AppCardsMarkAsReadCallback callback;
    public final int kind;

    public MarkAsReadTask(AppCardsMarkAsReadCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                InsiderAppCards.runNotifyMarkAsSuccess(callback);
                break;
            case 1:
                InsiderAppCards.runNotifyMarkAsUnavailable(callback);
                break;
            case 2:
                InsiderAppCards.runNotifyMarkAsSkipped(callback);
                break;
            default:
                InsiderAppCards.runNotifyMarkAsInvalidIds(callback);
        }
    }
}
