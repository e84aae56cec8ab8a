/*
 * Dagger factory that builds an AnalyticsInterceptor from UserPreferences. get() reads the
 * preferences from the injected provider and passes them to the static provide method. create()
 * and the constructor only store that provider.
 */
package unnamed;

import com.torberio.scoop.data.retrofit.interceptor.AnalyticsInterceptor;
import com.torberio.scoop.data.utils.preferences.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsInterceptorFactory implements Factory {
   public final Provider<UserPreferences> userPreferences;
   public AnalyticsInterceptorFactory(Provider<UserPreferences> userPreferences) {
      this.userPreferences = userPreferences;
   }

   @Override // javax.inject.Provider
   public Object get() {
      // Preferences are fetched and a new interceptor is built on every call, with nothing cached
      // in this factory.
      return provideAnalyticsInterceptor(userPreferences.get());
   }

   public static AnalyticsInterceptorFactory create(Provider<UserPreferences> userPreferences) {
      return new AnalyticsInterceptorFactory(userPreferences);
   }

   public static AnalyticsInterceptor provideAnalyticsInterceptor(UserPreferences userPreferences) {
      // Dagger's check throws NullPointerException if the provided value is null.
      return Preconditions.checkNotNullFromProvides(new AnalyticsInterceptor(userPreferences));
   }
}
