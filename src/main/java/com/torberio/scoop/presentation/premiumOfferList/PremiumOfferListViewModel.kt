/*
 * Backs a screen that lists premium offers and their items and drives buying an offer. Loading the
 * offer, paging its items and fetching payment gateways run in coroutines on the base class scope,
 * and each result is published through the LiveData pairs below. Buying goes through
 * PurchaseManager, which reports progress back through the TransactionListener callbacks once
 * setTransactionListener has registered this object. The offer passed to startPurchase is kept in
 * the offer field, so a later credit-card checkout callback builds its order line from that same
 * offer.
 */
package com.torberio.scoop.presentation.premiumOfferList

import android.text.SpannableString
import android.text.style.StrikethroughSpan
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torberio.scoop.R
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.application.default
import com.torberio.scoop.application.format
import com.torberio.scoop.data.remote.model.detail.DetailItem
import com.torberio.scoop.data.remote.model.payment.ListPaymentGateway
import com.torberio.scoop.data.remote.model.payment.Offers
import com.torberio.scoop.data.remote.model.payment.OrderLine
import com.torberio.scoop.data.remote.model.payment.PaymentGateway
import com.torberio.scoop.data.remote.model.payment.PurchaseResponse
import com.torberio.scoop.data.remote.model.premium.PremiumOffer
import com.torberio.scoop.data.remote.network.ResponseApi
import com.torberio.scoop.data.repository.PremiumOfferRepository
import com.torberio.scoop.data.repository.PurchaseRepository
import com.torberio.scoop.manager.BuffetManager
import com.torberio.scoop.manager.FirebaseAnalyticsManager
import com.torberio.scoop.manager.PurchaseManager
import com.torberio.scoop.manager.TokenManager
import com.torberio.scoop.manager.payment.TransactionListener
import com.torberio.scoop.presentation.base.BaseViewModel
import com.torberio.scoop.util.PaymentGateways
import com.torberio.scoop.util.data.Formatter
import kotlinx.coroutines.launch
import java.util.Locale

class PremiumOfferListViewModel(
    private val premiumOfferRepository: PremiumOfferRepository,
    private val tokenManager: TokenManager,
    private val buffetManager: BuffetManager,
    private val purchaseRepository: PurchaseRepository,
    private val purchaseManager: PurchaseManager,
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager
) : BaseViewModel(), TransactionListener, LifecycleObserver {

    private val _premiumOfferType = MutableLiveData<PremiumOffer>()
    private val _premiumItems = MutableLiveData<DetailItem>()
    private val _isShowNoConnectionView = MutableLiveData<Boolean>().default(false)
    private val _isShowLoading = MutableLiveData<Boolean>().default(true)
    private val _isShowNoItems = MutableLiveData<Boolean>().default(false)
    private val _errorNetworkMessage = MutableLiveData<String>()
    private val _errorNetworkMessageRes = MutableLiveData<Int>()
    private val _isButtonBuyEnabled = MutableLiveData<Boolean>().default(true)
    private val _paymentGateways = MutableLiveData<List<PaymentGateway>>()
    private val _errorSnackBar = MutableLiveData<String>()
    private val _errorSnackBarRes = MutableLiveData<String>()
    private val _isPurchased = MutableLiveData<Boolean>().default(false)
    private val _isDiscounted = MutableLiveData<Boolean>().default(false)
    /**
     * The default label is resolved while the object is built, so a current activity must already
     * exist at that point.
     */
    private val _buttonText = MutableLiveData<String>().default(
        getText(R.string.scoop_premium_page_button_buy)
    )
    private val _priceText = MutableLiveData<String>()
    private val _originalPriceText = MutableLiveData<SpannableString>()
    private val _discountPercentText = MutableLiveData<String>()
    private val _redirectUrl = MutableLiveData<String>()
    private val _confirmUrl = MutableLiveData<String>()

    val premiumOfferType: LiveData<PremiumOffer> = _premiumOfferType
    val premiumItems: LiveData<DetailItem> = _premiumItems
    val isShowNoConnectionView: LiveData<Boolean> = _isShowNoConnectionView
    val isShowLoading: LiveData<Boolean> = _isShowLoading
    val isShowNoItems: LiveData<Boolean> = _isShowNoItems
    val errorNetworkMessage: LiveData<String> = _errorNetworkMessage
    val errorNetworkMessageRes: LiveData<Int> = _errorNetworkMessageRes
    val isButtonBuyEnabled: LiveData<Boolean> = _isButtonBuyEnabled
    val paymentGateways: LiveData<List<PaymentGateway>> = _paymentGateways
    val errorSnackBar: LiveData<String> = _errorSnackBar
    val errorSnackBarRes: LiveData<String> = _errorSnackBarRes
    val isPurchased: LiveData<Boolean> = _isPurchased
    val isDiscounted: LiveData<Boolean> = _isDiscounted
    val buttonText: LiveData<String> = _buttonText
    val priceText: LiveData<String> = _priceText
    val originalPriceText: LiveData<SpannableString> = _originalPriceText
    val discountPercentText: LiveData<String> = _discountPercentText
    val redirectUrl: LiveData<String> = _redirectUrl
    val confirmUrl: LiveData<String> = _confirmUrl

    /**
     * Holds the success URL handed over by onConfirmExternalPage; it stays empty until an external
     * confirmation page has been reported.
     */
    var successUrl: String = ""
    /**
     * Shared between startPurchase, which sets it, and onCheckoutUsingCreditCard, which reads it;
     * until startPurchase runs it is a fresh Offers instance.
     */
    var offer: Offers = Offers()

    /**
     * PurchaseManager TransactionListener start
     */
    fun setTransactionListener() {
        // Until this registration runs, none of the callbacks below are invoked on this object by
        // PurchaseManager.
        purchaseManager.setTransactionListener(this)
    }

    override fun onPreExecuteTransaction() {
        // The button stays disabled while a transaction runs, so repeated taps cannot start a
        // second checkout.
        _buttonText.value = getText(R.string.scoop_general_processing)
        _isButtonBuyEnabled.value = false
    }

    override fun onTransactionPending() {
        _buttonText.value = getText(R.string.detail_button_buy_text)
        _isButtonBuyEnabled.value = true
    }

    override fun onTransactionSuccess() {
        // A successful purchase also clears the discount flag and the price text, so only the
        // purchased state remains on the button.
        _buttonText.value = getText(R.string.scoop_premium_page_button_purchased)
        _isButtonBuyEnabled.value = false
        _isPurchased.value = true
        _isDiscounted.value = false
        _priceText.value = ""
    }

    override fun onTransactionFailed(message: String?) {
        _buttonText.value = getText(R.string.detail_button_buy_text)
        _isButtonBuyEnabled.value = true
    }

    override fun onGenerateCreditCardToken(url: String?) {
        _redirectUrl.value = url
    }

    override fun onCheckoutUsingCreditCard(ccTokenId: Int, checkoutPage: Int) {
        // The credit-card checkout is built from the offer saved by startPurchase, not from an
        // argument, so startPurchase has to run before this callback arrives.
        purchaseManager.checkout(
            ccTokenId,
            checkoutPage,
            PaymentGateways.CREDIT_CARD.id,
            getOrderLines(
                offer,
                offer.offerName,
                ""
            )
        )
    }

    override fun onConfirmExternalPage(confirmUrl: String, successUrl: String) {
        this.successUrl = successUrl

        _confirmUrl.value = confirmUrl
    }
    /**
     * PurchaseManager TransactionListener end
     */

    fun requestPremiumList() {
        // Loading is shown and the no-connection view is hidden until the request returns.
        updateRequestState(isShowLoading = true)

        scope.launch {
            when (val api = premiumOfferRepository.requestPremiumList()) {
                is ResponseApi.Success -> {
                    // With no arguments this hides both the loading and the no-connection views.
                    updateRequestState()

                    val mPremiumOffer = api.data as PremiumOffer?

                    _premiumOfferType.value = mPremiumOffer
                }
                is ResponseApi.Error -> {
                    updateRequestState(isShowNoConnectionView = true)
                    _errorNetworkMessage.value = api.apiFailureMessage.userMessage
                }
                is ResponseApi.Exceptions -> {
                    updateRequestState(isShowNoConnectionView = true)
                    _errorNetworkMessageRes.value = R.string.scoop_dialog_no_connection
                }
            }
        }
    }

    fun requestPremiumItems(offerId: Int, offset: Int = 0, limit: Int = 20) {
        updateRequestState(isShowLoading = true)
        // The buffet sync is only started here; the item request below does not wait for it.
        buffetManager.syncBuffets()

        // Request if parental control is true
        val flagged = if (tokenManager.isParentalControlEnabled) 1 else null

        scope.launch {
            // flagged is 1 when parental control is enabled and null otherwise, and it is passed
            // to the repository as given.
            when (val api = premiumOfferRepository.requestPremiumItemList(offerId, offset, limit, flagged)) {
                is ResponseApi.Success -> {
                    updateRequestState()

                    val mDetailItem = api.data as DetailItem?
                    val currentCount = mDetailItem?.metaData?.resultset?.count ?: 0

                    if (currentCount > 0) {
                        _premiumItems.value = mDetailItem
                    } else {
                        noItemView()
                    }
                }
                is ResponseApi.Error -> {
                    // An offset above zero means a further page is being loaded, so the error
                    // shows as a snackbar and the items already shown stay visible. A first-page
                    // failure replaces the screen with the no-connection view.
                    if (offset > 0) {
                        _errorSnackBar.value = api.apiFailureMessage.userMessage
                    } else {
                        updateRequestState(isShowNoConnectionView = true)
                        _errorNetworkMessage.value = api.apiFailureMessage.userMessage
                    }
                }
                is ResponseApi.Exceptions -> {
                    if (offset > 0) {
                        _errorSnackBarRes.value = getText(R.string.scoop_general_no_connection)
                    } else {
                        updateRequestState(isShowNoConnectionView = true)
                        _errorNetworkMessageRes.value = R.string.scoop_dialog_no_connection
                    }
                }
            }
        }
    }

    fun onButtonBuyCLicked(offer: Offers?) {
        // A free offer skips gateway selection and checks out directly with the free-item gateway.
        // A null offer takes the gateway path.
        if (offer != null && offer.isFree) {
            checkout(PaymentGateways.FREE_ITEM.id, offer)
        } else {
            requestPaymentGateways()
        }
    }
    /**
     * PURCHASE SECTION
     */
    /**
     * Request Payment Gateway and filter only support gateway
     */
    private fun requestPaymentGateways() {
        // The button is disabled before the request starts. Error and exception results are
        // ignored here, so the button is not re-enabled by this method.
        onPreExecuteTransaction()
        scope.launch {
            when(val api = purchaseRepository.requestPaymentGateways()) {
                is ResponseApi.Success -> {
                    // If the body is null, the gateway list is published as null.
                    val resBody = api.data.body() as ListPaymentGateway?

                    // Only gateway id 15 is offered among the supported ones
                    val mutableList = resBody?.paymentGateways
                        ?.filter { PaymentGateways.listId.contains(it.id) && it.id == 15 }
                        ?.toMutableList()

                    _paymentGateways.value = mutableList
                }
                else -> {}
            }
        }
    }


    private fun getOrderLines(
        offer: Offers,
        itemName: String,
        discountCode: String = ""
    ): List<OrderLine> {
        val orderLine = OrderLine()
        orderLine.offerId = offer.offerId
        orderLine.offerName = offer.offerName
        orderLine.name = itemName

        // Every caller in this class passes an empty code, so discountCode is never set on the
        // order line here.
        if (discountCode.length > 0) {
            orderLine.discountCode = discountCode
        }

        // The result always holds exactly one order line.
        val orderLines = ArrayList<OrderLine>()
        orderLines.add(orderLine)
        return orderLines
    }

    /**
     * Small utils
     */
    private fun noItemView() {
        updateRequestState()
        _isShowNoItems.value = true
    }

    private fun getText(resource: Int): String {
        // Resolves text through whichever activity is current, not through an application context.
        return AppDelegate.getCurrentActivity().getString(resource)
    }

    private fun updateRequestState(isShowLoading: Boolean = false, isShowNoConnectionView: Boolean = false) {
        // Both flags are always written. Any flag the caller leaves out is reset to false.
        _isShowLoading.value = isShowLoading
        _isShowNoConnectionView.value = isShowNoConnectionView
    }

    /**
     * Product properties
     */
    private fun getFormattedFinalPrice(offers: Offers): String {
        return Formatter.currencyFromString("Rp", getFinalPrice(offers))
    }

    private fun getFinalPrice(offers: Offers): String {
        return when {
            // isDiscount is compared with false, so a null flag goes to the else branch. priceIDR
            // is used only when the flag is exactly false and the discount price is blank.
            offers.isDiscount == false && offers.discountPriceIDR.isBlank() -> offers.priceIDR
            else -> offers.discountPriceIDR
        }
    }

    private fun getDiscountPercentage(offers: Offers): String {
        if (!offers.isFree && offers.discountPriceIDR.isNotBlank()) {
            val priceIDR = offers.priceIDR.toDouble()
            val discountPriceIDR = offers.discountPriceIDR.toDouble()
            // For example, a price of 100000 and a discount price of 75000 give (100000 - 75000) /
            // 100000 * 100 = 25.0, formatted as "25%". A discount price at or above the price
            // gives no positive percentage, so the result is an empty string.
            val percentage = (priceIDR - discountPriceIDR) / priceIDR * 100
            if (percentage > 0) {
                // Locale.US keeps the number formatting independent of the device locale.
                return String.format(Locale.US, "%.0f", percentage) + "%"
            }
        }
        return ""
    }

    fun setButtonPriceProperties(offer: Offers) {
        val discountPriceIDR = offer.discountPriceIDR
        // True for a discount price such as "0" or "0.00", which is treated like a free offer
        // below.
        val isParsedPriceZero = discountPriceIDR.isNotBlank() && discountPriceIDR.toDouble() == 0.0

        // Values left from a previously shown offer are reset first, so only the branch chosen
        // below sets them again.
        _isDiscounted.value = false
        _priceText.value = ""

        when {
            // Ownership is checked first, so an offer the user already has shows as purchased even
            // if it is free or discounted.
            isUserHasPremium(offer.offerId) -> {
                _buttonText.value = getText(R.string.scoop_premium_page_button_purchased)
                _isButtonBuyEnabled.value = false
                _isPurchased.value = true
            }
            offer.isFree || isParsedPriceZero -> {
                _buttonText.value = getText(R.string.detail_button_free_text)
            }
            else -> {
                _priceText.value = getFormattedFinalPrice(offer)
                // The original price is struck through only when the discount flag is true and a
                // discount price exists. Otherwise only the final price text is shown.
                if (offer.isDiscount == true && offer.discountPriceIDR.isNotBlank()) {
                    _isDiscounted.value = true
                    _discountPercentText.value = getDiscountPercentage(offer)
                    _originalPriceText.value = SpannableString(Formatter.currencyFromString("Rp", offer.priceIDR))
                        .format(StrikethroughSpan())
                }
            }
        }
    }

    fun cancelPurchase() {
        // Restores the buy button after a purchase is abandoned; the price and discount views are
        // left as they are.
        _buttonText.value = getText(R.string.detail_button_buy_text)
        _isButtonBuyEnabled.value = true
    }

    private fun isUserHasPremium(offerId: Int): Boolean {
        // A user who is not logged in never counts as owning an offer, whatever allUserBuffets
        // contains.
        if (!tokenManager.isLogin) return false
        // The buffet ids are Long, so the offer id is widened before the comparison.
        return tokenManager.allUserBuffets.any { it.id == offerId.toLong() }
    }

    fun startPurchase(paymentGatewayId: Int, offer: Offers) {
        // Stored before checkout so onCheckoutUsingCreditCard can later build the order from this
        // offer.
        this.offer = offer
        if (paymentGatewayId == PaymentGateways.CREDIT_CARD.id) {
            val purchaseResponse = PurchaseResponse()
            purchaseResponse.finalAmount = getFinalPrice(offer)
            checkout(paymentGatewayId, offer)
        } else {
            checkout(paymentGatewayId, offer)
        }
    }

    /**
     * Checkout
     */
    fun checkout(paymentGatewayId: Int, offer: Offers) {
        // Reports checkout progress to analytics before the checkout call is made.
        firebaseAnalyticsManager.sendCheckoutProgress(true)
        // The token id and checkout page are passed as the fixed values 0 and 1. The credit-card
        // callback forwards the values it receives instead.
        purchaseManager.checkout(0, 1, paymentGatewayId, getOrderLines(offer, offer.offerName, ""))
    }

    /**
     * Capture
     */
    fun capture() {
        purchaseManager.capture()
    }

    /**
     * Manual Purchase Success
     */
    fun purchaseSuccess() {
        // Routes through PurchaseManager rather than calling the local onTransactionSuccess, so
        // the success is handled there first.
        purchaseManager.onTransactionSuccess()
    }
}
