/*
 * Builds Firebase Analytics events for sign-up, login, sharing, search, item and promo views,
 * filters, sorting, downloads, checkout steps, coupons and purchases. Each public method packs its
 * arguments into an Android Bundle and passes it to one private sender. The only shared state is
 * two lazily created helpers: the FirebaseAnalytics instance and a DescriptionHelper that formats
 * author text. Item data goes into nested Bundles, either under "product" for one item or as a
 * parcelable list under "products" or "promotions". Event and parameter names come from the
 * companion constants, from Firebase's own Event and Param names, or from inline strings.
 */
package com.torberio.scoop.manager

import android.os.Bundle

import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.data.remote.model.content.Promo
import com.torberio.scoop.data.remote.model.detail.Detail
import com.torberio.scoop.data.remote.model.payment.Offers
import com.torberio.scoop.data.remote.model.payment.PurchaseResponse
import com.torberio.scoop.util.DescriptionHelper
import com.torberio.scoop.util.PromoBannerType
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Handler class to send our analytics data to firebase
 */
class FirebaseAnalyticsManager {

    /**
     * Holds event names passed to logEvent, parameter keys used inside bundles, and fixed
     * parameter values. KEY_EMAIL and METHOD_EMAIL share the same text but fill different roles,
     * one as a key and one as a value.
     */
    companion object {

        //event
        const val EVENT_COUPON = "coupon"
        const val EVENT_VIEW_ITEM_DETAIL = "view_item_detail"
        const val EVENT_APPLY_FILTER = "view_apply_filter"
        const val EVENT_APPLY_SORT = "view_apply_sort"
        const val EVENT_DOWNLOAD_ITEM = "view_download_item"

        //key
        const val KEY_EMAIL = "email"
        const val KEY_TITLE = "title"
        const val KEY_NOTIFICATION_PROMO = "notification_promo"
        const val KEY_PAYMENT_METHOD = "payment_method"
        const val KEY_LOCATION = "location"
        const val KEY_PHONE_NUMBER = "phone_number"
        const val KEY_OFFER_NAME = "offer_name"
        const val KEY_OFFER_ID = "offer_id"
        const val KEY_USER_ID = "user_id"
        const val KEY_CATEGORY_NAME = "category_name"
        const val KEY_LANGUAGE = "language"
        const val KEY_PRICE_TYPE = "price_type"
        const val KEY_SORT_TYPE = "sort_type"
        const val KEY_AUTHOR = "author"
        const val KEY_VENDOR = "vendor"
        const val KEY_STATUS = "status"

        //const
        const val STATUS_SUCCESS = "success"
        const val STATUS_FAILED = "failed"
        const val METHOD_EMAIL = "email"
        const val METHOD_FACEBOOK = "facebook"
    }

    /**
     * Lazy, so getInstance runs on the first logged event rather than at construction. The
     * activity AppDelegate reports at that moment is what gets passed in.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(AppDelegate.getCurrentActivity()) }
    /**
     * Used only when an item has a non-empty author list, because every caller checks
     * authors.isEmpty() first.
     */
    private val descriptionHelper: DescriptionHelper by lazy { DescriptionHelper() }


    /**
     * Every public method goes through this call. The bundle may be null, which sendPaymentMethod
     * uses to log an event with no parameters.
     */
    private fun sendAnalyticsData(key: String, bundle: Bundle?) {
        firebaseAnalytics.logEvent(key, bundle)
    }

    /**
     * Send data when user successfully registered
     */
    fun sendRegisterSuccess() {
        // The method parameter is fixed to METHOD_EMAIL whatever path the sign-up took.
        sendAnalyticsData(FirebaseAnalytics.Event.SIGN_UP, Bundle().apply {
            putString(FirebaseAnalytics.Param.METHOD, METHOD_EMAIL)
        })
    }

    /**
     * Send data when user success login
     */
    fun sendLoginSuccess(method: String = "") {
        // The user fields are read from the TokenManager singleton at call time, so they reflect
        // whatever it holds when the login event fires. The method defaults to an empty string,
        // and userId is turned into text with toString.
        sendAnalyticsData(FirebaseAnalytics.Event.LOGIN, Bundle().apply {
            putString(FirebaseAnalytics.Param.METHOD, method)
            putString(KEY_EMAIL, TokenManager.getInstance().email)
            putString(KEY_LOCATION, TokenManager.getInstance().countryCode)
            putString(KEY_PHONE_NUMBER, TokenManager.getInstance().phoneNumber)
            putString(KEY_USER_ID, TokenManager.getInstance().userId.toString())
        })
    }

    /**
     * Send data when user share an item
     */
    fun sendShareItem(itemType: String = "", itemId: String = "", method: String = "") {
        // Each argument defaults to "", so all three keys are present even when the caller omits
        // them.
        sendAnalyticsData(FirebaseAnalytics.Event.SHARE, Bundle().apply {
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, itemType)
            putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
            putString(FirebaseAnalytics.Param.METHOD, method)
        })
    }

    /**
     * Send data to track selected section
     */
    fun sendSection(id: String, type: String) {
        // Records which section was chosen by passing its id and type as item id and content type
        // under the standard select-content event.
        sendAnalyticsData(FirebaseAnalytics.Event.SELECT_CONTENT, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, id)
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, type)
        })
    }

    fun sendSearchKeyword(keyword: String) {
        // The keyword is logged exactly as passed, with no trimming or filtering.
        sendAnalyticsData(FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS, Bundle().apply {
            putString(FirebaseAnalytics.Param.SEARCH_TERM, keyword)
        })
    }

    /**
     * Send data when user access detail item
     */
    fun sendDetail(id: String, name: String) {
        sendAnalyticsData(FirebaseAnalytics.Event.VIEW_ITEM, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, id)
            putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        })
    }

    /**
     * Send data when user access checkout page
     */
    fun sendCheckoutSuccess(orderId: String?, couponCode: String? = "", currency: String?, finalPrice: String?) {
        // Despite the method name, the event logged is BEGIN_CHECKOUT. couponCode defaults to "",
        // but callers may pass null, and Bundle.putString stores the null as given. The final
        // price is kept as text under VALUE.
        sendAnalyticsData(FirebaseAnalytics.Event.BEGIN_CHECKOUT, Bundle().apply {
            putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderId)
            putString(FirebaseAnalytics.Param.COUPON, couponCode)
            putString(FirebaseAnalytics.Param.CURRENCY, currency)
            putString(FirebaseAnalytics.Param.VALUE, finalPrice)
        })
    }

    /**
     * Send data when a purchase succeeds
     */
    fun sendPurchaseSuccess(purchaseResponse: PurchaseResponse, isFromPremiumPage: Boolean) {
        // Stays empty for purchases from the premium page. In that case the list is also not
        // attached further down.
        val product = arrayListOf<Bundle>()
        if (isFromPremiumPage.not()) {
            // Only the first item of the first order line is reported. If orderLines or items is
            // null, the let block is skipped and an empty product list is attached for non-premium
            // purchases.
            purchaseResponse.orderLines?.get(0)?.items?.get(0)?.let {
                product.add(
                    Bundle().apply {
                        putString(FirebaseAnalytics.Param.ITEM_ID, "${it.id}")
                        putString(FirebaseAnalytics.Param.ITEM_NAME, it.name)
                        putString(FirebaseAnalytics.Param.ITEM_CATEGORY, it.itemType.name ?: "")
                        // Skipping the helper for an empty author list gives "" instead of
                        // whatever the helper would produce.
                        putString(KEY_AUTHOR, if (it.authors.isEmpty()) "" else descriptionHelper.getAuthors(it))
                        putString(KEY_VENDOR, it.vendor.name ?: "")
                        putDouble(FirebaseAnalytics.Param.PRICE, (it.displayPrice?.priceIDR?.toDouble()) ?: 0.0)
                        putString(FirebaseAnalytics.Param.CURRENCY, "IDR")
                        // Index and quantity are both fixed at 1 because exactly one item is
                        // reported.
                        putLong(FirebaseAnalytics.Param.INDEX, 1)
                        putInt(FirebaseAnalytics.Param.QUANTITY, 1)
                    }
                )
            }
        }

        // Uses an inline event name rather than a Firebase Event constant or a companion constant.
        sendAnalyticsData("ecommerce_purchase", Bundle().apply {
            putString(KEY_PAYMENT_METHOD, purchaseResponse.paymentGatewayName ?: "")
            putString(FirebaseAnalytics.Param.COUPON, purchaseResponse.orderLines?.get(0)?.discountCode ?: "")
            putString(FirebaseAnalytics.Param.VALUE, "${purchaseResponse.totalAmount}")
            putString(FirebaseAnalytics.Param.TRANSACTION_ID, "${purchaseResponse.orderId}")
            putString(FirebaseAnalytics.Param.AFFILIATION, "example store")
            // String templating turns a null offerId, or a missing first order line, into the text
            // "null". The offer name on the next line falls back to "" instead.
            putString(KEY_OFFER_ID, "${purchaseResponse.orderLines?.get(0)?.offerId}")
            putString(KEY_OFFER_NAME, "${purchaseResponse.orderLines?.get(0)?.offerName ?: ""}")

            // Mirrors the check above, so premium-page purchases carry only order-level fields.
            if (isFromPremiumPage.not()) {
                putParcelableArrayList("products", product)
            }
        })
    }

    /**
     * When user successfully take new payment method
     */
    fun sendPaymentMethod() {
        sendAnalyticsData(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, null)
    }

    /**
     * @param name is adstidata title tab.
     */
    fun sendOpenPromoBanner(name: String) {
        // The KEY_NOTIFICATION_PROMO constant serves as the event name here, not as a parameter
        // key. The user's email comes from TokenManager at call time.
        sendAnalyticsData(KEY_NOTIFICATION_PROMO, Bundle().apply {
            putString(KEY_EMAIL, TokenManager.getInstance().email)
            putString(KEY_TITLE, name)
        })
    }

    /**
     * Send data when user click product in promo product list
     */
    fun sendProductClicked(detail: Detail, index: Int, promo: Promo) {
        // The item sits in a nested "product" bundle. The caller's index and the promo name under
        // "item_list" tie the click to its place in the promo list.
        sendAnalyticsData(FirebaseAnalytics.Event.VIEW_ITEM, Bundle().apply {
            putBundle("product", Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, "${detail.id}")
                putString(FirebaseAnalytics.Param.ITEM_NAME, detail.name)
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, detail.itemType.name ?: "")
                putString(KEY_AUTHOR, if (detail.authors.isEmpty()) "" else descriptionHelper.getAuthors(detail))
                putString(KEY_VENDOR, detail.vendor.name ?: "")
                putDouble(FirebaseAnalytics.Param.PRICE, (detail.displayPrice?.priceIDR?.toDouble()) ?: 0.0)
                putString(FirebaseAnalytics.Param.CURRENCY, "IDR")
                putLong(FirebaseAnalytics.Param.INDEX, index.toLong())
            })
            putString("item_list", promo.name)
        })
    }

    /**
     * Send data when the product list of a promo is rendered
     */
    fun sendProductImpressionPromoProductList(productList: List<Detail>, promo: Promo) {
        // Builds one bundle per product, with the same fields as sendProductClicked, so
        // impressions and clicks can be matched.
        val product = arrayListOf<Bundle>()
        // The index is the 0-based position in productList. For three details the indices are 0, 1
        // and 2, and an empty list still sends an empty "products" list.
        for ((index, detail) in productList.withIndex()) {
            product.add(
                Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, "${detail.id}")
                    putString(FirebaseAnalytics.Param.ITEM_NAME, detail.name)
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY, detail.itemType.name
                            ?: "")
                    putString(KEY_AUTHOR, if (detail.authors.isEmpty()) "" else descriptionHelper.getAuthors(detail))
                    putString(KEY_VENDOR, detail.vendor.name ?: "")
                    putDouble(FirebaseAnalytics.Param.PRICE, (detail.displayPrice?.priceIDR?.toDouble())
                            ?: 0.0)
                    putString(FirebaseAnalytics.Param.CURRENCY, "IDR")
                    putLong(FirebaseAnalytics.Param.INDEX, index.toLong())
                }
            )
        }

        sendAnalyticsData(FirebaseAnalytics.Event.VIEW_ITEM_LIST, Bundle().apply {
            putParcelableArrayList("products", product)
            putString("item_list", promo.name)
        })
    }

    /**
     * Send data when thumbnail product is clicked. send product detail data
     */
    fun sendProductDetailViewed(detail: Detail) {
        // Uses the custom detail-view event. Unlike the promo click, it carries no index and no
        // list name.
        sendAnalyticsData(EVENT_VIEW_ITEM_DETAIL, Bundle().apply {
            putBundle("product", Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, "${detail.id}")
                putString(FirebaseAnalytics.Param.ITEM_NAME, detail.name)
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, detail.itemType.name ?: "")
                putString(KEY_AUTHOR, if (detail.authors.isEmpty()) "" else descriptionHelper.getAuthors(detail))
                putString(KEY_VENDOR, detail.vendor.name ?: "")
                putDouble(FirebaseAnalytics.Param.PRICE, (detail.displayPrice?.priceIDR?.toDouble()) ?: 0.0)
                putString(FirebaseAnalytics.Param.CURRENCY, "IDR")
            })
        })
    }

    /**
     * Send data when a promo banner (Adstidata) is clicked
     */
    fun sendStoreFrontClickedPromoBanner(clickedBanner: Promo, index: Int) {
        // The banner goes under "promotion". Its position is stored as text in CREATIVE_SLOT, and
        // a null type is passed to PromoBannerType.getNameById as -1.
        sendAnalyticsData(FirebaseAnalytics.Event.VIEW_ITEM, Bundle().apply {
            putBundle("promotion", Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, "${clickedBanner.id}")
                putString(FirebaseAnalytics.Param.ITEM_NAME, clickedBanner.name)
                putString(FirebaseAnalytics.Param.CREATIVE_SLOT, "$index")
                putString(FirebaseAnalytics.Param.CONTENT_TYPE, PromoBannerType.getNameById(clickedBanner.type
                        ?: -1))
            })
        })
    }

    /**
     * Send data when promo banner (Adstidata) list is rendered
     */
    fun sendStoreFrontPromoList(promoList: List<Promo>) {
        // Each banner gets the same fields as sendStoreFrontClickedPromoBanner. The slot is its
        // 0-based position in promoList, so the first banner is "0".
        val promos = arrayListOf<Bundle>()
        for ((index, promo) in promoList.withIndex()) {
            promos.add(
                Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, "${promo.id}")
                    putString(FirebaseAnalytics.Param.ITEM_NAME, promo.name)
                    putString(FirebaseAnalytics.Param.CREATIVE_SLOT, "$index")
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, PromoBannerType.getNameById(promo.type
                            ?: -1))
                }
            )
        }

        sendAnalyticsData(FirebaseAnalytics.Event.VIEW_ITEM_LIST, Bundle().apply {
            putParcelableArrayList("promotions", promos)
        })
    }

    /**
     * Triggered when user click apply button in filter page
     */
    fun sendSelectedFilter(
        categoryName: String?,
        language: String?,
        priceType: String?) {

        // Null filter values become "", so all three keys are sent on every apply.
        sendAnalyticsData(EVENT_APPLY_FILTER, Bundle().apply {
            putString(KEY_CATEGORY_NAME, categoryName ?: "")
            putString(KEY_LANGUAGE, language ?: "")
            putString(KEY_PRICE_TYPE, priceType ?: "")
        })
    }

    /**
     * Triggered when user click apply button in fetch result
     */
    fun sendSelectedSort(sortType: String) {
        sendAnalyticsData(EVENT_APPLY_SORT, Bundle().apply { putString(KEY_SORT_TYPE, sortType) })
    }

    /**
     * Triggered when user success/failed to download item
     */
    fun sendDownloadStatus(status: Boolean) {
        sendAnalyticsData(EVENT_DOWNLOAD_ITEM, Bundle().apply {
            // Maps true to STATUS_SUCCESS and false to STATUS_FAILED.
            putString(KEY_STATUS, if (status) STATUS_SUCCESS else STATUS_FAILED)
        })
    }

    /**
     * This function set when user buy specific book from the productDetail page
     */
    fun sendBeginCheckoutProductDetailPage(detail: Detail) {
        // Builds a one-element products list for a direct purchase from the detail page.
        val products = arrayListOf<Bundle>()
        products.add(
            Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, "${detail.id}")
                putString(FirebaseAnalytics.Param.ITEM_NAME, detail.name)
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, detail.itemType.name ?: "")
                putString(KEY_AUTHOR, if (detail.authors.isEmpty()) "" else descriptionHelper.getAuthors(detail))
                putString(KEY_VENDOR, detail.vendor.name ?: "")
                // Unlike the other product bundles, the price is stored as a string here. A null
                // displayPrice gives "0", while a null priceIDR inside a present displayPrice is
                // stored as null.
                putString(FirebaseAnalytics.Param.PRICE, if (detail.displayPrice == null) "0" else detail.displayPrice?.priceIDR)
                putString(FirebaseAnalytics.Param.CURRENCY, "IDR")
                putLong(FirebaseAnalytics.Param.INDEX, 1)
            }
        )

        val bundle = Bundle().apply {
            putParcelableArrayList("products", products)
        }
        sendAnalyticsData(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle)
    }

    /**
     * This function set when user buy a premium package from the premium offer page
     */
    fun sendBeginCheckoutPremiumOfferPage(offer: Offers) {
        val products = arrayListOf<Bundle>()
        products.add(
            Bundle().apply {
                // An offer has no id, category, author or vendor here, so empty strings fill those
                // keys. This keeps the bundle shape the same as the detail-page checkout.
                putString(FirebaseAnalytics.Param.ITEM_ID, "")
                putString(FirebaseAnalytics.Param.ITEM_NAME, offer.offerName)
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "")
                putString(KEY_AUTHOR, "")
                putString(KEY_VENDOR, "")
                putString(FirebaseAnalytics.Param.PRICE, offer.priceIDR)
                putString(FirebaseAnalytics.Param.CURRENCY, "IDR")
                putLong(FirebaseAnalytics.Param.INDEX, 1)
            }
        )

        val bundle = Bundle().apply {
            putParcelableArrayList("products", products)
        }
        sendAnalyticsData(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle)
    }

    /**
     * on select payment options
     */
    fun sendCheckoutProgress(isInPaymentStep: Boolean = false) {
        val bundle = Bundle().apply {
            // Step 1 is offer selection and step 2 is payment selection. The default false reports
            // step 1.
            putInt("checkout_step", if (isInPaymentStep) 2 else 1)
            putString("checkout_option", if (isInPaymentStep) "select payment option" else "select offer")
        }
        sendAnalyticsData("checkout_progress", bundle)
    }

    /**
     * Promo code redeemed on payment options
     */
    fun sendCouponDetail(isSuccessfullyRedeemed: Boolean = false, couponCode: String?, orderId: String?) {
        val bundle = Bundle().apply {
            // A redeemed coupon is reported as "applied", otherwise as "denied". Coupon code and
            // order id are stored even when null.
            putString(KEY_STATUS, if (isSuccessfullyRedeemed) "applied" else "denied")
            putString(FirebaseAnalytics.Param.COUPON, couponCode)
            putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderId)
        }
        sendAnalyticsData(EVENT_COUPON, bundle)
    }
}
