/*
 * Defines the tracking contract: clients are set up once, then events and user attributes are
 * sent.
 */
package com.torberio.scoop.core.tracker

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pelteno.insider.Insider

interface TrackingService {
    fun initialize(
        firebaseCrashlytics: FirebaseCrashlytics,
        firebaseAnalytics: FirebaseAnalytics,
        insider: Insider,
        userId: Int,
    )

    /**
     * Both flags default to false, and implementations inherit these defaults.
     */
    fun track(
        name: String,
        params: HashMap<String, Any>?,
        withUserId: Boolean = false,
        withDate: Boolean = false,
    )

    fun trackInsiderAttr(eventName: String, value: Any)
}
