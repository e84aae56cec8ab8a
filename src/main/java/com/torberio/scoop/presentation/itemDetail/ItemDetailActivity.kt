/*
 * Shows one store item. It binds the view model to the layout, fills the title and cover from the
 * intent, and requests the full detail either by store entry or by bare id. It then reacts to the
 * view model's LiveData. Buying runs as two dialogs in turn: the offer list, whose choice goes
 * back through setSelectedOffer, and then the payment method list, whose checked button starts the
 * purchase. Observers are set before the request is sent.
 */
package com.torberio.scoop.presentation.itemDetail

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.R
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.customview.MyRadioGroup
import com.torberio.scoop.data.remote.model.content.Store
import com.torberio.scoop.data.remote.model.payment.Offers
import com.torberio.scoop.databinding.ActivityItemDetailBinding
import com.torberio.scoop.model.key.Preferences
import com.torberio.scoop.presentation.base.SCOOPBaseActivity
import com.torberio.scoop.presentation.description.DescriptionActivity
import com.torberio.scoop.presentation.offer.OfferAdapter
import com.torberio.scoop.util.DialogLayoutUtil

/**
 * Detail page of one store item. It is opened with the store entry ("pref.detail.store.offer") and
 * the cover drawn by the caller ("pref.detail.cover"), or with an item id alone
 * ("pref.detail.itemId", from a notification). The data comes from [ItemDetailViewModel].
 */
class ItemDetailActivity : SCOOPBaseActivity() {

    /**
     * The view model is taken from the app component on first access, which is the setVariable
     * call in onCreate.
     */
    private val viewModel: ItemDetailViewModel by lazy {
        AppDelegate.getAppComponent().itemDetailViewModel
    }

    private lateinit var binding: ActivityItemDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes right after super.onCreate and before any bound field is read.
        AppDelegate.getAppComponent().inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_item_detail)
        // Variable ids of ActivityItemDetailBindingImpl: 9 item, 10 itemName, 16 viewModel.
        binding.setVariable(16, viewModel)
        binding.lifecycleOwner = this
        // It is registered as a lifecycle observer, so the view model receives this activity's
        // lifecycle events.
        lifecycle.addObserver(viewModel)

        // This is null when the activity was opened with an item id only. The title then stays
        // empty until the detail arrives.
        val store = intent.getSerializableExtra(Preferences.keyIntentDetailStoreOffer) as Store?
        binding.setVariable(10, store?.title)
        // A missing extra, or bytes that do not decode to a bitmap, leave the cover as the layout
        // sets it.
        intent.getByteArrayExtra(Preferences.keyIntentDetailCover)?.let { bytes ->
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { binding.imgCover.setImageBitmap(it) }
        }

        binding.btnBuy.setOnClickListener { viewModel.onButtonBuyClicked() }
        binding.txtReadMore.setOnClickListener {
            // Taps made before the detail has loaded do nothing.
            val detail = viewModel.detail.value ?: return@setOnClickListener
            startActivity(Intent(this, DescriptionActivity::class.java).putExtra("pref.detail", detail))
        }
        observeData()

        if (store != null) {
            viewModel.requestItemDetail(store.id, store.href ?: "")
        } else {
            // Without the id extra, the request is made with 0.
            viewModel.requestItemDetail(intent.getLongExtra("pref.detail.itemId", 0L))
        }
    }

    private fun observeData() {
        // The loaded detail's name replaces the title taken from the store entry.
        viewModel.detail.observe(this) { detail ->
            if (detail != null) binding.setVariable(10, detail.name)
        }
        // The previous issues and recommendations carousels list their entries as the store's rows do.
        binding.rvPreviousIssues.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvRelatedItems.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Each new list gets a new adapter rather than an update to the old one.
        viewModel.previousIssues.observe(this) { items -> binding.rvPreviousIssues.adapter = OfferAdapter(items) }
        viewModel.recommendationItems.observe(this) { items -> binding.rvRelatedItems.adapter = OfferAdapter(items) }
        // A null value counts as false and hides the view.
        viewModel.isShowNoConnectionView.observe(this) { show ->
            binding.layoutNoConnection.visibility = if (show == true) View.VISIBLE else View.GONE
        }
        viewModel.errorMessage.observe(this) { message ->
            if (!message.isNullOrBlank()) Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
        viewModel.errorMessageRes.observe(this) { messageRes ->
            if (messageRes != null) Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()
        }
        // Buying a paid item: the reader picks one of its offers, then the payment method that pays for it.
        viewModel.displayOffers.observe(this) { offers ->
            val detail = viewModel.detail.value ?: return@observe
            // The variable is declared before the layout so the selection callback can dismiss the
            // dialog. It is assigned by show below, which runs before any choice can be made.
            var dialog: AlertDialog? = null
            val layout = DialogLayoutUtil().getDisplayOffersLayout(offers, object : DialogLayoutUtil.OnSelectDisplayOffers {
                override fun onSelected(offer: Offers) {
                    dialog?.dismiss()
                    viewModel.setSelectedOffer(offer.isFree, offer)
                }
            }, detail.itemType.id, detail.brand.name ?: "")
            dialog = AlertDialog.Builder(this)
                .setTitle(viewModel.getOfferDialogTitle(ForegroundColorSpan(ContextCompat.getColor(this, R.color.black_secondary))))
                .setView(layout)
                .show()
        }
        viewModel.paymentGateways.observe(this) { gateways ->
            val layout = DialogLayoutUtil().getPaymentMethodsLayout(gateways)
            // Continue starts the purchase with the id of the checked radio button. Cancel and
            // dismissing the dialog both call resetProductStatus.
            AlertDialog.Builder(this)
                .setTitle(R.string.payment_method)
                .setView(layout)
                .setPositiveButton(R.string.continue_payment) { _, _ ->
                    viewModel.startPurchase(layout.findViewById<MyRadioGroup>(R.id.radio_group).checkedRadioButtonId)
                }
                .setNegativeButton(R.string.cancel) { _, _ -> viewModel.resetProductStatus() }
                .setOnCancelListener { viewModel.resetProductStatus() }
                .show()
        }
    }
}
