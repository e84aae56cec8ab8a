// Stand-in for a task of the engagement SDK's app-card client: posted to the main thread, it hands
// the callback to the InsiderAppCards entry point that its kind names.
package unnamed;

import com.pelteno.insider.AppCardsCampaignsCallback;
import com.pelteno.insider.InsiderAppCards;

public final class CampaignsTask implements Runnable {
    public final AppCardsCampaignsCallback callback;
    public final int kind;

    public CampaignsTask(AppCardsCampaignsCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                InsiderAppCards.runNotifyCampaignsParseError(callback);
                break;
            default:
                InsiderAppCards.runNotifyCampaignsUnavailable(callback);
        }
    }
}
