/*
 * Handles each profile-update result for ChangeProfileActivity: a null value is ignored, an error
 * stops the save button's loading state and shows the error as a toast, and a success shows a
 * success toast and then leaves the screen through the back-press dispatcher.
 */
package unnamed

import com.torberio.scoop.R
import com.torberio.scoop.presentation.profile.changeProfile.ChangeProfileActivity
import com.torberio.scoop.presentation.uikit.extension.showToastErrorMessage
import com.torberio.scoop.presentation.uikit.extension.showCustomToast

class ChangeProfileObserver(private val activity: ChangeProfileActivity) : Function1<LoadResult2?, kotlin.Unit> {
    override operator fun invoke(it: LoadResult2?) {
        val result = it ?: return;

        when (result) {
            is LoadResult2.Error -> {
                activity.binding.btnSave.setLoading(false)
                activity.showToastErrorMessage(result.error)
            }

            is LoadResult2.Success -> {
                activity.showCustomToast(
                    activity.getString(R.string.text_update_profile_success),
                )

                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
