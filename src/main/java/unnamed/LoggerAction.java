/*
 * Runnable that makes one static TTAppEventLogger call on the stored logger when run. The action
 * picks the call: 0 calls j, 1 calls c, and any other value calls e.
 */
package unnamed;

import com.tiktok.appevents.TTAppEventLogger;

public final class LoggerAction implements Runnable {
    public final int action;
    public final TTAppEventLogger logger;

    public LoggerAction(TTAppEventLogger logger, int action) {
        this.action = action;
        this.logger = logger;
    }

    @Override
    public final void run() {
        int action = this.action;
        TTAppEventLogger logger = this.logger;
        switch (action) {
            default: {
                TTAppEventLogger.e(logger);
                return;
            }
            case 1: {
                TTAppEventLogger.c(logger);
                return;
            }
            // Case 0 comes last in the switch, so it ends by falling out of the switch after j and
            // needs no return.
            case 0: {
                TTAppEventLogger.j(logger);
            }
        }
    }
}
