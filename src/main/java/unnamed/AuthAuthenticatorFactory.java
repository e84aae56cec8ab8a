/*
 * Dagger factory that builds an AccessTokenManager2 from four dependencies: get resolves the user
 * preferences, Context, AuthenticationService and CoroutineDispatcher providers in that order and
 * hands them to provideAuthAuthenticator. That method null-checks each argument and constructs a
 * new manager, so every get call yields a separate instance.
 */
package unnamed;

import android.content.Context;

import com.torberio.scoop.data.remote.services.AuthenticationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AuthAuthenticatorFactory implements Factory<AccessTokenManager2> {
    /**
     * The four providers are stored as given and only resolved when get runs, so creating the
     * factory builds no dependency.
     */
    public final Provider<UserPreferences> sessionProvider;
    public final Provider<Context> contextProvider;
    public final Provider<AuthenticationService> serviceProvider;
    public final Provider<CoroutineDispatcher> dispatcherProvider;

    public AuthAuthenticatorFactory(Provider<UserPreferences> provider, Provider<Context> provider2, Provider<AuthenticationService> provider3, Provider<CoroutineDispatcher> provider4) {
        this.sessionProvider = provider;
        this.contextProvider = provider2;
        this.serviceProvider = provider3;
        this.dispatcherProvider = provider4;
    }

    public static AuthAuthenticatorFactory create(Provider<UserPreferences> provider, Provider<Context> provider2, Provider<AuthenticationService> provider3, Provider<CoroutineDispatcher> provider4) {
        return new AuthAuthenticatorFactory(provider, provider2, provider3, provider4);
    }

    public static AccessTokenManager2 provideAuthAuthenticator(UserPreferences userPreferences, Context context, AuthenticationService authenticationService, CoroutineDispatcher coroutineDispatcher) {
        // Each getClass call acts as a null check: a null argument throws NullPointerException
        // here rather than inside the manager's constructor.
        AuthModule.INSTANCE.getClass();
        userPreferences.getClass();
        context.getClass();
        authenticationService.getClass();
        coroutineDispatcher.getClass();
        return (AccessTokenManager2) Preconditions.checkNotNullFromProvides(new AccessTokenManager2(userPreferences, context, authenticationService, coroutineDispatcher));
    }

    @Override // javax.inject.Provider
    public AccessTokenManager2 get() {
        return provideAuthAuthenticator(this.sessionProvider.get(), this.contextProvider.get(), this.serviceProvider.get(), this.dispatcherProvider.get());
    }
}
