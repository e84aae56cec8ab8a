/*
 * Runs one smart-pin location load for the detail view model. It first sets downloadDialogHidden
 * to true and clears the location state. It then validates and submits the initial location, and
 * only if that yields no error does it fetch the onsite catalog view. Each outcome is mapped onto
 * view model events or the smartPinLocation state flow, and the result branches post
 * downloadDialogHidden back to false.
 */
package unnamed

import com.torberio.scoop.domain.model.base.DomainResource
import com.torberio.scoop.domain.model.smartpin.InitialLocationModel
import com.torberio.scoop.presentation.detailProduct.viewModel.DetailProductViewModel
import com.torberio.scoop.presentation.uikit.extension.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SmartPinLocationLoader(
    private val viewModel: DetailProductViewModel,
    private val location: InitialLocationModel
) {
    @Suppress("CyclomaticComplexMethod")
    suspend fun load() {
        // A call made while the flag already holds true returns at once without touching any
        // state.
        if (viewModel.downloadDialogHidden.value?.peekContent() == true) return

        viewModel.downloadDialogHidden.postValue(Event(true))
        viewModel.smartPinLocation.clearState()

        val initial = viewModel.smartPinLocationValidator.loadInitialLocation(location)
        // A null result means the location passed. A failed initial load skips submission, and its
        // error takes the same path as a rejected submission.
        val submitted = when (initial) {
            is LocationSuccess -> viewModel.smartPinLocationValidator.submitLocation(location.locationId, initial.snapshot, initial.accessToken)
            is LocationFailure -> initial.error
        }

        if (submitted != null) {
            viewModel.smartPinLocation.setState(submitted)
            viewModel.downloadDialogHidden.postValue(Event(false))
            return
        }

        viewModel.clearPreviousOnsiteSession()

        // Exceptions from the fetch or the library load end up as an error state, with the dialog
        // flag reset.
        try {
            val response = viewModel.smartPinRepository.fetchOnsiteCatalogView(viewModel.selectedIndex, location.locationId)
            when (response) {
                is DomainResource.Success -> {
                    // The file type is stored before the library check, so it is set on both
                    // success branches.
                    viewModel.metaFileType = response.data.fileType
                    // A non-null library posts syncStatus and returns, so highlightUpdate is not
                    // posted.
                    if (viewModel.itemLibraryRepository.loadItemLibrary(viewModel.selectedIndex) != null) {
                        viewModel.syncStatus.postValue(Event(true))
                        viewModel.downloadDialogHidden.postValue(Event(false))
                        return
                    }

                    viewModel.highlightUpdate.postValue(response.data)
                    viewModel.downloadDialogHidden.postValue(Event(false))
                }

                is DomainResource.Error -> {
                    viewModel.smartPinLocation.setState(response.exception.toSmartPinLocationErrorState())
                    viewModel.downloadDialogHidden.postValue(Event(false))
                }

                is DomainResource.SuccessNoData -> {
                    // A success that carries no data is shown as QrErrorState.
                    viewModel.smartPinLocation.setState(QrErrorState)
                    viewModel.downloadDialogHidden.postValue(Event(false))
                }
            }
        } catch (throwable: Exception) {
            viewModel.downloadDialogHidden.postValue(Event(false))
            viewModel.smartPinLocation.setState(throwable.toSmartPinLocationErrorState())
        }
    }

    private fun MutableStateFlow<SmartPinLocationUiState?>.clearState() {
        update { null }
    }

    private fun MutableStateFlow<SmartPinLocationUiState?>.setState(state: SmartPinLocationUiState) {
        update { state }
    }
}
