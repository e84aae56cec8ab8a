package unnamed

import androidx.lifecycle.Observer
import com.torberio.scoop.R
import com.torberio.scoop.data.utils.state.LogoutState
import com.torberio.scoop.data.utils.state.common.LoaderState
import com.torberio.scoop.presentation.profile.ProfileSubMenuActivity
import com.torberio.scoop.presentation.uikit.extension.Event
import com.torberio.scoop.presentation.uikit.extension.showCustomToast

/** A finished logout closes the sub-menu; a failed one is told in a toast. */
class LogoutEventObserver(private val activity: ProfileSubMenuActivity) : Observer<Event<LogoutState>> {
    override fun onChanged(value: Event<LogoutState>) {
        when (value.getContentIfNotHandled()) {
            LogoutState.Success -> {
                activity.showCustomToast(activity.getString(R.string.text_success_logout))
                activity.finish()
            }
            LogoutState.Error -> activity.showCustomToast(activity.getString(R.string.text_failed_logout))
            null -> Unit
        }
    }
}

/** The delete button is enabled only while preview files are stored on the device. */
class PreviewEventObserver(private val activity: ProfileSubMenuActivity) : Observer<Event<Pair<Boolean, Boolean>>> {
    override fun onChanged(value: Event<Pair<Boolean, Boolean>>) {
        val (hasPreviewFiles, _) = value.getContentIfNotHandled() ?: return
        activity.binding?.btnDeletePreview?.isEnabled = hasPreviewFiles
    }
}

/** While the view model loads, the delete button takes no taps. */
class LoadingStateObserver(private val activity: ProfileSubMenuActivity) : Observer<LoaderState> {
    override fun onChanged(value: LoaderState) {
        activity.binding?.btnDeletePreview?.isEnabled = value !is LoaderState.ShowLoading
    }
}
