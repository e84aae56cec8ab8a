/*
 * Maps each state from the activity's viewModel.me flow to UI: loading shows a progress dialog,
 * while failure and empty dismiss it and show a message. Success stores the data, then either
 * opens tier1Dialog or launches HomeActivity and finishes.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.torberio.scoop.presentation.login.identity.UserIdentityActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun LifecycleCollector(activity: UserIdentityActivity) {
    // Collection runs only while the activity is resumed. The block is cancelled when the
    // lifecycle drops below RESUMED and restarts when it returns.
    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        activity.viewModel.me.collectLatest {
            when (it) {
                is State.Success -> {
                    activity.dismissProgressDialog()
                    activity.data = it.data
                    // The check reads the just-stored activity.data, so the assignment must come
                    // first.
                    if (activity.data?.id == "39") {
                        activity.tier1Dialog()
                    } else {
                        launchWithoutAnimations(activity, HomeActivity::class.java)
                        activity.finish()
                    }
                }
                is State.Failed -> {
                    activity.dismissProgressDialog()
                    activity.notify(it.message)
                }
                is State.Loading -> {
                    activity.showProgressDialog(activity.getString(R.string.loading))
                }
                is State.Empty -> {
                    activity.dismissProgressDialog()
                    activity.notify(activity.getString(R.string.error_default))
                }
            }
        }
    }
}
