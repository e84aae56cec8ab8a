/*
 * Checks whether the user bought the current item as a single purchase. Non-null data marks the
 * item ready for download and requests the library entry. Otherwise the premium-subscription check
 * runs next through getOwnedPremiumsActive, and in both cases the latest page selector is
 * requested afterward.
 */
package com.torberio.scoop.presentation.detailProduct.viewModel

import com.torberio.scoop.data.remote.responses.detailProduct.single.OwnedSingleResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterWithMetaSingleResponse
import com.torberio.scoop.data.utils.state.common.ResultState
import com.torberio.scoop.data.utils.state.product.ProductStatusState
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class OwnedSinglesCollector(
    private val viewModel: DetailProductViewModel
) : FlowCollector<ResultState<Response<WrapperOuterWithMetaSingleResponse<OwnedSingleResponse>>>> {
    override suspend fun emit(
        value: ResultState<Response<WrapperOuterWithMetaSingleResponse<OwnedSingleResponse>>>
    ) {
        when (value) {
            is ResultState.Success -> {
                val data = value.data?.body()?.data
                // Any non-null data counts as owned, and its contents are not inspected.
                if (data != null) {
                    viewModel.setButtonProperties(ProductStatusState.ReadyForDownload)
                    viewModel.getAccountWithItemLibrary(
                        userId = viewModel.userPreferences.getUserId(),
                        itemId = viewModel.itemId
                    )
                } else {
                    viewModel.getOwnedPremiumsActive()
                }
                // Called only on Success, so errors skip the page selector request.
                viewModel.getLatestPageSelector()
            }
            is ResultState.Error -> {
                viewModel._error.postValue(value.error)
            }
            is ResultState.NetworkError -> {
                viewModel._networkError.postValue(true)
            }
        }
    }
}

internal fun DetailProductViewModel.getOwnedSinglesCollector() = OwnedSinglesCollector(this)
