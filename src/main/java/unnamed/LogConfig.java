/*
 * Holds a shared instance and a fixed log level of nsc.QUIET.
 */
package unnamed;

public final class LogConfig {
    public static final LogConfig INSTANCE = new LogConfig();
    public static final nsc logLevel = nsc.QUIET;
}
