/*
 * Walks the user through the pager's onboarding pages, then a privacy and terms step, before
 * opening the main screen. Each page change calls setupAction, which labels the action button next
 * or start and rebinds its click handler. The first press of start hides the onboarding group,
 * shows the policy group and loads the privacy page. A later press with the checkbox ticked saves
 * that onboarding is no longer needed and opens main. showPolicy loads one of two bundled HTML
 * pages into the web view and highlights the matching tab.
 */
package com.torberio.scoop.presentation.onboarding

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torberio.scoop.databinding.ActivityOnboardingBinding
import com.torberio.scoop.presentation.onboarding.adapter.OnBoardingAdapter
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.splash.DeepLinkHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.DotsIndicatorBinder
import unnamed.DrawableIds
import unnamed.Strings as StringResources
import com.torberio.scoop.data.utils.preferences.UserPreferences

@AndroidEntryPoint
class OnBoardingActivity : Hilt_OnBoardingActivity() {

    /**
     * Set in onCreate and cleared in onDestroy; every binding!! below relies on running between
     * those two calls.
     */
    private var binding: ActivityOnboardingBinding? = null
    private val pagerAdapter by lazy {
        OnBoardingAdapter()
    }

    @Inject
    lateinit var userPreferences: UserPreferences
    /**
     * setupAction is the only place that sets the button's label and handler, so they are
     * refreshed on every page selection.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            setupAction()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        binding!!.apply {
            viewPager.adapter = pagerAdapter
            viewPager.registerOnPageChangeCallback(pageChangeCallback)
            (viewPager.getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            DotsIndicatorBinder().attach(dotIndicator, viewPager)
            tvTextAgree.setOnClickListener { showPolicy(true) }
            // Ticking or unticking turns both pager swiping and the action button on or off.
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                viewPager.isUserInputEnabled = isChecked
                btnAction.isEnabled = isChecked
            }
            // The privacy links (tvTextAgree, tvPrivacyPolicy) pass true, and the terms links
            // (tvAgree, tvTermConditions) pass false.
            tvAgree.setOnClickListener { showPolicy(false) }
            tvPrivacyPolicy.setOnClickListener {
                showPolicy(true)
            }
            tvTermConditions.setOnClickListener {
                showPolicy(false)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Loads either the privacy or the terms page and gives the selected tab the solid background
     * and the other tab the transparent one.
     */
    fun showPolicy(isPrivacy: Boolean) {
        when (isPrivacy) {
            true -> {
                "file:///android_asset/webAssets/privacyPolicy/PrivacyPolicy.html".let {
                    binding!!.apply {
                        webView.loadUrl(it)
                        tvPrivacyPolicy.background =
                            ContextCompat.getDrawable(tvPrivacyPolicy.context, DrawableIds.bg_rounded_black)
                        tvTermConditions.background =
                            ContextCompat.getDrawable(tvTermConditions.context, DrawableIds.bg_rounded_black_transparent)
                    }
                }
            }

            false -> {
                "file:///android_asset/webAssets/termsAndConditions/TermsAndCondition.html".let {
                    binding!!.apply {
                        webView.loadUrl(it)
                        tvPrivacyPolicy.background =
                            ContextCompat.getDrawable(tvPrivacyPolicy.context, DrawableIds.bg_rounded_black_transparent)
                        tvTermConditions.background =
                            ContextCompat.getDrawable(tvTermConditions.context, DrawableIds.bg_rounded_black)
                    }
                }
            }
        }
    }

    private fun setupAction() {
        // currentItem is 0-based, so 1 is added. With three pages, index 1 gives 2 < 3 and the
        // label is next; index 2 gives 3 and the label is start.
        val currentItem = binding!!.viewPager.currentItem + 1


        val totalPages = pagerAdapter.pages.size


        binding!!.apply {
            if (currentItem < totalPages) {
                btnAction.text = getString(StringResources.text_next)

            } else {
                btnAction.text = getString(StringResources.text_start)

            }
            // The listener is replaced on each call. It decides by comparing the button's shown
            // text with the two string resources, so those strings must differ.
            btnAction.setOnClickListener {
                val text = btnAction.text
                if (text == getString(StringResources.text_next)) {
                    viewPager.currentItem = viewPager.currentItem + 1
                } else if (text == getString(StringResources.text_start)) {
                    if (groupPrivacyPolicy.visibility == View.VISIBLE && checkbox.isChecked) {
                        // Policy shown and agreed to: onboarding is done, and main replaces it.
                        lifecycleScope.launch {
                            // This runs in lifecycleScope, so the flag is saved before navigating,
                            // and the work stops if the activity is destroyed first.
                            userPreferences.saveUserNeedOnBoarding(false)
                            DeepLinkHandler.navigateWithBackStack(MainActivity::class.java, this@OnBoardingActivity, clearTask = true)
                            finish()
                        }
                    } else {
                        showPolicy(true)
                        groupPrivacyPolicy.visibility = View.VISIBLE
                        groupOnboarding.visibility = View.GONE
                    }
                }
            }
        }
    }
}
