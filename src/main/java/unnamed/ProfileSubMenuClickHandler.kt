/*
 * Handles clicks and callbacks for the profile sub-menu screen. The static onItemClick sends a
 * tapped row to its screen and falls back to the web viewer for items it does not match. Each
 * instance is a one-argument callback bound to an activity and an action id. Id 1 posts the
 * argument to the view model as a logout event, id 0 performs a back press, and any other id asks
 * for confirmation before deleting preview files.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.torberio.scoop.R
import com.torberio.scoop.data.utils.state.LogoutState
import com.torberio.scoop.presentation.profile.ProfileSubMenuActivity
import com.torberio.scoop.presentation.profile.reminder.StreakReadingReminderActivity
import com.torberio.scoop.presentation.profile.requestcontent.RequestContentActivity
import com.torberio.scoop.presentation.profile.viewModel.ProfileViewModel
import com.torberio.scoop.presentation.profile.webViewProfile.WebViewerActivity
import com.torberio.scoop.presentation.uikit.extension.Event
import com.torberio.scoop.presentation.uikit.extension.showInformationDialog

class ProfileSubMenuClickHandler(
    private val activity: ProfileSubMenuActivity,
    private val actionId: Int
) : Function1<Any?, Unit> {

    companion object {
        /**
         * Opens the screen of a tapped sub-menu row; logout asks for confirmation first.
         */
        @JvmStatic
        fun onItemClick(activity: ProfileSubMenuActivity, item: ProfileSubMenu, viewModel: ProfileViewModel) {
            when (item) {
                ProfileSubMenu.REQUEST_CONTENT ->
                    activity.startActivity(Intent(activity, RequestContentActivity::class.java))
                ProfileSubMenu.DAILY_REMINDER ->
                    activity.startActivity(Intent(activity, StreakReadingReminderActivity::class.java))
                ProfileSubMenu.LOGOUT -> activity.showLogoutConfirmation()
                else -> WebViewerActivity.start(activity, item)
            }
        }
    }

    /**
     * Only action 1 reads the argument; the other branches ignore it.
     */
    override fun invoke(it: Any?) {
        when (actionId) {
            1 -> {
                with(activity) {
                    // The argument must be a LogoutState, or the cast throws.
                    viewModel.logoutEvents.value = Event(it as LogoutState)
                }
            }
            0 -> {
                // Going through onBackPressedDispatcher lets registered back callbacks run before
                // the default back handling.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                activity.showInformationDialog(
                    title = activity.getString(R.string.delete_preview_title),
                    description = activity.getString(R.string.delete_preview_desc),
                    leftButtonText = activity.getString(R.string.text_cancel),
                    rightButtonText = activity.getString(R.string.delete),
                    rightButtonClicked = {
                        with(activity) {
                            // Runs only on approval.
                            viewModel.deletePreviewFiles()
                        }
                    }
                )
            }
        }
    }
}
