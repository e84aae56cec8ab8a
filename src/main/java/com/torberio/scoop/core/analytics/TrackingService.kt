/*
 * Defines the analytics contract: one Firebase logging call that takes a log type and an optional
 * message and exception, plus insider-prefixed calls for page taxonomy, named events with optional
 * params, attributes, in-app messages, product detail and wishlist add or remove.
 */
package com.torberio.scoop.core.analytics

import com.torberio.scoop.data.model.LogType
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import java.util.HashMap

interface TrackingService {
    fun firebaseLog(
        logType: LogType,
        message: String? = DEFAULT_FIREBASE_MESSAGE,
        exception: Throwable? = null
    )

    fun insiderVisitingPageLog(taxonomy: List<String>)

    fun insiderLog(eventName: String, params: HashMap<String, Any>? = null)

    fun insiderLogAttribute(eventName: String, value: Any)

    fun insiderLogInAppMessage()

    fun insiderDetailProduct(product: DetailProductResponse?)

    fun insiderItemWishList(
        isItemAdded: Boolean,
        properties: HashMap<String, Any>
    )

    companion object {
        // This is the message a firebaseLog call gets when the caller omits one; passing null
        // explicitly overrides it.
        private const val DEFAULT_FIREBASE_MESSAGE = "logFirebase"
    }
}
