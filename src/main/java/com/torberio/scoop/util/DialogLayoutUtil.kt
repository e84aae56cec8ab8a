/*
 * Builds the inflated views for the app's payment, offer, partner-login, card CVV, card-delete and
 * subscription-detail dialogs, and wires their buttons to caller-supplied listener interfaces.
 * Each builder inflates a layout from the activity returned by AppDelegate.getCurrentActivity(),
 * fills it from a model object, attaches click handlers and returns the root view for the caller
 * to place in a dialog. The class keeps no state between calls. The partner-login view can be
 * updated after creation through setPartnerLoginProcess and setPartnerLoginError, which look up
 * views by id in the returned layout.
 */
package com.torberio.scoop.util

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.torberio.scoop.R
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.application.afterTextChanged
import com.torberio.scoop.application.format
import com.torberio.scoop.customview.MyRadioGroup
import com.torberio.scoop.data.remote.model.partner.Partner
import com.torberio.scoop.data.remote.model.partner.PartnerLogin
import com.torberio.scoop.data.remote.model.payment.Offers
import com.torberio.scoop.data.remote.model.payment.PaymentGateway
import com.torberio.scoop.data.remote.model.subscription.Renewal
import com.torberio.scoop.data.remote.model.subscription.Subscription
import com.torberio.scoop.presentation.activity.TCsAndPrivacyPolicyActivity
import com.torberio.scoop.util.data.Formatter
import com.torberio.scoop.util.image.GlideImageLoader
import com.google.android.material.textfield.TextInputEditText
import java.util.Locale

/**
 * Stateless helper. Every method works only on the view it inflates or is given, so one instance
 * can be reused for any number of dialogs.
 */
class DialogLayoutUtil {

    /**
     * Shared close callback, inherited by the purchase, stop-renewal and delete listeners so each
     * dialog's close icon can call onCancelClicked.
     */
    interface OnCancelListener {
        fun onCancelClicked()
    }

    interface OnPurchaseListener : OnCancelListener {
        fun onButtonPayClicked(cvv: String)
    }

    interface OnStopRenewalClickListener : OnCancelListener {
        fun onStopRenewalClicked(renewal: Renewal)
    }

    interface DialogDeleteListener : OnCancelListener {
        fun onButtonDeleteClicked()
    }

    /**
     * Does not extend OnCancelListener, so the partner-login view wires no close action.
     */
    interface DialogPartnerLoginListener {
        fun onButtonLoginClicked(partnerLogin: PartnerLogin)
    }

    /**
     *  Construct layout of payment method option dialog
     *
     * @param paymentGateways
     * @return View
     */

    fun getPaymentMethodsLayout(paymentGateways: List<PaymentGateway>?): View {
        // Inflated with a null parent, so the returned root is detached and the caller must attach
        // it to a dialog.
        val view = LayoutInflater.from(AppDelegate.getCurrentActivity())
            .inflate(R.layout.dialog_payment_methods, null, false)
        val methodsContainer = view.findViewById<MyRadioGroup>(R.id.radio_group)
        // A null list adds no rows and returns an empty radio group.
        paymentGateways?.forEach {
            val methodsView = LayoutInflater.from(AppDelegate.getCurrentActivity())
                .inflate(R.layout.layout_payment_radio, null, false)
            val radioBtnPayment = methodsView.findViewById<RadioButton>(R.id.radio_payment_method)
            val imgPaymentMethod = methodsView.findViewById<ImageView>(R.id.img_payment_logo)
            val txtPaymentMethod = methodsView.findViewById<TextView>(R.id.text_view_payment_name)
            // The radio button takes the gateway's id, so the group's checked id maps back to the
            // chosen gateway.
            radioBtnPayment.id = it.id
            // Preselects the first gateway. Because == uses equals, any later gateway equal to the
            // first is also marked checked.
            radioBtnPayment.isChecked = it == paymentGateways[0]
            // A tap anywhere on the row is forwarded to its radio button, so the whole row acts as
            // the selector.
            methodsView.setOnClickListener {
                radioBtnPayment.performClick()
            }

            txtPaymentMethod.text = it.name
            // Receives both the logo view and the name view along with the gateway's image data,
            // so the loader can act on either.
            GlideImageLoader().loadPaymentMethodImages(
                AppDelegate.getCurrentActivity()!!,
                imgPaymentMethod,
                txtPaymentMethod,
                it.images
            )

            // The row is dropped silently if the layout has no radio_group view.
            methodsContainer?.addView(methodsView)

        }

        return view
    }

    /**
     *  Construct layout of display offers option dialog
     *
     * @param offers
     * @param listener
     * @param itemType
     * @param brandName
     */

    fun getDisplayOffersLayout(
        offers: List<Offers>?,
        listener: OnSelectDisplayOffers?,
        itemType: Int,
        brandName: String
    ): View {
        // Builds a radio list of offers. The confirm button reports the offer at the group's
        // selected position.
        val view = LayoutInflater.from(AppDelegate.getCurrentActivity())
            .inflate(R.layout.dialog_buy_multiple, null, false)
        val btnViewOffer = view.findViewById<Button>(R.id.btn_view_selected_offer)
        val txtAlertKoran = view.findViewById<TextView>(R.id.tvAlertKoran)
        val llAlert = view.findViewById<LinearLayout>(R.id.containerAlert)
        val offersContainer = view.findViewById<MyRadioGroup>(R.id.container_radio_offer)
        offers?.forEachIndexed { index, offer ->
            val offersView = LayoutInflater.from(AppDelegate.getCurrentActivity())
                .inflate(R.layout.layout_offer_radio, null, false)
            val radioBtnOffer = offersView.findViewById<RadioButton>(R.id.radio_btn_offer)
            val name = offersView.findViewById<TextView>(R.id.txt_offer_name)
            val normalPrice = offersView.findViewById<TextView>(R.id.txt_offer_normal_price)
            val price = offersView.findViewById<TextView>(R.id.txt_offer_price)
            val lineDash = offersView.findViewById<View>(R.id.line_gold)

            // Each row starts with the coloured line hidden. Only the offer whose id matches below
            // reveals it.
            lineDash?.visibility = View.INVISIBLE
            // For this offer id, the line and offer name are tinted with a colour taken from the
            // first three entries of colors.backgroundRGBA, used as red, green and blue.
            if (offer.offerId == 43103) {
                lineDash?.visibility = View.VISIBLE
                val goldColor: Int = Color.rgb(
                    offer?.colors?.backgroundRGBA?.get(0) as Int,
                    offer.colors?.backgroundRGBA?.get(1) as Int,
                    offer.colors?.backgroundRGBA?.get(2) as Int
                )
                lineDash?.setBackgroundColor(goldColor)
                name?.setTextColor(goldColor)

            }

            // Only the first offer, at index 0, starts checked.
            radioBtnOffer?.isChecked = index == 0
            // Tapping the row forwards to its radio button, as in the payment list.
            offersView?.setOnClickListener {
                radioBtnOffer?.performClick()
            }

            name?.text = offer.offerName
            // The struck-through normal price is shown only when a discount price string is
            // non-blank, isDiscount is true and the layout has the view. Otherwise that view keeps
            // whatever visibility the layout gives it.
            if (offer.discountPriceIDR.isNotBlank() && offer.isDiscount == true && normalPrice != null) {
                // The "Rp" string is the currency code and priceIDR is the value. The resulting
                // text is wrapped in a StrikethroughSpan through the format extension.
                val spannable = SpannableString(
                    Formatter.currencyFromString(
                        currencyCode = "Rp",
                        value = offer.priceIDR
                    )
                ).format(
                    StrikethroughSpan()
                )
                normalPrice.text = spannable
                normalPrice.visibility = View.VISIBLE
            }

            // This overload receives the whole offer, so Formatter picks the amount to show. It
            // runs for every offer, discounted or not.
            price?.text = Formatter.currencyFromString(
                currencyCode = "Rp",
                offer = offer
            )
            offersContainer?.addView(offersView)
        }

        // The alert row appears only when itemType is 3, and its message includes brandName.
        if (itemType == 3) {
            llAlert?.visibility = View.VISIBLE
            txtAlertKoran?.text =
                "*Anda bebas mengunduh $brandName selama 1 Bulan terhitung dari tanggal pembelian"
        }

        btnViewOffer?.setOnClickListener {
            // Reads the selection when the button is tapped, not when the view is built. If the
            // group is null, index 0 is used. If offers is null, a default Offers() is passed
            // instead.
            listener?.onSelected(offers?.get(offersContainer?.selectedPosition ?: 0) ?: Offers())
        }

        return view
    }

    /**
     *  Construct layout of Login partner option dialog
     *
     * @param partner
     * @param listener
     */

    fun getPartnerLoginDialog(
        partner: Partner,
        listener: DialogPartnerLoginListener
    ): View {
        // Builds a login form for one partner. The login button packs the typed credentials into a
        // PartnerLogin.
        val view = LayoutInflater.from(AppDelegate.getCurrentActivity())
            .inflate(R.layout.dialog_login_partner, null, false)
        val imgPartnerLogo = view.findViewById<ImageView>(R.id.img_partner_logo)
        val txtTitle = view.findViewById<TextView>(R.id.txt_login_title)
        val tiedEditTextUsername = view.findViewById<TextInputEditText>(R.id.txt_input_edt_username)
        val tiedEditTextPass = view.findViewById<TextInputEditText>(R.id.txt_input_edt_password)
        val btnLogin = view.findViewById<Button>(R.id.btn_login)

        // Uses an empty string when the partner has no imageUrl.
        GlideImageLoader().load(
            AppDelegate.getCurrentActivity()!!,
            imgPartnerLogo,
            partner.imageUrl ?: ""
        )
        // The title comes from the partner_login_title string resource, with the partner's name
        // inserted as its argument.
        txtTitle?.text =
            AppDelegate.getCurrentActivity()?.getString(
                R.string.partner_login_title,
                partner.name
            )
        // The username and password are read at click time, so they hold whatever is typed when
        // the button is pressed. partnerId falls back to 0 when it is null.
        btnLogin?.setOnClickListener {
            listener.onButtonLoginClicked(
                PartnerLogin(
                    email = tiedEditTextUsername?.text.toString(),
                    password = tiedEditTextPass?.text.toString(),
                    partnerId = partner.partnerId ?: 0
                )
            )
        }

        return view
    }

    /**
     * Disable the login button while partner login is in progress
     *
     * @param layout
     * @param onProgress
     */
    fun setPartnerLoginProcess(layout: View?, onProgress: Boolean) {
        // Pass true while a login request runs and false when it ends. The button is enabled
        // exactly when onProgress is false.
        layout?.findViewById<Button>(R.id.btn_login)?.isEnabled = !onProgress
    }

    /**
     * Show the error card with the given message
     *
     * @param layout
     * @param errorMessage
     */
    fun setPartnerLoginError(layout: View?, errorMessage: String? = null) {
        // Does nothing for a null layout. The error card is only ever made visible here and never
        // hidden, and a null message clears the error text.
        layout?.let {
            val cardErrorMessage = it.findViewById<CardView>(R.id.card_error_message)
            val txtErrorMessage = it.findViewById<TextView>(R.id.txt_error_message)
            cardErrorMessage?.visibility = View.VISIBLE
            txtErrorMessage?.text = errorMessage
        }
    }

    /**
     *  Construct layout of input cvv dialog
     *
     * @param cardNumber
     * @param expiration
     * @param listener
     */
    fun getInputCVVLayout(
        cardNumber: String,
        expiration: String,
        listener: OnPurchaseListener
    ): View {
        // Builds a CVV entry view. The pay button stays disabled until the typed CVV passes the
        // length check below.
        val view = LayoutInflater.from(AppDelegate.getCurrentActivity())
            .inflate(R.layout.dialog_input_cvv, null, false)
        val ivCardClose = view.findViewById<ImageView>(R.id.iv_close)
        val tvCardNumber = view.findViewById<TextView>(R.id.tv_card_number)
        val tvCardExpiration = view.findViewById<TextView>(R.id.tv_card_expiration)
        val etCardCvv = view.findViewById<EditText>(R.id.et_card_cvv)
        val btnPayWithCard = view.findViewById<Button>(R.id.btn_pay)
        tvCardNumber?.text = cardNumber
        tvCardExpiration?.text = expiration
        // Starts disabled because the CVV field starts empty. Only the text watcher below can
        // enable it.
        btnPayWithCard?.isEnabled = false
        btnPayWithCard?.setOnClickListener {
            // Passes an empty string if the CVV field is missing.
            listener.onButtonPayClicked(etCardCvv?.text?.toString() ?: "")
        }

        ivCardClose?.setOnClickListener {
            listener.onCancelClicked()
        }

        etCardCvv?.afterTextChanged {
            // Example: "12" leaves pay disabled, "123" enables it, and three spaces stay disabled
            // because the text is blank. No upper length limit is checked here.
            btnPayWithCard?.isEnabled = it.isNotBlank() && it.length >= 3
        }

        return view
    }

    /**
     *  Construct layout of Credit card delete confirmation dialog
     *
     * @param cardNumber
     * @param expiration
     * @param cardLogo
     * @param listener
     */
    fun getDeleteConfirmationDialog(
        cardNumber: String,
        expiration: String,
        @DrawableRes cardLogo: Int,
        listener: DialogDeleteListener
    ): View {
        // Shows the card's number, expiry and logo, with separate delete and close callbacks.
        val view = LayoutInflater.from(AppDelegate.getCurrentActivity())
            .inflate(R.layout.dialog_delete_credit_card, null, false)
        val ivCardClose = view.findViewById<ImageView>(R.id.iv_close)
        val tvCardNumber = view.findViewById<TextView>(R.id.tv_card_number)
        val ivCardLogo = view.findViewById<ImageView>(R.id.iv_card_logo)
        val tvCardExpiration = view.findViewById<TextView>(R.id.tv_card_expiration)
        val btnDelete = view.findViewById<Button>(R.id.btn_delete)
        tvCardNumber?.text = cardNumber
        tvCardExpiration?.text = expiration
        // cardLogo must be a drawable resource id, as the @DrawableRes annotation requires.
        ivCardLogo?.setImageResource(cardLogo)
        ivCardClose?.setOnClickListener {
            listener.onCancelClicked()
        }

        btnDelete?.setOnClickListener {
            listener.onButtonDeleteClicked()
        }

        return view
    }

    /**
     *  Construct layout of Detail Subscription dialog
     *
     * @param subscription
     * @param renewalDetailText
     * @param renewalStatusText
     * @param renewalTermsText
     * @param listener
     */
    fun getSubscriptionDialog(
        subscription: Subscription,
        renewalDetailText: String,
        renewalStatusText: String,
        renewalTermsText: String,
        listener: OnStopRenewalClickListener
    ): View {
        // Fills the subscription summary. Auto-renewal details and the stop-renewal action appear
        // only when the subscription auto-renews.
        val view = LayoutInflater.from(AppDelegate.getCurrentActivity())
            .inflate(R.layout.dialog_subscription_detail, null, false)
        val ivCardClose = view.findViewById<ImageView>(R.id.iv_close)
        val tvSubscriptionName = view.findViewById<TextView>(R.id.tv_subscription_name)
        val tvSubscriptionPrice = view.findViewById<TextView>(R.id.tv_subscription_price)
        val tvAvailabilityDate = view.findViewById<TextView>(R.id.tv_availability_date)
        val cvAutoRenewal = view.findViewById<CardView>(R.id.cv_auto_renewal)
        val tvPaymentMethod = view.findViewById<TextView>(R.id.tv_payment_method)
        val tvEmail = view.findViewById<TextView>(R.id.tv_email)
        val dividerUser = view.findViewById<View>(R.id.divider_user)
        val tvAutoRenewalDetail = view.findViewById<TextView>(R.id.tv_auto_renewal_detail)
        val dividerDetail = view.findViewById<View>(R.id.divider_detail)
        val tvStopAutoRenewal = view.findViewById<TextView>(R.id.tv_stop_auto_renewal)
        tvSubscriptionName?.text = subscription.subscriptionName ?: ""
        tvSubscriptionPrice?.text = subscription.getPricePerMonth()
        tvAvailabilityDate?.text = subscription.getExpiryDate()
        // isAutoRenewal() drives the visibility of the renewal card, both dividers, the stop link
        // and the detail text.
        cvAutoRenewal?.visibility =
            if (subscription.isAutoRenewal()) View.VISIBLE else View.GONE
        tvPaymentMethod?.text = subscription.paymentName ?: ""
        tvEmail?.text = subscription.username ?: ""
        dividerUser?.visibility =
            if (subscription.isAutoRenewal()) View.VISIBLE else View.GONE
        dividerDetail?.visibility =
            if (subscription.isAutoRenewal()) View.VISIBLE else View.GONE
        tvStopAutoRenewal?.visibility =
            if (subscription.isAutoRenewal()) View.VISIBLE else View.GONE

        // renewalDetailText is treated as a format string whose three placeholders take, in order,
        // the status text, the expiry date and the terms text. Locale.US keeps the formatting
        // independent of the device locale.
        val formatedString = String.format(
            Locale.US,
            renewalDetailText,
            renewalStatusText,
            subscription.getExpiryDate(),
            renewalTermsText
        )
        // Each range starts at the first occurrence of its substring. Example: if "A" and "T" are
        // formatted into "Status A, see T", the status range is 7 to 8 and the terms range is 14
        // to 15. If the same text also occurs earlier in the template, the span lands on that
        // earlier copy instead.
        val fStart = formatedString.indexOf(renewalStatusText)
        val fEnd = fStart + renewalStatusText.length
        val fStart1 = formatedString.indexOf(subscription.getExpiryDate())
        val fEnd1 = fStart1 + subscription.getExpiryDate().length
        val fStart2 = formatedString.indexOf(renewalTermsText)
        val fEnd2 = fStart2 + renewalTermsText.length
        // SpannableStringBuilder lets several spans be attached to one formatted string.
        val spannableString = SpannableStringBuilder(formatedString)
        // The status and the expiry date are bolded. The terms range is coloured blue and also
        // made clickable.
        spannableString.setSpan(StyleSpan(Typeface.BOLD), fStart, fEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), fStart1, fEnd1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(AppDelegate.getCurrentActivity()!!, R.color.blue)), fStart2, fEnd2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Tapping the terms text opens TCsAndPrivacyPolicyActivity with the
        // "pref.TCsAndPrivacyPolicy" extra set to "terms". The current activity is looked up again
        // at tap time.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(AppDelegate.getCurrentActivity()!!, TCsAndPrivacyPolicyActivity::class.java)
                intent.putExtra("pref.TCsAndPrivacyPolicy", "terms")
                AppDelegate.getCurrentActivity()!!.startActivity(intent)
            }
        }, fStart2, fEnd2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvAutoRenewalDetail?.visibility =
            if (subscription.isAutoRenewal()) View.VISIBLE else View.GONE

        // The text is set as SPANNABLE so the spans are kept.
        tvAutoRenewalDetail?.setText(spannableString, TextView.BufferType.SPANNABLE)
        // LinkMovementMethod is what lets the TextView pass taps to the ClickableSpan. Without it
        // the terms link would not respond.
        tvAutoRenewalDetail?.movementMethod = LinkMovementMethod.getInstance()

        ivCardClose?.setOnClickListener {
            listener.onCancelClicked()
        }

        tvStopAutoRenewal?.setOnClickListener {
            // Sends a default Renewal() when the subscription has no renewal object, so the
            // listener always receives a non-null value.
            listener.onStopRenewalClicked(subscription.renewal ?: Renewal())
        }

        return view
    }

    /**
     * Callback for the offers dialog's confirm button, which receives the chosen offer.
     */
    interface OnSelectDisplayOffers {
        fun onSelected(offer: Offers)
    }
}
