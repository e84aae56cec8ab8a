/*
 * Runnable that passes a stored event name and attribute map to one of two static Insider methods,
 * chosen by kind: 0 calls Insider.e and any other value calls Insider.b. All four values are fixed
 * at construction, so each run repeats the same call.
 */
package unnamed;

import com.pelteno.insider.Insider;

import java.util.Map;

public final class InsiderTask implements Runnable {
    public final int kind;
    public final Insider insider;
    public final String eventName;
    public final Map attributes;

    public InsiderTask(Insider insider, String eventName, Map attributes, int kind) {
        this.kind = kind;
        this.insider = insider;
        this.eventName = eventName;
        this.attributes = attributes;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Map attributes = this.attributes;
        String eventName = this.eventName;
        Insider insider = this.insider;
        switch (kind) {
            case 0:
                Insider.e(insider, eventName, attributes);
                break;

            default:
                Insider.b(insider, eventName, attributes);
                break;
        }
    }
}
