/*
 * Shows a single promo banner handed over by intent: its name in the toolbar, its high-resolution
 * image and its terms and conditions. The banner is read lazily from the extra under
 * KEY_INTENT_PROMO_DETAIL, so it is first resolved inside onCreate, while the toolbar is being set
 * up.
 */
package com.torberio.scoop.presentation.promo

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.torberio.scoop.R
import com.torberio.scoop.data.remote.responses.home.banners.HomepageBannersResponse
import com.torberio.scoop.databinding.ActivityPromoDetailBinding
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PromoDetailActivity : Hilt_PromoDetailActivity() {

    companion object {
        /**
         * AllPromoActivity puts the tapped banner under this key.
         */
        const val KEY_INTENT_PROMO_DETAIL = "key_intent_promo_detail"
    }

    private val binding: ActivityPromoDetailBinding by lazy {
        ActivityPromoDetailBinding.inflate(layoutInflater)!!
    }

    /**
     * This is null if the extra is missing, and every use below goes through a safe call.
     */
    private val bannerInfo by lazy { intent.getParcelableExtra<HomepageBannersResponse>(KEY_INTENT_PROMO_DETAIL) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
            title = bannerInfo?.name
        }

        // The image address is built by joining mediaBaseUrl and imageHighRes as strings, and
        // Glide loads the result into the banner view.
        Glide.with(baseContext)
            .load(bannerInfo?.mediaBaseUrl + bannerInfo?.imageHighRes)
            .into(binding.ivBannerPromo)
        binding.tvTermAndCondition.text = bannerInfo?.termAndCondition
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                // Up acts as a back press, returning to the previous screen.
                onBackPressedDispatcher.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
