/*
 * Each invoke builds a new device-signals object from the b14 singleton and the stored context.
 * Five provider groups go into a new q04.a with the config: hardware, OS build info, device id,
 * installed applications and device state. That q04.a is then wrapped in a new e14 with the
 * fingerprinting and device-id signal providers.
 */
package unnamed;

import android.content.Context;

public final class DeviceSignalsFactory extends vx5 implements bg4 {
    public final Context context;
    public final i32 config;

    public DeviceSignalsFactory(Context context, i32 config) {
        super(0);
        this.context = context;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        b14 factory = b14.INSTANCE;
        Context ctx = this.context;
        q04.a signalProviders = new q04.a(
                b14._access$createHardwareSignalGroupProvider(factory, ctx),
                b14._access$createOsBuildInfoSignalGroupProvider(factory, ctx),
                b14._access$createDeviceIdProvider(factory, ctx),
                b14._access$createInstalledApplicationsSignalGroupProvider(factory, ctx),
                b14._access$createDeviceStateSignalGroupProvider(factory, ctx),
                this.config);
        return new e14(
                signalProviders,
                b14._access$createFingerprintingSignalsProvider(factory, ctx),
                b14._access$createDeviceIdSignalsProvider(factory, ctx));
    }
}
