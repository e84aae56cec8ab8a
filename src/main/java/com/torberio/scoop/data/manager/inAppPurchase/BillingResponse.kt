/*
 * Wraps a Play Billing response code in an inline class and groups it into named categories. The
 * acknowledge and consume helpers test these properties in a fixed order, so the first one that
 * matches decides the outcome.
 */
package com.torberio.scoop.data.manager.inAppPurchase

import com.android.billingclient.api.BillingClient.BillingResponseCode

@JvmInline
internal value class BillingResponse(val code: Int) {
    val canFailGracefully: Boolean
        get() = code in setOf(BillingResponseCode.USER_CANCELED, BillingResponseCode.ITEM_ALREADY_OWNED)

    /**
     * The acknowledge and consume helpers retry these codes with exponential backoff.
     */
    val isRecoverableError: Boolean
        get() = code in setOf(BillingResponseCode.ERROR, BillingResponseCode.SERVICE_DISCONNECTED, BillingResponseCode.SERVICE_UNAVAILABLE, BillingResponseCode.NETWORK_ERROR)

    val isNonrecoverableError: Boolean
        get() = code in setOf(BillingResponseCode.BILLING_UNAVAILABLE, BillingResponseCode.DEVELOPER_ERROR)

    val isTerribleFailure: Boolean
        get() = code in setOf(BillingResponseCode.ITEM_UNAVAILABLE, BillingResponseCode.ITEM_NOT_OWNED, BillingResponseCode.FEATURE_NOT_SUPPORTED, BillingResponseCode.USER_CANCELED)

    /**
     * Only OK counts as success; every other code is handled by the categories above.
     */
    val isOk: Boolean
        get() = code == BillingResponseCode.OK
}
