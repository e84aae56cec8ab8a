/*
 * Supplies the catalog API interface for dependency injection: get pulls a Retrofit instance from
 * the stored provider and hands it to provideCatalogService, which has Retrofit generate the
 * implementation. Nothing is built until get is called.
 */
package unnamed;

import com.torberio.scoop.data.di.ServiceModule;
import com.torberio.scoop.data.service.CatalogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

/**
 * Dagger factory that builds CatalogService through Retrofit.create.
 */
public final class CatalogServiceFactory implements Factory {
    public final Provider provider;

    public CatalogServiceFactory(Provider provider) {
        this.provider = provider;
    }

    public static CatalogServiceFactory create(Provider<Retrofit> provider) {
        return new CatalogServiceFactory(provider);
    }

    public static CatalogService provideCatalogService(Retrofit methodCache) {
        // Each getClass call here only forces a null check, so a null Retrofit throws
        // NullPointerException before create runs.
        ServiceModule.INSTANCE.getClass();
        methodCache.getClass();
        Object serviceObject = methodCache.create(CatalogService.class);
        serviceObject.getClass();
        CatalogService catalogService = (CatalogService) serviceObject;
        return Preconditions.checkNotNullFromProvides(catalogService);
    }

    @Override
    public final Object get() {
        return provideCatalogService((Retrofit) this.provider.get());
    }
}
