/*
 * Shared constants plus a helper that turns calendar fields into epoch milliseconds.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.zip.Deflater;

public abstract class ZipUtils {
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    public static final long datePartsToEpochMillis(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = new GregorianCalendar();
        // A new GregorianCalendar starts at the current time, and the six-field set does not touch
        // milliseconds, so they are cleared first.
        calendar.set(Calendar.MILLISECOND, 0);
        // Month is 1-based here and is shifted to Calendar's 0-based months, so 1 means January;
        // the default time zone applies.
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTime().getTime();
    }

    public static final int getDEFAULT_COMPRESSION() {
        return Deflater.DEFAULT_COMPRESSION;
    }

    public static final byte[] getEMPTY_BYTE_ARRAY() {
        return EMPTY_BYTE_ARRAY;
    }
}
