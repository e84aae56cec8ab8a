// Stand-in for the engagement SDK's deep-link runner: opens the action's URL with ACTION_VIEW.
package com.pelteno.insider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

final class DeeplinkActionRunner {

    private DeeplinkActionRunner() {
    }

    static void run(InsiderAppCardDeeplinkAction action) {
        Context context = Insider.Instance.getContext();
        String url = action.getUrl();
        if (context == null || url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }
}
