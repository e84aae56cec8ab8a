/*
 * Shows a promo screen with a banner image, a toolbar title, and either a terms text or a two-tab
 * pager of product items and terms, depending on the promo's type. When the launching intent
 * carries a Promo, the title and image come straight from intent extras. When it carries only a
 * nonzero banner id, the activity observes the view model's promo, requests the detail by id, and
 * fills the toolbar and image when the LiveData emits. Pressing back when this is the task root
 * opens the store screen instead of leaving the app.
 */
package com.torberio.scoop.presentation.promo

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.torberio.scoop.R
import com.torberio.scoop.activity.BaseActivity
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.data.remote.model.content.Promo
import com.torberio.scoop.manager.FirebaseAnalyticsManager
import com.torberio.scoop.presentation.store.StoreActivity
import com.torberio.scoop.util.NoConnectionView
import com.torberio.scoop.util.PromoBannerType
import com.torberio.scoop.util.image.GlideImageLoader
import com.google.android.material.tabs.TabLayout

class PromoActivity : BaseActivity(), NoConnectionView.OnRetryListener {

    private val viewModel by lazy { AppDelegate.getAppComponent().promoViewModel }
    private val isTablet by lazy { resources.getBoolean(R.bool.is_tablet) }
    /**
     * Defaults to an empty string when the extra is missing, so the image loader receives ""
     * rather than null.
     */
    private val imageHref by lazy { intent?.getStringExtra("pref.store.requestPromoList.bannerUrl") ?: "" }
    private val promo by lazy {
        intent?.getParcelableExtra<Promo>("pref.store.requestPromoList.banner")
    }
    private val bannerName by lazy { intent?.getStringExtra("pref.store.requestPromoList.bannerName") ?: "" }
    private val isOpenNotification by lazy { intent?.getBooleanExtra("open_notification", false) ?: false }

    private val promoAdapter: PromoAdapter by lazy {
        PromoAdapter(supportFragmentManager)
    }

    /**
     * Zero means no banner id was passed; onCreate uses this to choose between the fetch path and
     * the intent-extras path.
     */
    private val promoBannerId by lazy { intent?.getIntExtra("pref.store.requestPromoList.bannerId", 0) ?: 0 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promo)

        if (isOpenNotification) {
            FirebaseAnalyticsManager().sendOpenPromoBanner(bannerName)
        }

        // Deep-link path. The observer is registered before the detail request is sent. The Promo
        // built here carries only the id and the NOTIFICATION type, so loadPromoContent takes the
        // pager branch, while the toolbar and image wait for the fetched promo.
        if (promo == null && promoBannerId != 0) {
            observeData()
            handleDeepLink()
            loadPromoContent(Promo(type = PromoBannerType.NOTIFICATION.id, id = promoBannerId))
        } else {
            setToolbar(bannerName)
            loadBannerImage(imageHref)
            // When there is no Promo extra and the id is 0, an empty Promo is used, and its type
            // alone decides which branch of loadPromoContent runs, if any.
            loadPromoContent(promo ?: Promo())
        }
        // These screen-name extras are written onto this activity's own intent after setup; they
        // are not passed to any new screen.
        intent?.apply {
            putExtra("CurrentScreenName", "Storefront Banner List")
            putExtra("LastScreenName", "Storefront Banner List")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        // The home item still falls through to super after onBackPressed, so super's result is
        // returned for every item.
        return super.onOptionsItemSelected(item)
    }

    override fun onClickRetry() {}

    override fun onBackPressed() {
        // As the only activity in its task, back starts StoreActivity with CLEAR_TOP and NEW_TASK
        // and then finishes this one, so the user lands in the store rather than exiting.
        if (isTaskRoot) {
            val intent = Intent(this, StoreActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    private fun observeData() {
        viewModel.promo.observe(this, Observer {
            // Tablets use the tablet image path. The URL is mediaBaseUrl plus that path: base
            // "media/" and path "a.png" give "media/a.png".
            val stringImage = if (isTablet) it.imageTablet else it.imagePhone
            // A null promo name gives an empty toolbar title.
            setToolbar(it.name ?: "")
            loadBannerImage(it.mediaBaseUrl + stringImage)
        })
    }

    private fun handleDeepLink() {
        viewModel.requestPromoDetail(promoBannerId)
    }

    private fun setToolbar(toolbarTitle: String) {
        // The toolbar is installed as the action bar on every call. On the deep-link path, this
        // happens only once the promo arrives.
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = toolbarTitle
        }
    }

    private fun loadBannerImage(href: String) {
        GlideImageLoader().load(this, findViewById(R.id.img_banner), href)
    }


    /**
     * Landing page and notification promos show the product and terms tabs;
     * banner-only promos show just the terms text.
     */
    private fun loadPromoContent(promo: Promo) {
        Log.e("Promo", promo.toString())
        // A type matching none of the three ids leaves the tabs, pager and terms text in their
        // layout state.
        when (promo.type) {
            PromoBannerType.LANDING_PAGE.id -> {

                findViewById<TabLayout>(R.id.tab_layout)?.visibility = View.VISIBLE
                findViewById<ViewPager>(R.id.viewPager_promo)?.visibility = View.VISIBLE

                // Both fragments receive the same Bundle instance as their arguments.
                val bundle = Bundle()
                bundle.putParcelable("pref.store.requestPromoList.banner", promo)

                val promoItemFragment = PromoItemsFragment().apply {
                    arguments = bundle
                }
                val tncFragment = PromoTermsFragment().apply {
                    arguments = bundle
                }

                val listFragment = mutableListOf<Fragment>()
                listFragment.add(promoItemFragment)
                listFragment.add(tncFragment)

                // setFragments appends to the adapter's list, so running this again on the same
                // activity would add a second pair of pages.
                promoAdapter.setFragments(listFragment)

                findViewById<ViewPager>(R.id.viewPager_promo)?.adapter = promoAdapter
                // The tabs are built from the adapter's page titles: product for page 0, terms
                // otherwise.
                findViewById<TabLayout>(R.id.tab_layout)?.setupWithViewPager(findViewById<ViewPager>(R.id.viewPager_promo))

            }
            PromoBannerType.BANNER_ONLY.id -> {
                findViewById<TextView>(R.id.tv_terms)?.apply {
                    visibility = View.VISIBLE
                    setText(promo.termsAndCondition)
                }
            }
            PromoBannerType.NOTIFICATION.id -> {

                findViewById<TabLayout>(R.id.tab_layout)?.visibility = View.VISIBLE
                findViewById<ViewPager>(R.id.viewPager_promo)?.visibility = View.VISIBLE

                val bundle = Bundle()
                bundle.putParcelable("pref.store.requestPromoList.banner", promo)
                // Same as the landing-page branch, except the banner id is also passed, as a
                // string, under the key the intent used for the int.
                bundle.putString("pref.store.requestPromoList.bannerId", promoBannerId.toString())

                val promoItemFragment = PromoItemsFragment().apply {
                    arguments = bundle
                }
                val tncFragment = PromoTermsFragment().apply {
                    arguments = bundle
                }

                val listFragment = mutableListOf<Fragment>()
                listFragment.add(promoItemFragment)
                listFragment.add(tncFragment)

                promoAdapter.setFragments(listFragment)

                findViewById<ViewPager>(R.id.viewPager_promo)?.adapter = promoAdapter
                findViewById<TabLayout>(R.id.tab_layout)?.setupWithViewPager(findViewById<ViewPager>(R.id.viewPager_promo))

            }
        }
    }

}
