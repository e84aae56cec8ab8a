/*
 * Wraps the Play Billing client to price, buy and consume one-time in-app products, and reports
 * each purchase outcome to the caller. Construction opens the billing connection, and a lost
 * connection reopens it. The caller sets the purchase response and developer payload first.
 * getSkuLDetails then writes the store's localized price into the first order line and returns the
 * product details, purchase opens the store's checkout, and onPurchasesUpdated sorts the result
 * into success, pending, failed or canceled callbacks. Bought and pending items are consumed so
 * the same product can be bought again.
 */
package com.torberio.scoop.manager

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.torberio.scoop.R
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.cor.ApiCallbackHandler
import com.torberio.scoop.data.remote.model.payment.PurchaseResponse
import com.torberio.scoop.manager.payment.BillingClientFactory
import com.torberio.scoop.model.util.ApiFailureMessage
import com.torberio.scoop.model.util.EmptyContentSuccessResponse
import com.torberio.scoop.services.CORService
import org.json.JSONObject
import retrofit2.Call
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class InAppBillingManager(private val purchaseListener: PurchaseListener) :
    BillingClientStateListener, PurchasesUpdatedListener {

    private companion object {
        private val TAG = InAppBillingManager::class.simpleName
    }

    /**
     * The init block reads this, so the client is created during construction with this manager
     * registered as its purchase listener.
     */
    private val billingClient: com.android.billingclient.api.BillingClient by lazy {
        BillingClientFactory.create(this)
    }

    private val service: CORService by lazy {
        CORService.getInstance()
    }

    /**
     * Both lateinit fields must be set through their setters before a query or purchase result
     * arrives; reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var developerPayload: String
    private lateinit var purchaseResponse: PurchaseResponse

    /**
     * The connection is asynchronous; onBillingSetupFinished reports when it is ready, and until
     * then isReady is false.
     */
    init {
        billingClient.startConnection(this)
    }

    /**
     * The caller receives every outcome here, and success and pending also receive the payload
     * stored on this manager.
     */
    interface PurchaseListener {
        fun onQuerySkuDetailsFinished(
            responseCode: Int,
            skuDetailsList: MutableList<com.android.billingclient.api.SkuDetails>,
            purchaseResponse: PurchaseResponse
        )

        fun onIABPurchaseSuccess(purchase: Purchase, developerPayload: String)
        fun onIABPurchasePending(purchase: Purchase, developerPayload: String)
        fun onIABPurchaseFailed(paymentCode: String?)
        fun onIABPurchaseCanceled()
    }

    fun setPurchaseResponse(purchaseResponse: PurchaseResponse) {
        this.purchaseResponse = purchaseResponse
    }

    fun setDeveloperPayload(developerPayload: String) {
        this.developerPayload = developerPayload
    }

    /**
     * Reconnects right away with no delay or retry limit, so every disconnect starts a new
     * connection attempt.
     */
    override fun onBillingServiceDisconnected() {
        billingClient.startConnection(this)
    }

    /**
     * A failed setup is not reported to anyone; the next getSkuLDetails call sees isReady false
     * and starts a new connection.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.d(TAG, "Billing is connected")
        }
    }

    /**
     * When the client is not ready, this only starts a reconnect and returns, so the caller gets
     * no callback and must call again later.
     */
    fun getSkuLDetails(skuList: MutableList<String?>) {
        if (!billingClient.isReady) {
            // reconnect
            billingClient.startConnection(this)
            return
        }
        val params = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.INAPP)
            .setSkusList(skuList)
            .build()
        // The callback writes the price into the stored purchaseResponse before passing that same
        // object to the listener, so the listener sees the localized values.
        billingClient.querySkuDetailsAsync(
            params
        ) { responseCode, skuDetailsList ->
            purchaseResponse.orderLines?.get(0)?.apply {
                // Only the first product's currency and price are used, and only the first order
                // line is updated.
                localizedCurrencyCode = skuDetailsList?.first()?.priceCurrencyCode
                localizedFinalPrice =
                    convertMicrosToDecimal(skuDetailsList?.first()?.priceAmountMicros!!)
            }
            // A null list skips the listener callback, so the caller hears nothing for that query.
            if (skuDetailsList != null) {
                purchaseListener.onQuerySkuDetailsFinished(
                    responseCode.responseCode,
                    skuDetailsList,
                    purchaseResponse = purchaseResponse
                )
            }
        }
    }

    fun purchase(skuDetails: SkuDetails) {
        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()
        // The checkout is shown over whatever activity AppDelegate reports as current; the result
        // arrives later in onPurchasesUpdated.
        billingClient.launchBillingFlow(AppDelegate.getCurrentActivity(), flowParams)
    }

    fun consume(purchase: Purchase) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // The consume result is only logged; a failed consume is not retried or reported.
        billingClient.consumeAsync(consumeParams) { billingResult, _ ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.d(TAG, purchase.skus.get(0) + " sku consume")
            }
        }
    }

    /**
     * Consumes the purchase first, then sends its details to the backend through reportIABError,
     * and ignores every reply.
     */
    fun sendIabLogs(purchase: Purchase, developerPayload: String) {
        consume(purchase)
        val jsonObj = JSONObject(purchase.originalJson)
        // purchaseState is read from the raw JSON rather than from Purchase.purchaseState, so the
        // number the store sent is passed on unchanged.
        val paymentState: Any = jsonObj.get("purchaseState")
        val params = JSONObject()
        params.put("user_id", TokenManager.getInstance().getUserId())
        params.put("iab_order_id", purchase.orderId)
        params.put("package_name", purchase.packageName)
        params.put("product_id", purchase.skus)
        params.put("purchase_time", purchase.purchaseTime)
        params.put("purchase_state", paymentState)
        params.put("developer_payload", developerPayload)
        params.put("purchase_token", purchase.purchaseToken)
        service.reportIABError(params,
            object : ApiCallbackHandler<EmptyContentSuccessResponse> {
                override fun onPreExecute() {}
                override fun onResponseSuccess(
                    responseCode: Int,
                    response: EmptyContentSuccessResponse?
                ) {
                }

                override fun onResponseFailure(
                    responseCode: Int,
                    response: ApiFailureMessage?
                ) {
                }

                override fun onFailure(call: Call<*>?, throwable: Throwable?) {}
            })
    }

    private fun convertMicrosToDecimal(priceAmountMicros: Long): String {
        val priceInMicros = priceAmountMicros
        // Micros are millionths of the currency unit, so 1_990_000 becomes 1.99.
        val totalPrice = BigDecimal.valueOf(priceInMicros / 1_000_000.0)
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = '.'
        symbols.groupingSeparator = ','
        // The pattern drops trailing zeros and keeps up to six decimals with a '.' separator
        // whatever the locale, so 2_000_000 micros formats as "2" and 1_990_000 as "1.99".
        val formatter = DecimalFormat("#.######", symbols)
        return formatter.format(totalPrice)
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchaseList: MutableList<Purchase>?
    ) {
        // Every returned purchase is handled on OK; any other code except a user cancel counts as
        // a failure.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchaseList?.forEach {
                    // Already-acknowledged purchases fall through to the failure branch unless
                    // they are pending.
                    if (it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged) {
                        val productName =
                            purchaseResponse.orderLines?.first()?.items?.first()?.name ?: ""
                        LocalNotificationManager.showCompletePayment(
                            AppDelegate.getCurrentActivity()
                                .getString(R.string.text_payment_success),
                            content = AppDelegate.getCurrentActivity().getString(
                                R.string.text_payment_success_desc,
                                productName
                            )
                        )
                        // Consume, acknowledge and the history sweep all run asynchronously; the
                        // success callback below fires without waiting for any of them.
                        consume(it)
                        acknowledgeProducts(it)
                        queryHistory()
                        purchaseListener.onIABPurchaseSuccess(
                            it,
                            developerPayload
                        )
                    } else if (it.purchaseState == Purchase.PurchaseState.PENDING) {
                        LocalNotificationManager.showPendingPayment(
                            AppDelegate.getCurrentActivity()
                                .getString(R.string.text_payment_pending),
                            content = AppDelegate.getCurrentActivity()
                                .getString(R.string.text_status_pending)
                        )
                        // A pending purchase is consumed but not acknowledged, and the caller is
                        // told it is pending.
                        consume(it)
                        purchaseListener.onIABPurchasePending(
                            it,
                            developerPayload
                        )
                    } else {
                        // The failure code passed on is the purchase's SKU list as text, for
                        // example "[sku_a]".
                        purchaseListener.onIABPurchaseFailed(it.skus.toString())
                    }
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                purchaseListener.onIABPurchaseCanceled()
            }
            else -> {
                // With a null list the safe call yields null, and calling toString on it gives the
                // string "null".
                purchaseListener.onIABPurchaseFailed(purchaseList?.first()?.skus.toString())
            }
        }
    }

    private fun acknowledgeProducts(purchase: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // A response code of 0 is BillingResponseCode.OK; other results are dropped without
        // logging.
        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            if (billingResult.responseCode == 0) {
                Log.d(TAG, "Purchase is acknowledge: ${purchase.skus}")
            }
        }
    }

    // Consumes every in-app item from the purchase history so it can be bought again
    private fun queryHistory() {
        // This runs after each successful purchase and reaches every INAPP history record,
        // including ones from earlier purchases.
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP) { billingResult, historyRecords ->
            if (billingResult.responseCode == 0) {
                if (!historyRecords.isNullOrEmpty()) {
                    historyRecords.forEach { purchaseHistoryRecord ->
                        val consumeParams = ConsumeParams.newBuilder()
                            .setPurchaseToken(purchaseHistoryRecord.purchaseToken)
                            .build()
                        // Each record is consumed on its own; failures are silent, so a record
                        // that fails stays unconsumed until a later sweep.
                        billingClient.consumeAsync(consumeParams) { billingResultConsume, _ ->
                            if (billingResultConsume.responseCode == BillingClient.BillingResponseCode.OK) {
                                Log.d(
                                    TAG,
                                    purchaseHistoryRecord.skus.get(0) + " sku consume from query history"
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
