/*
 * Turns Play Billing connection callbacks into the result of a suspended coroutine. Setup
 * finishing with OK resumes it with true, and a disconnect resumes it with false.
 */
package com.torberio.scoop.presentation.checkout.viewModel

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UseBillingClientListener(
    val continuation: CancellableContinuation<Boolean>
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Firebase.crashlytics.log("onBillingSetupFinished")
        // A non-OK setup result does not resume, so the caller keeps waiting until a disconnect or
        // cancellation.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Resuming a continuation that is already resumed throws IllegalStateException, so
            // each callback first checks isActive.
            if (continuation.isActive) {
                continuation.resume(true)
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        Firebase.crashlytics.log("onBillingServiceDisconnected")
        if (continuation.isActive) {
            continuation.resume(false)
        }
    }
}
