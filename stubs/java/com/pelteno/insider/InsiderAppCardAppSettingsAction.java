// Stand-in for the engagement SDK's "open_settings" app-card action: opens the app's settings page.
package com.pelteno.insider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public final class InsiderAppCardAppSettingsAction extends InsiderAppCardAction {

    private final String type;

    public InsiderAppCardAppSettingsAction(JSONObject json) throws JSONException {
        this.type = json.getString("type");
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void runAction() {
        Context context = Insider.Instance.getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
