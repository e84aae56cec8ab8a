/*
 * Dagger factory that, on each get, takes a ContentResolver2 from its provider and builds a new
 * MethodCache with the base URL from ApiSettings, a JSON converter factory and that object as call
 * factory. checkNotNullFromProvides makes a null build result fail at once.
 */
package unnamed;

import com.torberio.scoop.data.di.ApiSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RetrofitAuthenticationFactory implements Factory {
    public final Provider provider;

    public RetrofitAuthenticationFactory(Provider provider) {
        this.provider = provider;
    }

    public static RetrofitAuthenticationFactory create(Provider<ContentResolver2> provider) {
        return new RetrofitAuthenticationFactory(provider);
    }

    public static MethodCache provideRetrofitAuthentication(ContentResolver2 contentResolver2) {
        MethodCacheBuilder builder = new MethodCacheBuilder();
        builder.baseUrl(ApiSettings.getBaseUrl());
        builder.addConverterFactory(JsonConverterFactory.create());
        builder.callFactory = contentResolver2;
        return Preconditions.checkNotNullFromProvides(builder.build());
    }

    @Override
    public final Object get() {
        return provideRetrofitAuthentication((ContentResolver2) this.provider.get());
    }
}
