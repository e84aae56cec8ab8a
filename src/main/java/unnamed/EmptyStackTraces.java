/*
 * Shares one zero-length stack trace array so callers need not allocate their own.
 */
package unnamed;

public abstract class EmptyStackTraces {
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
}
