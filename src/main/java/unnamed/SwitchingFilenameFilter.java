/*
 * Packs several filename filters into one class. The kind fixed at construction selects which
 * static check accept hands the directory and name to, and that check's answer is returned
 * unchanged.
 */
package unnamed;

import com.facebook.internal.Utility;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class SwitchingFilenameFilter implements FilenameFilter {

    public final int kind;

    public SwitchingFilenameFilter(int kind) {
        this.kind = kind;
    }

    public boolean accept(File dir, String filename) {
        switch (this.kind) {
            case 0:
                return CrashlyticsReportPersistence.c(dir, filename);
            case 1:
                return CrashlyticsReportPersistence.d(dir, filename);
            case 2:
                return ErrorReportHandler.b(dir, filename);
            case 3:
                return InstrumentUtility.b(dir, filename);
            case 4:
                return InstrumentUtility.c(dir, filename);
            case 5:
                return InstrumentUtility.a(dir, filename);
            // Any kind outside 0 through 5, negatives included, lands on this default check.
            default:
                return Utility.a(dir, filename);
        }
    }
}
