/*
 * Static table computed once at class load, so a switch on JournalMode can branch on TRUNCATE and
 * WRITE_AHEAD_LOGGING.
 */
package unnamed;

import androidx.room.RoomDatabase.JournalMode;

public abstract class JournalModeMappings {
    // Maps JournalMode ordinals to switch case numbers.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Ordinals left unset stay 0, which means no matching case. Each NoSuchFieldError catch
        // leaves a constant that is missing at runtime unmapped instead of failing class
        // initialisation.
        int[] mapping = new int[JournalMode.values().length];
        try {
            mapping[JournalMode.TRUNCATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalMode.WRITE_AHEAD_LOGGING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
