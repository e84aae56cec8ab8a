/*
 * Declares the analytics contract for reporting checkout cancellations, Firebase events,
 * Crashlytics logs and Insider events such as wishlist changes and product views.
 */
package com.torberio.scoop.core.analytics

import com.torberio.scoop.data.model.LogType
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import java.util.HashMap

interface TrackingServiceOld {
    fun sendAnalyticsCheckoutCancel(
        offerName: String,
        email: String,
        orderId: Long,
        orderNumber: String,
        productSku: String,
        tierCode: String,
        price: Double
    )

    /**
     * An omitted message falls back to the companion's private constant, but an explicit null is
     * passed through unchanged.
     */
    fun firebaseLogEvent(
        logType: LogType,
        message: String? = DEFAULT_FIREBASE_MESSAGE,
        exception: Throwable? = null
    )

    fun firebaseCrashlyticsLog(
        message: String,
        exception: Throwable? = null
    )

    fun insiderItemWishList(isItemAdded: Boolean, properties: HashMap<String, Any>)
    fun insiderVisitingPageLog(taxonomy: List<String>)
    /**
     * Implementations must handle a null product.
     */
    fun insiderDetailProduct( product: DetailProductResponse?)
    /**
     * Params default to null, so callers can log a bare event name.
     */
    fun insiderLog(eventName: String, params: HashMap<String, Any>? = null)
    fun insiderLogAttribute(eventName: String, value: Any)
    fun insiderLogInAppMessage()

    companion object {
        private const val DEFAULT_FIREBASE_MESSAGE = "logFirebase"
    }
}
