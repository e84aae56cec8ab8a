/*
 * Forwards app logging and tracking to Firebase Analytics, Crashlytics and the Insider SDK, mostly
 * on background coroutines. Methods for events, user attributes, page visits and product views
 * each start a coroutine on the IO dispatcher, so callers return before the SDK calls run.
 * insiderLog converts a map of typed values into Insider event parameters and then reports the
 * outcome through firebaseLogEvent. The wishlist and in-app-message methods build their own event
 * names or parameters and pass them to insiderLog. The Crashlytics log and the checkout-cancel
 * event run synchronously on the caller's thread.
 */
package com.torberio.scoop.core.analytics

import androidx.core.os.bundleOf
import com.torberio.scoop.data.model.LogType
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.presentation.utils.appextensions.getDateNow
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pelteno.insider.Insider
import java.util.Date
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class TrackingServiceOldImpl @Inject constructor(
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val insider: Insider,
    private val userPreferences: UserPreferences,
) : TrackingServiceOld, CoroutineScope {
    /**
     * The scope has only a dispatcher and no Job, so no single handle can cancel the coroutines it
     * launches.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    override fun firebaseLogEvent(logType: LogType, message: String?, exception: Throwable?) {
        launch(coroutineContext) {
            // Each event is also written to Timber under the log type's name before it goes to
            // Firebase.
            Timber.tag(logType.toString()).d("$message, $exception")
            firebaseAnalytics.logEvent(
                logType.name,
                bundleOf("message" to message)
            )
            // Exceptions go to Crashlytics as non-fatal reports, separately from the analytics
            // event.
            if (exception != null) firebaseCrashlytics.recordException(exception)
        }

    }

    /**
     * Runs on the caller's thread, unlike firebaseLogEvent.
     */
    override fun firebaseCrashlyticsLog(message: String, exception: Throwable?) {
        firebaseCrashlytics.log(message)
        if (exception != null) firebaseCrashlytics.recordException(exception)
    }

    override fun insiderLog(
        eventName: String,
        params: HashMap<String, Any>?
    ) {
        launch(coroutineContext) {
            // With no params, an event with no parameters is built and sent at once.
            if (params == null) {
                insider
                    .tagEvent(eventName)
                    .build()
                Timber.tag(TAG_INSIDER).d(eventName)
            } else {
                val event = insider.tagEvent(eventName)
                // Supported types are String, Double, Int, Boolean and Date; any other value
                // throws, which ends the loop partway.
                try {
                    for ((key, value) in params) {
                        when (value) {
                            is String -> event.addParameterWithString(key, value)
                            is Double -> event.addParameterWithDouble(key, value)
                            is Int -> event.addParameterWithInt(key, value)
                            is Boolean -> event.addParameterWithBoolean(key, value)
                            is Date -> event.addParameterWithDate(key, value)
                            else -> throw IllegalArgumentException("Unsupported type value for key $key")
                        }
                    }
                    // The summary goes through firebaseLogEvent, which launches one more
                    // coroutine.
                    firebaseLogEvent(LogType.INFO, "$eventName: ${event.parameters}")
                } catch (e: Exception) {
                    // Fall back to passing the raw map when a value type isn't supported
                    event.addParameters(params)
                    firebaseLogEvent(LogType.ERROR, e.message, e)
                }
                Timber.tag(TAG_INSIDER).d("$eventName: ${event.parameters}")
                // The event is built in both the success and fallback paths.
                event.build()
            }
        }
    }

    override fun insiderLogAttribute(
        eventName: String,
        value: Any
    ) {
        launch(coroutineContext) {
            try {

                // The same five types as insiderLog are accepted, and eventName is used as the
                // attribute name.
                when (value) {
                    is String -> insider.currentUser.setCustomAttributeWithString(eventName, value)
                    is Double -> insider.currentUser.setCustomAttributeWithDouble(eventName, value)
                    is Int -> insider.currentUser.setCustomAttributeWithInt(eventName, value)
                    is Date -> insider.currentUser.setCustomAttributeWithDate(eventName, value)
                    is Boolean -> insider.currentUser.setCustomAttributeWithBoolean(eventName, value)
                    else -> throw IllegalArgumentException("Unsupported type value")
                }
                Timber.tag(TAG_INSIDER).d("attribute name $eventName: $value")

            } catch (e: Exception) {
                // The exception is not passed on here, so Crashlytics records nothing and only the
                // message is logged.
                firebaseLogEvent(LogType.ERROR, e.message)
            }
        }
    }

    override fun insiderVisitingPageLog(taxonomy: List<String>) {
        launch(coroutineContext) {
            // The taxonomy list becomes an array in the same order.
            insider.visitListingPage(taxonomy.toTypedArray())
            Timber.tag(TAG_INSIDER).d("$taxonomy")
        }
    }

    override fun insiderDetailProduct(product: DetailProductResponse?) {
        launch(coroutineContext) {
            // A null product sends nothing.
            if (product == null) return@launch
            // The normal and sale prices are both set to priceIdr in IDR, so a product at 50000.0
            // is reported at 50000.0 for both.
            val insiderProduct = insider.createNewProduct(
                product.id,
                product.name,
                arrayOf(product.categorySlug),
                product.imageNormal,
                product.priceIdr,
                "IDR"
            ).setSalePrice(product.priceIdr)
            insider.visitProductDetailPage(insiderProduct)
            Timber.tag(TAG_INSIDER).d("${insiderProduct.name} ${insiderProduct.productID}")
        }
    }

    override fun insiderItemWishList(
        isItemAdded: Boolean,
        properties: HashMap<String, Any>
    ) {
        // The event name depends only on isItemAdded, and properties are passed on unchanged, so
        // their values must be of the types insiderLog accepts.
        launch(coroutineContext) {
            if (isItemAdded) {
                insiderLog("item_added_to_wishlist", properties)
            } else {
                insiderLog("item_removed_from_wishlist", properties)
            }
        }
    }

    override fun insiderLogInAppMessage() {
        launch(coroutineContext) {
            val topic = "in_app_message_click"
            val email = userPreferences.getEmail()
            val params = hashMapOf<String, Any>(
                "id" to userPreferences.getUserId(),
                "timestamp" to getDateNow(),
                "email" to when {
                    // An empty email is replaced with a fixed label, so the email parameter is
                    // never empty.
                    email.isEmpty() -> "Belum Login"
                    else -> email
                },
            )
            // All three values must be of types insiderLog accepts, or its fallback path runs.
            insiderLog(topic, params)
        }
    }

    override fun sendAnalyticsCheckoutCancel(
        offerName: String,
        email: String,
        orderId: Long,
        orderNumber: String,
        productSku: String,
        tierCode: String,
        price: Double
    ) {
        // Numbers become strings, so an orderId of 42 is sent as "42" and a price of 19.5 as
        // "19.5".
        try {
            firebaseAnalytics.logEvent(
                "remove_from_cart",
                bundleOf(
                    "item_name" to offerName,
                    "email" to email,
                    "order_id" to orderId.toString(),
                    "order_number" to orderNumber,
                    "product_sku" to productSku,
                    "tier_code" to tierCode,
                    "price" to price.toString(),
                    "payment_type" to "in-app purchase Google"
                )
            )
        } catch (e: Exception) {
            // Any failure while logging is sent to Crashlytics instead of reaching the caller.
            firebaseCrashlytics.recordException(e)
        }
    }

    companion object {
        /**
         * Tag used for every Insider-related Timber line.
         */
        private const val TAG_INSIDER = "Insider_Tag"
    }
}
