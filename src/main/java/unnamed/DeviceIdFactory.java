/*
 * Dependency-injection factory that supplies the device's Android ID string: get takes a Context
 * from the provider and reads the secure setting through provideDeviceId.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeviceIdFactory implements Factory {
  public final Provider contextProvider;

  public DeviceIdFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return provideDeviceId((Context) contextProvider.get());
  }

  public static DeviceIdFactory create(Provider<Context> contextProvider) {
    return new DeviceIdFactory(contextProvider);
  }

  public static String provideDeviceId(Context context) {
    String deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
    // A null read from the setting fails this provides check, so callers never get null back.
    return Preconditions.checkNotNullFromProvides(deviceId);
  }
}
