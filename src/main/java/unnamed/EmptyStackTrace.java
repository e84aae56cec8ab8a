/*
 * Shares one zero-length stack trace array instead of allocating a new one per use.
 */
package unnamed;

public abstract class EmptyStackTrace {
    public static final StackTraceElement[] EMPTY = new StackTraceElement[0];
}
