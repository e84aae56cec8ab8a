/*
 * Sends app events and user properties to Firebase Analytics, turning domain values such as search
 * results, filters, checkout params and reader progress into event parameters. One shared instance
 * wraps the FirebaseAnalytics object, and the user id and user properties it sets stay in effect
 * for the events that follow. It also implements ActivityLifecycleCallbacks so that, once
 * registered, every Activity resume logs a screen view. Most methods build their params with the
 * logEvent builder, while search results and free-form events go through Bundles. Login reads
 * identity from UserPreferences, so those values must be stored before it is called.
 */
package com.torberio.scoop.data.manager.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import com.torberio.scoop.core.extensions.hasDiscount

import com.torberio.scoop.data.remote.requestBody.search.SearchFilter
import com.torberio.scoop.data.remote.responses.auth.profile.UserProfileResponse
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.domain.model.params.CheckoutParams
import com.torberio.scoop.presentation.utils.appextensions.emptyString
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebaseAnalyticsManager @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val userPreferences: UserPreferences
) : Application.ActivityLifecycleCallbacks {

    /**
     * Custom parameter keys and event names are private, so callers reach Firebase only through
     * the typed methods below. Only the screen names are public, for callers of
     * sendAnalyticsScreen.
     */
    companion object {
        // key
        private const val KEY_USER_ID = "user_id"
        private const val KEY_EMAIL = "email"
        private const val KEY_USER_NAME = "username"
        private const val KEY_FULL_NAME = "full_name"
        private const val KEY_PHONE_NUMBER = "phone_number"
        private const val KEY_USER_BIRTHDATE = "birthdate"

        private const val KEY_AUTHOR = "author"
        private const val KEY_VENDOR = "vendor"
        private const val KEY_BRAND = "brand"
        private const val KEY_ITEM_TYPE = "item_type"

        private const val KEY_READING_PAGE_NUMBER = "page_number"
        private const val KEY_READING_PAGE_ORIENTATION = "page_orientation"
        private const val KEY_READING_DURATION = "reading_duration"

        private const val KEY_PREMIUM_SLUG = "premium_slug"
        private const val KEY_PREMIUM_NAME = "premium_name"

        private const val KEY_OFFER_ID = "offer_id"
        private const val KEY_OFFER_NAME = "offer_name"

        private const val KEY_SORT_BY = "sort_by"

        private const val KEY_CATEGORY_NAME = "category_name"
        private const val KEY_PRICE_IDR = "price_idr"
        private const val KEY_BUFFETS = "buffets"
        private const val KEY_DISCOUNT = "discount"

        private const val KEY_ORDER_ID = "order_id"
        private const val KEY_ORDER_NUMBER = "order_number"
        private const val KEY_PRODUCT_SKU = "product_sku"
        private const val KEY_TIER_CODE = "tier_code"

        // screen event
        const val SCREEN_FRAGMENT_STORE_HOME = "Store Home"
        const val SCREEN_FRAGMENT_CATEGORY = "Category"
        const val SCREEN_FRAGMENT_COLLECTION_LIBRARY = "Collection Library"
        const val SCREEN_FRAGMENT_COLLECTION_SUBSCRIPTION = "Subscription Library"
        const val SCREEN_FRAGMENT_PROFILE = "Profile"

        /**
         * App-defined event names, logged alongside the predefined FirebaseAnalytics.Event
         * constants. Renaming one starts a separate event series in reports.
         */
        private const val EVENT_APPLY_FILTER = "view_apply_filter"
        private const val EVENT_VIEW_ITEM_DETAIL = "view_item_detail"
        private const val EVENT_APPLY_SORT = "view_apply_sort"
        private const val EVENT_DOWNLOAD_ITEM = "view_download_item"
        private const val EVENT_DELETE_DOWNLOAD_ITEM = "delete_download_item"
        private const val EVENT_READER_VIEW = "view_reader_view"
    }

    /**
     * Runs only after this object is registered with
     * Application.registerActivityLifecycleCallbacks. It logs one screen view per resume, using
     * the Activity's simple class name as both screen name and class (MainActivity for both, for
     * example), so coming back from another Activity logs again.
     */
    override fun onActivityResumed(activity: Activity) {
        sendAnalyticsScreen(activity.javaClass.simpleName, activity.javaClass.simpleName)
    }

    /**
     * The remaining callbacks are required by the interface and do nothing.
     */
    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /**
     * Converts the numeric id to text, so 42 becomes "42", and Firebase attaches it to events
     * logged afterwards.
     */
    fun setAnalyticsUserId(userId: Int) {
        firebaseAnalytics.setUserId(userId.toString())
    }

    /**
     * Logs the standard screen_view event; callers can pass one of the public SCREEN_FRAGMENT
     * constants as screenName.
     */
    fun sendAnalyticsScreen(screenName: String, screenClass: String) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        }
    }

    /**
     * Reads email, names and id from UserPreferences, so these must already be stored when this
     * runs. The full name joins first and last name with a space, so Ana and Lee give "Ana Lee".
     */
    fun sendAnalyticsAuthLogin() {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN) {
            param(FirebaseAnalytics.Param.METHOD, "email")
            param(KEY_EMAIL, userPreferences.getEmail())
            param(KEY_FULL_NAME, "${userPreferences.getFirstName()} ${userPreferences.getLastName()}")
            param(KEY_USER_ID, userPreferences.getUserId().toString())
        }

        // Set after the event is logged, so the login event carries the id only as its user_id
        // param, while later events get it as the Firebase user id.
        firebaseAnalytics.setUserId(userPreferences.getUserId().toString())
    }

    /**
     * Takes email and username as arguments instead of reading UserPreferences, since they are
     * sent at sign-up.
     */
    fun sendAnalyticsAuthRegister(email: String, username: String) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP) {
            param(FirebaseAnalytics.Param.METHOD, "email")
            param(KEY_EMAIL, email)
            param(KEY_USER_NAME, username)
        }
    }

    /**
     * Sends every value as a String param, including the numeric id and basePrice, under the
     * custom view_item_detail event.
     */
    fun sendAnalyticsItemSelected(
        itemId: Int,
        itemName: String,
        brandName: String,
        authorName: String,
        vendorName: String,
        itemType: String,
        basePrice: String
    ) {
        firebaseAnalytics.logEvent(EVENT_VIEW_ITEM_DETAIL) {
            param(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
            param(FirebaseAnalytics.Param.ITEM_NAME, itemName)
            param(FirebaseAnalytics.Param.ITEM_BRAND, brandName)
            param(FirebaseAnalytics.Param.PRICE, basePrice)
            param(KEY_ITEM_TYPE, itemType)
            param(KEY_AUTHOR, authorName)
            param(KEY_VENDOR, vendorName)
        }
    }

    fun sendAnalyticsPromoBannerSelected(promoId: String, promoName: String) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_PROMOTION) {
            param(FirebaseAnalytics.Param.PROMOTION_ID, promoId)
            param(FirebaseAnalytics.Param.PROMOTION_NAME, promoName)
        }
    }

    /**
     * Premium and offer selections share the select_content event and are told apart only by which
     * custom keys are present.
     */
    fun sendAnalyticsPremiumSelected(premiumName: String, premiumSlug: String) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT) {
            param(KEY_PREMIUM_NAME, premiumName)
            param(KEY_PREMIUM_SLUG, premiumSlug)
        }
    }

    fun sendAnalyticsOfferSelected(offerId: Int, offerName: String) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT) {
            param(KEY_OFFER_ID, offerId.toString())
            param(KEY_OFFER_NAME, offerName)
        }
    }

    /**
     * The section label here and the search keyword below both go under ITEM_NAME and are told
     * apart only by event name.
     */
    fun sendAnalyticsShowAllSection(section: String) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST) {
            param(FirebaseAnalytics.Param.ITEM_NAME, section)
        }
    }

    fun sendAnalyticsSearchKeyword(value: String) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH) {
            param(FirebaseAnalytics.Param.ITEM_NAME, value)
        }
    }

    /**
     * Builds one Bundle per result with the same keys as view_item_detail, then sends them all as
     * the ITEMS array of a single view_search_results event. An empty list still logs the event,
     * with an empty ITEMS array, and a null itemId becomes a null string through the safe call.
     */
    fun sendAnalyticsSearchResult(searchResults: List<DetailProductResponse>) {
        val resultList = ArrayList<Bundle>()
        searchResults.forEach {
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, it.itemId?.toString())
                putString(FirebaseAnalytics.Param.ITEM_NAME, it.name)
                putString(FirebaseAnalytics.Param.ITEM_BRAND, it.brand)
                putString(FirebaseAnalytics.Param.PRICE, it.priceIdr.toString())
                putString(KEY_ITEM_TYPE, it.type)
                putString(KEY_AUTHOR, it.author)
                putString(KEY_VENDOR, it.vendor)
            }
            resultList.add(bundle)
        }
        val allParam = Bundle().apply {
            putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, resultList)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS, allParam)
    }

    /**
     * Copies each SearchFilter field under its own custom key into one apply-filter event.
     */
    fun sendAnalyticsSearchFilter(searchFilter: SearchFilter) {
        firebaseAnalytics.logEvent(EVENT_APPLY_FILTER) {
            param(KEY_CATEGORY_NAME, searchFilter.category)
            param(KEY_VENDOR, searchFilter.vendor)
            param(KEY_BRAND, searchFilter.brand)
            param(KEY_AUTHOR, searchFilter.author)
            param(KEY_PRICE_IDR, searchFilter.priceIdr)
            param(KEY_BUFFETS, searchFilter.buffetPackage)
            param(KEY_DISCOUNT, searchFilter.promoDiscount)
        }
    }

    fun sendAnalyticsSearchSort(sortBy: String) {
        firebaseAnalytics.logEvent(EVENT_APPLY_SORT) {
            param(KEY_SORT_BY, sortBy)
        }
    }

    /**
     * Download and deletion send identical params and differ only in event name; the caller's date
     * string goes under START_DATE unchanged.
     */
    fun sendAnalyticsDownload(itemId: String, itemName: String, email: String, date: String) {
        firebaseAnalytics.logEvent(EVENT_DOWNLOAD_ITEM) {
            param(FirebaseAnalytics.Param.ITEM_ID, itemId)
            param(FirebaseAnalytics.Param.ITEM_NAME, itemName)
            param(KEY_EMAIL, email)
            param(FirebaseAnalytics.Param.START_DATE, date)
        }
    }

    fun sendAnalyticsDeleteDownloadedItem(itemId: String, itemName: String, email: String, date: String) {
        firebaseAnalytics.logEvent(EVENT_DELETE_DOWNLOAD_ITEM) {
            param(FirebaseAnalytics.Param.ITEM_ID, itemId)
            param(FirebaseAnalytics.Param.ITEM_NAME, itemName)
            param(KEY_EMAIL, email)
            param(FirebaseAnalytics.Param.START_DATE, date)
        }
    }

    /**
     * All reader values arrive as preformatted strings, so the duration unit and page format are
     * set by the caller.
     */
    fun sendAnalyticsReadingTracker(
        itemId: String,
        email: String,
        duration: String,
        pageNumber: String,
        pageOrientation: String
    ) {
        firebaseAnalytics.logEvent(EVENT_READER_VIEW) {
            param(FirebaseAnalytics.Param.ITEM_ID, itemId)
            param(KEY_EMAIL, email)
            param(KEY_READING_DURATION, duration)
            param(KEY_READING_PAGE_NUMBER, pageNumber)
            param(KEY_READING_PAGE_ORIENTATION, pageOrientation)
        }
    }

    /**
     * orderId and price are converted with toString, so a price of 15000.0 is sent as "15000.0".
     * payment_type defaults to the in-app purchase label unless the caller passes another.
     */
    fun sendAnalyticsCheckout(offerName: String, email: String, orderId: Long, orderNumber: String, productSku: String, tierCode: String, price: Double, paymentType: String = "in-app purchase Google") {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT) {
            param(FirebaseAnalytics.Param.ITEM_NAME, offerName)
            param(KEY_EMAIL, email)
            param(KEY_ORDER_ID, orderId.toString())
            param(KEY_ORDER_NUMBER, orderNumber)
            param(KEY_PRODUCT_SKU, productSku)
            param(KEY_TIER_CODE, tierCode)
            param(FirebaseAnalytics.Param.PRICE, price.toString())
            param("payment_type", paymentType)
        }
    }

    /**
     * Carries the same params as sendAnalyticsCheckout but logs them as remove_from_cart, so the
     * two events can be matched by order_id.
     */
    fun sendAnalyticsCheckoutCancel(offerName: String, email: String, orderId: Long, orderNumber: String, productSku: String, tierCode: String, price: Double, paymentType: String = "in-app purchase Google") {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART) {
            param(FirebaseAnalytics.Param.ITEM_NAME, offerName)
            param(KEY_EMAIL, email)
            param(KEY_ORDER_ID, orderId.toString())
            param(KEY_ORDER_NUMBER, orderNumber)
            param(KEY_PRODUCT_SKU, productSku)
            param(KEY_TIER_CODE, tierCode)
            param(FirebaseAnalytics.Param.PRICE, price.toString())
            param("payment_type", paymentType)
        }
    }

    /**
     * Sends only the transaction id and price text, under the begin_checkout event name.
     */
    fun sendAnalyticsCheckoutSuccess(transactionId: String, price: String) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT) {
            param(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)
            param(FirebaseAnalytics.Param.PRICE, price)
        }
    }

    /**
     * Sets user properties, which persist on the user rather than being logged as an event.
     * Birthdate falls back to emptyString() when profile or its birthDate is null, and the full
     * name joins first and last name with a space.
     */
    fun sendAnalyticsSetUserProperties(user: UserProfileResponse) {
        firebaseAnalytics.setUserProperty(KEY_USER_BIRTHDATE, user.profile?.birthDate ?: emptyString())
        firebaseAnalytics.setUserProperty(KEY_FULL_NAME, "${user.firstName} ${user.lastName}")
        firebaseAnalytics.setUserProperty(KEY_EMAIL, user.email)
        firebaseAnalytics.setUserProperty(KEY_PHONE_NUMBER, user.phoneNumber)
    }

    fun sendAnalyticsCollectionSubscription(subscriptionName: String) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM) {
            param(FirebaseAnalytics.Param.ITEM_NAME, subscriptionName)
        }
    }

    /**
     * The numeric id is sent as text under ITEM_NAME in a custom add_to_wishlist event.
     */
    fun sendAnalyticsAddToWishlist(itemId: Int) {
        firebaseAnalytics.logEvent("add_to_wishlist") {
            param(FirebaseAnalytics.Param.ITEM_NAME, itemId.toString())
        }
    }

    /** Logs the event with the pairs as its params, e.g. logEvent("click", "product_type" to "premium"). */
    fun logEvent(eventName: String, vararg params: Pair<String, Any?>) {
        // bundleOf accepts only values a Bundle can hold and throws IllegalArgumentException for
        // any other type; null values are stored as null.
        firebaseAnalytics.logEvent(eventName, bundleOf(*params))
    }

    /**
     * Passes a ready-made Bundle straight through, for events whose params are built elsewhere.
     */
    fun logFirebaseEvent(eventName: String, bundle: Bundle) {
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    /**
     * quantity is widened to Long because the logEvent builder has no Int overload. Currency is
     * fixed to IDR, so priceIdr is read as rupiah.
     */
    fun trackAddToCart(checkoutParams: CheckoutParams, quantity: Int) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART) {
            param(FirebaseAnalytics.Param.ITEM_ID, checkoutParams.offerId.toString())
            param(FirebaseAnalytics.Param.ITEM_NAME, checkoutParams.name)
            param(FirebaseAnalytics.Param.PRICE, checkoutParams.priceIdr)
            param(FirebaseAnalytics.Param.QUANTITY, quantity.toLong())
            param(FirebaseAnalytics.Param.CURRENCY, "IDR")
        }
    }

    /**
     * VALUE is the discounted price when hasDiscount accepts the price pair, and the full price
     * otherwise. With priceIdr 50000 and discountPriceIdr 40000, it reports 40000 if hasDiscount
     * returns true and 50000 if not.
     */
    fun trackPurchase(checkoutParams: CheckoutParams) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE) {
            param(FirebaseAnalytics.Param.ITEM_ID, checkoutParams.offerId.toString())
            param(FirebaseAnalytics.Param.ITEM_NAME, checkoutParams.name)
            param(
                FirebaseAnalytics.Param.VALUE,
                if (hasDiscount(checkoutParams.priceIdr, checkoutParams.discountPriceIdr)) checkoutParams.discountPriceIdr
                else checkoutParams.priceIdr
            )
            param(FirebaseAnalytics.Param.CURRENCY, "IDR")
        }
    }

}
