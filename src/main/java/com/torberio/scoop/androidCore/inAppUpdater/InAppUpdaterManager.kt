/*
 * Fetches Play update info and starts the immediate update flow through the given launcher in two
 * cases. The first is when an immediate update is available and at least six hours have passed
 * since the time saved in user preferences. The second is when an update the app started is
 * already in progress, which is resumed with no time check. The save of the new check time runs in
 * the caller's coroutine scope.
 */
package com.torberio.scoop.androidCore.inAppUpdater

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Singleton
class InAppUpdaterManager @Inject constructor(
    private val userPref: UserPreferences
) {
    fun checkInAppUpdate(
        context: Context,
        activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>,
        scope: CoroutineScope
    ) {
        val appUpdateManager = AppUpdateManagerFactory.create(context)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Only a success listener is attached, so if the info request fails, no flow is started
        // and no time is saved.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            val isImmediateUpdateAvailable =
                appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)

            val isInProgress =
                appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS

            if (isImmediateUpdateAvailable) {

                val currentTime = System.currentTimeMillis()
                val lastCheckedTime = userPref.getLastCheckedInAppUpdateMillis()

                val sixHoursInMillis = TimeUnit.HOURS.toMillis(6)

                // Example: last saved at 10:00 and now 14:00 gives 4 h, which is under 6 h, so
                // nothing is shown; at 16:00 the difference reaches 6 h and the flow starts.
                if (currentTime - lastCheckedTime >= sixHoursInMillis) {
                    // The timestamp write is launched and not awaited, so the update flow below
                    // starts without waiting for the save to finish.
                    scope.launch {
                        userPref.saveLastCheckedInAppUpdate(currentTime)
                    }
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        activityResultLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                    )
                }
            } else if (isInProgress) {
                // This branch skips the six-hour check, so an update that is already under way is
                // reopened on every call.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    activityResultLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                )
            }
        }
    }
}
