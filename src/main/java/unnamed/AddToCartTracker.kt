/*
 * Logs one add-to-cart event to Facebook and to TikTok, built from the checkout activity's
 * checkoutParams, with the currency fixed to IDR. Invoking the tracker does nothing unless the
 * Facebook SDK is initialized. A null checkoutParams still sends both events, with null content
 * fields, a zero value and an empty content name.
 */
package unnamed

import androidx.core.os.bundleOf
import com.torberio.scoop.core.extensions.orZero
import com.torberio.scoop.presentation.checkout.CheckoutActivity
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.tiktok.TikTokBusinessSdk
import com.tiktok.appevents.contents.TTAddToCartEvent
import com.tiktok.appevents.contents.TTContentParams
import com.tiktok.appevents.contents.TTContentsEventConstants

class AddToCartTracker(private val activity: CheckoutActivity) {
    suspend operator fun invoke() {
        // The TikTok event also sits inside this check, so neither event is sent while the
        // Facebook SDK is uninitialized.
        if (FacebookSdk.isInitialized()) {
            val logger = AppEventsLogger.newLogger(activity)
            val bundleOf = bundleOf(
                "fb_currency" to "IDR",
                "fb_content" to activity.checkoutParams?.name
            )
            logger.logEvent("fb_mobile_add_to_cart", bundleOf)
            TikTokBusinessSdk.trackTTEvent(
                TTAddToCartEvent.newBuilder()
                    .setContentId(activity.checkoutParams?.offerId?.toString())
                    .setCurrency(TTContentsEventConstants.Currency.IDR)
                    .setContentType(activity.checkoutParams?.format?.name)
                    .setValue((activity.checkoutParams?.priceIdr).orZero())
                    .setContents(TTContentParams.newBuilder()
                        .setQuantity(1)
                        .setContentName(activity.checkoutParams?.name ?: "")
                        .build())
                    .addProperty("order_id", activity.checkoutParams)
                    .build())
        }
    }
}
