/*
 * Hosts the "my collection" screen inside the base activity's frame layout, with a toolbar, a
 * navigation drawer and a ViewPager of two tabs, library and cloud. onCreate inflates the content
 * and builds the views once, and onResume refreshes the drawer header each time. The activity also
 * records whether the latest activity result came from the PDF or EPUB reader, and clears that
 * record in onPause. Back at the task root opens the store instead of leaving the app.
 */
package com.torberio.scoop.presentation.mycollection

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager

import com.torberio.scoop.R
import com.torberio.scoop.manager.ReaderManager
import com.torberio.scoop.presentation.base.SCOOPBaseActivity
import com.torberio.scoop.presentation.store.StoreActivity
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout

class MyCollectionActivity : SCOOPBaseActivity() {

    /**
     * Android delivers onActivityResult before onResume, so this flag is true for the resume right
     * after a reader returns and is cleared at the next pause.
     */
    var isPdfOrEbookActivityResult = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaches the layout to the base activity's frame_layout rather than setting it as the
        // content view.
        DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.activity_my_collection, findViewById<FrameLayout>(R.id.frame_layout), true)
        // Highlights this screen's entry in the navigation drawer.
        findViewById<NavigationView>(R.id.navigation_view)?.setCheckedItem(R.id.menu_my_collection)
        loadViews()
    }

    override fun onResume() {
        super.onResume()
        updateNavigationDrawerHeader()
    }

    override fun onPause() {
        super.onPause()
        isPdfOrEbookActivityResult = false
    }

    /**
     * Public wrapper that lets other classes send a screen name through the base activity's
     * analytics call.
     */
    fun sendAnalyticsScreen(screenName: String) {
        sendAnalyticScreen(screenName)
    }

    private fun loadViews() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The home button set up here is used to open and close the drawer in
        // onOptionsItemSelected, not to navigate up.
        if (supportActionBar != null) {
            supportActionBar?.apply {
                setDisplayShowHomeEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
                setTitle(R.string.scoop_nav_drawer_my_collection_text)
            }
        }

        val adapter: TabCollectionAdapter = TabCollectionAdapter(supportFragmentManager)
        findViewById<ViewPager>(R.id.vp_collection)?.adapter = adapter
        val tabCollection = findViewById<TabLayout>(R.id.tab_collection)
        tabCollection?.setupWithViewPager(findViewById<ViewPager>(R.id.vp_collection))
        // Titles are set after setupWithViewPager, which rebuilds the tabs from the adapter;
        // indices 0 and 1 follow the adapter's page order.
        tabCollection?.getTabAt(0)?.text = getString(R.string.my_collection_library)
        tabCollection?.getTabAt(1)?.text = getString(R.string.my_collection_cloud)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the PDF and EPUB reader request codes set the flag; any other result clears it.
        this.isPdfOrEbookActivityResult = (requestCode == ReaderManager.REQUEST_OPEN_PDF || requestCode == ReaderManager.REQUEST_OPEN_EPUB)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
            val navigationView = findViewById<NavigationView>(R.id.navigation_view)
            // The double-bang operators throw if the layout lacks the drawer or the navigation
            // view.
            if (drawerLayout!!.isDrawerOpen(navigationView!!)) {
                drawerLayout.closeDrawer(navigationView)
            } else {
                drawerLayout.openDrawer(navigationView)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // As task root, back clears the stack, opens StoreActivity and finishes this activity;
        // otherwise it behaves normally.
        if (this.isTaskRoot) {
            val intent = Intent(this, StoreActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
