/*
 * A shared instance whose getVersion returns VersionSource.current() on each call.
 */
package unnamed;

public final class VersionProvider {
public static final VersionProvider INSTANCE = new VersionProvider();

        public final int getVersion() {
                return VersionSource.current();
                }
                }
