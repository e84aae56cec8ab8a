/*
 * Binds a premium tab's layout to a PremiumOfferListViewModel and runs the purchase flow through
 * it. On view creation it sets up the grid and buy button, subscribes to the view model's items,
 * gateways and error messages, then asks for the offer's price and items. A buy tap hands the
 * offer to the view model, and a gateway list that arrives later starts the purchase with its
 * first entry.
 */
package com.torberio.scoop.presentation.premium

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.torberio.scoop.R
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.data.remote.model.detail.Detail
import com.torberio.scoop.data.remote.model.payment.Offers
import com.torberio.scoop.databinding.FragmentPremiumBinding
import com.torberio.scoop.model.key.Preferences
import com.torberio.scoop.presentation.adapter.GridItemAdapter
import com.torberio.scoop.presentation.itemDetail.ItemDetailActivity
import com.torberio.scoop.presentation.premiumOfferList.PremiumOfferListViewModel
import com.torberio.scoop.util.ViewUtil

/**
 * One tab of the premium offer list: the offer's price and buy button over the items the offer
 * holds. TabPremiumAdapter opens it with the tab's offer; without an offer the page stays empty.
 */
class PremiumFragment(private val offer: Offers? = null) : Fragment() {

    /**
     * Taken from the app component on first access and then kept for this fragment instance.
     */
    private val viewModel: PremiumOfferListViewModel by lazy {
        AppDelegate.getAppComponent().premiumOfferListViewModel
    }

    /**
     * Built once per fragment with an empty list; a tap sends the tapped item as the detail
     * screen's extra and ignores the callback's second argument.
     */
    private val itemAdapter = GridItemAdapter(ArrayList<Detail>()) { store, _ ->
        startActivity(
            Intent(requireContext(), ItemDetailActivity::class.java)
                .putExtra(Preferences.keyIntentDetailStoreOffer, store)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentPremiumBinding>(
            inflater, R.layout.fragment_premium, container, false
        )
        binding.setViewModel(viewModel)
        // Bound LiveData follows the view's lifecycle, so updates stop once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.rvPremiumItem.layoutManager = GridLayoutManager(
            requireContext(),
            ViewUtil.calculateNumberOfGridColumn(resources.getInteger(R.integer.grid_item_size))
        )
        binding.rvPremiumItem.adapter = itemAdapter
        // Each tab has its own view model: the tapped one hears the purchase manager's answers.
        binding.btnBuyPremium.setOnClickListener {
            // The listener is set before the buy call, so it is already in place for whatever that
            // call starts.
            viewModel.setTransactionListener()
            viewModel.onButtonBuyCLicked(offer)
        }

        observeData()
        offer?.let {
            viewModel.setButtonPriceProperties(it)
            viewModel.requestPremiumItems(it.offerId)
        }
        return binding.root
    }

    private fun observeData() {
        // Every emission clears and refills the grid instead of appending to it.
        viewModel.premiumItems.observe(viewLifecycleOwner) { items ->
            itemAdapter.resetAdapter()
            itemAdapter.addItems(items?.detailItems)
            itemAdapter.notifyDataSetChanged()
        }
        // Only one gateway is offered (see requestPaymentGateways), so the purchase starts with it.
        viewModel.paymentGateways.observe(viewLifecycleOwner) { gateways ->
            val gateway = gateways?.firstOrNull()
            // An empty gateway list, or a tab with no offer, starts nothing.
            if (gateway != null && offer != null) viewModel.startPurchase(gateway.id, offer)
        }
        viewModel.errorSnackBar.observe(viewLifecycleOwner) { message ->
            if (!message.isNullOrBlank()) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }
}
