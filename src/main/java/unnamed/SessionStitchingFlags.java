/*
 * Holds one measurement flag, registered at class load with default false.
 */
package unnamed;

public final class SessionStitchingFlags {
    @Deprecated
    public static final y3f sessionStitchingEnabled;

    static {
        sessionStitchingEnabled = r7e.zzc().a("measurement.session_stitching_token_enabled", false);
    }
}
