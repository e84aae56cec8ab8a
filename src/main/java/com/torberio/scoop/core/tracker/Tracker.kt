/*
 * Keeps one process-wide tracker that forwards every call to a single TrackingServiceImpl, so
 * callers never hold an instance. Call init or initialize once before tracking, because the
 * delegate's clients start unset.
 */
package com.torberio.scoop.core.tracker

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pelteno.insider.Insider

object Tracker : TrackingService {

    private val delegate = TrackingServiceImpl()

    /**
     * Same as initialize. Each call stores the clients and user id in the shared delegate, so a
     * later call replaces them.
     */
    fun init(
        firebaseCrashlytics: FirebaseCrashlytics,
        firebaseAnalytics: FirebaseAnalytics,
        insider: Insider,
        userId: Int,
    ) = initialize(firebaseCrashlytics, firebaseAnalytics, insider, userId)

    override fun initialize(
        firebaseCrashlytics: FirebaseCrashlytics,
        firebaseAnalytics: FirebaseAnalytics,
        insider: Insider,
        userId: Int,
    ) {
        delegate.initialize(firebaseCrashlytics, firebaseAnalytics, insider, userId)
    }

    override fun track(
        name: String,
        params: HashMap<String, Any>?,
        withUserId: Boolean,
        withDate: Boolean,
    ) {
        delegate.track(name, params, withUserId, withDate)
    }

    override fun trackInsiderAttr(eventName: String, value: Any) {
        delegate.trackInsiderAttr(eventName, value)
    }

}
