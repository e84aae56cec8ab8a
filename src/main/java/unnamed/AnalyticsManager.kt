/*
 * Builds Firebase Analytics parameter bundles and logs events for checkout start, checkout
 * cancellation, deleting a downloaded item and audio-mode toggles. Each method fills a fresh
 * ParametersBuilder and passes its bundle straight to the injected FirebaseAnalytics instance, so
 * calls share no state and need no order. The companion object holds shared parameter keys, event
 * and screen names, and a list-joining helper. The injected UserPreferences is not read anywhere
 * in this class.
 */
package unnamed

import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsListening
import com.google.firebase.analytics.FirebaseAnalytics
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.google.firebase.analytics.ParametersBuilder
import javax.inject.Inject

class AnalyticsManager @Inject constructor(
  private val analytics: FirebaseAnalytics,
  private val config: UserPreferences,
) {
  /**
   * Logs BEGIN_CHECKOUT. Order id and price are sent as strings, so a price of 4.99 becomes
   * "4.99". paymentType falls back to the Google in-app purchase label.
   */
  fun sendAnalyticsCheckout(
    itemName: String,
    email: String,
    orderId: Long,
    orderNumber: String,
    productSku: String,
    tierCode: String,
    price: Double,
    paymentType: String = "in-app purchase Google",
  ) {
    val bundle = ParametersBuilder().apply {
      param(FirebaseAnalytics.Param.ITEM_NAME, itemName)
      param(KEY_EMAIL, email)
      param(KEY_ORDER_ID, orderId.toString())
      param(KEY_ORDER_NUMBER, orderNumber)
      param(KEY_PRODUCT_SKU, productSku)
      param(KEY_TIER_CODE, tierCode)
      param(FirebaseAnalytics.Param.PRICE, price.toString())
      param(FirebaseAnalytics.Param.PAYMENT_TYPE, paymentType)
    }.bundle
    analytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle)
  }

  /**
   * Sends the same parameters as sendAnalyticsCheckout, but logs them under REMOVE_FROM_CART to
   * mark a cancelled checkout.
   */
  fun sendAnalyticsCheckoutCancel(
    itemName: String,
    email: String,
    orderId: Long,
    orderNumber: String,
    productSku: String,
    tierCode: String,
    price: Double,
    paymentType: String = "in-app purchase Google",
  ) {
    val bundle = ParametersBuilder().apply {
      param(FirebaseAnalytics.Param.ITEM_NAME, itemName)
      param(KEY_EMAIL, email)
      param(KEY_ORDER_ID, orderId.toString())
      param(KEY_ORDER_NUMBER, orderNumber)
      param(KEY_PRODUCT_SKU, productSku)
      param(KEY_TIER_CODE, tierCode)
      param(FirebaseAnalytics.Param.PRICE, price.toString())
      param(FirebaseAnalytics.Param.PAYMENT_TYPE, paymentType)
    }.bundle
    analytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, bundle)
  }

  companion object {
    const val EVENT_VIEW_ITEM_DETAIL = "view_item_detail"
    const val KEY_ITEM_TYPE = "item_type"
    const val KEY_AUTHOR = "author"
    const val KEY_ORDER_NUMBER = "order_number"

    const val SCREEN_FRAGMENT_STORE_HOME = "Store Home"
    const val SCREEN_FRAGMENT_COLLECTION_LIBRARY = "Collection Library"
    const val SCREEN_FRAGMENT_COLLECTION_SUBSCRIPTION = "Subscription Library"
    const val SCREEN_FRAGMENT_CATEGORY = "Category"
    const val SCREEN_FRAGMENT_PROFILE = "Profile"

    const val KEY_EMAIL = "email"
    const val KEY_ORDER_ID = "order_id"
    const val KEY_OFFER_ID = "offer_id"
    const val KEY_OFFER_NAME = "offer_name"
    const val KEY_PRODUCT_SKU = "product_sku"
    const val KEY_TIER_CODE = "tier_code"

    /**
     * Trims each name, joins the names with commas and trims the result, so [" a ", "b "] gives
     * "a,b" and an empty list gives an empty string.
     */
    fun List<String>.joinNames(): String = joinToString(",") { it.trim() }.trim()
  }

  fun logDeleteDownloadItem(itemId: String, itemName: String, email: String, startDate: String) {
    ParametersBuilder().apply {
      param("item_id", itemId)
      param("item_name", itemName)
      param("email", email)
      param("start_date", startDate)
    }.also {
      analytics.logEvent("delete_download_item", it.bundle)
    }
  }

  /**
   * User and item ids are sent as Long values. Current page and playback percentage are added only
   * when they are non-null, so absent values leave their keys out of the event.
   */
  fun logToggleAudioMode(listening: AnalyticsListening) {
    ParametersBuilder().apply {
      param("user_id", listening.userId.toLong())
      param("item_id", listening.itemId.toLong())
      param("action_state", listening.actionState)
      listening.currentPage?.let { param("current_page", it.toLong()) }
      listening.playbackProgressPercentage?.let {
        param("playback_progress_percentage", it.toDouble())
      }
    }.also {
      analytics.logEvent("toggle_audio_mode", it.bundle)
    }
  }
}
