package com.torberio.scoop.presentation.coupon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.domain.model.base.DomainResource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.RedeemCouponUseCase

/**
 * ViewModel for coupon redemption functionality.
 * Manages state for redeeming coupon codes.
 */
@HiltViewModel
class CouponRedemptionViewModel @Inject constructor(
    private val useCase: RedeemCouponUseCase,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * This only ever receives Success or Error values. Null leaves the fragment unchanged.
     */
    val redemptionResult = MutableLiveData<DomainResource<*>?>()

    /**
     * Redeems a coupon code and posts the result.
     *
     * @param couponCode The coupon code to redeem
     */
    fun redeemCoupon(couponCode: String) {
        // The work runs on ioDispatcher, so results must go through postValue instead of setValue.
        viewModelScope.launch(ioDispatcher) {
            useCase(couponCode).collectLatest {
                // Intermediate states are dropped because the fragment drives its own loading
                // indicator.
                if (it is DomainResource.Success || it is DomainResource.Error) {
                    redemptionResult.postValue(it)
                }
            }
        }
    }
}
