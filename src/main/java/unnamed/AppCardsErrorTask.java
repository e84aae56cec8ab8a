/*
 * Runnable that reports an app-cards campaign failure. It stores a callback, the exception and a
 * kind code, and when run it hands the callback and exception to one of two InsiderAppCards
 * notifiers, chosen by the kind.
 */
package unnamed;

import com.pelteno.insider.AppCardsCampaignsCallback;
import com.pelteno.insider.InsiderAppCards;

public final class AppCardsErrorTask implements Runnable {
    public final int kind;
    public final Exception error;
    public final AppCardsCampaignsCallback callback;

    /**
     * Values are stored as given with no null check, so a null callback or error reaches the
     * notifier unchanged.
     */
    public AppCardsErrorTask(AppCardsCampaignsCallback callback, Exception exception, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.error = exception;
    }

    @Override
    public final void run() {
        // Kind 0 goes to runNotifyCampaignsRequestError; every other value goes to runNotifyCampaignsResponseError.
        switch (this.kind) {
            case 0:
                InsiderAppCards.runNotifyCampaignsRequestError(this.callback, this.error);
                break;
            default:
                InsiderAppCards.runNotifyCampaignsResponseError(this.callback, this.error);
        }

    }
}
