/*
 * Builds a ReaderSmartPinViewModel from a caller-supplied InitialLocationModel and book id plus
 * six dependencies read from the ViewModelSwitchingProvider that created this factory in its case
 * 38. Three come from that provider's view-model component and three from its singleton component.
 * Each create() call returns a new view model, with bookId passed through unchanged.
 */
package com.torberio.scoop;

import com.torberio.scoop.domain.model.smartpin.InitialLocationModel;
import com.torberio.scoop.presentation.reader.viewModel.ReaderSmartPinViewModel;

/**
 * A creation callback for Hilt injected ViewModels, used internally in ViewModel generation.
 */
public final class ReaderSmartPinViewModelFactory {
  public final ViewModelSwitchingProvider switchingProvider;

  public ReaderSmartPinViewModelFactory(ViewModelSwitchingProvider switchingProvider) {
    this.switchingProvider = switchingProvider;
  }

  public ReaderSmartPinViewModel create(InitialLocationModel locationModel,
      int bookId) {
    return new ReaderSmartPinViewModel(
        locationModel,
        bookId,
        switchingProvider.viewModelCImpl.getRealTimeLocationState(),
        switchingProvider.viewModelCImpl.getMockLocationUseCase(),
        switchingProvider.viewModelCImpl.isLocationEnabledUseCase(),
        switchingProvider.singletonCImpl.bindSmartPinRepositoryProvider.get(),
        switchingProvider.singletonCImpl.provideConnectionNetworkUtilsProvider.get(),
        switchingProvider.singletonCImpl.smartPinAnalyticsTrackerProvider.get());
  }
}
