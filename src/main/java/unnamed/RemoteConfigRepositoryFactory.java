package unnamed;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * A Dagger factory that builds a new DeviceInfoProviderImpl from the provider's Gson on every get
 * call. create and provideRemoteConfigRepository are static, so callers can build the instance
 * without a factory.
 */
public final class RemoteConfigRepositoryFactory implements Factory<DeviceInfoProvider> {
  public final Provider<Gson> gsonProvider;

  public RemoteConfigRepositoryFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DeviceInfoProvider get() {
    return provideRemoteConfigRepository(gsonProvider.get());
  }

  public static RemoteConfigRepositoryFactory create(Provider<Gson> gsonProvider) {
    return new RemoteConfigRepositoryFactory(gsonProvider);
  }

  public static DeviceInfoProvider provideRemoteConfigRepository(Gson gson) {
    DeviceInfoProvider instance = new DeviceInfoProviderImpl(gson);
    // checkNotNullFromProvides throws NullPointerException if the provides method ever yields
    // null.
    return Preconditions.checkNotNullFromProvides(instance);
  }
}
