package unnamed;

import android.os.Build;

public final class DeviceModelGetter extends BaseLambda implements Supplier2 {
    /**
     * Shared stateless instance.
     */
    public static final DeviceModelGetter INSTANCE = new DeviceModelGetter(0);

    @Override
    public final Object invoke() {
        String str = Build.MODEL;
        // getClass() throws a NullPointerException right away if Build.MODEL is null.
        str.getClass();
        return str;
    }

    public DeviceModelGetter(int i) {
        super(i);
    }
}
