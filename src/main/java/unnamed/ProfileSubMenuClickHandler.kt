package unnamed

import android.view.View
import com.torberio.scoop.presentation.profile.ProfileSubMenuActivity
import com.torberio.scoop.presentation.uikit.extension.Event
import com.torberio.scoop.presentation.uikit.extension.showInformationDialog

class ProfileSubMenuClickHandler(
    private val activity: ProfileSubMenuActivity,
    private val actionId: Int
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        // 1 forwards the argument as a logout event, 0 goes back, and any other value asks for
        // confirmation first.
        when (actionId) {
            1 -> {
                with(activity) {
                    // The argument must be a ProfileMenuAction, or the cast throws.
                    viewModel.logoutEvents.value = Event(it as ProfileMenuAction<Unit>)
                }
            }
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                activity.showInformationDialog(
                    title = activity.getString(R.string.delete_preview_title),
                    info = activity.getString(R.string.delete_preview_desc),
                    cancelText = activity.getString(R.string.text_cancel),
                    approveText = activity.getString(R.string.delete),
                    approve = {
                        with(activity) {
                            // Posted only on approval, as an Event built with no arguments.
                            viewModel.logoutEvents.value = Event()
                        }
                    }
                )
            }
        }
    }
}
