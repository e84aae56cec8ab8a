/*
 * Implements SmartPinProductListViewModel.Factory: create() pairs the caller's
 * InitialLocationModel with the smart-pin repository and analytics tracker from the owning
 * ViewModelSwitchingProvider's singleton component (its case 40), and returns a new view model on
 * each call. Unlike the other two smart-pin factories, it reads nothing from the view-model
 * component.
 */
package com.torberio.scoop;

import com.torberio.scoop.domain.model.smartpin.InitialLocationModel;
import com.torberio.scoop.presentation.smartpin.productlist.SmartPinProductListViewModel;

/**
 * A creation callback for Hilt injected ViewModels, used internally in ViewModel generation.
 */
public final class SmartPinProductListViewModelFactory implements SmartPinProductListViewModel.Factory {
  public final ViewModelSwitchingProvider switchingProvider;

  public SmartPinProductListViewModelFactory(ViewModelSwitchingProvider switchingProvider) {
    this.switchingProvider = switchingProvider;
  }

  @Override
  public SmartPinProductListViewModel create(InitialLocationModel initialLocationModel) {
    return new SmartPinProductListViewModel(
        initialLocationModel,
        switchingProvider.singletonCImpl.bindSmartPinRepositoryProvider.get(),
        switchingProvider.singletonCImpl.smartPinAnalyticsTrackerProvider.get());
  }
}
