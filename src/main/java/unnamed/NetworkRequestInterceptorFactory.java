/*
 * Dagger factory for a NetworkRequestInterceptor built from the user preferences its provider
 * returns. Every get call builds a new interceptor.
 */
package unnamed;

import com.torberio.scoop.data.di.InterceptorModule;
import com.torberio.scoop.data.retrofit.interceptor.NetworkRequestInterceptor;
import com.torberio.scoop.data.utils.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkRequestInterceptorFactory implements Factory {

    public final Provider provider;

    public NetworkRequestInterceptorFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // The raw Provider type means a provider of the wrong type only fails here, with
        // ClassCastException.
        return provideNetworkRequestInterceptor((UserPreferences) provider.get());
    }

    public static NetworkRequestInterceptorFactory create(Provider<UserPreferences> provider) {
        return new NetworkRequestInterceptorFactory(provider);
    }

    public static NetworkRequestInterceptor provideNetworkRequestInterceptor(UserPreferences preferences) {
        InterceptorModule.INSTANCE.getClass();
        // Null preferences fail here with NullPointerException before any interceptor is built.
        preferences.getClass();
        NetworkRequestInterceptor data = new NetworkRequestInterceptor(preferences);
        // This check runs on a freshly constructed object, so it cannot fail here.
        return (NetworkRequestInterceptor) Preconditions.checkNotNullFromProvides(data);
    }
}
