package unnamed

import com.torberio.scoop.core.models.ApiResponse
import com.torberio.scoop.data.helper.DataSourceHelper
import com.torberio.scoop.data.request.ClaimCouponRequest
import com.torberio.scoop.data.service.UserService
import com.torberio.scoop.domain.model.base.DomainResource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Claims a coupon code for the signed-in user. Success carries the server's message as text; a
 * rejected code comes back as an Error with its ClientErrorException.
 */
class RedeemCouponUseCase @Inject constructor(
    private val userService: UserService
) {
    operator fun invoke(couponCode: String): Flow<DomainResource<CharSequence>> = flow {
        val result = DataSourceHelper.safeApiCallMetaResponse {
            userService.claimCouponCorporatePackage(ClaimCouponRequest(couponCode))
        }
        emit(
            when (result) {
                is ApiResponse.Success -> DomainResource.Success(result.data.message.orEmpty())
                is ApiResponse.SuccessNoData -> DomainResource.Success(result.message.orEmpty())
                is ApiResponse.ErrorApi -> DomainResource.Error(result.exception)
                is ApiResponse.Failure -> DomainResource.Error(result.error as? Exception ?: Exception(result.error))
            }
        )
    }
}
