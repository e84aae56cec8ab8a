/*
 * Accepts file names that begin with the prefix plus a dot: for "app", "app.log" passes but "app"
 * and "apps.log" fail.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilenameFilter implements FilenameFilter {

    public final String prefix;

    public PrefixFilenameFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File file, String filename) {
        return filename.startsWith(prefix + ".");
    }
}
