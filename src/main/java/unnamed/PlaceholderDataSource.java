/*
 * A zh2 that can never be opened: b always fails with an IOException, read is unsupported, o gives
 * no Uri, and close and i do nothing. INSTANCE and FACTORY are shared statics.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public final class PlaceholderDataSource implements zh2 {
    public static final PlaceholderDataSource INSTANCE = new PlaceholderDataSource();
    public static final xh2 FACTORY = new in8(0);

    @Override
    public final void close() {
    }

    @Override
    public final long b(li2 dataSpec) {
        try {
            throw new IOException("PlaceholderDataSource cannot be opened");
        } catch (Throwable e) {
            // Erasure makes the generic cast a no-op, so the IOException leaves b unwrapped even
            // though b declares no checked exception.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final Uri o() {
        return null;
    }

    @Override
    public final void i(i5c transferListener) {
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) {
        throw new UnsupportedOperationException();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
