/*
 * Runs the store home screen. It inflates the view binding, wires click handlers that open search,
 * show-all lists, promos, premium packages, partner pages and product details, and observes the
 * StoreViewModel LiveData to render banners, catalog sections, blog posts and the
 * pending-transaction reminder. Catalog sections go through renderListSection and
 * renderGridSection, which turn each SimpleState into a shimmer, a hidden section or a filled
 * list. The binding exists only between onCreateView and onDestroyView, so delayed callbacks read
 * _binding and stop when it is null. onResume refetches data and attaches the app bar listener
 * that onPause removes, and a first-load coach-mark tour starts half a second after the view is
 * created.
 */
package com.torberio.scoop.presentation.store

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.torberio.scoop.R
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.databinding.FragmentStoreBinding
import com.torberio.scoop.databinding.LayoutCoachMarkPackageBinding
import com.torberio.scoop.databinding.LayoutCoachMarkStreakBinding
import com.torberio.scoop.databinding.LayoutSectionItemStoreBinding
import com.torberio.scoop.databinding.LayoutSectionItemStoreGridBinding
import com.torberio.scoop.data.utils.state.common.SimpleState
import com.torberio.scoop.domain.model.blog.GramediaBlogPost
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.domain.model.recommendation.PersonalizedRecommendationSession
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.data.remote.responses.home.banners.HomepageBannersResponse
import com.torberio.scoop.data.remote.responses.home.banners.PremiumBannersResponse
import com.torberio.scoop.data.remote.model.content.Promo
import com.torberio.scoop.data.utils.enums.promo.PromoBannerType
import com.torberio.scoop.presentation.pendingTransaction.PendingTransactionActivity
import com.torberio.scoop.presentation.premiums.PremiumPackageActivity
import com.torberio.scoop.presentation.promo.AllPromoActivity
import com.torberio.scoop.presentation.promo.PromoActivity
import com.torberio.scoop.presentation.promo.PromoDetailActivity
import com.torberio.scoop.presentation.store.adapter.BannersAdapter
import com.torberio.scoop.presentation.store.adapter.PremiumBannersAdapter
import com.torberio.scoop.presentation.search.searchResult.SearchResultActivity
import com.torberio.scoop.presentation.uikit.extension.startOpenUrlInBrowser
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.torberio.scoop.presentation.library.allcontent.ConfigViewModel
import com.torberio.scoop.presentation.library.item.CollectionItemViewModel
import com.torberio.scoop.presentation.store.showAllOffer.ShowAllOfferActivity
import com.torberio.scoop.presentation.store.viewModel.StoreViewModel
import com.torberio.scoop.presentation.uikit.extension.dpToPx
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone
import com.torberio.scoop.presentation.uikit.extension.viewLifecycleObserve
import unnamed.toast
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.liulishuo.filedownloader.FileDownloader
import com.pelteno.insider.Insider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager
import unnamed.BlogPostAdapter
import unnamed.CollectionItemController
import unnamed.ContinueReadingAdapter
import unnamed.KeystoreVersionStore
import unnamed.ListDiffCallback
import unnamed.NestedScrollChangeListener
import unnamed.NumberedCatalogAdapter
import unnamed.PendingTransactionReminder
import unnamed.RefreshingObserver
import unnamed.RoundedRectangleShape
import unnamed.SpotlightAnimator
import unnamed.SpotlightTarget
import unnamed.StoreCollectionObserver
import unnamed.UiResult
import unnamed.WelcomeEventObserver
import androidx.recyclerview.widget.DiffUtil.calculateDiff
import com.torberio.scoop.core.extensions.orZero

/**
 * Hilt injects configPrefs and firebaseAnalyticsManager before onCreate and supplies the view
 * models behind the delegates. StoreViewModel and ConfigViewModel are scoped to this fragment,
 * while CollectionItemViewModel is shared with the host activity.
 */
@AndroidEntryPoint
class StoreFragment : Hilt_StoreFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. Callbacks that can fire outside that
     * window read this field instead of binding.
     */
    private var _binding: FragmentStoreBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so only code
     * running while the view exists may use it.
     */
    internal val binding: FragmentStoreBinding get() = _binding!!

    /**
     * Fragment-scoped, so it survives configuration changes and keeps its LiveData values when the
     * view is recreated from the back stack.
     */
    private val viewModel: StoreViewModel by viewModels()

    @Inject
    lateinit var configPrefs: KeystoreVersionStore

    @Inject
    lateinit var firebaseAnalyticsManager: FirebaseAnalyticsManager

    /**
     * Built in onViewCreated. onResume starts its download observation and onPause removes its
     * observers, so that pairing must be kept.
     */
    private var sectionHelper: CollectionItemController? = null
    internal var continueReadingAdapter: ContinueReadingAdapter? = null
    /**
     * Set only after setupCoachMark builds the tour successfully. onPause fades out a running tour
     * when the user leaves the screen.
     */
    private var coachMarkTour: SpotlightAnimator? = null
    /**
     * Held in a field so onPause removes the same instance that onResume added; passing a new
     * lambda each time would leave old listeners attached.
     */
    private val appBarOffsetListener =
        AppBarLayout.OnOffsetChangedListener { _, offset -> updateSwipeRefresh(offset) }

    /**
     * Obtained through activityViewModels, so it is shared with the host activity and outlives
     * this fragment's view.
     */
    internal val collectionItemViewModel: CollectionItemViewModel by activityViewModels()
    internal val configViewModel: ConfigViewModel by viewModels()

    /** True until the continue-reading row was shown for the first time. */
    internal var needsInitialLoad = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ADJUST_NOTHING stops the window from resizing or panning when the soft keyboard opens.
        // It is set on the activity window, so it affects the whole activity, not just this
        // fragment.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentStoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets up the download library with this context before sectionHelper starts observing
        // download state in onResume.
        FileDownloader.setup(requireContext())

        // The helper reports detail opens and toasts back through these lambdas. It receives
        // firstActivityResultLauncher, whose RESULT_OK triggers refreshAfterRestore; the launcher
        // is already registered because property initializers run at construction.
        sectionHelper = CollectionItemController(
            activity = this,
            pref = configPrefs,
            collectionItemViewModel = collectionItemViewModel,
            bookConfigViewModel = configViewModel,
            saveContract = firstActivityResultLauncher,
            onStartDetail = { openDetailProduct(it) },
            onShowToast = { requireContext().toast(it) },
        )
        binding.nestedScrollContent.setOnScrollChangeListener(
            NestedScrollChangeListener(fragment = this)
        )

        // The streak counter opens the free-books show-all list with no item type, the same
        // section type as the free content "show all".
        binding.tvStreaks.setAnimatedOnClickListener { view ->
            startShowAllOffer(
                sectionType = DiscoverSectionType.FreeBooks,
                title = getString(R.string.gramedia_content),
                itemType = null,
            )
        }

        // A tap on the search field opens the search screen with a fade-in transition instead of
        // letting the inline field take input.
        binding.etSearch.setOnClickListener {
            startActivity(SearchResultActivity.newIntent(requireContext()))
            activity?.overridePendingTransition(R.anim.fade_in, R.anim.nothing_change)
        }

        // Gaining focus opens the search screen too, here without the custom transition.
        binding.etSearch.setOnQueryTextFocusChangeListener { view, b ->
            if (b) {
                startActivity(SearchResultActivity.newIntent(requireContext()))
            }
        }

        binding.tvShowAllPremiumPackage.setAnimatedOnClickListener { view ->
            startShowAllOffer(
                itemType = null,
                sectionType = DiscoverSectionType.OwnedSubscriptions,
                title = getString(R.string.gramedia_premium_package),
            )
        }
        binding.layoutPopularBooks.tvShowAll.setAnimatedOnClickListener { view ->
            startShowAllOffer(
                sectionType = DiscoverSectionType.MostPopularBook,
                title = getString(R.string.title_popular_books),
                itemType = ItemType.BOOK,
            )
        }
        // News, magazine and new-release sections all use LatestItems; only the ItemType argument
        // tells the show-all page which kind to list.
        binding.layoutNewsToday.tvShowAll.setAnimatedOnClickListener { view ->
            startShowAllOffer(
                itemType = ItemType.NEWSPAPER,
                sectionType = DiscoverSectionType.LatestItems,
                title = getString(R.string.title_today_news),
            )
        }
        binding.layoutMagazineToday.tvShowAll.setOnClickListener {
            startShowAllOffer(
                sectionType = DiscoverSectionType.LatestItems,
                title = getString(R.string.title_magazine_this_month),
                itemType = ItemType.MAGAZINE,
            )
        }
        binding.layoutNewReleaseBook.tvShowAll.setOnClickListener {
            startShowAllOffer(
                sectionType = DiscoverSectionType.LatestItems,
                title = getString(R.string.title_new_release),
                itemType = ItemType.BOOK,
            )
        }
        // Uses the server-provided title when freeBooksTitle has a value. The section header below
        // reads the same LiveData, so the show-all page title matches the header.
        binding.layoutFreeContent.tvShowAll.setOnClickListener {
            startShowAllOffer(
                sectionType = DiscoverSectionType.FreeBooks,
                title = viewModel.freeBooksTitle.value ?: getString(R.string.title_free_content),
                itemType = null
            )
        }
        // Pull-to-refresh only asks the view model to reload. The spinner and the section states
        // change through the observers registered below.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        // A tap on a continue-reading item opens its detail page by slug.
        continueReadingAdapter = ContinueReadingAdapter().apply {
            listener = { item -> openDetailProduct(item.slug) }
        }

        val continueRecipes = binding.rvContinueReading
        // Fixed size plus a cache of 10 bound views avoids relayout and rebinding while scrolling
        // sideways. Nested scrolling is off, so this horizontal row does not pass scroll deltas to
        // the outer scroll view.
        continueRecipes.setHasFixedSize(true)
        continueRecipes.setItemViewCacheSize(10)
        continueRecipes.isNestedScrollingEnabled = false
        continueRecipes.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        continueRecipes.adapter = continueReadingAdapter

        val banner = binding.banner
        // Each banner image opens its own partner page.
        banner.ivGramediacom.setAnimatedOnClickListener {
            openPartnerPage("https://www.bookshop.example")
        }
        banner.ivMitraGramedia.setAnimatedOnClickListener {
            openPartnerPage("https://partner.bookshop.example/landing/")
        }
        banner.ivSocialHub.setAnimatedOnClickListener {
            openPartnerPage("https://socialhub.bookshop.example")
        }

        // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed and added again on the next onViewCreated. This way no emission writes into a
        // released binding.
        viewModel.apply {
            // Error, welcome and refreshing events are handled by observer objects that receive
            // the fragment and act on it.
            errorState.viewLifecycleObserve(viewLifecycleOwner, StoreCollectionObserver(this@StoreFragment))
            thirdLiveData.viewLifecycleObserve(viewLifecycleOwner, WelcomeEventObserver(this@StoreFragment))
            firstLiveData.viewLifecycleObserve(viewLifecycleOwner, ::handleBlogPost)
            secondLiveData.viewLifecycleObserve(viewLifecycleOwner, ::setupReminderPendingTransaction)
            // Pull-to-refresh is turned off while offline, and the no-connection view shows only then.
            offlineStatus.observe(viewLifecycleOwner) { isOffline ->
                binding.swipeRefreshLayout.isEnabled = !isOffline
                binding.viewNoInternet.root.setVisibleOrGone(isOffline)
            }
            // The banner row shows only while the latest state is Success, so Loading or Error
            // hide it even when banners were already shown.
            homepageBannersState.observe(viewLifecycleOwner) { state ->
                binding.banner.root.setVisibleOrGone(state is SimpleState.Success)
                if (state is SimpleState.Success) showPromoBanners(state.data as List<HomepageBannersResponse>)
            }
            premiumBannersState.observe(viewLifecycleOwner) { state ->
                // While reloading, and after a failed reload, packages already shown stay, as the
                // list sections' rows do.
                val shown = binding.rvPremiumPackage.adapter?.itemCount.orZero() != 0
                // Example: a first Loading with no adapter gives itemCount null, which orZero
                // turns into 0, so the container hides. After a Success with 3 packages, a later
                // Loading sees 3 and keeps the container shown.
                binding.containerPremiumPackage.setVisibleOrGone(state is SimpleState.Success || shown)
                if (state is SimpleState.Success) showPremiumPackages(state.data as List<PremiumBannersResponse>)
            }
            // Popular books and free content use the two-row horizontal grid renderer; news,
            // magazines and new releases use the list renderer.
            popularBooksState.observe(viewLifecycleOwner) { state ->
                renderGridSection(state, getString(R.string.title_popular_books), binding.layoutPopularBooks)
            }
            todayNewsState.observe(viewLifecycleOwner) { state ->
                renderListSection(state, getString(R.string.title_today_news), binding.layoutNewsToday)
            }
            magazineNewThisMonthState.observe(viewLifecycleOwner) { state ->
                renderListSection(
                    state,
                    getString(R.string.title_magazine_this_month),
                    binding.layoutMagazineToday,
                )
            }
            newReleaseBooksState.observe(viewLifecycleOwner) { state ->
                renderListSection(
                    state,
                    getString(R.string.title_new_release),
                    binding.layoutNewReleaseBook,
                )
            }
            freeContentsState.observe(viewLifecycleOwner) { state ->
                renderGridSection(
                    state = state,
                    title = freeBooksTitle.value ?: getString(R.string.title_free_content),
                    binding = binding.layoutFreeContent,
                    indexStart = true,
                )
                // Runs on every Success emission, not just the first.
                if (state is SimpleState.Success) {
                    onFreeContentSectionComplete()
                }
            }
            // The continue-reading row is visible only while pendingStateAlias holds a Success.
            pendingStateAlias.observe(viewLifecycleOwner) { state ->
                binding.rvContinueReading.setVisibleOrGone(state is SimpleState.Success<*>)
            }
            refreshingState.viewLifecycleObserve(viewLifecycleOwner, RefreshingObserver(this@StoreFragment))
        }

        // lifecycleScope follows the fragment, not its view, so the view may be gone after the 500
        // ms delay. The isAdded and _binding checks keep setupCoachMark from touching a destroyed
        // view.
        lifecycleScope.launch {
            delay(500)
            if (!isAdded || _binding == null) return@launch
            // isFirstLoad lives on the fragment instance, so recreating the view from the back
            // stack does not start the tour again. A new fragment instance starts with true.
            if (isFirstLoad) {
                isFirstLoad = false
                setupCoachMark()
            }
        }

        // Reports a home page visit through the Insider SDK each time the view is created,
        // including after a return from the back stack.
        Insider.Instance.visitHomePage()

        // Status observation starts once per view creation, while download observation is tied to
        // onResume and onPause.
        sectionHelper?.observeStatus()

        Firebase.crashlytics.log("store fragment opened")


        // These sections start hidden no matter what their observers render, because the
        // renderers only toggle child views.
        binding.composeAudioSummarySection.setVisibility(View.GONE)
        binding.layoutPopularBooks.root.setVisibility(View.GONE)
        binding.layoutFreeContent.root.setVisibility(View.GONE)
        // The recommendation container is visible from the start; the Compose screen set below
        // decides what it shows.
        binding.composeRecommendationSections.visibility = View.VISIBLE
        // DisposeOnViewTreeLifecycleDestroyed ties each composition to the fragment's view
        // lifecycle. The composition is therefore disposed in onDestroyView, not when the view
        // merely detaches from the window.
        binding.composeRecommendationSections.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        // The composable reads the shared collection and config view models directly and routes
        // item taps to openDetailProduct.
        binding.composeRecommendationSections.setContent {
            ScoopComposeTheme {
                HomeSectionV2Screen(
                    collectionItemViewModel = collectionItemViewModel,
                    configViewModel = configViewModel,
                    onItemClick = { slug -> openDetailProduct(slug) },
                )
            }
        }


        binding.composeSmartPinBanner.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeSmartPinBanner.setContent {
            ScoopComposeTheme {
                // Rotates through the banners with an interval of 3500; a tapped banner opens its
                // detail page by slug.
                SmartBannerCarousel(
                    banners = smartBannerDummyData,
                    onBannerClick = { banner -> openDetailProduct(banner.slug) },
                    interval = 3500,
                    filterText = "All Categories",
                )
            }
        }

        binding.composeRecommendedSection.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeRecommendedSection.setContent {
            ScoopComposeTheme {
                // A tapped recommendation passes its list position, so openRecommendedItem can
                // attach a one-based position to the detail session.
                FilterComposeScreen { product, position ->
                    openRecommendedItem(product, position)
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Paired with the removal in onPause, so the offset listener runs only while the fragment
        // is resumed.
        _binding?.appbar?.addOnOffsetChangedListener(
            appBarOffsetListener
        )
        // Sent on every resume, so returning from another activity counts as a new screen view.
        firebaseAnalyticsManager.sendAnalyticsScreen(
            screenName = "Store Home",
            screenClass = "StoreFragment"
        )
        // These fetches run on every resume, so changes made while the user was on another screen
        // show up on return.
        viewModel.fetchContinueReading()
        viewModel.refreshAfterRestore()
        viewModel.fetchPendingTransactions()
        // Started here and removed in onPause, so download callbacks reach the helper only while
        // the screen is in the foreground.
        sectionHelper?.observeDownloadState()
    }

    override fun onPause() {
        super.onPause()
        _binding?.appbar?.removeOnOffsetChangedListener(
            appBarOffsetListener
        )
        sectionHelper?.removeObservers()
        // Only fades a tour that was built; coachMarkTour stays null when setupCoachMark never ran
        // or failed.
        coachMarkTour?.fadeOut()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the view hierarchy be collected while the fragment stays on
        // the back stack. From here on, delayed code must read _binding.
        _binding = null
    }

    /**
     * Sets the state of [SwipeRefreshLayout] based on [offset] value of [AppBarLayout]
     * [offset] = 0 returns fully expanded [AppBarLayout]
     * else, [AppBarLayout] is collapsing/collapsed
     * */
    private fun updateSwipeRefresh(offset: Int) {
        // Example: the app bar collapsing to offset -120 while the content sits at scrollY 0
        // disables pull-to-refresh; returning to offset 0 enables it again. Nothing changes while
        // a refresh runs or the content is scrolled down, so a running refresh is not disabled
        // midway.
        _binding?.apply {
            if (!swipeRefreshLayout.isRefreshing && nestedScrollContent.scrollY == 0) {
                swipeRefreshLayout.isEnabled = offset == 0
            }
        }
    }

    /** The promo carousel: a banner-only promo opens its detail page, any other its items; "show all" lists every banner. */
    private fun showPromoBanners(banners: List<HomepageBannersResponse>) {
        // A new adapter is built and attached on every Success emission instead of updating the
        // previous one.
        val adapter = BannersAdapter()
        adapter.setData(banners)
        adapter.setOnContentClickListener { banner ->
            if (banner.bannerType == PromoBannerType.BANNER_ONLY.actionType) {
                startActivity(Intent(requireContext(), PromoDetailActivity::class.java)
                    .putExtra(PromoDetailActivity.KEY_INTENT_PROMO_DETAIL, banner))
            } else {
                // Any other promo opens its items, as the older store's banner and a promo push do.
                val type = com.torberio.scoop.util.PromoBannerType.values().firstOrNull { it.typeName == banner.bannerType }?.id
                // The extras carry the banner name, the full image URL built from the media base
                // plus the high-res path, and a Promo made from the banner's payload and terms.
                startActivity(Intent(requireContext(), PromoActivity::class.java)
                    .putExtra("pref.store.requestPromoList.bannerName", banner.name)
                    .putExtra("pref.store.requestPromoList.bannerUrl", banner.mediaBaseUrl + banner.imageHighRes)
                    .putExtra("pref.store.requestPromoList.banner",
                        Promo(type = type, name = banner.name, payload = banner.payload, termsAndCondition = banner.termAndCondition)))
            }
        }
        binding.viewPager.adapter = adapter
        // Show-all sends every banner from this emission as a parcelable ArrayList, so the list
        // screen sees the same set as the carousel.
        binding.tvShowAllPromo.setOnClickListener {
            startActivity(Intent(requireContext(), AllPromoActivity::class.java)
                .putParcelableArrayListExtra(AllPromoActivity.KEY_INTENT_ALL_PROMO, ArrayList(banners)))
        }
    }

    /** The premium packages; a package opens its page. */
    private fun showPremiumPackages(packages: List<PremiumBannersResponse>) {
        // As with promo banners, each Success builds a fresh adapter; a tap passes the package
        // name to the package screen.
        val adapter = PremiumBannersAdapter()
        adapter.setData(packages)
        adapter.setOnContentClickListener { PremiumPackageActivity.start(requireContext(), it.name) }
        binding.rvPremiumPackage.adapter = adapter
    }

    /**
     * context?.run skips the launch when the fragment is no longer attached to a context. The URL
     * opens in whatever app handles ACTION_VIEW.
     */
    private fun openPartnerPage(url: String) {
        context?.run {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    private fun handleBlogPost(state: UiResult) {
        binding.apply {
            // Reassigned on every emission, including non-success ones. "Show all" stands inside
            // the section, so it shows only with the posts.
            tvShowAllBlogs.setAnimatedOnClickListener {
                startOpenUrlInBrowser("https://www.bookshop.example/blog/")
            }
            // Only Success fills and shows the section. Any other result hides it, so, unlike the
            // catalog sections, posts already shown disappear on a non-success emission.
            if (state is UiResult.Success) {
                val blogAdapter = BlogPostAdapter()
                val posts = state.data as List<GramediaBlogPost>
                rvBlogs.setHasFixedSize(true)
                rvBlogs.setItemViewCacheSize(24)
                // The diff goes from the new adapter's current items to the posts. Items are then
                // replaced and updates dispatched before the adapter is attached to rvBlogs.
                val diffResult = calculateDiff(ListDiffCallback(blogAdapter.items, posts))
                blogAdapter.items = posts
                diffResult.dispatchUpdatesTo(blogAdapter)
                rvBlogs.adapter = blogAdapter
                blogAdapter.clickListener = { post -> startOpenUrlInBrowser(post.url) }
                clBlogPost.setVisible()
                return
            }
            clBlogPost.setGone()
        }
    }

    private fun setupReminderPendingTransaction(reminder: PendingTransactionReminder) {
        binding.apply {
            // Visibility follows reminder.isVisible on each emission, so a later emission can show
            // the reminder again after it was closed.
            containerReminderPendingTransaction.visibility = if (reminder.isVisible) View.VISIBLE else View.GONE
            // Closing hides the container at once and also records the dismissal in the view
            // model.
            ivReminderClose.setOnClickListener {
                containerReminderPendingTransaction.setGone()
                viewModel.dismissPendingTransactionReminder()
            }
            // The format argument is the number of pending transactions, for example 2 for a
            // reminder holding two transactions.
            tvReminderTransactionTitle.text = getString(
                R.string.text_reminder_pending_transaction_title,
                reminder.transactions.size
            )
            containerReminderPendingTransaction.setOnClickListener {
                startActivity(Intent(requireContext(), PendingTransactionActivity::class.java))
            }
        }
    }

    /** Blocks scrolling of the store content by consuming its touch events while disabled. */
    private fun setScrollEnabled(isEnabled: Boolean) {
        // The listener returns true to consume touches while disabled. Calling again with true
        // replaces it with one returning false, so touches reach the scroll view again.
        _binding?.nestedScrollContent?.setOnTouchListener { _, _ -> !isEnabled }
    }

    /**
     * Shows the spotlight tour over the streak counter and, when visible, the premium package section.
     * Any failure while building the tour is ignored.
     */
    private fun setupCoachMark(): Any = try {
        // Scrolling is blocked for the tour, and the scroll back to the top is posted to run after
        // the current frame rather than at once.
        setScrollEnabled(false)
        _binding?.nestedScrollContent?.post { _binding?.nestedScrollContent?.scrollTo(0, 0) }
        val targets = ArrayList<SpotlightTarget>()

        val streakAnchor = binding.tvStreaks
        val streakOverlay = FrameLayout(requireContext())
        val streakBinding = LayoutCoachMarkStreakBinding.inflate(layoutInflater, streakOverlay, true)
        streakBinding.ivNext.setOnClickListener { coachMarkTour?.next() }
        val streakLocation = IntArray(2)
        // getLocationInWindow fills the x and y of the anchor. The tooltip goes below it: an
        // anchor at y 200 px with height 60 px and 16 dp at 3x density (48 px) gives topMargin
        // 308.
        streakAnchor.getLocationInWindow(streakLocation)
        val streakParams = streakBinding.cardTooltip.layoutParams as FrameLayout.LayoutParams
        streakParams.gravity = Gravity.TOP or Gravity.END
        streakParams.topMargin = streakLocation[1] + streakAnchor.height + 16.dpToPx()
        streakParams.rightMargin = 16.dpToPx()
        streakBinding.cardTooltip.layoutParams = streakParams
        // Gets the anchor's height and width, then a 24 dp value; the package target below passes
        // 0f in that position.
        val streakShape = RoundedRectangleShape(
            streakAnchor.height.toFloat(),
            streakAnchor.width.toFloat(),
            24.dpToPx().toFloat()
        )
        targets.add(
            SpotlightTarget.Builder()
                .setAnchor(streakAnchor)
                .setShape(streakShape)
                .setOverlay(streakOverlay)
                .build()
        )

        // The package step is added only if its container is visible at this moment. That depends
        // on whether premium banners arrived, or were already shown, before the 500 ms delay
        // ended.
        if (binding.containerPremiumPackage.visibility == View.VISIBLE) {
            val packageAnchor = binding.containerPremiumPackage
            val packageOverlay = FrameLayout(requireContext())
            val packageBinding = LayoutCoachMarkPackageBinding.inflate(layoutInflater, packageOverlay, true)
            // The package step is the last one, so its button fades the tour out instead of
            // advancing.
            packageBinding.ivOke.setOnClickListener { coachMarkTour?.fadeOut() }
            val packageLocation = IntArray(2)
            packageAnchor.getLocationInWindow(packageLocation)
            val packageParams = packageBinding.cardTooltip.layoutParams as FrameLayout.LayoutParams
            packageParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            packageParams.topMargin = packageLocation[1] + packageAnchor.height + 16.dpToPx()
            packageBinding.cardTooltip.layoutParams = packageParams
            val packageShape = RoundedRectangleShape(
                packageAnchor.height.toFloat(),
                packageAnchor.width.toFloat(),
                0f
            )
            targets.add(
                SpotlightTarget.Builder()
                    .setAnchor(packageAnchor)
                    .setShape(packageShape)
                    .setOverlay(packageOverlay)
                    .build()
            )
        }

        // Targets play in the order they were added: the streak first, then the package when
        // present. The spotlight listener re-enables the scrolling blocked at the start.
        coachMarkTour = SpotlightAnimator.Builder(requireActivity())
            .setTargets(targets)
            .setBackgroundColor(Color.parseColor("#BF000000"))
            .setAnimation(DecelerateInterpolator(2f))
            .setOnSpotlightListener { setScrollEnabled(true) }
            .build()
            .apply { start() }
        // Reached only when building and starting the tour threw nothing; a failure anywhere above
        // skips it.
        viewModel.setCoachMarkShown()
    } catch (e: Throwable) {
        // Returning Unit from the catch while the try ends in a call of another type is why the
        // function's declared type is Any.
        Unit
    }

    /**
     * Helper st render Item berbentuk List
     *
     * @see renderGridSection
     * @property state [SimpleState] of send request to get list
     * @property title Section title
     * @property binding [LayoutSectionItemStoreBinding] attached to display
     * */
    private fun renderListSection(
        state: SimpleState<*, *>,
        title: String,
        binding: LayoutSectionItemStoreBinding,
    ) {
        binding.tvTitleSection.text = title
        // Error keeps rows already bound: with an adapter holding 5 items, the list and header
        // stay visible; with no adapter, itemCount is null, orZero gives 0 and both hide. Loading
        // hides both and runs the shimmer.
        when (state) {
            is SimpleState.Error -> {
                binding.shimmerView.stopShimmer()
                binding.recycleView.run {
                    val collectionSize = adapter?.itemCount.orZero()
                    setVisibleOrGone(collectionSize != 0)
                    binding.llHeader.setVisibleOrGone(collectionSize != 0)
                }
            }

            SimpleState.Loading -> {
                binding.llHeader.setGone()
                binding.shimmerView.startShimmer()
                binding.recycleView.setGone()
            }

            is SimpleState.Success -> {
                binding.shimmerView.stopShimmer()
                binding.recycleView.setVisible()
                binding.llHeader.setVisible()

                // A new adapter is made per Success. Its current items are diffed against the new
                // data, the items are replaced, and then the adapter is attached; list rows carry
                // no number.
                NumberedCatalogAdapter(numbered = false, numberVisible = false).apply {
                    binding.recycleView.run {
                        setHasFixedSize(true)
                        setItemViewCacheSize(24)
                        val diffResult = calculateDiff(ListDiffCallback(items, state.data as List<DetailProductResponse>))
                        items = state.data as List<DetailProductResponse>
                        diffResult.dispatchUpdatesTo(this@apply)
                        adapter = this@apply
                        clickListener = { slug -> openDetailProduct(slug) }
                    }
                }
            }
        }
    }

    /**
     * Helper st render Item berbentuk Grid
     *
     * @see renderListSection
     * @property state [SimpleState] of send request to get list
     * @property title Section title
     * @property binding [LayoutSectionItemStoreGridBinding] attached to display
     * @property indexStart when true, only the first 10 items are shown
     * */
    private fun renderGridSection(
        state: SimpleState<*, *>,
        title: String,
        binding: LayoutSectionItemStoreGridBinding,
        indexStart: Boolean = false,
    ) {
        binding.tvTitleSection.text = title
        when (state) {
            is SimpleState.Error -> {
                binding.shimmerView.stopShimmer()
                binding.recycleView.run {
                    val collectionSize = adapter?.itemCount.orZero()
                    setVisibleOrGone(collectionSize != 0)
                    binding.llHeader.setVisibleOrGone(collectionSize != 0)
                }
            }

            SimpleState.Loading -> {
                binding.llHeader.setGone()
                binding.shimmerView.startShimmer()
                binding.recycleView.setGone()
            }

            is SimpleState.Success -> {
                binding.shimmerView.stopShimmer()
                binding.recycleView.setVisible()
                binding.llHeader.setVisible()

                // Grid rows are numbered, and numberVisible follows indexStart, so only the caller
                // passing true, the free-content section, shows the numbers.
                NumberedCatalogAdapter(numbered = true, numberVisible = indexStart).apply {
                    binding.recycleView.run {
                        setHasFixedSize(true)
                        // Two horizontal rows fill column by column, so 10 items form 5 columns of
                        // two.
                        layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
                        setItemViewCacheSize(24)
                        val sectionItems = state.data as List<DetailProductResponse>
                        // With indexStart, 25 items become the first 10, and 6 items stay 6 since
                        // take never pads.
                        val newItems = if (indexStart) sectionItems.take(10) else sectionItems
                        val diffResult = calculateDiff(ListDiffCallback(items, newItems))
                        items = newItems
                        diffResult.dispatchUpdatesTo(this@apply)
                        adapter = this@apply
                        clickListener = { slug -> openDetailProduct(slug) }
                    }
                }
            }
        }
    }

    /** The free-content section starts hidden; its first loaded list shows it. */
    private fun onFreeContentSectionComplete() {
        binding.layoutFreeContent.root.setVisible()
    }

    /**
     * Not private, so code holding the fragment, such as the adapters and helpers wired here, can
     * open a detail page. requireActivity throws if the fragment is detached.
     */
    fun openDetailProduct(slug: String) {
        DetailProductActivity.start(requireActivity(), slug = slug)
    }

    private fun openRecommendedItem(product: DetailProductResponse, position: Int) {
        // A session is attached only when the product has both a rank and a non-empty computedAt.
        // The callback position is zero-based and stored one-based, so the third item records 3.
        val rank = product.rank
        val computedAt = product.computedAt
        val session = if (rank != null && !computedAt.isNullOrEmpty()) {
            PersonalizedRecommendationSession(position + 1, rank, computedAt)
        } else {
            null
        }
        // The two nulls fill the parameters between the slug and the session by position.
        DetailProductActivity.start(requireActivity(), product.slug, null, null, session)
    }

    /**
     * Helper Function to open [ShowAllOfferActivity]
     * */
    private fun startShowAllOffer(
        sectionType: DiscoverSectionType,
        title: String,
        itemType: ItemType?,
    ) {
        // Every show-all entry goes through here; the title becomes the page title, and a null
        // itemType means no item type filter.
        ShowAllOfferActivity.start(
            context = requireContext(),
            titlePage = title,
            discoverSectionType = sectionType,
            discoverItemType = itemType,
        )
    }


    /**
     * Registered as a property, so registration happens during construction, before the fragment
     * is created, as the activity result API requires. onViewCreated hands it to the collection
     * helper.
     */
    private val firstActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A successful result reloads the same restore data that onResume refreshes.
            viewModel.refreshAfterRestore()
        }
    }

    /**
     * Declared after the launchers but read only from the coroutine started in onViewCreated, long
     * after construction.
     */
    private var isFirstLoad = true

    /**
     * Registered during construction like the first launcher; RESULT_OK reloads the
     * continue-reading row.
     */
    private val secondActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.fetchContinueReading()
        }
    }

}
