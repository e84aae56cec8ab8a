// Stand-in for the engagement SDK's session sender: the stored session payload is handed to the
// Insider stand-in as a "session_stop" event instead of being posted to the vendor.
package com.pelteno.insider;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class SessionSender {

    SessionSender(Context context) {
    }

    void send(JSONObject session, SessionListener listener) {
        listener.onStart();
        new Thread(() -> {
            sendBlocking(session);
            listener.onFinish();
        }, "insider-session").start();
    }

    void sendBlocking(JSONObject session) {
        Map<String, Object> parameters = new HashMap<>();
        for (Iterator<String> keys = session.keys(); keys.hasNext(); ) {
            String key = keys.next();
            parameters.put(key, session.opt(key));
        }
        Insider.Instance.tagEvent("session_stop").addParameters(parameters).build();
    }
}
