/*
 * Dagger members injector that fills the userPreferences field of a LoginActivity from a provider
 * when injectMembers is called.
 */
package unnamed;
import com.torberio.scoop.data.utils.preferences.UserPreferences;

import com.torberio.scoop.presentation.login.LoginActivity;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Queried on every injection, so each call receives whatever instance the provider supplies at
   * that moment.
   */
  public final Provider<UserPreferences> userPreferencesProvider;

  public LoginActivityMembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new LoginActivityMembersInjector(userPreferencesProvider);
  }

  /**
   * Static, so a caller that already holds a UserPreferences can set the field without going
   * through a provider.
   */
  public static void injectUserPreferences(
      LoginActivity instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The provider is resolved at injection time, not at construction time.
    injectUserPreferences(instance, userPreferencesProvider.get());
  }
}
