/*
 * Reacts on the main activity's behalf to update-check failures, update-flow results, in-app
 * message callbacks and update-task completion. A successful completion reads version rules from
 * remote config, stores in updateDialogShown whether an update prompt must show, and launches the
 * update check. A non-OK update result restarts the update flow. Message clicks open the library
 * graph, route a deep link from the payload, or fall back to the start screen.
 */
package unnamed

import android.app.Activity.RESULT_OK
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import com.pelteno.insider.InsiderCallback
import com.pelteno.insider.InsiderCallbackType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

class InAppUpdateHandler(val activity: MainActivity) :
    TaskFailureListener,
    UpdateResultCallback,
    InsiderCallback,
    TaskCompleteListener {

    override fun onFailure(e: Exception) {
        // Timber.tag applies only to the next log call, so it must come right before the error
        // log.
        Timber.tag("InAppUpdate")
        Timber.e(e.toString())
        // Shows an error toast asking the user to check the connection or update from the Play
        // Store.
        activity.showCustomToast(
            "Terjadi kesalahan saat memeriksa pembaruan. " +
                    "Pastikan koneksi internet Anda stabil atau perbarui aplikasi melalui Google Play Store.", 1
        )
    }

    override fun onUpdateResult(o: Any) {
        // The cast throws ClassCastException if anything other than an UpdateFlowResult is
        // delivered.
        val result = o as UpdateFlowResult
        if (result.resultCode == RESULT_OK) {
            activity.showCustomToast("Aplikasi berhasil di update")
        }
        else {
            // Any code other than RESULT_OK restarts the flow with the activity's current
            // updateDialogShown flag.
            activity.startAppUpdate(activity.updateDialogShown)
        }
    }

    override fun doAction(
        payload: JSONObject,
        type: InsiderCallbackType?
    ) {
        when (type) {
            InsiderCallbackType.INAPP_BUTTON_CLICK, InsiderCallbackType.TEMP_STORE_CUSTOM_ACTION -> {
                if (type == InsiderCallbackType.TEMP_STORE_CUSTOM_ACTION) {
                    val trackingService = activity.trackingService as TrackingServiceImpl
                    trackingService.launch(Dispatchers.IO, block = TrackingEventTask(16, trackingService, null))
                }
                // getJSONObject throws JSONException when the payload has no data object.
                val jsonData = payload.getJSONObject("data")
                if (jsonData.has("library")) {
                    activity.navController?.navigate(R.id.library_nav_graph)
                    return
                }
                // The first key found in this order wins: data holding both product and offers
                // routes to the product value, while home yields null.
                val deeplinkUrl: String? = when {
                    jsonData.has("home") -> null
                    jsonData.has("product") -> jsonData.optString("product")
                    jsonData.has("categories") -> jsonData.optString("categories")
                    jsonData.has("subscription") -> jsonData.optString("subscription")
                    jsonData.has("penulis") -> jsonData.optString("penulis")
                    jsonData.has("penerbit") -> jsonData.optString("penerbit")
                    jsonData.has("offers") -> jsonData.optString("offers")
                    jsonData.has("profile") -> jsonData.optString("profile")

                    else -> null
                }

                if (deeplinkUrl != null) {
                    DeeplinkRouter.route(activity, Uri.parse(deeplinkUrl))
                } else {
                    // Reached for home or when none of the known keys is present.
                    MainActivity.launchStart(activity)
                }
            }
            InsiderCallbackType.INAPP_SEEN -> {
                val trackingService = activity.trackingService as TrackingServiceImpl
                trackingService.launch(Dispatchers.IO, block = TrackingEventTask(16, trackingService, null))
            }
            else -> {}
        }
    }

    override fun onComplete(task: CompletedTask) {
        if (task.isSuccessful()) {
            val android_version_update = activity.getRemoteConfig().getString("android_version_update")
            // JSONObject throws JSONException if the config string is not valid JSON.
            val androidVersionUpdate = JSONObject(android_version_update)
            // 409 is the installed version code
            val minimumVersion = 409 < androidVersionUpdate.getInt("minimum_version")
            val forceUpdateVersionsAndroid = androidVersionUpdate.getJSONArray("force_update_versions")
            val forceUpdate = activity.compareVersionCodes(forceUpdateVersionsAndroid)

            // Same as minimumVersion || forceUpdate: a minimum_version of 410 forces the prompt,
            // while 400 leaves the decision to forceUpdate.
            activity.updateDialogShown = if (minimumVersion) minimumVersion else forceUpdate
            activity.lifecycleScope.launch(block = UpdateCheckTask(activity, null))
        }
    }
}
