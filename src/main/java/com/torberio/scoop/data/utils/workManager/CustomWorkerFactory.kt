/*
 * Builds WorkManager workers by class name so that the two purchase workers get the injected
 * checkout repository and user preferences. createWorker first logs each requested name to
 * Crashlytics. It then matches the name against the fully qualified names of PendingPurchaseWorker
 * and SyncAnyPurchaseWorker. Any other name returns null.
 */
package com.torberio.scoop.data.utils.workManager

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.torberio.scoop.data.repository.checkout.CheckoutRepository
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.Firebase
import javax.inject.Inject

class CustomWorkerFactory @Inject constructor(
    private val checkoutRepository: CheckoutRepository,
    private val userPref: UserPreferences
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        return try {
            Firebase.crashlytics.log("createWorker: $workerClassName")
            val worker =
                when (workerClassName) {
                    // The match uses the Java class name, so it holds only while the requested
                    // name equals the worker's current fully qualified name.
                    PendingPurchaseWorker::class.java.name ->
                        PendingPurchaseWorker(
                            appContext,
                            workerParameters,
                            checkoutRepository,
                            userPref
                        )

                    SyncAnyPurchaseWorker::class.java.name ->
                        SyncAnyPurchaseWorker(
                            appContext,
                            workerParameters,
                            checkoutRepository,
                            userPref
                        )

                    else ->
                        null
                }
            worker
        } catch (e: Exception) {
            // An exception from the logging call or from a worker constructor is swallowed and
            // also yields null.
            null
        }
    }
}
