/*
 * No-argument function that returns the device's Build.FINGERPRINT string on every invoke;
 * INSTANCE is created with arity 0 to match.
 */
package unnamed;

import android.os.Build;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FingerprintProvider extends Lambda implements Function0 {
    public static final FingerprintProvider INSTANCE = new FingerprintProvider(0);

    @Override
    public final Object invoke() {
        return Build.FINGERPRINT;
    }

    public FingerprintProvider(final int arity) {
        super(arity);
    }
}
