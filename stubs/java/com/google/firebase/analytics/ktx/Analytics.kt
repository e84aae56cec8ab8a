// Stand-in for Firebase Analytics KTX (com.google.firebase.analytics.ktx), written for this project's
// callers: delegates to the served non-KTX API of firebase-analytics.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics as servedAnalytics
import com.google.firebase.analytics.logEvent as servedLogEvent
import com.google.firebase.ktx.Firebase

/** The default app's FirebaseAnalytics. */
val Firebase.analytics: FirebaseAnalytics
    get() = com.google.firebase.Firebase.servedAnalytics

/** Logs event [name] with the parameters that [block] adds. */
fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) =
    servedLogEvent(name, block)
