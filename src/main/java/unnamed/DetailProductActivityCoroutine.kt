/*
 * Runs one of four suspend bodies on DetailProductActivity, chosen by label. Label 0 runs
 * RaspSecurityCheckContinuation on Dispatchers.IO and, if the returned list is non-empty, shows it
 * joined by commas, finishes the task and kills the process. Labels 1 and 2 collect view-model
 * flows for as long as the coroutine lives. Any other label reads one value of genderFlow and may
 * show the coach mark.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.detailProduct.DownloadStateCollector
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class DetailProductActivityCoroutine(
    private val activity: DetailProductActivity,
    private val label: Int,
) {
    suspend operator fun invoke() {
        when (label) {
            0 -> {
                val detectedThreats = withContext(Dispatchers.IO, RaspSecurityCheckContinuation(2, null))
                if (detectedThreats.isNotEmpty()) {
                    activity.showCustomToast(detectedThreats.joinToString(","))
                    activity.finishAffinity()
                    activity.killProcessNow()
                }
            }
            1 -> {
                // Null download states are dropped before they reach DownloadStateCollector.
                activity.viewModel.downloadState.filterNotNull().collect(DownloadStateCollector(activity))
            }
            2 -> {
                // collectLatest cancels a still-running ScreenEffectLambda when a newer action
                // state arrives.
                activity.viewModel.actionState.collectLatest(ScreenEffectLambda(3, activity, null))
            }
            else -> {
                val showCoachMark = activity.userPreferences.genderFlow.first()
                // Only the first value of genderFlow is read, and the data store is edited with
                // CoachMarkEdit only when that value is true.
                if (showCoachMark) {
                    activity.animateCoachMark()
                    activity.userPreferences.dataStore.edit(CoachMarkEdit(2, null))
                }
            }
        }
    }
}
