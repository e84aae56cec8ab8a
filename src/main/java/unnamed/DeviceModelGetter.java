/*
 * Zero-argument function that returns the device model string from Build.MODEL; one shared
 * instance serves all callers.
 */
package unnamed;

import android.os.Build;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeviceModelGetter extends Lambda implements Function0 {
    public static final DeviceModelGetter INSTANCE = new DeviceModelGetter(0);

    @Override
    public final Object invoke() {
        String model = Build.MODEL;
        // getClass throws NullPointerException here if the model is null, so callers never receive
        // null.
        model.getClass();
        return model;
    }

    public DeviceModelGetter(int arity) {
        super(arity);
    }
}
