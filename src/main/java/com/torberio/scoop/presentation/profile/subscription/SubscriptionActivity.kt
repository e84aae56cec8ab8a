/*
 * Shows subscriptions in three tabs: a toolbar with an up button and a blank title sits above a
 * ViewPager2 whose pages are SubscriptionFragment instances. onCreate builds the tab labels and
 * the fragments in matching order, so pager position n shows fragment n under the label tabs[n].
 * TabLayoutMediator keeps the tab strip and the pager in step. The up button is sent to the back
 * dispatcher.
 */
package com.torberio.scoop.presentation.profile.subscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.torberio.scoop.databinding.ActivitySubscriptionBinding
import com.torberio.scoop.presentation.profile.subscription.adapter.SubscriptionViewPagerAdapter
import com.torberio.scoop.presentation.profile.subscription.fragment.SubscriptionFragment
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import unnamed.Strings
import unnamed.emptyString
import unnamed.setMargins
import java.util.Objects

@AndroidEntryPoint
class SubscriptionActivity : Hilt_SubscriptionActivity() {

    companion object {
        /**
         * Opens this screen from any context, with no extras attached.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SubscriptionActivity::class.java))
        }
    }

    /**
     * The binding is inflated on first access, which happens in onCreate when setContentView reads
     * root.
     */
    private val binding: ActivitySubscriptionBinding by lazy {
        ActivitySubscriptionBinding.inflate(layoutInflater)
    }
    private lateinit var subscriptionTabViewPagerAdapter: SubscriptionViewPagerAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            setContentView(root)
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayShowHomeEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
                title = emptyString()
            }
        }.run {
            // Tabs and fragments must keep the same count and order. Each fragment receives its
            // own tab label as its type string.
            val tabs = arrayOf(
                    getString(Strings.text_all),
                    getString(Strings.text_active),
                    getString(Strings.text_expired)
            )
            val fragments = arrayListOf<Fragment>(
                    SubscriptionFragment.newInstance(getString(Strings.text_all)),
                    SubscriptionFragment.newInstance(getString(Strings.text_active)),
                    SubscriptionFragment.newInstance(getString(Strings.text_expired))

            )

            subscriptionTabViewPagerAdapter = SubscriptionViewPagerAdapter(Objects.requireNonNull(supportFragmentManager), lifecycle, fragments)

            // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
            // rebuild their lists.
            viewPager.offscreenPageLimit = 3
            viewPager.adapter = subscriptionTabViewPagerAdapter
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = tabs[position]
            }.attach()
            // Indices 0 and 2 are the outer tabs of this three-tab strip. They get 64 of margin on
            // their outside edges only.
            tabLayout.getTabAt(0)?.view?.setMargins(left = 64)
            tabLayout.getTabAt(2)?.view?.setMargins(right = 64)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow acts as back, and the result still comes from super.
        if (item.itemId == android.R.id.home) onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
