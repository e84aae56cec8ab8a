package com.torberio.scoop.manager.payment

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.StandInBillingClient

/**
 * The one place the app gets a Google Play BillingClient. There is no Play store on this host, so
 * it hands out the stand-in store from stubs/, which answers unpaid.
 */
object BillingClientFactory {
    @JvmStatic
    fun create(listener: PurchasesUpdatedListener): BillingClient = StandInBillingClient(listener)
}
