/*
 * Singleton zero-argument lambda that returns the device's Android API level as a decimal string,
 * for example "34" on API level 34.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.os.Build;

public final class SdkVersionProvider extends Lambda implements Function0 {
    public static final SdkVersionProvider INSTANCE = new SdkVersionProvider(0);

    public SdkVersionProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }
}
