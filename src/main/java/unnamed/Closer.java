/*
 * Collects Closeable resources and closes them together, keeping the first failure as the one that
 * propagates. Resources go in through register, one exception may be recorded through rethrow, and
 * close then closes everything in reverse order of registration. Call rethrow from a catch block
 * before close: failures from closing are then attached to the recorded exception as suppressed
 * ones instead of being thrown.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.logging.Level;

public final class Closer implements Closeable {
    public static final in1 sharedSuppressor = new in1();
    public Throwable thrown;
    /**
     * Used as a stack: register pushes at the front and close pops from the front, so the last
     * resource registered is closed first.
     */
    public final ArrayDeque stack = new ArrayDeque(4);
    public final in1 suppressor = mu8.checkNotNull(sharedSuppressor);

    public static Closer create() {
        return new Closer();
    }

    @Override
    public final void close() {
        Throwable t = this.thrown;
        while (true) {
            ArrayDeque arrayDeque = this.stack;
            if (arrayDeque.isEmpty()) {
                break;
            }
            Closeable closeable = (Closeable) arrayDeque.removeFirst();
            try {
                closeable.close();
            } catch (Throwable closeError) {
                if (t == null) {
                    t = closeError;
                } else {
                    this.suppressor.getClass();
                    // addSuppressed rejects a throwable suppressing itself, so the same exception
                    // coming back from a close is skipped.
                    if (t != closeError) {
                        try {
                            t.addSuppressed(closeError);
                        } catch (Throwable suppressError) {
                            cn1.a.log(Level.WARNING, "Suppressing exception thrown when closing " + closeable, closeError);
                        }
                    }
                }
            }
        }
        // Throws only when nothing was recorded by rethrow, since a recorded exception is already
        // propagating.
        if (this.thrown == null && t != null) {
            bwb.throwIfInstanceOf(t, IOException.class);
            bwb.throwIfUnchecked(t);
            z00.f(t);
        }
    }

    public final void register(Closeable closeable) {
        if (closeable != null) {
            this.stack.addFirst(closeable);
        }
    }

    public final void rethrow(Throwable throwable) {
        mu8.checkNotNull(throwable);
        this.thrown = throwable;
        bwb.throwIfInstanceOf(throwable, IOException.class);
        bwb.throwIfUnchecked(throwable);
        throw new RuntimeException(throwable);
    }
}
