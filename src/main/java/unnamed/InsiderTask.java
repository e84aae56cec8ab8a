package unnamed;

import com.pelteno.insider.Insider;

import java.util.Map;

/**
 * Defers one Insider call with a fixed event name and attributes.
 */
public final class InsiderTask implements Runnable {
    public final int kind;
    public final Insider insider;
    public final String eventName;
    public final Map attributes;

    public InsiderTask(Insider insider, String str, Map map, int i) {
        this.kind = i;
        this.insider = insider;
        this.eventName = str;
        this.attributes = map;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Map map = this.attributes;
        String str = this.eventName;
        Insider insider = this.insider;
        // kind 0 calls Insider.e. Any other value calls Insider.b with the same arguments.
        switch (i) {
            case 0:
                Insider.e(insider, str, map);
                break;

            default:
                Insider.b(insider, str, map);
                break;
        }
    }
}
