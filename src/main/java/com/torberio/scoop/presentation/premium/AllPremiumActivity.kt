/*
 * Shows every premium package in a swipeable pager and, below it, a paged grid of catalog items
 * for the package currently selected. The view model's premiumData fills the pager. A page change
 * writes that page's slug into selectedSlug and then starts collecting the catalog for it, so the
 * slug must be set before premiumCatalog runs. The buy and benefit listeners are attached only
 * once package data has arrived. Loading, error, offline and empty states are driven both by view
 * model LiveData and by the catalog adapter's load states.
 */
package com.torberio.scoop.presentation.premium

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import androidx.paging.LoadState
import com.torberio.scoop.R
import com.torberio.scoop.data.remote.responses.category.premium.banner.PremiumPackageResponse
import com.torberio.scoop.data.remote.responses.common.offer.OffersPackage
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.data.utils.state.common.LoaderState
import com.torberio.scoop.databinding.ActivityPremiumAllBinding
import com.torberio.scoop.presentation.checkout.CheckoutActivity
import com.torberio.scoop.domain.model.params.CheckoutParams
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.login.LoginActivity
import com.torberio.scoop.presentation.premium.adapter.PremiumPackageAdapter
import com.torberio.scoop.presentation.premium.adapter.PremiumPagerAdapter
import com.torberio.scoop.presentation.premium.bottomSheet.BottomSheetPremiumBenefitDialogFragment
import com.torberio.scoop.presentation.premium.viewModel.PremiumViewModel
import com.torberio.scoop.presentation.uikit.extension.capitalizeEachLetter
import com.torberio.scoop.presentation.utils.appextensions.calculateNumberOfGridColumn
import com.torberio.scoop.presentation.utils.appextensions.emptyString
import com.torberio.scoop.presentation.utils.appextensions.showGeneralErrorBottomSheet
import com.torberio.scoop.presentation.utils.customView.viewPager.ViewPager2ViewHeightAnimator
import com.torberio.scoop.presentation.utils.recyclerView.RecyclerViewDecorator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class AllPremiumActivity : Hilt_AllPremiumActivity() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityPremiumAllBinding.inflate(layoutInflater) }

    private val viewModel: PremiumViewModel by viewModels()
    /**
     * The adapter gets the view model itself rather than a list.
     */
    private val premiumPackageAdapter by lazy { PremiumPackageAdapter(viewModel) }
    private val catalogAdapter by lazy { PremiumPagerAdapter() }

    private val columnCount by lazy {
        calculateNumberOfGridColumn(resources.getInteger(R.integer.item_catalog))
    }

    /**
     * Optional package name used to open the pager on a specific package instead of the first one.
     */
    private val argsData: String? by lazy { intent?.getStringExtra(KEY_INTENT_ALL_PREMIUM) }

    // The login result is not used; the launcher only opens the login screen.
    private val requiredLoginActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /**
     * Every page selection goes to onSwipeViewPager, which is what triggers the catalog load for
     * that page.
     */
    private val registerOnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            onSwipeViewPager(position)
        }
    }

    @Inject
    lateinit var userPref: UserPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initObserver()
        initView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Home is routed through the back dispatcher, and the item still falls through to
                // super.
                onBackPressedDispatcher.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initView() {
        setupToolbar()
        setupRecyclerView()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = emptyString()
        }
    }

    private fun initObserver() {
        viewModel.run {
            // The overlay is visible only for ShowLoading, so any other state hides it.
            state.observe(this@AllPremiumActivity) { loaderState ->
                binding.viewLoading.root.isVisible = loaderState is LoaderState.ShowLoading
            }

            error.observe(this@AllPremiumActivity) { message ->
                message?.let {
                    Timber.d("$TAG-onResponseError: $it")
                    this@AllPremiumActivity.showGeneralErrorBottomSheet(
                        getString(R.string.text_something_wrong_happen_title),
                        getString(R.string.text_something_wrong_happen_description),
                        layoutInflater
                    )
                }
            }

            networkError.observe(this@AllPremiumActivity) { isError ->
                binding.viewNoInternet.root.isVisible = isError ?: false
            }

            premiumData.observe(this@AllPremiumActivity) {
                setupViewPager(it)
            }
        }
    }

    private fun setupViewPager(data: List<PremiumPackageResponse>) {
        // first() throws NoSuchElementException on an empty list, so past this line size is at
        // least 1. postValue sets the slug asynchronously on the main thread, unlike the direct
        // assignment in onSwipeViewPager.
        val slugs = data.first().slug
        viewModel.selectedSlug.postValue(slugs)
        binding.run {
            val viewPager = viewPagerPremium.apply {
                adapter = premiumPackageAdapter
                // Keeps every package page built instead of recreating pages on swipe. For
                // example, 3 packages give a limit of 3.
                offscreenPageLimit = data.size
            }

            ViewPager2ViewHeightAnimator().setViewPager2(viewPager)
            viewPager.registerOnPageChangeCallback(registerOnPageChangeCallback)

            premiumPackageAdapter.setData(data)
            dotIndicator.attachTo(viewPager)

            // Listeners are attached here rather than in initView, so buy and benefit clicks only
            // work after package data has loaded.
            setupAction()

            argsData?.let { name ->
                val index = data.indexOfFirst { it.name == name }
                if (index >= 0) viewPagerPremium.setCurrentItem(index, false)
            }
        }
    }

    private fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(baseContext, columnCount)
        binding.rvPremium.apply {
            adapter = catalogAdapter
            this.layoutManager = layoutManager
            addItemDecoration(
                RecyclerViewDecorator(
                    columnCount,
                    resources.getInteger(R.integer.spacing_4),
                    false,
                    context
                )
            )
        }

        // A tapped catalog item opens the product detail screen with that item's slug.
        catalogAdapter.setOnContentClickListener { slugs ->
            val intent = Intent(this, DetailProductActivity::class.java)
                .putExtra("key_intent_detail_slug", slugs)
            startActivity(intent)
        }

        // Both load-state hooks are attached before any data is submitted, so the first refresh is
        // already observed.
        addLoadState()
        addOnEmptyData()
    }

    private fun setupAction() {
        premiumPackageAdapter.setOnBuyClickListener {
            // Only the IDR discount comes from the package. The USD discount and all point prices
            // are fixed at 0.0, and the type id is fixed at 2.
            val offersPackage = OffersPackage(
                discountPriceIdr = it.discountPriceIdr,
                discountPriceUsd = 0.0,
                discountPricePoint = 0.0,
                offerId = it.id.toInt(),
                offerName = it.name.capitalizeEachLetter(),
                offerTypeId = 2,
                priceIdr = it.priceIdr,
                pricePoint = 0.0,
                priceUsd = it.priceUsd
            )

            val detail = DetailProductResponse(
                discount = it.discountName,
                discountPriceIdr = it.discountPriceIdr,
                name = it.name,
                id = it.id,
                priceIdr = it.priceIdr,
                priceUsd = it.priceUsd,
                slug = it.slug,
                tierCode = it.tierCode
            )

            // Logged-in users go straight to checkout with the offer, the product detail and the
            // derived checkout params. Others are sent to login, and the purchase is not resumed
            // afterwards.
            if (userPref.getIsLogin()) {
                startActivity(
                    Intent(this, CheckoutActivity::class.java)
                        .putExtra("key_intent_checkout_offer", offersPackage)
                        .putExtra(
                            "key_intent_checkout_detail_product",
                            detail
                        )
                        // CheckoutActivity reads its offer as checkoutParams.
                        .putExtra("checkoutParams", with(offersPackage) { CheckoutParams(offerId, offerName, offerTypeId, priceIdr = priceIdr, discountPriceIdr = discountPriceIdr) })
                )
            } else {
                requiredLoginActivityLauncher.launch(
                    Intent(this, LoginActivity::class.java)
                        .putExtra(
                            "key_intent_login_previous_page",
                            "LoginActivity"
                        )
                )
            }
        }

        premiumPackageAdapter.setOnBenefitClickListener {
            // The clicked package value is passed straight into the sheet's constructor.
            val fragment = BottomSheetPremiumBenefitDialogFragment(it)
            fragment.show(
                supportFragmentManager,
                "BottomSheetPremiumBenefitDialogFragment"
            )
        }
    }

    private fun premiumCatalog() {
        // Each call launches a new collection. collectLatest cancels the previous submitData when
        // a new page of data arrives within the same collection.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.getItemPremiumCatalog(
                    checkNotNull(viewModel.selectedSlug.value) { "Slugs cannot null" }
                )
                    .collectLatest {
                        catalogAdapter.submitData(it)
                    }
            }
        }
    }

    private fun addLoadState() {
        binding.run {
            catalogAdapter.addLoadStateListener { loadState ->
                if (loadState.refresh is LoadState.Loading || loadState.append is LoadState.Loading) {
                    viewLoading.root.isVisible = true
                } else {
                    viewLoading.root.isVisible = false

                    // Only one error is reported per callback, picked in the order append,
                    // prepend, refresh. For example, if both append and refresh failed, the append
                    // error is logged.
                    val errorState = when {
                        loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                        loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                        loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                        else -> null
                    }

                    errorState?.let {
                        Timber.d("$TAG-onStateError: ${it.error.message}")
                        this@AllPremiumActivity.showGeneralErrorBottomSheet(
                            getString(R.string.text_something_wrong_happen_title),
                            getString(R.string.text_something_wrong_happen_description),
                            layoutInflater
                        )
                    }
                }
            }
        }
    }

    private fun addOnEmptyData() {
        binding.run {
            lifecycleScope.launch {
                catalogAdapter.loadStateFlow.collectLatest { state ->
                    if (state.refresh is LoadState.NotLoading) {
                        // The list and the empty view are exclusive. An itemCount of 0 shows only
                        // the empty view, and 1 or more shows only the list.
                        rvPremium.isVisible = catalogAdapter.itemCount > 0
                        viewEmptyCatalog.root.isVisible = catalogAdapter.itemCount < 1
                        viewEmptyCatalog.tvTitleNotFound.text =
                            getString(R.string.text_premium_catalog_empty)
                    }
                }
            }
        }
    }

    private fun onSwipeViewPager(position: Int) {
        // Guards positions that listSlug cannot serve yet, for example page 2 selected while
        // listSlug holds 2 slugs. The selection is then logged and ignored.
        if (position >= viewModel.listSlug.size) {
            Timber.tag("onSwipeViewPager").d("position $position out of bounds")
            return
        }
        viewModel.selectedSlug.value = viewModel.listSlug[position]
        premiumCatalog()
    }

    /**
     * Combined pixel height of the toolbar and header. It is 0 for either view until that view has
     * been laid out.
     */
    fun getViewPagerHeight(): Int = binding.run { toolbar.height + containerHeader.height }

    companion object {
        val TAG = this::class.java.simpleName
        const val KEY_INTENT_ALL_PREMIUM = "key_intent_all_premium"
    }
}
