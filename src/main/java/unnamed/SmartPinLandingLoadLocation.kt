package unnamed

import com.torberio.scoop.domain.model.base.DomainResource
import com.torberio.scoop.domain.model.smartpin.InitialLocationModel
import com.torberio.scoop.presentation.smartpin.landing.SmartPinLandingViewModel

class SmartPinLandingLoadLocation(private val viewModel: SmartPinLandingViewModel) {

    /**
     * Errors and empty successes both land in validatedLocation; only real data sets
     * initialLocation, stamped with the view model's source.
     */
    suspend operator fun invoke() {
        val result = viewModel.getSmartPinRepository().fetchInitialLocation(viewModel.getLocationId())
        when (result) {
            is DomainResource.Error -> viewModel.getValidatedLocation().value = result.exception.toSmartPinLocationErrorState()
            is DomainResource.Success -> viewModel.getInitialLocation().value = (result.data as InitialLocationModel).copy(source = viewModel.getSource())
            is DomainResource.SuccessNoData -> viewModel.getValidatedLocation().value = QrErrorState
        }
    }
}
