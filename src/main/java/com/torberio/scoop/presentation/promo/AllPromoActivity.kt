/*
 * Shows a scrollable list of promo banners passed in through the launching intent, and opens a
 * detail screen for whichever banner is tapped. The banner list is read lazily from the intent
 * extra under KEY_INTENT_ALL_PROMO and handed to PromoAdapter once in onCreate. The adapter's
 * click callback then forwards the tapped banner to PromoDetailActivity.
 */
package com.torberio.scoop.presentation.promo

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.torberio.scoop.R
import com.torberio.scoop.data.remote.responses.home.banners.HomepageBannersResponse
import com.torberio.scoop.databinding.ActivityPromoShowAllBinding
import dagger.hilt.android.AndroidEntryPoint
import com.torberio.scoop.presentation.promo.adapter.PromoAdapter

@AndroidEntryPoint
class AllPromoActivity : Hilt_AllPromoActivity() {

    companion object {
        /**
         * Callers must put an ArrayList of HomepageBannersResponse under this key, and promoList
         * reads it back with the same key.
         */
        const val KEY_INTENT_ALL_PROMO = "key_intent_all_promo"
    }

    private val binding: ActivityPromoShowAllBinding by lazy {
        ActivityPromoShowAllBinding.inflate(layoutInflater)!!
    }
    /**
     * This is null when the intent carries no such extra, and setupRecyclerView then falls back to
     * an empty list.
     */
    private val promoList by lazy { intent.getParcelableArrayListExtra<HomepageBannersResponse>(KEY_INTENT_ALL_PROMO) }

    private val adapter by lazy { PromoAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
            title = ""
        }

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.rvPromo.adapter = adapter
        // A missing extra becomes an empty list, so the adapter always receives a non-null list.
        val data = promoList?.toList() ?: emptyList()
        adapter.setData(data)
        adapter.setOnContentClickListener { banner ->
            val intent = Intent(applicationContext, PromoDetailActivity::class.java).apply {
                // The clicked banner itself is handed on to the detail screen.
                putExtra(PromoDetailActivity.KEY_INTENT_PROMO_DETAIL, banner)
            }
            startActivity(intent)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                // Up is routed through the back dispatcher, so it acts like a back press to the
                // previous screen.
                onBackPressedDispatcher.onBackPressed()
            }
        }
        // The result of super is returned for every item, home included.
        return super.onOptionsItemSelected(item)
    }

}
