/*
 * Continuation for ChangeProfileViewModel.refreshUserProfile that keeps a UserProfileDto and one
 * other saved value across suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.torberio.scoop.data.response.profile.UserProfileDto
import com.torberio.scoop.presentation.profile.changeProfile.viewModel.ChangeProfileViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RefreshUserProfileContinuation(
    val viewModel: ChangeProfileViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var userProfile: UserProfileDto? = null
    var savedValue: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Each resume stores the result, sets the sign bit of label and calls refreshUserProfile
        // again with null and this object.
        this.label = this.label or Int.MIN_VALUE
        return this.viewModel.refreshUserProfile(null, this)
    }
}
