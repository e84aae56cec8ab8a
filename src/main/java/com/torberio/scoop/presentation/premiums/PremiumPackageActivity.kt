/*
 * Shows the premium packages as tabs over a non-swipeable ViewPager2, with one
 * ItemPremiumPackageFragment per package and a corporate entry appended at the end, and fills a
 * collapsing header and a footer for whichever package is selected. Each list from
 * viewModel.packagesState passes through addCorporatePackage into handleData, which builds the
 * pages and tabs. Selecting a page calls viewModel.setSelectedPackage, and the selectedPackage
 * flow then drives handleSelectedPackage. The buy button calls viewModel.validatePackage, whose
 * one-shot result reaches handleValidation, which opens checkout or shows a dialog. Search-view
 * listeners hide or restore the header, tabs and footer and send each query to searchViewModel.
 */
package com.torberio.scoop.presentation.premiums

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.torberio.scoop.R
import com.torberio.scoop.databinding.ActivityPremiumPackageBinding
import com.torberio.scoop.domain.model.params.CheckoutParams
import com.torberio.scoop.domain.model.premiums.PremiumPackageUiModel
import com.torberio.scoop.domain.model.premiums.validation.PackageValidationType
import com.torberio.scoop.domain.model.premiums.validation.ValidationOfferUiModel
import com.torberio.scoop.presentation.checkout.CheckoutActivity
import com.torberio.scoop.presentation.uikit.extension.launchRepeatOnCreated
import com.torberio.scoop.presentation.uikit.extension.loadImage
import com.torberio.scoop.presentation.uikit.extension.loadImageBanner
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone
import com.torberio.scoop.presentation.uikit.extension.showInformationVerticalDialog
import com.torberio.scoop.presentation.uikit.extension.showToastErrorMessage
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.LoadResult2
import com.torberio.scoop.presentation.utils.appextensions.toast
import com.torberio.scoop.presentation.profile.historyTransaction.adapter.HistoryTransactionTabViewPagerAdapter as ViewPagerAdapter

@AndroidEntryPoint
class PremiumPackageActivity : Hilt_PremiumPackageActivity() {

    /**
     * Lazy, so inflation happens on first use in setContentView, and every later access reaches
     * views of that same inflated layout.
     */
    private val binding: ActivityPremiumPackageBinding by lazy {
        ActivityPremiumPackageBinding.inflate(layoutInflater)!!
    }

    private val viewModel: PremiumPackageViewModel by viewModels()

    private val searchViewModel: SearchPackageItemViewModel by viewModels()

    /**
     * Read once from the launching intent. It is empty when the no-name start overload was used,
     * and an empty value turns off tab pre-selection in handleData.
     */
    private val initialName: String by lazy {
        intent.getStringExtra(EXTRA_NAME).orEmpty()
    }

    /**
     * Holds the last list given to handleData, corporate entry included, so handleValidation can
     * turn a slug into a tab position.
     */
    private var packages: List<PremiumPackageUiModel> = emptyList()

    /**
     * The search view's own close button, shown while the query is not empty.
     */
    private val btnCancelSearch: View by lazy {
        binding.searchCollection.findViewById(androidx.appcompat.R.id.search_close_btn)
    }

    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /**
     * Adds at lastIndex + 1, which is the end, so the corporate entry always becomes the last tab.
     * The given list is changed in place and a read-only copy is returned. The caller passes
     * it.toMutableList(), so the emitted list stays untouched. Because one item is always added,
     * handleData never receives an empty list from this path.
     */
    private fun addCorporatePackage(packages: MutableList<PremiumPackageUiModel>): List<PremiumPackageUiModel> {
        packages.add(
            packages.lastIndex + 1, PremiumPackageUiModel(
                999,
                "Corporate",
                "Corporate",
                "",
                "",
                false,
                "",
                "",
                "",
                0.0,
                0.0,
                "",
                R.drawable.ic_header_corporate,
                getString(R.string.corporate_package_desc),
                false,
                true,
            )
        )
        return packages.toList()
    }

    companion object {
        private const val EXTRA_NAME = "name"

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, PremiumPackageActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * The name is matched case-insensitively as a substring of package names in handleData,
         * and the first matching tab is selected.
         */
        @JvmStatic
        fun start(context: Context, name: String) {
            val intent = Intent(context, PremiumPackageActivity::class.java)
                .putExtra(EXTRA_NAME, name)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Initialize ViewModel
        viewModel.init()

        // Two collectors run side by side. Every packagesState emission rebuilds the pager from
        // scratch through handleData, while selectedPackage updates only the header and footer.
        launchRepeatOnCreated {
            launch {
                viewModel.packagesState.collect {
                    handleData(addCorporatePackage(it.toMutableList()))
                }
            }
            launch {
                viewModel.selectedPackage.collect { handleSelectedPackage(it) }
            }
        }

        // Only unhandled content produces a toast, but the shimmer, tabs and footer are hidden on
        // every emission, including ones whose content was already consumed.
        viewModel.message.observe(this@PremiumPackageActivity, {
            it.getContentIfNotHandled()?.let { message -> toast(message) }

            binding.shimmerView.setGone()
            binding.tabLayout.setGone()
            binding.containerFooter.setGone()
        })

        viewModel.validation.observe(this) {
            // The event carries a pair that is split into the validation result and the package
            // that was checked.
            it.getContentIfNotHandled()?.let { (result, pkg) -> handleValidation(result, pkg) }
        }

        binding.tvTitlePage.setOnClickListener { finish() }

        // A local shared by the listener closures below. It holds the running search so that each
        // text change can cancel the one before it.
        var searchJob: Job? = null
        // Three cases. Gaining focus hides tabs and header, collapses the app bar with animation
        // and jumps to page 0 without animation. Losing focus while the close button shows,
        // meaning a non-empty query, brings back shimmer, tabs and header. Losing focus with an
        // empty query expands the app bar. The footer is hidden in every case, and only
        // onQueryTextChange with empty text shows it again.
        binding.searchCollection.setOnQueryTextFocusChangeListener { _, hasFocus ->


            if (hasFocus) {
                // When the search view has focus, collapse the AppBar
                binding.shimmerView.hideShimmer()
                binding.tabLayout.setGone()
                binding.containerHeader.setGone()
                binding.appbar.setExpanded(false, true)
                binding.viewPager.setCurrentItem(
                    0, false
                )
            } else if (btnCancelSearch.visibility == View.VISIBLE) {
                binding.shimmerView.showShimmer(true)
                binding.tabLayout.setVisible()
                binding.containerHeader.setVisible()
            } else {
                // When the search view loses focus, expand the AppBar
                binding.appbar.setExpanded(true, true)
                binding.tvTitlePage.visibility = View.VISIBLE
            }
            binding.containerFooter.setGone()
        }


        binding.searchCollection.setOnCloseListener {
            // Setting an empty query fires onQueryTextChange with empty text, and that branch
            // restores the header, tabs, footer and title.
            binding.searchCollection.setQuery("", false)
            binding.searchCollection.clearFocus()
            // Return false so the SearchView still performs its default close action
            false
        }

        binding.searchCollection.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {

                // Returning false leaves submission to the SearchView's default handling, since
                // searching already happens on every text change.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {

                // A null and an empty query are treated alike, and both restore the non-search
                // layout.
                if (newText.orEmpty().isEmpty()) {
                    btnCancelSearch.setGone()
                    binding.containerHeader.setVisible()
                    binding.tabLayout.setVisible()
                    binding.containerFooter.setVisible()
                    binding.tvTitlePage.visibility = View.VISIBLE
                } else {
                    btnCancelSearch.setVisible()
                    binding.containerHeader.setGone()
                    binding.tabLayout.setGone()
                    binding.containerFooter.setGone()
                    binding.tvTitlePage.visibility = View.GONE
                }

                // Cancel the previous search before starting a new one
                searchJob?.cancel()
                // Runs in lifecycleScope, so a pending search is also cancelled when the activity
                // is destroyed.
                searchJob = lifecycleScope.launch {
                    searchViewModel.searchBook(newText.orEmpty())
                }

                return false
            }
        })


    }

    /**
     * Returns early on an empty list and leaves the shimmer running. Otherwise tab titles come
     * from simpleName, while each fragment receives the full name under the "packageName"
     * argument, with matching order so tab i shows page i.
     */
    private fun handleData(packages: List<PremiumPackageUiModel>): Unit = with(binding) {

        if (packages.isEmpty()) return
        val tabs = packages.map { it.simpleName }
        val pkgs = packages.map { it.name }

        this@PremiumPackageActivity.packages = packages
        val fragments = arrayListOf<Fragment>()

        for (pkg in pkgs) {
            val fragment = ItemPremiumPackageFragment()
            fragment.arguments = bundleOf("packageName" to pkg)
            fragments.add(fragment)
        }

        val adapter = ViewPagerAdapter(
            supportFragmentManager,
            lifecycle,
            fragments
        )

        viewPager.run {
            this.adapter = adapter
            // Swiping is off, so pages change only through tab taps or a tab selected in code.
            isUserInputEnabled = false
            offscreenPageLimit = 1
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Load the selected package into ViewModel
                    val selectedPackage = packages.getOrNull(position)
                    if (selectedPackage != null) {
                        viewModel.setSelectedPackage(selectedPackage)
                    }
                }
            })
        }

        // The mediator links tab taps to pager pages and titles each tab by position from the tabs
        // list.
        TabLayoutMediator(
            tabLayout, viewPager
        ) { tab, position -> tab.text = tabs[position] }.attach()

        shimmerView.stopShimmer()
        tabLayout.setVisible()
        containerHeader.setVisible()

        // Pre-select package if name was provided
        if (initialName.isNotEmpty()) {
            // Takes the first package whose name contains the extra. For example, with "gold" the
            // tab "Gold Premium" matches before a later "Gold Plus".
            val index = pkgs.indexOfFirst {
                it.contains(initialName, ignoreCase = true)
            }
            if (index != -1) {
                // Posted, so the selection runs after the mediator's tabs are in place. Selecting
                // the tab moves the pager, which fires onPageSelected and updates the selected
                // package.
                tabLayout.post { tabLayout.getTabAt(index)?.select() }
            } else {
                // With no match, only a warning is logged and the pager stays on its current page.
                Timber.w("Selected package not found in items: $initialName")
            }
        }
    }

    private fun handleSelectedPackage(pkg: PremiumPackageUiModel) = with(binding) {
        containerFooter.setVisible()
        
        // Load image
        pkg.imageRes?.let {
            val drawable = ivHeader.loadImage(it)
            if (drawable == null) {
                ivHeader.loadImageBanner(pkg.image)
            }
        } ?: ivHeader.loadImageBanner(pkg.image)

        // Load description
        tvDescPremium.text = pkg.description

        // Load price
        tvTotalPrice.text = pkg.packagePrice

        // Load duration
        tvDuration.text = when {
            // Substring checks run in order. For example, "30 days" shows the one-month string,
            // "365 days" shows the one-year string, and "90 days" falls through to "/90 days".
            pkg.duration.contains("30", ignoreCase = true) -> getString(R.string.duration_one_month)
            pkg.duration.contains("365", ignoreCase = true) -> getString(R.string.duration_one_year)
            else -> "/${pkg.duration}"
        }
        // The left padding is 4 pixels when tvPercentageDiscount is visible at this moment,
        // otherwise 0.
        tvDuration.setPadding(
            if (tvPercentageDiscount.visibility == View.VISIBLE) 4 else 0, 0, 0, 0
        )

        // Handle corporate package
        if (pkg.isCorporatePackage) {
            groupPrice.setGone()
        } else if (pkg.hasDiscount) {
        // Load discount if enabled
            tvPriceDiscount.text = pkg.discountPrice
            tvPercentageDiscount.text = pkg.discountPercentage
            // An OR keeps the existing paint flags and adds strike-through.
            tvPriceDiscount.paintFlags = tvPriceDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            groupPrice.setVisible()
        } else {
            tvTotalPrice.setVisible()
            tvDuration.setVisible()
            tvPriceDiscount.setGone()
            tvPercentageDiscount.setGone()
        }

        // The corporate entry swaps the book list label and the search box for the corporate title
        // and description.
        tvBookList.setVisibleOrGone(!pkg.isCorporatePackage)
        tvTitleCorporate.setVisibleOrGone(pkg.isCorporatePackage)
        tvDescCorporate.setVisibleOrGone(pkg.isCorporatePackage)
        searchCollection.setVisibleOrGone(!pkg.isCorporatePackage)

        // Configure collapsing toolbar based on package type
        val isCorporate = pkg.isCorporatePackage
        // Corporate pins the header, and non-corporate scrolls it with parallax. The params are
        // assigned back so the view applies the new mode.
        val layoutParams = llCollapse.layoutParams as CollapsingToolbarLayout.LayoutParams
        layoutParams.collapseMode = if (isCorporate) {
            CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN
        } else {
            CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX
        }
        llCollapse.layoutParams = layoutParams

        val collapsingLayoutParams =
            collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        // Flags of 0 stop the collapsing toolbar from scrolling at all for corporate. Otherwise it
        // scrolls away, stays collapsed until the content reaches the top, and re-enters
        // collapsed.
        collapsingLayoutParams.scrollFlags = if (!isCorporate) {
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED
        } else {
            0
        }
        collapsingToolbar.layoutParams = collapsingLayoutParams

        val appBarParams = appbar.layoutParams as CoordinatorLayout.LayoutParams
        // The behavior is null if the app bar uses another behavior type, and then dragging is
        // left as it is. The callback set here replaces any earlier one, so the last selected
        // package decides.
        val behavior = appBarParams.behavior as? AppBarLayout.Behavior
        behavior?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return !isCorporate
            }
        })

        if (isCorporate) {
            // Expanded at once, without animation, because the corporate header can no longer be
            // scrolled or dragged open.
            appbar.setExpanded(true, false)
        }

        // Setup buy button
        val buyButton = binding.btnBuyPackage

        buyButton.setAnimatedOnClickListener {
            // Tapping does nothing for the corporate package, even though its button reads "call
            // us".
            // The pick is first checked against the buyer's active packages; the checkout opens
            // once it is valid.
            if (!pkg.isCorporatePackage) {
                // The button stays disabled and loading stays visible until handleValidation
                // receives the result.
                buyButton.isEnabled = false
                loadingView.setVisible()
                viewModel.validatePackage(pkg)
            }
        }
        // Owned packages get a disabled button. The label checks corporate first, so the corporate
        // entry reads "call us" even if marked owned.
        buyButton.isEnabled = !pkg.isOwned
        buyButton.text = getString(
            when {
                pkg.isCorporatePackage -> R.string.call_us
                pkg.isOwned -> R.string.package_already_active
                else -> R.string.subscribe_now
            }
        )
    }

    /**
     * On success the payload is cast to ValidationOfferUiModel. VALID opens checkout,
     * DOWNGRADE_INVALID shows an information dialog, and SAME_TIER_INVALID offers a jump to
     * another tab. Errors show a toast.
     */
    private fun handleValidation(result: LoadResult2, pkg: PremiumPackageUiModel) {
        // Every outcome, errors included, ends the busy state.
        binding.btnBuyPackage.isEnabled = true
        binding.loadingView.setGone()
        when (result) {
            is LoadResult2.Success -> when ((result.data as ValidationOfferUiModel).validationType) {
                PackageValidationType.VALID -> CheckoutActivity.start(
                    context = this,
                    checkoutParams = mapCheckoutParams(pkg)
                )
                PackageValidationType.DOWNGRADE_INVALID -> showInformationVerticalDialog(
                    title = getString(R.string.failed_buy_premium_title),
                    description = getString(R.string.failed_buy_premium_desc),
                    imageResource = R.drawable.ic_failed_buy_premium,
                    firstButtonText = getString(R.string.oke),
                )
                PackageValidationType.SAME_TIER_INVALID -> {
                    // The dialog's button moves to the full premium package's tab, when there is one.
                    val premiumIndex = packages.indexOfFirst { it.slug == "full-premium-package" }
                    showInformationVerticalDialog(
                        title = getString(R.string.buy_premium_instead_title),
                        description = getString(R.string.buy_premium_instead_desc),
                        imageResource = R.drawable.ic_same_tier,
                        firstButtonText = getString(R.string.move_to_premium_page),
                        firstButtonClicked = { binding.tabLayout.getTabAt(premiumIndex)?.select() },
                    )
                }
            }
            is LoadResult2.Error -> showToastErrorMessage(result.error)
        }
    }

    /**
     * Builds checkout parameters from the package's id, name and IDR prices, with the literal 4
     * passed as the third argument.
     */
    private fun mapCheckoutParams(
        pkg: PremiumPackageUiModel,
    ) = CheckoutParams(
        pkg.id, pkg.name, 4, priceIdr = pkg.priceIdr,
        discountPriceIdr = pkg.discountPriceIdr,
    )

}
