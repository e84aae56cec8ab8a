/*
 * Logging contract with error, warn and verbose messages and a queryable log level.
 */
package unnamed;

public interface Logger3 {
    void error(String str);

    int getLogLevel();

    void verbose(String str);

    void warn(String str);
}
