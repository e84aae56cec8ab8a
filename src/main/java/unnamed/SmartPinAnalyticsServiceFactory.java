/*
 * Dagger factory that builds the smart pin analytics service by asking the provided Retrofit
 * client to create an implementation of the service interface. The client is fetched from the
 * provider on every get.
 */
package unnamed;

import com.torberio.scoop.data.service.SmartPinAnalyticsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SmartPinAnalyticsServiceFactory implements Factory {
    public final Provider provider;

    public SmartPinAnalyticsServiceFactory(Provider provider) {
        this.provider = provider;
    }

    public static SmartPinAnalyticsServiceFactory create(Provider<RetrofitClient> provider) {
        return new SmartPinAnalyticsServiceFactory(provider);
    }

    public static SmartPinAnalyticsService provideSmartPinAnalyticsService(RetrofitClient retrofit) {
        SmartPinServiceModule.INSTANCE.getClass();
        retrofit.getClass();
        Object service = retrofit.create(SmartPinAnalyticsService.class);
        service.getClass();
        // Fails if the created service is null, since this binding is not nullable.
        return Preconditions.checkNotNullFromProvides((SmartPinAnalyticsService) service);
    }

    @Override
    public final Object get() {
        // Calls the provide method afresh on each get, so nothing is cached here.
        return provideSmartPinAnalyticsService((RetrofitClient) this.provider.get());
    }
}
