/*
 * Shows a checkout screen for one offer described by the CheckoutParams in the launching Intent,
 * and drives the purchase through NewCheckoutViewModel. onCreate parses the params, passes them to
 * the view model, fills the title, image and price views by offer type, then wires the buy, back
 * and referral controls. Results come back from the view model through LiveData and a StateFlow. A
 * purchase id triggers an analytics event and a WorkManager job, the loading state toggles the buy
 * button, and payment outcomes appear as toasts. checkoutParams must be set before bindOffer and
 * the buy handler read it.
 */
package com.torberio.scoop.presentation.checkout

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.await
import com.torberio.scoop.core.extensions.formatToIndonesianCurrency
import com.torberio.scoop.core.extensions.hasDiscount
import com.torberio.scoop.core.extensions.mapCatalogDiscountPrice
import com.torberio.scoop.core.extensions.mapCatalogPrice
import com.torberio.scoop.core.extensions.mapDiscountPercentage
import com.torberio.scoop.core.extensions.orFalse
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.data.utils.workManager.PendingPurchaseWorker
import com.torberio.scoop.databinding.ActivityCheckoutBinding
import com.torberio.scoop.domain.config.EnvConfig
import com.torberio.scoop.domain.model.PremiumPackageType
import com.torberio.scoop.domain.model.params.CheckoutParams
import com.torberio.scoop.presentation.referral.ReferralCodeDialogFragment
import com.torberio.scoop.presentation.uikit.extension.launchRepeatOnResumed
import com.torberio.scoop.presentation.uikit.extension.loadImage
import com.torberio.scoop.presentation.uikit.extension.loadImageProduct2
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager
import unnamed.StringResources
import unnamed.GramediaLightTheme
import unnamed.PaymentStateObserver
import unnamed.ExpiredDateUpdater
import unnamed.showGeneralErrorBottomSheet

/**
 * Hilt fills the injected fields during super.onCreate, so firebaseAnalyticsManager and userPref
 * are usable only after that call.
 */
@AndroidEntryPoint
class CheckoutActivity : Hilt_CheckoutActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later view
     * reference points at the hierarchy on screen.
     */
    internal val binding by lazy { ActivityCheckoutBinding.inflate(layoutInflater) }

    companion object {
        @JvmStatic
        fun start(context: Context, checkoutParams: CheckoutParams){
            // The extra key must match the key onCreate reads back. CheckoutParams travels as a
            // Parcelable.
            val intent = Intent(context, CheckoutActivity::class.java)
                .putExtra("checkoutParams", checkoutParams)
            context.startActivity(intent)
        }
    }

    /**
     * Scoped to this activity, so the same instance survives configuration changes while the
     * activity views are rebuilt.
     */
    internal val viewModel: NewCheckoutViewModel by viewModels()

    @Inject
    lateinit var firebaseAnalyticsManager: FirebaseAnalyticsManager

    @Inject
    lateinit var userPref: UserPreferences

    /**
     * Stays null until onCreate parses the intent, and remains null if the extra is missing. In
     * that case the analytics calls that read it do nothing.
     */
    internal var checkoutParams: CheckoutParams? = null

    /**
     * Runs in a standalone IO scope that is not tied to the lifecycle, so the tracking call can
     * finish after the activity is gone.
     */
    internal fun logPurchaseEvent() = CoroutineScope(Dispatchers.IO).launch {
        checkoutParams?.let { firebaseAnalyticsManager.trackPurchase(it) }
    }

    // Queues a background check of the pending purchase, retried linearly every 10 minutes.
    internal suspend fun schedulePendingPurchaseWorker(checkoutOrderId: Long) {
        // Backoff applies only when the worker asks for a retry. With LINEAR the delay grows by 10
        // minutes per attempt: 10, then 20, then 30. The shared tag finds all such jobs, and the
        // order-id tag finds one. The id also travels as input data under "checkoutOrderId".
        val request = OneTimeWorkRequestBuilder<PendingPurchaseWorker>()
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.MINUTES)
            .addTag("pending-purchase")
            .addTag(checkoutOrderId.toString())
            .setInputData(Data.Builder().putLong("checkoutOrderId", checkoutOrderId).build())
            .build()
        // await suspends until WorkManager accepts the request, so this must run inside a
        // coroutine, as the purchase observer does.
        WorkManager.getInstance(applicationContext).enqueue(request).await()
    }

    private fun setupProductLabels() {
        // Keeps the composition until the activity lifecycle is destroyed, not merely until the
        // view detaches.
        binding.composeProductLabels.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        binding.composeProductLabels.setContent {
            // Collects cartItems only while the lifecycle is at least STARTED. It starts from an
            // empty list, so the labels render before the first emission.
            val products = viewModel.cartItems.collectAsStateWithLifecycle(emptyList())
            GramediaLightTheme {
                CheckoutProductLabels(
                    products = products.value
                )
            }
        }
    }

    private fun bindOffer(checkoutParams: CheckoutParams) {
        // Types 1 and 2 show the product image with labels, and 2 swaps name and author. Type 4
        // hides the secondary title and takes its image from the package name. Any other value
        // shows the plain image without labels.
        when (checkoutParams.offerType) {
            1 -> {
                with(binding) {
                    tvPrimaryTitle.text = checkoutParams.name
                    tvSecondaryTitle.text = checkoutParams.author
                    setupProductLabels()
                    ivItem.loadImageProduct2(checkoutParams.image, checkoutParams.isAudioSummary.orFalse())
                }
            }

            2 -> {
                with(binding) {
                    tvPrimaryTitle.text = checkoutParams.author
                    tvSecondaryTitle.text = checkoutParams.name
                    setupProductLabels()
                    ivItem.loadImageProduct2(checkoutParams.image, checkoutParams.isAudioSummary.orFalse())
                }

                // Only types 2 and 4 request offer details. Type 1 and other values never do.
                viewModel.getOfferDetails(checkoutParams.offerId)
            }

            4 -> {
                with(binding) {
                    tvSecondaryTitle.setGone()
                    tvPrimaryTitle.text = checkoutParams.name
                    // The image depends on checkoutParams.name, not on checkoutParams.image.
                    ivItem.loadImage(PremiumPackageType.getTypeByName(checkoutParams.name).imageResId)
                }
                viewModel.getOfferDetails(checkoutParams.offerId)
            }

            else -> {
                with(binding) {
                    tvPrimaryTitle.text = checkoutParams.name
                    tvSecondaryTitle.text = checkoutParams.author
                    ivItem.loadImage(checkoutParams.image)
                }
            }
        }

        val priceIdr = checkoutParams.priceIdr
        val discountPriceIdr = checkoutParams.discountPriceIdr
        // Example: priceIdr 100000 and discountPriceIdr 75000 take this branch, and valueDiscount
        // is 25000, shown through the minus_discount string.
        val isDiscounted = hasDiscount(priceIdr, discountPriceIdr)
        if (isDiscounted) {
            binding.tvPriceDiscount.text = mapCatalogDiscountPrice(priceIdr, discountPriceIdr)
            binding.tvPercentageDiscount.text = mapDiscountPercentage(priceIdr, discountPriceIdr)
            binding.tvPriceDiscount.setVisible()
            binding.tvPercentageDiscount.setVisible()
            // OR keeps the flags already set and adds strikethrough.
            binding.tvPriceDiscount.paintFlags = binding.tvPriceDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            val valueDiscount = priceIdr - discountPriceIdr
            binding.tvValueDiscount.text = getString(StringResources.minus_discount, valueDiscount.formatToIndonesianCurrency())
        } else {
            binding.tvPriceDiscount.setGone()
            binding.tvPercentageDiscount.setGone()
        }
        // The same string fills both the item line and the total, so the total equals this single
        // item's price. An applied referral code does not change it here.
        val itemPrice = mapCatalogPrice(priceIdr, discountPriceIdr)

        binding.tvItemPrice.text = itemPrice
        // Always the undiscounted price, whether or not a discount applies.
        binding.tvValuePrice.text = priceIdr.formatToIndonesianCurrency()
        binding.tvValueTotal.text = itemPrice

    }

    /**
     * When a code is applied, shows the code and the cancel link, hides the arrow, and disables
     * the row. An empty code with false returns the row to its entry state.
     */
    private fun setReferralCode(code: String, isReferralCodeApplied: Boolean) {
        with(binding) {
            tvCancelReferralCode.setVisibleOrGone(isReferralCodeApplied)
            tvReferralCode.setVisibleOrGone(isReferralCodeApplied)
            ivArrow.setVisibleOrGone(!isReferralCodeApplied)
            tvReferralCode.text = if (isReferralCodeApplied) code else ""
            clReferralCode.isEnabled = !isReferralCodeApplied
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Receives the activity before the params are parsed, so it does not depend on them.
        viewModel.setupBillingManager(this)

        try {
            // On API 34 and up the typed overload is used. Older versions use the untyped call
            // with a safe cast, which yields null for a wrong type.
            checkoutParams = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                intent.getParcelableExtra("checkoutParams", CheckoutParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("checkoutParams") as? CheckoutParams
            }

            // A missing or unreadable extra becomes an exception, so it lands in the catch block
            // below.
            val params = checkoutParams
                ?: throw IllegalStateException("offer checkoutParams can't be null")
            viewModel.setCheckoutParams(params)
            bindOffer(params)

        } catch (e: Exception) {
            // Staging builds show the raw exception text. Other builds show a generic message. The
            // sheet's callback finishes the activity.
            val message =
                if (EnvConfig.isStaging()) e.message.orEmpty()
                else getString(StringResources.error_get_offer)
            showGeneralErrorBottomSheet(message, inflater = layoutInflater) {
                finish()
            }
        }

        // These listeners are wired even when parsing failed. With null params, the buy button
        // takes the non-premium path.
        with(binding ) {
            btnBuy setAnimatedOnClickListener {
                // Type 4 logs premium events and every other type logs audiosummary events. Both
                // paths end in getVaToken.
                if (checkoutParams?.offerType == 4) {
                    firebaseAnalyticsManager.logEvent("click_checkout_payment_premium")
                    firebaseAnalyticsManager.logEvent(
                        "click_checkout_button",
                        "product_type" to "premium"
                    )

                    viewModel.getVaToken()

                    return@setAnimatedOnClickListener
                } else {
                    firebaseAnalyticsManager.logEvent("click_checkout_payment")
                    firebaseAnalyticsManager.logEvent(
                        "click_checkout_button",
                        "product_type" to "audiosummary"
                    )

                    if (userPref.isAllowedNewCheckoutJourney() && viewModel.isDeepLinkCheckout) {
                        viewModel.getVaToken()
                    } else {
                        viewModel.getVaToken()
                    }

                }
            }

            ivBack setAnimatedOnClickListener {
                finish()
            }

            clReferralCode setAnimatedOnClickListener {
                val sheet = ReferralCodeDialogFragment()
                // The callback updates the view model but not the row. The row is redrawn only
                // through setReferralCode, which the referralCodeState collector calls.
                sheet.setOnResultCode {
                    showCustomToast(getString(StringResources.referral_success))
                    viewModel.setReferralCode(it)
                    sheet.dismiss()
                }
                sheet.show(supportFragmentManager, "UseReferralCodeBottomSheet")

            }

            tvCancelReferralCode setAnimatedOnClickListener {
                // Resets the row at once instead of waiting for the state collector, then clears
                // the code in the view model.
                setReferralCode(code = "", isReferralCodeApplied = false)
                viewModel.resetReferralCode()
            }
        }


        // Each emitted order id logs the purchase and schedules a worker. lifecycleScope cancels a
        // pending enqueue if the activity is destroyed first.
        viewModel.purchaseLiveData.observe(this) { checkoutOrderId ->
            logPurchaseEvent()
            lifecycleScope.launch {
                schedulePendingPurchaseWorker(checkoutOrderId)
            }
        }
        // Disabling the button while a request runs stops repeated taps from starting parallel
        // requests.
        viewModel.loadingLiveData.observe(this) { isLoading ->
            binding.btnBuy.isEnabled = !isLoading
        }
        launchRepeatOnResumed {
            viewModel.referralCodeState.collect {
                setReferralCode(it.code, it.isApplied)
            }
        }
        viewModel.errorLiveData.observe(this) { message ->
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }

        val expiredDateUpdater = ExpiredDateUpdater(this)
        viewModel.offerDuration.observe(this) { expiredDateUpdater(it) }

        val paymentStateObserver = PaymentStateObserver(this)
        viewModel.paymentResultEvents.observe(this) { paymentStateObserver(it) }

        // Every result except PollingTimeout shows its message. Failed and Error stay longer, and
        // PollingTimeout shows nothing.
        viewModel.paymentResults.observe(this) { result ->
            when (result) {

                is PaymentResult.Success -> {
                    Toast.makeText(this, result.message, Toast.LENGTH_SHORT).show()
                }

                is PaymentResult.Pending -> {
                    Toast.makeText(this, result.message, Toast.LENGTH_SHORT).show()
                }

                is PaymentResult.Failed -> {
                    Toast.makeText(this, result.message, Toast.LENGTH_LONG).show()
                }

                is PaymentResult.Cancelled -> {
                    Toast.makeText(this, result.message, Toast.LENGTH_SHORT).show()
                }

                is PaymentResult.PollingTimeout -> {

                }

                is PaymentResult.Error -> {
                    Toast.makeText(this, result.message, Toast.LENGTH_LONG).show()
                }
            }
        }

        // Sent with the value 1 on every onCreate, including recreation after a configuration
        // change. Nothing is sent if the params failed to load.
        CoroutineScope(Dispatchers.IO).launch {
            checkoutParams?.let { firebaseAnalyticsManager.trackAddToCart(it, 1) }
        }
    }

}
