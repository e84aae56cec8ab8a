/*
 * Extensions on the Play BillingClient that query one-time purchases and product details, start a
 * purchase flow, and acknowledge or consume a purchase token. The query, acknowledge and consume
 * calls run on Dispatchers.IO. The ProductDetails that launchBillingFlow needs come from a
 * fetchQueryProductDetails result. Acknowledge and consume classify each response through
 * BillingResponse. Success and graceful failures return at once, and recoverable codes wait with
 * exponential backoff and retry up to maxRetry attempts. Other failures are returned without a
 * retry.
 */
package com.torberio.scoop.data.manager.inAppPurchase

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.math.pow

/**
 * Asks only for INAPP purchases, so subscriptions owned by the user are not in the result.
 */
suspend fun BillingClient.queryOneTimeProductPurchases(): PurchasesResult {
    val params = QueryPurchasesParams.newBuilder()
        .setProductType(BillingClient.ProductType.INAPP)
        .build()

    return withContext(Dispatchers.IO) {
        queryPurchasesAsync(params)
    }
}

suspend fun BillingClient.fetchQueryProductDetails(
    tierCode: String,
    isSubscriptions: Boolean
): ProductDetailsResult {
    // tierCode is appended straight after the prefix with no separator added, so ".gold" gives
    // "com.torberio.scoop.gold".
    val fullTierCode = "com.torberio.scoop$tierCode"
    // Only one product is queried, and isSubscriptions decides whether it is looked up as a
    // subscription or as a one-time product.
    val products = QueryProductDetailsParams.Product.newBuilder()
        .setProductId(fullTierCode)
        .setProductType(if (isSubscriptions) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP)
        .build()

    val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(products)).build()

    return withContext(Dispatchers.IO) {
        queryProductDetails(params)
    }
}

fun BillingClient.launchBillingFlow(
    activity: Activity,
    productDetails: ProductDetails,
    obfuscatedAccountId: String,
    obfuscatedProfileId: String,
    isSubscriptions: Boolean
): BillingResult {
    Timber.d("onLaunchPurchaseFlow")
    // The first subscription offer is used, and a null offer list gives an empty token. The token
    // is only applied when isSubscriptions is true.
    val offerToken = productDetails.subscriptionOfferDetails?.first()?.offerToken ?: ""
    val productDetailsParamsList = BillingFlowParams.ProductDetailsParams.newBuilder().apply {
        setProductDetails(productDetails)
        // For one-time products, setOfferToken method shouldn't be called.
        // For subscriptions, to get an offer token, call ProductDetails.subscriptionOfferDetails()
        // for a list of offers that are available to the user
        if (isSubscriptions) {
            setOfferToken(offerToken)
        }
    }.build()

    val billingFlowParams = BillingFlowParams.newBuilder()
        .setProductDetailsParamsList(listOf(productDetailsParamsList))
        .setObfuscatedAccountId(obfuscatedAccountId)
        .setObfuscatedProfileId(obfuscatedProfileId)
        .build()

    // The returned result only reports whether the flow could start. The purchase outcome itself
    // arrives through the client's purchases listener.
    return launchBillingFlow(activity, billingFlowParams)
}

suspend fun BillingClient.acknowledgePurchase(
    purchaseToken: String,
    maxRetry: Int = 3
): BillingResult = withContext(Dispatchers.IO) {
    val acknowledgeParams = AcknowledgePurchaseParams.newBuilder().apply {
        setPurchaseToken(purchaseToken)
    }.build()

    // Attempts are numbered from 1, so maxRetry is the total number of tries, not the number of
    // extra retries.
    for (i in 1..maxRetry) {
        val responseResult = acknowledgePurchase(acknowledgeParams)
        val billingResponse = BillingResponse(responseResult.responseCode)
        if (billingResponse.isOk) {
            Timber.i("Acknowledge success - token: $purchaseToken")
            return@withContext responseResult
        } else if (billingResponse.canFailGracefully) {
            Timber.i("Token $purchaseToken is already owned.")
            return@withContext responseResult
        } else if (billingResponse.isRecoverableError) {
            // Exponential backoff before the next attempt
            delay(500L * 2.0.pow(i).toLong())
            // The delay runs before this check, so the final recoverable failure also waits. With
            // maxRetry 3 the waits are 1000, 2000 and 4000 ms, 7000 ms in all, before the last
            // result is returned.
            if (i >= maxRetry) {
                return@withContext responseResult
            }
            Timber.w("Retrying($i) to acknowledge for token $purchaseToken - code: ${responseResult.responseCode}, message: ${responseResult.debugMessage}")
        } else if (billingResponse.isNonrecoverableError || billingResponse.isTerribleFailure) {
            Timber.e("Failed to acknowledge for token $purchaseToken - code: ${responseResult.responseCode}, message: ${responseResult.debugMessage}")
            return@withContext responseResult
        } else {
            return@withContext responseResult
        }

    }
    // Reached only when maxRetry is below 1. Every branch of the loop either returns or, in the
    // recoverable case, continues only while attempts remain.
    throw IllegalStateException("Acknowledgement should not reach this line")
}

suspend fun BillingClient.consumePurchase(
    purchaseToken: String,
    maxRetry: Int = 3
): ConsumeResult = withContext(Dispatchers.IO) {
    val consumeParams = ConsumeParams.newBuilder()
        .setPurchaseToken(purchaseToken).build()

    for (i in 1..maxRetry) {
        val result = consumePurchase(consumeParams)
        // The code is classified from the nested BillingResult, but the whole ConsumeResult is
        // returned to the caller.
        val responseResult = result.billingResult
        val billingResponse = BillingResponse(responseResult.responseCode)
        if (billingResponse.isOk) {
            Timber.i("Consume success - token: $purchaseToken")
            return@withContext result
        } else if (billingResponse.canFailGracefully) {
            Timber.i("Token $purchaseToken is already owned.")
            return@withContext result
        } else if (billingResponse.isRecoverableError) {
            // Exponential backoff before the next attempt
            delay(500L * 2.0.pow(i).toLong())
            // Same timing as in acknowledgePurchase: 1000, 2000 and 4000 ms of waiting with the
            // default maxRetry.
            if (i >= maxRetry) {
                return@withContext result
            }
            Timber.w("Retrying($i) to consume for token $purchaseToken - code: ${responseResult.responseCode}, message: ${responseResult.debugMessage}")
        } else if (billingResponse.isNonrecoverableError || billingResponse.isTerribleFailure) {
            Timber.e("Failed to consume for token $purchaseToken - code: ${responseResult.responseCode}, message: ${responseResult.debugMessage}")
            return@withContext result
        }
    }

    // Reached when maxRetry is below 1, or when the last attempt's code matches none of the
    // categories above.
    throw IllegalStateException("Consumption should not reach this line")
}
