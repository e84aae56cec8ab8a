/*
 * Zero-argument lambda, shared as a singleton, that returns the device's first listed supported
 * ABI.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.os.Build;

public final class SupportedAbiProvider extends Lambda implements Function0 {
  public static final SupportedAbiProvider INSTANCE = new SupportedAbiProvider(0);

  public SupportedAbiProvider(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    // The platform lists ABIs in preference order, so index 0 is the most preferred.
    return Build.SUPPORTED_ABIS[0];
  }
}
