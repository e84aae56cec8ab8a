/*
 * A Runnable that carries a key, a JSON payload, a user agent and a log callback. On run it hands
 * all four to one of two static InsiderAppCards calls, chosen by kind.
 */
package unnamed;

import com.pelteno.insider.InsiderAppCards;

import org.json.JSONObject;

public final class InsiderCardTask implements Runnable {
    public final int kind;
    public final String key;
    public final JSONObject payload;
    public final String userAgent;
    public final com.pelteno.insider.LogEvent callback;

    public InsiderCardTask(String key, JSONObject payload, String userAgent, com.pelteno.insider.LogEvent callback, int kind) {
        this.kind = kind;
        this.key = key;
        this.payload = payload;
        this.userAgent = userAgent;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 selects the response call; every other value, not only 1, takes the request call.
        switch (this.kind) {
            case 0:
                InsiderAppCards.runLogMarkAsResponse(this.key, this.payload, this.userAgent, this.callback);
                break;
            default:
                InsiderAppCards.runLogMarkAsRequest(this.key, this.payload, this.userAgent, this.callback);
                break;
        }
    }
}
