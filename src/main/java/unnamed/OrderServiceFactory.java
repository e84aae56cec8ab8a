/*
 * Dagger factory for OrderService: get pulls a MethodCache from the provider and asks its
 * getInstance for an OrderService.
 */
package unnamed;

import com.torberio.scoop.data.service.OrderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OrderServiceFactory implements Factory {
    public final Provider provider;

    public OrderServiceFactory(Provider provider) {
        this.provider = provider;
    }

    public static OrderServiceFactory create(Provider<MethodCache> service) {
        return new OrderServiceFactory(service);
    }

    public static OrderService provideOrderService(MethodCache methodCache) {
        OrderServiceModule.INSTANCE.getClass();
        methodCache.getClass();
        Object instance = methodCache.getInstance(OrderService.class);
        instance.getClass();

        // Dagger's checkNotNullFromProvides throws on a null instance, and the getClass() calls
        // above already fail on a null cache or instance.
        return Preconditions.checkNotNullFromProvides((OrderService) instance);
    }

    @Override
    public final Object get() {
        return provideOrderService((MethodCache) this.provider.get());
    }

}
