/*
 * Builds NewsLetterViewModel instances from a repository provider and an Application provider.
 * get() pulls one value from each provider and hands them to the static newInstance, which is the
 * only place the constructor is called.
 */
package com.torberio.scoop.presentation.profile.newsletter.viewModel;

import android.app.Application;

import com.torberio.scoop.data.repository.auth.profile.newsletter.NewsletterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsLetterViewModel_Factory implements Factory<NewsLetterViewModel> {
  private final Provider<NewsletterRepository> repositoryProvider;

  private final Provider<Application> appProvider;

  public NewsLetterViewModel_Factory(Provider<NewsletterRepository> repositoryProvider,
      Provider<Application> appProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appProvider = appProvider;
  }

  @Override
  public NewsLetterViewModel get() {
    // The repository provider is called before the application provider, and both are queried
    // again on every get(). Whether a shared or fresh object comes back depends on how each
    // provider is scoped.
    return newInstance(repositoryProvider.get(), appProvider.get());
  }

  public static NewsLetterViewModel_Factory create(Provider<NewsletterRepository> repositoryProvider,
      Provider<Application> appProvider) {
    return new NewsLetterViewModel_Factory(repositoryProvider, appProvider);
  }

  /**
   * Being static, this lets callers that already hold concrete instances build the view model
   * without wrapping them in providers.
   */
  public static NewsLetterViewModel newInstance(NewsletterRepository repository, Application app) {
    return new NewsLetterViewModel(repository, app);
  }
}
