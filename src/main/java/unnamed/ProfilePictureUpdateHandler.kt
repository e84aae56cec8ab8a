/*
 * Reports the outcome of a profile picture update on the change-profile screen. Success shows a
 * toast with the success text, an error shows its error message, and a null result shows nothing.
 */
package unnamed

import com.torberio.scoop.presentation.profile.changeProfile.ChangeProfileActivity
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import com.torberio.scoop.presentation.uikit.extension.showToastErrorMessage

class ProfilePictureUpdateHandler(val activity: ChangeProfileActivity) : (DataResult<String?>?) -> Unit {
    override fun invoke(res: DataResult<String?>?) {
        when (res) {
            is DataResult.Success<*> -> activity.showCustomToast(
                activity.getString(StringResources.text_update_profile_picture_success))
            is DataResult.Error -> activity.showToastErrorMessage(res.error)
            null -> return
        }
    }
}
