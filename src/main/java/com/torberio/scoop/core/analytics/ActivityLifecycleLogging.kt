/*
 * Acts as an app-wide activity lifecycle listener that writes Timber debug lines for create,
 * resume, stop and destroy. It attaches the injected fragment lifecycle listener to each
 * FragmentActivity when that activity is created, and detaches it when the activity is destroyed.
 * On every resume it reports a screen_view event to Firebase Analytics, using the activity's
 * simple class name, and adds a matching Crashlytics log line. The paused, started and save-state
 * callbacks are left empty.
 */
package com.torberio.scoop.core.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.torberio.scoop.data.manager.logging.FragmentLifecycleLogging
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import timber.log.Timber

class ActivityLifecycleLogging @Inject constructor(
    private val fragmentLifecycleLogging: FragmentLifecycleLogging,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val firebaseCrashlytics: FirebaseCrashlytics
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        debugLog("onActivityCreated", activity)
        if (activity is FragmentActivity)
            // Passing true makes the fragment callbacks recursive, so they also fire for child
            // fragments nested inside other fragments. A recreated activity gets a new
            // FragmentManager and registers again here.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleLogging, true)
    }

    override fun onActivityResumed(activity: Activity) {
        debugLog("onActivityResumed", activity)
        // Resume fires every time the activity comes back to the foreground, so returning from
        // another screen also produces a screen_view event, not only the first display.
        val className = activity.javaClass.simpleName
        sendAnalyticsScreen(className)
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is FragmentActivity)
            // Unregisters the same injected instance registered in onActivityCreated, so that the
            // destroyed activity's FragmentManager no longer holds a reference to it.
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleLogging)
        debugLog("onActivityDestroyed", activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStopped(activity: Activity) {
        debugLog("onActivityStopped", activity)
    }

    override fun onActivityStarted(activity: Activity) {

    }

    private fun debugLog(lifecycle: String, activity: Activity){
        // With the Timber tag, this produces a debug line such as "onActivityResumed
        // MainActivity".
        Timber.tag("Screen-Activity: ").d("$lifecycle ${activity::class.simpleName}")
    }

    private fun sendAnalyticsScreen(screenClassName:String) {
        // The bundle carries only screen_class and no screen_name.
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(FirebaseAnalytics.Param.SCREEN_CLASS to screenClassName)
        )
        // Crashlytics keeps these log lines and attaches them to the next crash report as a trail
        // of recently shown screens.
        firebaseCrashlytics.log("Screen $screenClassName")
    }
}
