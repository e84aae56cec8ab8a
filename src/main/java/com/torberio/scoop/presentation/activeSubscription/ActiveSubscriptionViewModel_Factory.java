/*
 * Dagger factory for ActiveSubscriptionViewModel. It holds a provider of the repository rather
 * than a repository, so the dependency is resolved at each construction. create() is a static
 * shortcut for the constructor, and each get() call builds a new view model.
 */
package com.torberio.scoop.presentation.activeSubscription;

import com.torberio.scoop.data.repository.ActiveSubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveSubscriptionViewModel_Factory implements Factory<ActiveSubscriptionViewModel> {
	private final Provider<ActiveSubscriptionRepository> activeSubscriptionRepositoryProvider;

	public ActiveSubscriptionViewModel_Factory(Provider<ActiveSubscriptionRepository> activeSubscriptionRepositoryProvider) {
		this.activeSubscriptionRepositoryProvider = activeSubscriptionRepositoryProvider;
	}

	@Override
	public ActiveSubscriptionViewModel get() {
		// Calls the provider here, so each view model gets whatever instance the provider returns
		// at that moment.
		return new ActiveSubscriptionViewModel(activeSubscriptionRepositoryProvider.get());
	}

	public static ActiveSubscriptionViewModel_Factory create(Provider<ActiveSubscriptionRepository> activeSubscriptionRepositoryProvider) {
		return new ActiveSubscriptionViewModel_Factory(activeSubscriptionRepositoryProvider);
	}
}
