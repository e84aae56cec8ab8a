/*
 * Closes a resource at the end of a use block without hiding an earlier failure; a null closeable
 * is ignored.
 */
package unnamed;

import kotlin.ExceptionsKt;
import java.io.Closeable;

public abstract class CloseableUtils {
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                // With no earlier cause, any failure from close propagates unchanged.
                if (cause == null) {
                    closeable.close();
                    return;
                }
                // With a cause, a close failure is attached to that cause as a suppressed
                // exception rather than replacing it.
                try {
                    closeable.close();
                } catch (Throwable closeException) {
                    ExceptionsKt.addSuppressed(cause, closeException);
                }
            }
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves through sneakyThrow without being wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
