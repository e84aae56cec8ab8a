/*
 * Each get call takes the Retrofit instance from the stored provider and asks Retrofit to create
 * an implementation of the service interface, returning it after a null check. create is the
 * static route to the same factory that the constructor builds.
 */
package unnamed;

import com.torberio.scoop.data.service.PersonalizedRecommendationAnalyticsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds PersonalizedRecommendationAnalyticsService from the shared Retrofit.
 */
public final class RecommendationAnalyticsServiceFactory implements Factory {
    /**
     * A raw Provider; get casts its value to Retrofit, so a provider of any other type throws
     * ClassCastException.
     */
    public final Provider provider;

    public RecommendationAnalyticsServiceFactory(Provider provider) {
        this.provider = provider;
    }

    public static RecommendationAnalyticsServiceFactory create(Provider<Retrofit> provider) {
        return new RecommendationAnalyticsServiceFactory(provider);
    }

    public static PersonalizedRecommendationAnalyticsService providePersonalizedRecommendationAnalyticsService(Retrofit retrofit) {
        // checkNotNullFromProvides throws if create returns null, so this binding never yields
        // null.
        return Preconditions.checkNotNullFromProvides(retrofit.create(PersonalizedRecommendationAnalyticsService.class));
    }

    @Override
    public final Object get() {
        return providePersonalizedRecommendationAnalyticsService((Retrofit) this.provider.get());
    }
}
