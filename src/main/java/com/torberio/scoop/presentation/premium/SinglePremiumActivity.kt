/*
 * Shows one premium package: its banner, a paged grid of the catalog items it holds, and a bottom
 * bar with the price and a buy button. onCreate registers the view model observers first and then
 * builds the views, which starts paging keyed by the package slug. When premiumData arrives, the
 * package matching selectedSlug is picked, its ownership is checked and the bottom bar is filled
 * in. The buy button opens checkout when the user is logged in and opens login otherwise. The view
 * model's singlePremiumBanner must be set before creation, because argsData reads it.
 */
package com.torberio.scoop.presentation.premium

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.MenuItem
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.torberio.scoop.R
import com.torberio.scoop.core.extensions.hasDiscount
import com.torberio.scoop.core.extensions.mapCatalogDiscountPrice
import com.torberio.scoop.core.extensions.mapCatalogPrice
import com.torberio.scoop.core.extensions.mapDiscountPercentage
import com.torberio.scoop.core.extensions.orZero
import com.torberio.scoop.data.remote.responses.common.offer.OffersPackage
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.data.utils.state.common.LoaderState
import com.torberio.scoop.databinding.ActivityPremiumSingleBinding
import com.torberio.scoop.presentation.checkout.CheckoutActivity
import com.torberio.scoop.domain.model.params.CheckoutParams
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.login.LoginActivity
import com.torberio.scoop.presentation.premium.adapter.PremiumPagerAdapter
import com.torberio.scoop.presentation.premium.viewModel.PremiumViewModel
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.utils.animation.HideHeaderOnScrollRecyclerView
import com.torberio.scoop.presentation.utils.appextensions.calculateNumberOfGridColumn
import com.torberio.scoop.presentation.utils.appextensions.emptyString
import com.torberio.scoop.presentation.utils.appextensions.setMargins
import com.torberio.scoop.presentation.utils.appextensions.showGeneralErrorBottomSheet
import com.torberio.scoop.presentation.utils.recyclerView.RecyclerViewDecorator
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SinglePremiumActivity : Hilt_SinglePremiumActivity() {
    private val binding by lazy { ActivityPremiumSingleBinding.inflate(layoutInflater) }
    private val viewModel: PremiumViewModel by viewModels()
    private val catalogAdapter by lazy { PremiumPagerAdapter() }
    /**
     * Computed once from an integer resource; the layout manager and the spacing decorator both
     * use this value, so their column counts match.
     */
    private val columnCount by lazy { calculateNumberOfGridColumn(resources.getInteger(R.integer.item_catalog)) }
    /**
     * Lazy and cached. Its first read is the banner load in initView, so a null banner throws
     * there, while the activity is still being created.
     */
    private val argsData by lazy {
        viewModel.singlePremiumBanner ?: throw IllegalStateException("Single premium data is null")
    }
    /**
     * Registered as a field initializer so it exists before the activity starts. The result
     * callback is empty, so checkout does not resume by itself after login.
     */
    private val requiredLoginActivityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { }

    @Inject
    lateinit var userPref: UserPreferences

    companion object {
        const val KEY_INTENT_SINGLE_PREMIUM = "key_intent_single_premium"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // handleContainerBottom stops the price shimmer that initView starts. LiveData only
        // delivers once the activity is started, which is after onCreate, so the start always
        // comes before the stop.
        initObserver()
        initView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow is sent through the back dispatcher, and the super result is still
            // returned.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    private fun initView() {
        setupToolbar()
        binding.apply {
            // The banner URL is the media base URL joined directly to the high-res path, with a
            // gray placeholder shown while it loads.
            Glide.with(ivPremiumBanner)
                .load(argsData.mediaBaseUrl.plus(argsData.imageHighRes))
                .placeholder(R.color.gray_background)
                .into(ivPremiumBanner)

            setupRecyclerView()

            // Initial label only; handleContainerBottom rewrites it once ownership is known.
            btnBuy.text = getString(R.string.buy_premium_single, argsData.name)
            shimmerPrice.startShimmer()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            // An empty title leaves only the up arrow in the toolbar.
            title = emptyString()
        }
    }

    private fun setupRecyclerView() {
        lifecycleScope.launch {
            // collectLatest drops an unfinished submit when new PagingData arrives. The coroutine
            // ends when the lifecycle is destroyed.
            viewModel.getItemPremiumCatalog(argsData.slug).collectLatest { data ->
                catalogAdapter.submitData(data)
            }
        }
        binding.rvPremium.apply {
            adapter = catalogAdapter
            layoutManager = GridLayoutManager(baseContext, columnCount)
            addItemDecoration(
                RecyclerViewDecorator(
                    columnCount,
                    resources.getInteger(R.integer.spacing_4),
                    false,
                    context,
                )
            )

            // On hide, the bottom bar slides down by its own height, read when the animation
            // starts; on show it returns to translation 0.
            addOnScrollListener(object : HideHeaderOnScrollRecyclerView() {
                override fun show() {
                    binding.containerBottom.animate().translationY(0f).setInterpolator(AccelerateInterpolator(1.5f)).start()
                }

                override fun hide() {
                    binding.containerBottom.animate().translationY(binding.containerBottom.height.toFloat()).setInterpolator(DecelerateInterpolator(1.5f)).start()
                }
            })
        }
        // The clicked item's value is passed to the detail screen under the slug key.
        catalogAdapter.setOnContentClickListener {
            val intent = Intent(this, DetailProductActivity::class.java)
            intent.putExtra("key_intent_detail_slug", it)
            startActivity(intent)
        }
        addLoadState()
        addOnEmptyData()
    }

    private fun initObserver(){
        with(viewModel) {
            state.observe(this@SinglePremiumActivity) {
                // The same loading overlay is also toggled by the paging load-state listener, so
                // whichever update fires last decides whether it shows.
                binding.viewLoading.root.isVisible = it is LoaderState.ShowLoading
            }
            error.observe(this@SinglePremiumActivity){ error ->
                error?.let{
                    Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show()
                }
            }
            networkError.observe(this@SinglePremiumActivity){
                // A null value counts as false, so the no-internet view stays hidden.
                binding.viewNoInternet.root.isVisible = it == true
            }

            premiumData.observe(this@SinglePremiumActivity){
                // singleOrNull gives null when zero or several packages match the slug. The prices
                // then fall back to zero, and ownership is looked up with a null id.
                selectedPremium.value = it.singleOrNull { premium -> selectedSlug.value == premium.slug }
                isPremiumActive.value = listOwnedPremiumId.contains(selectedPremium.value?.id?.toInt())
                handleContainerBottom()
            }
        }
    }

    private fun addLoadState(){
        catalogAdapter.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.Loading || loadState.append is LoadState.Loading) {
                binding.viewLoading.root.isVisible = true
            } else {
                binding.viewLoading.root.isVisible = false
                // When several states have failed, append wins over prepend, and prepend over
                // refresh. Only that one error is logged before the error sheet is shown.
                val errorState = when {
                    loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                    loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                    loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                    else -> null
                }
                errorState?.let {
                    Timber.e("onStateError: ${it.error.message}")
                    showGeneralErrorBottomSheet(
                        getString(R.string.text_something_wrong_happen_title),
                        getString(R.string.text_something_wrong_happen_description),
                        layoutInflater
                    )
                }
            }
        }
    }

    private fun addOnEmptyData(){
        lifecycleScope.launch {
            catalogAdapter.loadStateFlow.collectLatest { loadStates ->
                if (loadStates.refresh is LoadState.NotLoading) {
                    val isNotEmpty = catalogAdapter.itemCount > 0
                    binding.rvPremium.isVisible = isNotEmpty
                    binding.viewEmptyCatalog.root.isVisible = catalogAdapter.itemCount < 1

                    binding.viewEmptyCatalog.tvTitleNotFound.text =
                        getString(R.string.text_premium_catalog_empty)
                }
            }
        }
    }

    private fun handleContainerBottom(){
        binding.apply {
            shimmerPrice.stopShimmer()
            tvTotalPrice.setVisible()
            val selectedData = viewModel.selectedPremium.value
            // A missing selection or price becomes 0 through orZero.
            val originalPrice = selectedData?.priceIdr.orZero()
            val discountPrice = selectedData?.discountPriceIdr.orZero()
            val hasDiscount = hasDiscount(originalPrice, discountPrice)

            if(hasDiscount){
                tvPriceDiscount.text = mapCatalogDiscountPrice(originalPrice, discountPrice)
                tvPercentageDiscount.text = mapDiscountPercentage(originalPrice, discountPrice)

                tvPriceDiscount.setVisible()
                tvPercentageDiscount.setVisible()

                // The strike-through flag is only ever added. In the no-discount branch the view
                // is hidden rather than having the flag cleared.
                tvPriceDiscount.paintFlags = tvPriceDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                tvPriceDiscount.setGone()
                tvPercentageDiscount.setGone()
            }

            tvTotalPrice.text = mapCatalogPrice(originalPrice, discountPrice)

            // A null duration becomes empty. A duration equal to the 30-day or 365-day package
            // label is swapped for the one-month or one-year text; anything else is shown
            // unchanged.
            tvDuration.text = selectedData?.duration.orEmpty().let { duration ->
                when (duration) {
                    getString(R.string.text_package_30_days) -> getString(R.string.text_one_month)
                    getString(R.string.text_package_365_days) -> getString(R.string.text_one_year)
                    else -> duration
                }
            }

            // A margin of 4 is used only while the percentage badge is visible, and 0 otherwise.
            val marginTvDuration = if(tvPercentageDiscount.isVisible) 4 else 0
            tvDuration.setMargins(marginTvDuration)

            btnBuy.apply {
                // Each premiumData emission sets this listener again, replacing the previous one.
                setOnClickListener {
                    setupCheckout()
                }
                // A null isPremiumActive counts as not owned, so the button stays enabled with the
                // buy text.
                isEnabled = viewModel.isPremiumActive.value != true
                text = getString(
                    if(viewModel.isPremiumActive.value == true) R.string.text_package_already_active else R.string.buy_premium_single,
                    argsData.name)
            }

        }
    }

    private fun setupCheckout(){
        val data = viewModel.selectedPremium.value
        // The discount price, or 0 when absent, is the total sent both in the offer and as the
        // detail's discount price.
        val totalPrice = data?.discountPriceIdr.orZero()
        val offersPackage = OffersPackage(
            totalPrice,
            0.0,
            0.0,
            data?.id?.toInt() ?: 0,
            data?.name.orEmpty(),
            2,
            data?.priceIdr ?: 0.0,
            0.0,
            data?.priceUsd ?: 0.0
        )
        // The slug fills both cover-image fields, and the description is left blank.
        val detailData = DetailProductResponse(
            description = emptyString(),
            discountPriceIdr = totalPrice,
            discountPriceUsd = 0.0,
            name = data?.name.orEmpty(),
            id = data?.id.orEmpty(),
            priceIdr = data?.priceIdr ?: 0.0,
            priceUsd = data?.priceUsd ?: 0.0,
            imageHighRes = data?.slug.orEmpty(),
            imageNormal  = data?.slug.orEmpty()
        )

        // Login is checked when the button is tapped, not when the screen opens.
        if(userPref.getIsLogin()){
            // All three extras describe the same selection: the offer, a detail stub, and
            // CheckoutParams copied from the offer's id, name, type and prices.
            val checkoutActivity = Intent(
                this, CheckoutActivity::class.java
            ).putExtra("key_intent_checkout_offer", offersPackage)
            .putExtra("key_intent_checkout_detail_product", detailData)
            // CheckoutActivity reads its offer as checkoutParams.
            .putExtra("checkoutParams", with(offersPackage) { CheckoutParams(offerId, offerName, offerTypeId, priceIdr = priceIdr, discountPriceIdr = discountPriceIdr) })
            startActivity(checkoutActivity)
        } else {
            val requiredLoginIntent = Intent(
                this, LoginActivity::class.java
            ).putExtra("key_intent_login_previous_page", "LoginActivity")
            // Started through the launcher, but since its callback does nothing, the user returns
            // here and must tap buy again.
            requiredLoginActivityLauncher.launch(requiredLoginIntent)
        }
    }
}
