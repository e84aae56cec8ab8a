/*
 * Fetches the initial smart pin location for the view model's locationId and writes the outcome
 * into view-model state. Success stores the data in initialLocation with its source replaced by
 * the view model's source. Both an error and a success without data set validatedLocation to
 * Invalid.
 */
package unnamed

import com.torberio.scoop.domain.model.base.DomainResource
import com.torberio.scoop.presentation.smartpin.landing.SmartPinLandingViewModel
import com.torberio.scoop.presentation.smartpin.landing.ValidatedSmartPinLocation

class SmartPinLandingLoadLocation(private val viewModel: SmartPinLandingViewModel) {

    suspend operator fun invoke() {
        val result = viewModel.smartPinRepository.fetchInitialLocation(viewModel.locationId)
        // An error takes its state from the exception, while SuccessNoData always uses the fixed
        // QrErrorState. The success branch does not touch validatedLocation.
        when (result) {
            is DomainResource.Error -> viewModel.validatedLocation.value = ValidatedSmartPinLocation.Invalid(result.exception.toSmartPinLocationErrorState())
            is DomainResource.Success -> viewModel.initialLocation.value = result.data.copy(source = viewModel.source)
            is DomainResource.SuccessNoData -> viewModel.validatedLocation.value = ValidatedSmartPinLocation.Invalid(QrErrorState)
        }
    }
}
