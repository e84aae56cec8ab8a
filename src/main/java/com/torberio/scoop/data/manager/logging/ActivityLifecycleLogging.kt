/*
 * Logs every activity lifecycle callback through Timber at debug level, tagged with the activity's
 * simple class name and hash code so two instances of one class can be told apart. For a
 * FragmentActivity it also attaches the injected fragment callbacks when the activity is created
 * and detaches them when it is destroyed. This means fragment events are logged only while their
 * activity lives.
 */
package com.torberio.scoop.data.manager.logging

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import timber.log.Timber

class ActivityLifecycleLogging @Inject constructor(
    private val fragmentLifecycleLogging: FragmentLifecycleLogging
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        debugLog("onActivityCreated", activity)
        if (activity is FragmentActivity) {
            // The true flag also delivers events from fragments nested in child fragment managers.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                fragmentLifecycleLogging,
                true
            )
        }
    }

    override fun onActivityStarted(activity: Activity) {
        debugLog("onActivityStarted", activity)
    }

    override fun onActivityResumed(activity: Activity) {
        debugLog("onActivityResumed", activity)
    }

    override fun onActivityPaused(activity: Activity) {
        debugLog("onActivityPaused", activity)
    }

    override fun onActivityStopped(activity: Activity) {
        debugLog("onActivityStopped", activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        debugLog("onActivitySaveInstanceState", activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(
                fragmentLifecycleLogging
            )
        }
        debugLog("onActivityDestroyed", activity)
    }

    private fun debugLog(lifecycle: String, activity: Activity) {
        // The class name and hash code are format arguments and the lifecycle name sits in the
        // format string, giving lines like "MainActivity-123456: onActivityResumed".
        Timber.d("%s-%s: $lifecycle", activity::class.simpleName, activity.hashCode())
    }
}
