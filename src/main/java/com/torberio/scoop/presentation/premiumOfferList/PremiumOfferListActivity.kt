/*
 * Shows premium offers as swipeable tabs inside the drawer layout of the base activity. onCreate
 * inflates into the base frame layout, asks the view model for the premium list, and then sets up
 * the toolbar and observers. Offers arrive through premiumOfferType, which installs a tab adapter.
 * Network error LiveData shows or hides a no-connection overlay, and its retry button repeats the
 * request. Home toggles the drawer, and back on the task root jumps to the store.
 */
package com.torberio.scoop.presentation.premiumOfferList

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import com.torberio.scoop.R
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.databinding.ActivityPremiumOfferListBinding
import com.torberio.scoop.presentation.base.SCOOPBaseActivity
import com.torberio.scoop.presentation.store.StoreActivity
import com.torberio.scoop.util.NoConnectionView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout

class PremiumOfferListActivity : SCOOPBaseActivity(), NoConnectionView.OnRetryListener {

    private val viewModel: PremiumOfferListViewModel by lazy {
        AppDelegate.getAppComponent().premiumOfferListViewModel
    }

    /**
     * Built on first use, when layout_no_connection is looked up, so it must not be touched before
     * the layout is inflated. loadViews is its first use.
     */
    private val noConnectionView: NoConnectionView by lazy {
        NoConnectionView.Builder()
                .with(this)
                .layoutParams(RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                ))
                .parent(findViewById<ConstraintLayout>(R.id.layout_no_connection))
                .retryListener(this)
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppDelegate.getAppComponent().inject(this)

        // Inflated into frame_layout with attach set to true, because the base activity already
        // provides the content view that holds that frame and the drawer.
        val binding = DataBindingUtil.inflate<ActivityPremiumOfferListBinding>(layoutInflater,
                R.layout.activity_premium_offer_list, findViewById<FrameLayout>(R.id.frame_layout), true)
        binding.setVariable(16, viewModel)
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)

        // Marks the premium entry as selected in the navigation drawer.
        findViewById<NavigationView?>(R.id.navigation_view)
                ?.setCheckedItem(R.id.menu_premium_store)

        // The request starts before the observers attach. LiveData hands the latest value to an
        // observer when it is added, so an early result is not lost.
        viewModel.requestPremiumList()
        loadViews()
        observeData()

    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so each visit is logged and the drawer header is
        // refreshed.
        sendAnalyticScreen("Premium Page")
        updateNavigationDrawerHeader()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Home opens or closes the drawer instead of navigating up, and returning true
                // consumes the click.
                if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(findViewById<NavigationView>(R.id.navigation_view)))
                    findViewById<DrawerLayout?>(R.id.drawer_layout)?.closeDrawer(findViewById<NavigationView>(R.id.navigation_view))
                else
                    findViewById<DrawerLayout?>(R.id.drawer_layout)?.openDrawer(findViewById<NavigationView>(R.id.navigation_view))
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // When nothing sits below this screen in the task, back opens StoreActivity, clearing the
        // activities above it, and finishes this screen instead of leaving the app.
        if (isTaskRoot) {
            val intent = Intent(this, StoreActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else
            super.onBackPressed()
    }

    override fun onClickRetry() {
        viewModel.requestPremiumList()
    }

    private fun loadViews() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_premium))
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        noConnectionView?.setupMessageView()
    }

    private fun observeData() {
        viewModel.premiumOfferType.observe(this) {
            if (it != null) {
                // Every new offer value builds a fresh adapter and relinks the tabs to the pager,
                // so the tab titles come from that adapter's page titles.
                val adapter = TabPremiumAdapter(supportFragmentManager, it)
                findViewById<ViewPager>(R.id.vp_premium)?.apply {
                    this.adapter = adapter
                }

                findViewById<TabLayout>(R.id.tab_premium)?.apply {
                    setupWithViewPager(this@PremiumOfferListActivity.findViewById(R.id.vp_premium))
                }
            }
        }

        viewModel.errorNetworkMessage.observe(this) { showErrorNetwork(it ?: "") }
        viewModel.errorNetworkMessageRes
                .observe(this) { showErrorNetwork(getString(it ?: R.string.scoop_dialog_no_connection)) }
    }

    private fun showErrorNetwork(message: String) {
        // Non-blank text shows the overlay. Blank text, such as an empty errorNetworkMessage,
        // hides it.
        if (message.isNotBlank()) {
            noConnectionView?.run {
                setImage(R.drawable.ic_no_network)
                setMessage(message)
                showView()
            }
        } else
            Handler().post {
                noConnectionView?.hideView()
            }
    }

}
