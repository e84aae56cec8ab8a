package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

public abstract class ZipUtils {
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    public static final long datePartsToEpochMillis(int i, int i2, int i3, int i4, int i5, int i6) {
        Calendar calendar = new GregorianCalendar();
        calendar.set(14, 0);
        calendar.set(i, i2 - 1, i3, i4, i5, i6);
        return calendar.getTime().getTime();
    }

    public static final int getDEFAULT_COMPRESSION() {
        return -1;
    }

    public static final byte[] getEMPTY_BYTE_ARRAY() {
        return EMPTY_BYTE_ARRAY;
    }
}
