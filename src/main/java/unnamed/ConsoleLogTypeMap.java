/*
 * Builds a table from each ConsoleNotificationLogType ordinal to a case number (ERROR 1, ONERROR
 * 2, WARN 3, INFO 4, LOG 5, DEBUG 6), so a switch can branch on fixed numbers whatever the enum's
 * declaration order.
 */
package unnamed;

import com.telnetro.nativebridge.message.console.ConsoleNotificationLogType;

public abstract class ConsoleLogTypeMap {
    public static final int[] $SwitchMap$com$telnetro$nativebridge$message$console$ConsoleNotificationLogType;

    static {
        // The table is sized by the enum's constant count at run time, and any constant not listed
        // keeps 0, which matches no numbered case.
        int[] map = new int[ConsoleNotificationLogType.values().length];
        // Each entry is guarded on its own, so a constant missing at run time skips only its entry
        // through NoSuchFieldError.
        try {
            map[ConsoleNotificationLogType.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConsoleNotificationLogType.ONERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConsoleNotificationLogType.WARN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConsoleNotificationLogType.INFO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConsoleNotificationLogType.LOG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConsoleNotificationLogType.DEBUG.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$telnetro$nativebridge$message$console$ConsoleNotificationLogType = map;
    }
}
