// Stand-in for Firebase Crashlytics KTX (com.google.firebase.crashlytics.ktx), written for this
// project's callers: delegates to the served non-KTX API of firebase-crashlytics.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.crashlytics as servedCrashlytics
import com.google.firebase.ktx.Firebase

/** The default app's FirebaseCrashlytics. */
val Firebase.crashlytics: FirebaseCrashlytics
    get() = com.google.firebase.Firebase.servedCrashlytics
