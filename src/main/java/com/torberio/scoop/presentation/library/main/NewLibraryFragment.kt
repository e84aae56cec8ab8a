/*
 * Library screen that switches one layout between three states: a login prompt for signed-out
 * users, a four-page onboarding carousel on the first library visit, and two content tabs.
 * setupLibraryState picks the state from UserRepository. The login launcher returns to
 * setupContentTabs or setupLibraryState, depending on the content type passed at launch. One
 * viewPager serves both carousel and tabs: onboarding gives it a slide adapter, and
 * setupContentTabs replaces that with a fragment pager adapter bound to the tab layout. The setup
 * methods dereference binding with !!, so they must run while the view exists.
 */
package com.torberio.scoop.presentation.library.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.torberio.scoop.databinding.FragmentLibraryNewBinding
import com.torberio.scoop.presentation.library.allcontent.AllContentFragment
import com.torberio.scoop.presentation.library.mycollection.main.MyCollectionFragment
import com.torberio.scoop.presentation.uikit.dot.CustomDotView
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.google.android.material.tabs.TabLayoutMediator
import com.torberio.scoop.domain.repository.local.UserRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import unnamed.DrawableIds
import unnamed.LibraryPagerAdapter
import unnamed.LoginContract
import unnamed.OnboardingSlidesAdapter
import unnamed.StringResources

@AndroidEntryPoint
class NewLibraryFragment : Hilt_NewLibraryFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    internal var binding: FragmentLibraryNewBinding? = null
    /**
     * Last page reported by onPageSelected; the Next button advances from this index.
     */
    private var pageIndex = 0
    @Inject
    lateinit var userPref: UserRepository
    /**
     * One dot per onboarding slide; its size also serves as the page count for the last-page
     * checks.
     */
    private var dotViews: MutableList<CustomDotView> = ArrayList()

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires. A result with an error leaves the screen unchanged.
     */
    private val loginLauncher = registerForActivityResult(LoginContract()) { result ->
        if (result.error != null) {
            return@registerForActivityResult
        }
        when (result.selectedContentType) {
            LoginSelectedContentType.VIEW_PAGER -> setupContentTabs()
            LoginSelectedContentType.ONBOARDING -> setupLibraryState()
            else -> Unit
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLibraryNewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy; calling the setup methods after this would throw on binding!!.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLibraryState()
    }

    fun setupLibraryState() {
        // Signed-out users see only the login prompt.
        if (!userPref.getIsLogin()) {
            with(binding!!) {
                groupMainUiLibrary.setGone()
                clOnboarding.setGone()
                groupLayoutRequireLogin.setVisible()
                viewPager.setGone()

                // Login goes straight to the tabs after success, while register re-runs state
                // selection, which may show onboarding first.
                btnLogin.setOnClickListener { loginLauncher.launch(LoginInput(LoginSelectedContentType.VIEW_PAGER)) }
                btnRegister.setOnClickListener { loginLauncher.launch(LoginInput(LoginSelectedContentType.ONBOARDING)) }
            }
            return
        }

        // runBlocking waits for the suspending save on the calling thread, so the branch below is
        // chosen synchronously; the onboarding shows on the first visit only.
        val isFirstOpen = runBlocking {
            userPref.getIsFirstOpenLibrary().also { if (it) userPref.saveAlreadyOpenLibrary() }
        }

        if (isFirstOpen) {
            binding?.run {
                groupMainUiLibrary.setGone()
                clOnboarding.setVisible()
                groupLayoutRequireLogin.setGone()
                viewPager.setVisible()

                // Four dots must match the four slides below, because dotViews.size - 1 is used as
                // the last page index.
                dotViews = mutableListOf(
                    CustomDotView(requireContext()),
                    CustomDotView(requireContext()),
                    CustomDotView(requireContext()),
                    CustomDotView(requireContext())
                )
                for (dot in dotViews) {
                    dotOnboarding.addView(dot)
                }
                // Highlights the first dot before any page callback has fired.
                updateDotIndicator(0)

                val onboardingSlides = listOf(
                    DrawableIds.ic_library_slide_1,
                    DrawableIds.ic_library_slide_2,
                    DrawableIds.ic_library_slide_3,
                    DrawableIds.ic_library_slide_4
                )

                val adapter = OnboardingSlidesAdapter(onboardingSlides)
                viewPager.adapter = adapter

                btnNext.setAnimatedOnClickListener {
                    // With four dots the limit is 3: from page 2 it moves to page 3, and on page 3
                    // it does nothing.
                    if (viewPager.currentItem < dotViews.size - 1) {
                        viewPager.currentItem = pageIndex + 1
                    }
                }
                // Start and Skip both leave onboarding for the content tabs.
                btnStartRead.setAnimatedOnClickListener { setupContentTabs() }
                tvSkip.setAnimatedOnClickListener { setupContentTabs() }

                viewPager.registerOnPageChangeCallback(
                    object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            pageIndex = position

                            // On position 3 of 4 the Next button is replaced by Start reading.
                            if (position == dotViews.size - 1) {
                                btnNext.setGone()
                                btnStartRead.setVisible()
                            } else {
                                btnNext.setVisible()
                                btnStartRead.setGone()
                            }

                            updateDotIndicator(position)
                        }
                    }
                )
            }
        } else {
            setupContentTabs()
        }
    }

    fun setupContentTabs() {
        with(binding!!) {
            groupMainUiLibrary.setVisible()
            clOnboarding.setGone()
            groupLayoutRequireLogin.setGone()
            viewPager.setVisible()

            // Label order must match arrFragment order, because the mediator looks up tabTexts by
            // page position.
            val tabTexts = listOf(
                getString(StringResources.all_content), getString(StringResources.my_collection)
            )

            val arrFragment: ArrayList<Fragment> = arrayListOf(
                AllContentFragment(),
                MyCollectionFragment()
            )

            // Pages are hosted by the child fragment manager and follow this fragment's lifecycle,
            // replacing the onboarding adapter.
            val adapter = LibraryPagerAdapter(childFragmentManager, lifecycle, arrFragment)
            viewPager.adapter = adapter
            // Swiping is disabled, so pages change only through the tabs.
            viewPager.isUserInputEnabled = false

            // attach creates one tab per adapter page and keeps the selected tab and the current
            // page in sync.
            TabLayoutMediator(
                tabLayout, viewPager
            ) { tab, position ->
                tab.text = tabTexts[position]
            }.attach()
        }
    }

    /**
     * Marks only the dot at position as selected; a position outside the list leaves every dot
     * unselected.
     */
    fun updateDotIndicator(position: Int) {
        for (i in dotViews.indices) {
            dotViews[i].setDotDrawable(i == position)
        }
    }
}
