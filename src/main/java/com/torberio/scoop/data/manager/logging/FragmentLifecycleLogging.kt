/*
 * Logs fragment lifecycle events at debug level through Timber. Each override forwards its event
 * name and the fragment to debugLog. It has no dependencies, so injection only constructs it, and
 * it logs nothing until registered with a FragmentManager.
 */
package com.torberio.scoop.data.manager.logging

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import javax.inject.Inject

import timber.log.Timber

/**
 * Logs each fragment's lifecycle steps; ActivityLifecycleLogging registers it on every
 * FragmentActivity.
 */
class FragmentLifecycleLogging @Inject constructor() : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * The context argument is not used; only the event name and the fragment are logged.
     */
    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        debugLog("onFragmentAttached", f)
    }

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        debugLog("onFragmentCreated", f)
    }

    /**
     * View creation and view destruction are logged apart from the fragment's own creation and
     * destruction. A fragment's view can be destroyed and rebuilt while the fragment lives on, for
     * example on the back stack.
     */
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        debugLog("onFragmentViewCreated", f)
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        debugLog("onFragmentStarted", f)
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        debugLog("onFragmentResumed", f)
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        debugLog("onFragmentPaused", f)
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        debugLog("onFragmentStopped", f)
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        debugLog("onFragmentViewDestroyed", f)
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        debugLog("onFragmentDestroyed", f)
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        debugLog("onFragmentDetached", f)
    }

    private fun debugLog(lifecycle: String, fragment: Fragment) {
        // The hash code tells apart two live instances of the same fragment class. A line reads,
        // for example, "HomeFragment-12345: onFragmentResumed". For an anonymous class simpleName
        // is null and prints as "null". Output appears only if a Timber tree is planted.
        Timber.d("%s-%s: $lifecycle", fragment::class.simpleName, fragment.hashCode())
    }
}
