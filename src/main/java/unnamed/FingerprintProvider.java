package unnamed;

import android.os.Build;

public final class FingerprintProvider extends LambdaBase implements Supplier2 {
    public static final FingerprintProvider INSTANCE = new FingerprintProvider(0);

    @Override
    public final Object invoke() {
        // Read on every call; nothing is cached.
        return Build.FINGERPRINT;
    }

    public FingerprintProvider(final int arity) {
        super(arity);
    }
}
