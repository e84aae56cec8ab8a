/*
 * Builds the constraint controllers that track WorkManager constraints and starts listening for
 * one work spec on a given dispatcher. createControllers always includes battery-not-low,
 * storage-not-low and battery-charging controllers, then picks network handling by API level.
 * listen launches the tracker's suspend listen call in a new scope built only from the dispatcher.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build

import androidx.work.impl.model.WorkSpec

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

val TAG: String = WorkLogger.tagWithPrefix("WorkConstraintsTracker")

fun NetworkRequestConstraintController(context: Context): NetworkRequestController {
    // The cast below throws if getSystemService returns null.
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
    return NetworkRequestController(connectivityManager as ConnectivityManager)
}

fun createControllers(
    context: ConstraintTrackers
): List<Any> {
    val batteryNotLowTracker = BatteryNotLowConstraint(context.batteryNotLowTracker)
    val storageNotLowTracker = StorageNotLowConstraint(context.storageNotLowTracker)
    val batteryChargingTracker = BatteryChargingConstraint(context.batteryChargingTracker)
    val controllers = mutableListOf(
        batteryNotLowTracker, storageNotLowTracker, batteryChargingTracker
    )
    // From API 28 (P), one request-based controller covers network constraints; below it, four
    // controllers share networkStateTracker, so the list holds four or seven entries.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        controllers += NetworkRequestConstraintController(context = context.context)
    } else {
        controllers += listOf(
            NetworkConnectedConstraint(context.networkStateTracker),
            NetworkUnmeteredConstraint(context.networkStateTracker),
            NetworkNotRoamingConstraint(context.networkStateTracker),
            NetworkMeteredConstraint(context.networkStateTracker)
        )
    }
    return controllers
}

fun listen(
    controller: ConstraintsTracker,
    workSpec: WorkSpec,
    dispatcher: CoroutineDispatcher,
    listener: ConstraintsListener
): Job {
    // The scope is not kept anywhere, so the returned Job is the only handle for cancelling the
    // listening.
    return CoroutineScope(
        context = dispatcher
    ).launch {
        controller.listen(workSpec, listener)
    }
}
