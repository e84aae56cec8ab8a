/*
 * Drives the store front screen: it inflates a data-bound layout into the base activity's frame,
 * passes lifecycle events to a view model and reacts to that model's live data. Layout items fill
 * a vertical list, promo data builds an auto-scrolling banner pager, a connectivity flag shows or
 * hides a retry view, and a reminder flag opens a bottom sheet asking for a phone number. Clicks
 * on pager pages, small banners, offers and search results each launch another activity, and some
 * of them pass a PNG snapshot of the clicked image along with a shared-element transition.
 * onCreate attaches the observers before loadViews asks the view model to load the store front.
 */
package com.torberio.scoop.presentation.store

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.lightsky.infiniteindicator.IndicatorConfiguration
import cn.lightsky.infiniteindicator.InfiniteIndicator
import cn.lightsky.infiniteindicator.Page

import com.torberio.scoop.R
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.component.EcommerceAnalyticsUtil
import com.torberio.scoop.data.remote.model.content.Banner
import com.torberio.scoop.data.remote.model.content.Promo
import com.torberio.scoop.data.remote.model.content.Store
import com.torberio.scoop.data.remote.model.item.LayoutItem
import com.torberio.scoop.databinding.ActivityStoreBinding
import com.torberio.scoop.manager.FirebaseAnalyticsManager
import com.torberio.scoop.presentation.activity.SearchResultActivity
import com.torberio.scoop.presentation.base.SCOOPBaseActivity
import com.torberio.scoop.presentation.inspiration.InspirationActivity
import com.torberio.scoop.presentation.itemDetail.ItemDetailActivity
import com.torberio.scoop.presentation.offer.OfferAdapter
import com.torberio.scoop.presentation.phoneNumber.PhoneNumberActivity
import com.torberio.scoop.presentation.promo.PromoActivity
import com.torberio.scoop.presentation.webView.WebViewActivity
import com.torberio.scoop.util.BannerType
import com.torberio.scoop.util.NoConnectionView
import com.torberio.scoop.util.PromoBannerType
import com.torberio.scoop.util.image.GlideImageLoader
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import com.lapism.searchview.Search
import com.lapism.searchview.database.SearchHistoryTable
import com.lapism.searchview.widget.SearchAdapter
import com.lapism.searchview.widget.SearchItem
import com.lapism.searchview.widget.SearchView

import java.io.ByteArrayOutputStream
import java.util.Locale

import org.jetbrains.anko.startActivity

/**
 * Acts as the retry listener for its no-connection view and as the click listener for both the
 * banner and offer adapters; the two onItemClicked overloads are told apart only by their
 * parameter types.
 */
class StoreActivity : SCOOPBaseActivity(), NoConnectionView.OnRetryListener, BannerAdapter.OnItemClickListener, OfferAdapter.OnItemClickListener {

    /**
     * Taken from the app component instead of being built here, and created on first access during
     * onCreate.
     */
    private val viewModel: StoreViewModel by lazy { AppDelegate.getAppComponent().storeViewModel }
    /**
     * Backs the search view's history; openSearchResult adds each submitted keyword to it.
     */
    private val searchHistoryTable: SearchHistoryTable by lazy { SearchHistoryTable(this) }
    /**
     * Receives this activity for both constructor arguments; the layout observer refills it and
     * onClickRetry empties it.
     */
    private val storeAdapter: StoreAdapter by lazy { StoreAdapter(this, this) }
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager by lazy { FirebaseAnalyticsManager() }

    /*
        Banner Item
     */
    private var imageView: ImageView? = null

    /**
     * Lazy, so findViewById runs on first use in loadViews, after the layout has been inflated;
     * the view fills the coordinator parent and reports retries to onClickRetry.
     */
    private val noConnectionView by lazy {
        NoConnectionView.Builder()
                .with(this@StoreActivity)
                .layoutParams(RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                .parent(findViewById<CoordinatorLayout>(R.id.activity_store_front))
                .retryListener(this@StoreActivity)
                .build()
    }

    /**
     * Built once, on first access; the two button lazies below look up views inside its content,
     * so using them in loadViews creates the dialog.
     */
    private val bottomSheetReminder: BottomSheetDialog by lazy {
        val view = BottomSheetDialog(this@StoreActivity)
        view.setContentView(R.layout.dialog_phone_number_reminder)

        view
    }

    /**
     * Nullable because a lookup on the dialog can fail; in that case loadViews sets no click
     * listener.
     */
    private val buttonUpdatePhoneNumber: Button? by lazy {
        bottomSheetReminder.findViewById<Button>(R.id.button_update)
    }

    private val textViewLater: TextView? by lazy {
        bottomSheetReminder.findViewById<TextView>(R.id.text_view_later)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before anything touches the lazy view model.
        AppDelegate.getAppComponent().inject(this@StoreActivity)

        val rootView = findViewById<FrameLayout>(R.id.frame_layout)
        // attachToRoot is true, so activity_store is added as a child of the base layout's
        // frame_layout rather than set as the content view.
        val binding = DataBindingUtil.inflate<ActivityStoreBinding>(layoutInflater, R.layout.activity_store, rootView, true)
        binding.setVariable(16, viewModel)
        // The lifecycle owner lets bound LiveData update the layout, and registering the view
        // model as an observer forwards this activity's lifecycle events to it.
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)

        findViewById<NavigationView>(R.id.navigation_view).setCheckedItem(R.id.menu_store)

        /** Analytic's Screen Class Assignment*/
        intent.putExtra("CurrentScreenName", "Storefront Products List")
        // Both the current and last screen names are written into this activity's own intent with
        // the same label.
        intent.putExtra("LastScreenName", "Storefront Products List")

        // Observers must exist before loadViews calls setupStoreFront, so that the values it
        // publishes reach the screen.
        observeData()

        loadViews()
    }

    override fun onResume() {
        super.onResume()

        sendAnalyticScreen("Store Front Page")

        updateNavigationDrawerHeader()

        // Runs on every resume, so each resume creates a new SearchAdapter and attaches the
        // listeners again.
        setupSearchView()

        // Auto-scrolling starts only when the pager has an indicator, and onPause stops it under
        // the same check, so scrolling runs only while the screen is visible.
        findViewById<InfiniteIndicator>(R.id.view_pager_promo)?.run {
            if (pagerIndicator != null) {
                start()
            }
        }
    }

    override fun onPause() {
        super.onPause()

        findViewById<InfiniteIndicator>(R.id.view_pager_promo)?.run {
            if (pagerIndicator != null) {
                stop()
            }
        }

    }

    private fun loadViews() {
        findViewById<AppBarLayout>(R.id.app_bar_layout)?.run { visibility = View.GONE }

        noConnectionView.setupMessageView()
        viewModel.setupStoreFront()

        findViewById<RecyclerView>(R.id.rv_store_front)?.run {
            setHasFixedSize(false)
            // Keeps up to 50 off-screen rows before recycling them; fixed size is off because the
            // list contents change with each layout update.
            setItemViewCacheSize(50)
            layoutManager = LinearLayoutManager(this@StoreActivity, RecyclerView.VERTICAL, false)
            adapter = storeAdapter
        }

        // Update closes the sheet and opens the phone number screen, while Later closes it and
        // tells the view model to stop the reminder.
        buttonUpdatePhoneNumber?.setOnClickListener {
            bottomSheetReminder.dismiss()
            startActivity<PhoneNumberActivity>()
        }

        textViewLater?.setOnClickListener {
            bottomSheetReminder.dismiss()
            viewModel.setPhoneNumberReminder(false)
        }
    }

    /**
     * Does nothing for a null promo; otherwise passes the page's title (data), its image resource
     * as a string and the promo itself.
     */
    private fun showDetailPromoItem(page: Page, promo: Promo?) {
        promo?.let {
            startActivity<PromoActivity>(
                    "pref.store.requestPromoList.bannerName" to page.data,
                    "pref.store.requestPromoList.bannerUrl" to page.res.toString(),
                    "pref.store.requestPromoList.banner" to promo
            )
        }
    }

    /**
     * Only banners with an href navigate. The snapshot comes from the image view stored by
     * onItemClicked.
     */
    private fun showDetailBannerItem(banner: Banner) {
        banner.href?.let {
            imageView?.buildDrawingCache()
            val bitmap = imageView?.drawingCache
            val stream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val bytes = stream.toByteArray()

            val intent = Intent(this@StoreActivity, InspirationActivity::class.java).apply {
                putExtra("pref.store.inspiration.cover", bytes)
                putExtra("pref.store.inspiration.href", banner.href)
                putExtra("pref.store.inspiration", banner)
            }

            val transition = transitionBundleFromImageViewWithKey(imageView, getString(R.string.inspiration_image_transition))

            // Falls back to a plain start when the transition helper returns null.
            transition?.let { startActivity(intent, it) } ?: startActivity(intent)
        }
    }

    private fun showWebViewActivity(title: String, url: String) {
        startActivity<WebViewActivity>(
                "pref.webview.activitytitle" to title,
                "pref.webview.payloadurl" to url
        )
    }

    /**
     * Encodes the clicked offer image as PNG bytes for the detail screen, then animates that same
     * view into it.
     */
    private fun showDetailItem(offer: Store, imageView: ImageView) {
        imageView.apply {
            buildDrawingCache()
            val bitmap = drawingCache
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val bytes = stream.toByteArray()

            val intent = Intent(this@StoreActivity, ItemDetailActivity::class.java).apply {
                putExtra("pref.detail.store.offer", offer)
                putExtra("pref.detail.cover", bytes)
            }

            val transition = transitionBundleFromImageViewWithKey(this, getString(R.string.detail_image_transition))
            transition?.let { startActivity(intent, it) } ?: startActivity(intent)
        }
    }

    private fun setupSearchView() {
        val adapter =  SearchAdapter(this@StoreActivity).apply {
            setOnSearchItemClickListener { _, text, _ ->
                openSearchResult(text.toString())
            }
        }

        findViewById<SearchView>(R.id.search_view)?.run {
            // The logo toggles the navigation drawer: it closes the drawer when open and opens it
            // otherwise.
            setOnLogoClickListener {
                val drawerLayout = this@StoreActivity.findViewById<DrawerLayout>(R.id.drawer_layout)
                val navigationView = this@StoreActivity.findViewById<NavigationView>(R.id.navigation_view)
                if (drawerLayout != null && drawerLayout.isDrawerOpen(navigationView)) {
                    drawerLayout.closeDrawer(navigationView)
                } else {
                    (drawerLayout as DrawerLayout).openDrawer(navigationView)
                }
            }
            // Returning true marks the submitted query as handled; text changes are ignored.
            setOnQueryTextListener(object : Search.OnQueryTextListener {
                override fun onQueryTextSubmit(query: CharSequence): Boolean {
                    openSearchResult(query.toString())

                    return true
                }

                override fun onQueryTextChange(newText: CharSequence) {
                }
            })
            setAdapter(adapter)
        }
    }

    /**
     * Saves the keyword to history and closes the search view before switching to the results
     * screen through the base class's changeActivity.
     */
    private fun openSearchResult(keyword: String) {
        searchHistoryTable.addItem(SearchItem(this@StoreActivity).apply { title = keyword })
        findViewById<SearchView>(R.id.search_view)?.close()
        changeActivity(Intent(this, SearchResultActivity::class.java).apply { putExtra("keyword", keyword) })
    }

    /**
     * Back first closes an open drawer and leaves the activity only when the drawer is already
     * closed.
     */
    override fun onBackPressed() {
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        val navigationView = findViewById<NavigationView>(R.id.navigation_view)
        if (drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawer(navigationView)
        } else {
            super.onBackPressed()
        }
    }

    private fun convertPayload(payload: String): Int = try {
        payload.toInt()
    } catch (e: NumberFormatException) {
        -1
    }

    /**
     * Empties the list at once, then reloads; the observers refill the list and toggle the
     * no-connection view.
     */
    override fun onClickRetry() {
        with(storeAdapter) {
            clear()
            notifyDataSetChanged()
        }

        viewModel.setupStoreFront()
    }

    private fun observeData() {
        // A null layout becomes an empty LayoutItem, so the adapter always receives an object.
        viewModel.layoutItem.observe(this, Observer {
            with(storeAdapter) {
                setItems(it ?: LayoutItem())
                notifyDataSetChanged()
            }
        })

        viewModel.promoItem.observe(this, Observer {
            val listOfBanner = mutableListOf<Page>()
            // The tablet flag picks imageTablet or imagePhone; for example, a base of "m/" plus
            // "a.png" gives the page URL "m/a.png".
            val isTablet = AppDelegate.getContext().resources.getBoolean(R.bool.is_tablet)

            // Analytics receive an empty list when the data or its promo list is null.
            firebaseAnalyticsManager.sendStoreFrontPromoList(it?.promoList ?: emptyList())

            it?.promoList?.forEach { promo ->
                val image = if (isTablet) promo.imageTablet else promo.imagePhone
                val banner = Page(promo.name, String.format("%s%s", promo.mediaBaseUrl, image))

                listOfBanner.add(banner)
            }

            val basicParams = IndicatorConfiguration.Builder()
                    .imageLoader(object : GlideImageLoader() {
                        // Forces center crop on every banner image before the Glide loader runs.
                        override fun load(context: Context, targetView: ImageView, res: Any) {
                            targetView.scaleType = ImageView.ScaleType.CENTER_CROP
                            super.load(context, targetView, res)
                        }
                    }).isStopWhileTouch(true)
                    .onPageClickListener { position, page ->
                        val currentPromo = it?.promoList?.get(position) ?: Promo()

                        firebaseAnalyticsManager.sendStoreFrontClickedPromoBanner(currentPromo, position)

                        // Types other than these three open nothing, but the click is still
                        // reported below.
                        when (currentPromo.type) {
                            PromoBannerType.LANDING_PAGE.id, PromoBannerType.BANNER_ONLY.id -> showDetailPromoItem(page, currentPromo)
                            // A null payload becomes an empty URL.
                            PromoBannerType.OPEN_URL.id -> showWebViewActivity(page.data, currentPromo.payload ?: "")
                        }

                        // Locale.US keeps the formatted banner id in ASCII digits.
                        EcommerceAnalyticsUtil.promotionClicks(
                                String.format(Locale.US, "Banner ID : %d", currentPromo.id),
                                currentPromo.name,
                                String.format("%s%s", currentPromo.mediaBaseUrl, currentPromo.imagePhone),
                                position.toString(),
                                "Storefront Banner List")
                    }
                    .direction(IndicatorConfiguration.RIGHT)
                    .position(IndicatorConfiguration.IndicatorPosition.Center_Bottom).build()

            // The pager is configured first and then given its pages.
            findViewById<InfiniteIndicator>(R.id.view_pager_promo)?.run {
                init(basicParams)
                notifyDataChange(listOfBanner)
            }
            // Calls onPageSelected for every index from last to first, so the final call selects
            // page 0.
            for (i in listOfBanner.indices.reversed()) {
                findViewById<InfiniteIndicator>(R.id.view_pager_promo)?.pagerIndicator?.onPageSelected(i)
            }

        })

        // Only true shows the view; false or null hides it.
        viewModel.isShowNoConnectionView.observe(this@StoreActivity, Observer { isShowNoConnection ->
            if (isShowNoConnection == true) {
                noConnectionView.run {
                    setImage(R.drawable.ic_no_network)
                    setMessage(R.string.scoop_dialog_no_connection)
                    showView()
                }
            } else {
                noConnectionView.hideView()
            }
        })

        // Only an explicit false is skipped, so a null value still shows the reminder.
        viewModel.isRemindPhoneNumber.observe(this, Observer {
            if (it == false) return@Observer

            bottomSheetReminder.show()
        })
    }

    /**
     * Click Banner List
     */
    override fun onItemClicked(index: Int, banner: Banner?, imageView: ImageView?) {
        // Stored even when the banner is null; showDetailBannerItem later snapshots this view.
        this.imageView = imageView

        banner?.run {
            // Static banners, and banners missing a type, title or href, neither navigate nor get
            // reported.
            if (banner.type == null || banner.title == null || banner.href == null || banner.type == BannerType.STATIC.toString())
                return

            // Types are compared against the enum's toString; every non-static type other than
            // OPEN_URL goes to the inspiration screen.
            if (banner.type == BannerType.OPEN_URL.toString()) {
                showWebViewActivity(banner.title, banner.href)
            } else {
                showDetailBannerItem(banner)
            }

            EcommerceAnalyticsUtil.promotionClicks(
                    banner.href,
                    banner.title,
                    banner.imgUrl,
                    index.toString(),
                    "Storefront Small Banner List")
        }
    }

    /**
     * Offer clicks from OfferAdapter go straight to the item detail screen with the clicked image.
     */
    override fun onItemClicked(offer: Store, imageView: ImageView) {
        showDetailItem(offer, imageView)
    }

}
