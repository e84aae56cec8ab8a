package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory. Each get() builds a new RequestInterceptor from the provided UserPreferences.
 */
public final class NetworkRequestInterceptorFactory implements Factory {

    public final Provider provider;

    public NetworkRequestInterceptorFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return provideNetworkRequestInterceptor((UserPreferences) provider.get());
    }

    public static NetworkRequestInterceptorFactory create(Provider<UserPreferences> provider) {
        return new NetworkRequestInterceptorFactory(provider);
    }

    public static RequestInterceptor provideNetworkRequestInterceptor(UserPreferences preferences) {
        NetworkRequestModule.INSTANCE.getClass();
        preferences.getClass();
        RequestInterceptor data = new RequestInterceptor(preferences);
        // Throws if the provision is null, because Dagger does not allow it.
        return (RequestInterceptor) Preconditions.checkNotNullFromProvides(data);
    }
}
