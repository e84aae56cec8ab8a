/*
 * Picks one user-service call by an integer code and wraps the input string as that call's request
 * body.
 */
package unnamed

import com.torberio.scoop.data.request.ClaimCouponRequest
import com.torberio.scoop.data.request.auth.EmailRequest

suspend fun UserServiceHolder.userServiceCall(kind: Int, input: String) = when (kind) {
    0 -> userService.checkEmailRegisterStatus(body = EmailRequest(email = input))
    1 -> userService.claimCouponCorporatePackage(body = ClaimCouponRequest(couponCode = input))
    else -> userService.sendVerificationEmail(request = EmailRequest(email = input))
}
