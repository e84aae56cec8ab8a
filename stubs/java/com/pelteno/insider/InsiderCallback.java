// Stand-in for the engagement SDK's callback interface, implemented by the app.
package com.pelteno.insider;

import org.json.JSONObject;

public interface InsiderCallback {
    void doAction(JSONObject payload, InsiderCallbackType type);
}
