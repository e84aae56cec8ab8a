/*
 * Builds ReaderFootnoteViewModel instances from two providers, one for UserPreferences and one for
 * the Application. The constructor and create() only store the providers and resolve nothing. Each
 * get() asks both providers again and passes the results to newInstance, which calls the view
 * model's constructor, so whether instances are shared is decided by the providers.
 */
package com.torberio.scoop.presentation.reader.fragment.footnote.viewModel;

import android.app.Application;

import com.torberio.scoop.data.utils.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReaderFootnoteViewModel_Factory implements Factory<ReaderFootnoteViewModel> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<Application> appProvider;

  public ReaderFootnoteViewModel_Factory(Provider<UserPreferences> preferencesProvider,
      Provider<Application> appProvider) {
    this.preferencesProvider = preferencesProvider;
    this.appProvider = appProvider;
  }

  @Override
  public ReaderFootnoteViewModel get() {
    // Preferences come first and the application second, matching the view model constructor's
    // parameter order.
    return newInstance(preferencesProvider.get(), appProvider.get());
  }

  public static ReaderFootnoteViewModel_Factory create(
      Provider<UserPreferences> preferencesProvider, Provider<Application> appProvider) {
    return new ReaderFootnoteViewModel_Factory(preferencesProvider, appProvider);
  }

  public static ReaderFootnoteViewModel newInstance(UserPreferences preferences, Application app) {
    return new ReaderFootnoteViewModel(preferences, app);
  }
}
