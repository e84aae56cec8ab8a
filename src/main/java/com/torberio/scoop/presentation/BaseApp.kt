/*
 * Acts as the Hilt application. It first brings up the legacy AppDelegate setup and the SDKs, and
 * only then lets Hilt inject its fields. After that it starts the device-security checks,
 * configures the reader framework, registers the analytics and logging activity callbacks, and
 * schedules an hourly purchase sync. WorkManager builds its workers through the injected factory
 * supplied by workManagerConfiguration. The public threat methods log a message, show it as a long
 * toast, or show it in an OK dialog on a given activity.
 */
package com.torberio.scoop.presentation

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.util.Log
import android.widget.Toast

import androidx.work.BackoffPolicy
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager

import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager
import com.torberio.scoop.data.manager.logging.ActivityLifecycleLogging
import com.torberio.scoop.data.utils.workManager.CustomWorkerFactory
import com.torberio.scoop.data.utils.workManager.SyncAnyPurchaseWorker
import com.telnetro.readingsystem.base.TelnetroReaderFramework
import com.telnetro.readingsystem.base.WebViewLogLevel
import com.google.firebase.FirebaseApp
import com.liulishuo.filedownloader.FileDownloader

import dagger.hilt.android.HiltAndroidApp

import java.time.Duration
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

import unnamed.SecurityChecksRunner
import unnamed.ThreatCallback

@HiltAndroidApp
class BaseApp : Hilt_BaseApp(), Configuration.Provider, ThreatCallback {

    @Inject
    lateinit var customWorkerFactory: CustomWorkerFactory

    @Inject
    lateinit var activityLifecycleLogging: ActivityLifecycleLogging

    @Inject
    lateinit var firebaseAnalyticsManager: FirebaseAnalyticsManager

    /**
     * A new Configuration is built on every read and needs customWorkerFactory. Reading it before
     * super.onCreate() has run makes the lateinit access throw. Initialisation errors are logged
     * instead of thrown, and WorkManager messages below INFO are dropped.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(customWorkerFactory)
            .setMinimumLoggingLevel(Log.INFO)
            .setInitializationExceptionHandler {
                Timber.e(it)
            }
            .build()

    override fun onCreate() {
        // The older managers (notifications, tokens, preferences, the Realm stores) read
        // AppDelegate's static context and Realm setup; this class, not AppDelegate, is the
        // manifest's Application, so it hands the context on and sets up Realm, the activity
        // tracking, the older screens' component, the engagement SDK and the file downloader the same way.
        AppDelegate.context = applicationContext
        AppDelegate.initAppComponent()
        AppDelegate.initRealm(this)
        AppDelegate.trackActivities(this)
        AppDelegate.initInsider(this)
        FileDownloader.setup(applicationContext)
        FirebaseApp.initializeApp(this)

        // Hilt injects the @Inject fields inside this call, so nothing above may touch them, while
        // every step below may use them.
        super.onCreate()

        initSecurityChecks()
        initTimberDebug()
        initReader()
        initLifecycleCallback()

        schedulePeriodicWorkerSyncAnyPurchase()
    }

    private fun initReader() {
        TelnetroReaderFramework.setLicenseOptions(
            "YOUR_TELNETRO_LICENSE_KEY",
            "YOUR_TELNETRO_LICENSE_SECRET"
        )
        TelnetroReaderFramework.debugEnabled = false
        TelnetroReaderFramework.diagnosticsEnabled = false
        TelnetroReaderFramework.webViewLogLevel = WebViewLogLevel.DEBUG
        TelnetroReaderFramework.useNativeResourceProvider = true
    }

    private fun initLifecycleCallback() {
        registerActivityLifecycleCallbacks(firebaseAnalyticsManager)
        // Registered in Application.onCreate, before any activity exists, so every activity's
        // onActivityCreated reaches the logger and its fragment callbacks get attached.
        registerActivityLifecycleCallbacks(activityLifecycleLogging)
    }

    private fun schedulePeriodicWorkerSyncAnyPurchase() {
        val repeatInterval = Duration.ofMinutes(60)

        // One run per hour. With linear backoff a failed run is retried after 60 s, then 120 s,
        // then 180 s, growing by 60 s per attempt.
        val periodicWorkSyncAnyPurchaseRequest =
            PeriodicWorkRequestBuilder<SyncAnyPurchaseWorker>(repeatInterval)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 60, TimeUnit.SECONDS)
                .addTag("sync-any-purchase")
                .build()

        // CANCEL_AND_REENQUEUE replaces any existing work named SyncAnyPurchaseWorker on every app
        // start. A run in progress at launch is cancelled, and the hourly period restarts from
        // now.
        WorkManager.getInstance(applicationContext)
            .enqueueUniquePeriodicWork(
                "SyncAnyPurchaseWorker",
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                periodicWorkSyncAnyPurchaseRequest
            )
    }

    private fun initSecurityChecks() {
        // The device-security checks run off the main thread; their threats reach the listener they register.
        GlobalScope.launch { SecurityChecksRunner(this@BaseApp).run() }
    }

    /** Logs a threat that the security checks find themselves. */
    fun reportThreat(message: String) {
        Timber.tag("SecurityChecks").w(message)
    }

    fun showThreatAlert(message: String) {
        // Uses the application context, so it works with no activity on screen, but it must be
        // called on a thread with a Looper, such as the main thread.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    fun showThreatDialog(activity: Activity, message: String, cancelable: Boolean) {
        // Needs a live activity rather than the application context. The OK button has no
        // listener, so it only dismisses the dialog. With cancelable false, back presses and
        // outside taps leave it open.
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * Returns the object itself, so callers reread currentActivity on each access.
     */
    fun activityTracker() = ActivityTracker

    /** The activity on screen, as AppDelegate's activity tracking (registered in onCreate) keeps it. */
    object ActivityTracker {
        /**
         * Recomputed on every read and null when no activity is tracked.
         */
        val currentActivity: Activity? get() = AppDelegate.getCurrentActivity()
    }

    private fun initTimberDebug() {
    }
}
