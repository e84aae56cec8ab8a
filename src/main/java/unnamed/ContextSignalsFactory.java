/*
 * A zero-argument function that builds a new SignalsCollector from a fingerprinting provider and a
 * device-ID provider, both made from the captured Context.
 */
package unnamed;

import android.content.Context;

public final class ContextSignalsFactory extends Lambda implements Function0 {
    public final Context $context;

    public ContextSignalsFactory(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        // The first argument is null, and both providers are created again on every invoke rather
        // than reused.
        return new SignalsCollector(null,
                SignalsProviders._access$createFingerprintingSignalsProvider(SignalsProviders.INSTANCE, this.$context),
                SignalsProviders._access$createDeviceIdSignalsProvider(SignalsProviders.INSTANCE, this.$context));
    }
}
