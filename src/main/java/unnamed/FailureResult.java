/*
 * Base for failure values, each exposing the Throwable behind it through getCause.
 */
package unnamed;

public abstract class FailureResult {
    public abstract Throwable getCause();
}
