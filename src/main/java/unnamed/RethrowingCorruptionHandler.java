/*
 * Corruption handler that never recovers: it rethrows the CorruptionException it receives, so it
 * never returns a value.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

public final class RethrowingCorruptionHandler implements ab2 {
    @Override // unnamed.ab2
    public final Object a(CorruptionException corruptionException) {
        throw sneakyThrow(corruptionException);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
