/*
 * Reads one battery fact as a String, chosen by kind when invoke runs. Kind 0 reads the health
 * code from the last battery broadcast. Any other kind reads the battery capacity through
 * reflection.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.lang.reflect.Method;

public final class BatteryStatsLookup extends LambdaBase implements Function0 {

    public final int kind;

    public final BatteryInfo batteryInfo;

    public BatteryStatsLookup(BatteryInfo batteryInfo, int i2) {
        super(0);
        this.kind = i2;
        this.batteryInfo = batteryInfo;
    }

    @Override
    public final Object invoke() {
        try {
            int i2 = this.kind;
            BatteryInfo batteryInfo = this.batteryInfo;
            switch (i2) {
                case 0:
                    // A null receiver only reads the last sticky BATTERY_CHANGED intent and does
                    // not subscribe to later broadcasts.
                    Intent intentRegisterReceiver = batteryInfo.context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                    int intExtra = intentRegisterReceiver.getIntExtra("health", -1);
                    // A health extra that is absent reads as -1 and turns into an empty string.
                    // Any other code goes to BatteryInfo's description helper.
                    return intExtra != -1 ? BatteryInfo._access$batteryHealthStringDescription(batteryInfo, intExtra) : "";
                default:
                    // PowerProfile is loaded by name and built with the context. Its
                    // getBatteryCapacity result is cast to Double and returned as text, e.g.
                    // 4000.0 becomes "4000.0".
                    Class<?> cls = Class.forName("com.android.internal.os.PowerProfile");
                    Object objNewInstance = cls.getConstructor(Context.class).newInstance(batteryInfo.context);
                    Method method = Class.forName("com.android.internal.os.PowerProfile").getMethod("getBatteryCapacity", null);
                    Object objInvoke2 = method.invoke(objNewInstance, null);
                    return String.valueOf(((Double) objInvoke2).doubleValue());
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown unchanged and is not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
