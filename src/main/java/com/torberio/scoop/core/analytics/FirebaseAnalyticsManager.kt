/*
 * Turns user actions into Firebase Analytics events, and also sets the analytics user id and user
 * properties. Most methods pass their arguments as parameters through the logEvent builder, mixing
 * standard FirebaseAnalytics.Param keys with custom keys from the companion object. Numeric
 * arguments such as ids and prices are turned into strings first, so they arrive in Firebase as
 * text. The login event ignores its callers and reads the current user from UserPreferences, so
 * those preferences must already hold the signed-in user when it runs. Both setAnalyticsUserId and
 * sendAnalyticsAuthLogin set the user id, and events logged afterwards are tied to it.
 */
package com.torberio.scoop.core.analytics

import android.os.Bundle
import com.torberio.scoop.data.remote.requestBody.search.SearchFilter
import com.torberio.scoop.data.remote.responses.auth.profile.UserProfileResponse
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.domain.model.search.SearchProduct
import com.torberio.scoop.presentation.utils.appextensions.emptyString
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebaseAnalyticsManager @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val userPreferences: UserPreferences
) {

    /**
     * The integer is sent as text, so user 42 becomes "42".
     */
    fun setAnalyticsUserId(userId: Int) {
        firebaseAnalytics.setUserId(userId.toString())
    }

    fun sendAnalyticsScreen(screenName: String, screenClass: String) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        }
    }

    /**
     * Email, name and id are read from UserPreferences at call time. The full name is first name,
     * a space, then last name, so "Ana" and "Putri" give "Ana Putri".
     */
    fun sendAnalyticsAuthLogin() {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN) {
            param(FirebaseAnalytics.Param.METHOD, "email")
            param(
                KEY_EMAIL,
                userPreferences.getEmail()
            )
            param(
                KEY_FULL_NAME,
                userPreferences.getFirstName() + " " + userPreferences.getLastName()
            )
            param(
                KEY_USER_ID,
                userPreferences.getUserId().toString()
            )
        }

        // Sets the analytics user id from the same stored id that went into the event's user_id
        // parameter.
        firebaseAnalytics.setUserId(userPreferences.getUserId().toString())
    }

    /**
     * Unlike login, this takes the email and username as arguments instead of reading
     * UserPreferences.
     */
    fun sendAnalyticsAuthRegister(email: String, username: String) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP) {
            param(FirebaseAnalytics.Param.METHOD, "email")
            param(KEY_EMAIL,email)
            param(KEY_USER_NAME,username)
        }
    }

    /**
     * Sent under a custom event name. The item id is converted to text, while the price is passed
     * on exactly as the caller formatted it.
     */
    fun sendAnalyticsItemSelected(itemId: Int, itemName: String,brandName:String,authorName:String,vendorName:String, itemType:String, basePrice:String) {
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
     * Premium and offer selections both log SELECT_CONTENT. In reports they can be told apart only
     * by their parameter keys: premium_name and premium_slug here, offer_id and offer_name below.
     */
    fun sendAnalyticsPremiumSelected(premiumName: String, premiumSlug: String){
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT) {
            param(KEY_PREMIUM_NAME, premiumName)
            param(KEY_PREMIUM_SLUG, premiumSlug)
        }
    }

    fun sendAnalyticsOfferSelected(offerId: Int, offerName: String){
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT) {
            param(KEY_OFFER_ID, offerId.toString())
            param(KEY_OFFER_NAME, offerName)
        }
    }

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
     * Each product becomes its own Bundle of string values, and the list of them is placed under
     * "items". For example, two results produce one event whose items array has two entries. An
     * empty list still logs the event, with an empty array.
     */
    fun sendAnalyticsSearchResult(searchResults: List<SearchProduct>) {
        val itemProducts = arrayListOf<Bundle>()
        searchResults.forEach { product ->
            itemProducts.add(Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, product.itemId)
                putString(FirebaseAnalytics.Param.ITEM_NAME, product.name)
                putString(FirebaseAnalytics.Param.ITEM_BRAND, product.brand)
                // priceIdr is converted to text, so a value of 49000 is sent as "49000".
                putString(FirebaseAnalytics.Param.PRICE, product.priceIdr.toString())
                putString(KEY_ITEM_TYPE, product.type)
                putString(KEY_AUTHOR, product.author)
                putString(KEY_VENDOR, product.vendor)
            })
        }
        val bundleResult = Bundle().also { bundle ->
            bundle.putParcelableArrayList("items", itemProducts)
        }
        firebaseAnalytics.logEvent("view_search_results", bundleResult)
    }

    /**
     * Each filter field goes under its own custom key, and its type decides which param overload
     * is used.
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
        firebaseAnalytics.logEvent(EVENT_APPLY_SORT){
            param(KEY_SORT_BY, sortBy)
        }
    }

    /**
     * The date string is sent under the standard START_DATE key. The delete method below sends the
     * same parameters under a different event name.
     */
    fun sendAnalyticsDownload(itemId: String, itemName: String, email: String, date: String) {
        firebaseAnalytics.logEvent(EVENT_DOWNLOAD_ITEM){
            param(FirebaseAnalytics.Param.ITEM_ID, itemId)
            param(FirebaseAnalytics.Param.ITEM_NAME, itemName)
            param(KEY_EMAIL,email)
            param(FirebaseAnalytics.Param.START_DATE,date)
        }
    }

    fun sendAnalyticsDeleteDownloadedItem(itemId: String, itemName: String, email: String, date: String) {
        firebaseAnalytics.logEvent(EVENT_DELETE_DOWNLOAD_ITEM){
            param(FirebaseAnalytics.Param.ITEM_ID, itemId)
            param(FirebaseAnalytics.Param.ITEM_NAME, itemName)
            param(KEY_EMAIL,email)
            param(FirebaseAnalytics.Param.START_DATE,date)
        }
    }

    /**
     * All values arrive already formatted as strings, so the units of the duration depend on the
     * caller.
     */
    fun sendAnalyticsReadingTracker(itemId: String,email: String, duration: String, pageNumber: String, pageOrientation: String){
        firebaseAnalytics.logEvent(EVENT_READER_VIEW){
            param(FirebaseAnalytics.Param.ITEM_ID, itemId)
            param(KEY_EMAIL, email)
            param(KEY_READING_DURATION, duration)
            param(KEY_READING_PAGE_NUMBER, pageNumber)
            param(KEY_READING_PAGE_ORIENTATION, pageOrientation)
        }
    }

    /**
     * paymentType defaults to "in-app purchase Google" when not given. The order id is a Long
     * turned into text, and the price is a Double turned into text, so 49000.0 is sent as
     * "49000.0".
     */
    fun sendAnalyticsCheckout(offerName: String, email: String, orderId: Long, orderNumber: String, productSku: String, tierCode: String, price: Double, paymentType: String = "in-app purchase Google") {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT){
            param(FirebaseAnalytics.Param.ITEM_NAME, offerName)
            param(KEY_EMAIL, email)
            param(KEY_ORDER_ID, orderId.toString())
            param(KEY_ORDER_NUMBER, orderNumber)
            param(KEY_PRODUCT_SKU, productSku)
            param(KEY_TIER_CODE, tierCode)
            param(FirebaseAnalytics.Param.PRICE, price.toString())
            param(FirebaseAnalytics.Param.PAYMENT_TYPE, paymentType)
        }
    }

    /**
     * Sends the same parameter set as sendAnalyticsCheckout, under the REMOVE_FROM_CART event.
     */
    fun sendAnalyticsCheckoutCancel(offerName: String, email: String, orderId: Long, orderNumber: String, productSku: String, tierCode: String, price: Double, paymentType: String = "in-app purchase Google") {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART){
            param(FirebaseAnalytics.Param.ITEM_NAME, offerName)
            param(KEY_EMAIL, email)
            param(KEY_ORDER_ID, orderId.toString())
            param(KEY_ORDER_NUMBER, orderNumber)
            param(KEY_PRODUCT_SKU, productSku)
            param(KEY_TIER_CODE, tierCode)
            param(FirebaseAnalytics.Param.PRICE, price.toString())
            param(FirebaseAnalytics.Param.PAYMENT_TYPE, paymentType)
        }
    }

    /**
     * Sends only the transaction id and the price string, both exactly as given.
     */
    fun sendAnalyticsCheckoutSuccess(transactionId: String, price: String){
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT){
            param(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)
            param(FirebaseAnalytics.Param.PRICE, price)
        }

    }

    /**
     * User properties stay attached to the user for later events instead of belonging to one
     * event. If profile is null, the birthdate property falls back to emptyString().
     */
    fun sendAnalyticsSetUserProperties(user: UserProfileResponse) {
        firebaseAnalytics.setUserProperty(KEY_USER_BIRTHDATE, user.profile?.birthDate ?: emptyString())
        firebaseAnalytics.setUserProperty(KEY_FULL_NAME,user.firstName + " " + user.lastName)
        firebaseAnalytics.setUserProperty(KEY_EMAIL, user.email)
        firebaseAnalytics.setUserProperty(KEY_PHONE_NUMBER, user.phoneNumber)

    }

    fun sendAnalyticsCollectionSubscription(subscriptionName: String) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM){
            param(FirebaseAnalytics.Param.ITEM_NAME, subscriptionName)
        }
    }

    /**
     * The numeric id is converted to text, so 15 is sent as "15", and it is the only parameter.
     */
    fun sendAnalyticsAddToWishlist(itemId: Int) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST) {
            param(FirebaseAnalytics.Param.ITEM_NAME, itemId.toString())
        }
    }

    /**
     * The custom parameter keys are private, except the email and order keys, which are public so
     * other classes can reuse the same names.
     */
    companion object {
        private const val KEY_USER_ID = "user_id"
        private const val KEY_ITEM_NAME = "item_name"
        private const val KEY_ITEM_TYPE = "item_type"
        private const val KEY_AUTHOR = "author"
        private const val KEY_VENDOR = "vendor"
        const val KEY_ORDER_ID = "order_id"
        const val KEY_ORDER_NUMBER = "order_number"
        const val KEY_PRODUCT_SKU = "product_sku"
        const val KEY_TIER_CODE = "tier_code"
        private const val KEY_USER_BIRTHDATE = "birthdate"
        private const val KEY_PHONE_NUMBER = "phone_number"
        private const val KEY_FULL_NAME = "full_name"
        const val KEY_EMAIL = "email"
        private const val KEY_PREMIUM_NAME = "premium_name"
        private const val KEY_PREMIUM_SLUG = "premium_slug"
        private const val KEY_OFFER_ID = "offer_id"
        private const val KEY_OFFER_NAME = "offer_name"
        private const val KEY_SORT_BY = "sort_by"
        private const val KEY_CATEGORY_NAME = "category_name"
        private const val KEY_BRAND = "brand"
        private const val KEY_PRICE_IDR = "price_idr"
        private const val KEY_BUFFETS = "buffets"
        private const val KEY_DISCOUNT = "discount"
        private const val KEY_READING_DURATION = "reading_duration"
        private const val KEY_READING_PAGE_NUMBER = "page_number"
        private const val KEY_READING_PAGE_ORIENTATION = "page_orientation"
        private const val KEY_USER_NAME = "username"

        /**
         * Public screen labels, given as readable names rather than class names.
         */
        const val SCREEN_FRAGMENT_CATEGORY = "Category"
        const val SCREEN_FRAGMENT_STORE_HOME = "Store Home"
        const val SCREEN_FRAGMENT_COLLECTION_LIBRARY = "Collection Library"
        const val SCREEN_FRAGMENT_COLLECTION_SUBSCRIPTION = "Subscription Library"
        const val SCREEN_FRAGMENT_PROFILE = "Profile"

        /**
         * Custom event names for actions where this class does not use a predefined
         * FirebaseAnalytics.Event constant.
         */
        private const val EVENT_VIEW_ITEM_DETAIL = "view_item_detail"
        private const val EVENT_APPLY_SORT = "view_apply_sort"
        private const val EVENT_APPLY_FILTER = "view_apply_filter"
        private const val EVENT_DOWNLOAD_ITEM = "view_download_item"
        private const val EVENT_DELETE_DOWNLOAD_ITEM = "delete_download_item"
        private const val EVENT_READER_VIEW = "view_reader_view"
    }
}
