/*
 * Implements SmartPinLandingFactory by building a SmartPinLandingViewModel from the caller's
 * initial catalog id and analytics source, plus dependencies from the owning
 * ViewModelSwitchingProvider (its case 39). The repository and tracker come from the singleton
 * component and the location validator from the view-model component. Every create() call makes a
 * new instance.
 */
package com.torberio.scoop;

import com.torberio.scoop.domain.model.smartpin.SmartPinAnalyticsSource;
import com.torberio.scoop.presentation.smartpin.landing.SmartPinLandingViewModel;

/**
 * A creation callback for Hilt injected ViewModels, used internally in ViewModel generation.
 */
public final class SmartPinLandingViewModelFactory implements SmartPinLandingFactory {
  public final ViewModelSwitchingProvider switchingProvider;

  public SmartPinLandingViewModelFactory(ViewModelSwitchingProvider switchingProvider) {
    this.switchingProvider = switchingProvider;
  }

  @Override
  public SmartPinLandingViewModel create(String initialCatalogId,
      SmartPinAnalyticsSource source) {
    return new SmartPinLandingViewModel(
        initialCatalogId,
        source,
        switchingProvider.singletonCImpl.bindSmartPinRepositoryProvider.get(),
        switchingProvider.viewModelCImpl.smartPinLocationValidator(),
        switchingProvider.singletonCImpl.smartPinAnalyticsTrackerProvider.get());
  }
}
