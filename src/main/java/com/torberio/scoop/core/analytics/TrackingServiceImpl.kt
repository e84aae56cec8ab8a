/*
 * Forwards app tracking calls to Firebase Analytics, Crashlytics and the Insider SDK, each inside
 * a coroutine launched on the IO dispatcher, so callers return before the SDK call runs.
 * insiderLog is the hub: it turns a parameter map into typed Insider parameters, mirrors the
 * result to Firebase as an INFO event, and adds the raw map instead when a value type is not
 * handled. The wishlist and in-app message methods only pick an event name or build a property map
 * and pass it to insiderLog. Conversion failures are reported back through firebaseLog, and user
 * data is read from UserPreferences at call time.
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

class TrackingServiceImpl @Inject constructor(
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val firebaseAnalytics: FirebaseAnalytics,
    val insider: Insider,
    private val userPreferences: UserPreferences
) : TrackingService, CoroutineScope {

    companion object {
        private const val TAG_INSIDER = "Insider_Tag"
    }

    /**
     * The scope has no Job, so launched coroutines have no parent and are not cancelled together;
     * passing coroutineContext again to launch adds nothing to this.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    override fun firebaseLog(logType: LogType, message: String?, exception: Throwable?) {
        launch(coroutineContext) {
            // The LogType name becomes the analytics event name, and the message, which may be
            // null, is sent under the "message" key.
            firebaseAnalytics.logEvent(logType.name, bundleOf("message" to message))
            exception?.let {
                firebaseCrashlytics.recordException(it)
            }
        }
    }

    override fun insiderLog(eventName: String,params: HashMap<String,Any>?) {
        launch(coroutineContext) {
            // Only a null map skips parameters; an empty map takes the else branch and still sends
            // an INFO mirror event with no parameters.
            if (params == null) {
                insider.tagEvent(eventName).build()
                Timber.tag(TAG_INSIDER).d(eventName)
            } else {
                val customEvent = insider.tagEvent(eventName)

                try {
                    // Values are matched by runtime type, and the first unsupported one throws
                    // after earlier entries were already added; for example, with "a" to "x" then
                    // "b" to 1L, "a" is added as a string and the Long throws.
                    params.forEach { (key, value) ->
                        when (value) {
                            is String -> customEvent.addParameterWithString(key,value)
                            is Double -> customEvent.addParameterWithDouble(key,value)
                            is Int -> customEvent.addParameterWithInt(key,value)
                            is Boolean -> customEvent.addParameterWithBoolean(key,value)
                            is Date -> customEvent.addParameterWithDate(key,value)
                            else -> throw IllegalArgumentException("Unsupported type value for key $key")
                        }
                    }
                    firebaseLog(
                        LogType.INFO,
                        "$eventName: ${customEvent.parameters}",
                        null
                    )
                } catch (e: Exception) {
                    // Fall back to passing the raw map when a value type is not supported
                    customEvent.addParameters(params)
                    // The exception is passed along, so this failure is both logged as an ERROR
                    // event and recorded in Crashlytics.
                    firebaseLog(
                        LogType.ERROR,
                        e.message,
                        e
                    )
                }

                Timber.tag(TAG_INSIDER).d("$eventName: ${customEvent.parameters}")
                // The Insider event is only sent here, after all parameters were added.
                customEvent.build()
            }

        }
    }

    override fun insiderLogAttribute(eventName: String, value: Any) {
        launch(coroutineContext) {
            try {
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
                // No exception is passed, so an unsupported attribute type is logged as an ERROR
                // event without a Crashlytics record.
                firebaseLog(
                    LogType.ERROR,
                    e.message,
                    null
                )
            }
        }
    }

    override fun insiderVisitingPageLog(taxonomy: List<String>) {
        launch(coroutineContext) {
            insider.visitListingPage(taxonomy.toTypedArray())
            Timber.tag(TAG_INSIDER).d(taxonomy.toString())
        }
    }

    override fun insiderDetailProduct(product: DetailProductResponse?) {
        launch(coroutineContext) {
            // A null product sends nothing.
            product?.let {
                // The same IDR price is used as both the regular and the sale price.
                val productDataObject = insider.createNewProduct(
                    product.id, product.name,
                    arrayOf(product.categorySlug),
                    product.imageNormal, product.priceIdr, "IDR"
                ).setSalePrice(product.priceIdr)
                insider.visitProductDetailPage(productDataObject)
                Timber.tag(TAG_INSIDER).d("${productDataObject.name} ${productDataObject.productID}")

            }
        }
    }

    override fun insiderItemWishList(isItemAdded: Boolean,properties: HashMap<String, Any>) {
        launch(coroutineContext) {
            if (isItemAdded) {
                // insiderLog launches its own coroutine, so this one ends as soon as that is
                // scheduled.
                insiderLog("item_added_to_wishlist", properties)
            } else {
                insiderLog("item_removed_from_wishlist", properties)
            }
        }
    }

    override fun insiderLogInAppMessage() {
        launch(coroutineContext) {
            val email = userPreferences.getEmail()
            val properties = hashMapOf<String, Any>()
            properties["id"] = userPreferences.getUserId()
            properties["timestamp"] = getDateNow()
            // An empty stored email is replaced by a fixed placeholder, so the event always
            // carries a non-empty email value.
            properties["email"] = email.ifEmpty { "Belum Login" }


            insiderLog("in_app_message_click", properties)
        }
    }
}
