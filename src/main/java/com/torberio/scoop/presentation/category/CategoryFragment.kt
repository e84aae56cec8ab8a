/*
 * Shows a category screen that pages between three tabs. The fragment inflates a view binding and
 * sets a pager adapter built on the parent fragment. It then links the pager to a tab layout with
 * fixed titles and logs a screen view to analytics on each resume. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.torberio.scoop.presentation.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager
import com.torberio.scoop.databinding.FragmentCategoryBinding
import com.torberio.scoop.presentation.category.utils.PremiumCategoryViewPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class CategoryFragment : Hilt_CategoryFragment() {
    private var _binding: FragmentCategoryBinding? = null

    @Inject
    lateinit var firebaseAnalyticsManager: FirebaseAnalyticsManager
    /**
     * This is a non-null view of _binding, so it throws NullPointerException if read before
     * onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val premiumCategoryViewPagerAdapter: PremiumCategoryViewPagerAdapter by lazy {
        // Because it is lazy, requireParentFragment runs only on first use in onViewCreated, when
        // the fragment is attached. The same adapter is then reused if the view is recreated.
        PremiumCategoryViewPagerAdapter(requireParentFragment())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalyticsManager.sendAnalyticsScreen(
            "Category",
            this.javaClass.simpleName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewPager()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be collected while the fragment
        // instance lives on.
        _binding = null
    }

    private fun initViewPager() {
        // TODO: Diganti String Res
        val listTitle = arrayOf(
            "Ebook", "Majalah",
            "Koran"
        )

        with(binding) {
            viewPagerCategory.apply {
                adapter = premiumCategoryViewPagerAdapter
                // Swiping is turned off, so pages change only through the tabs.
                isUserInputEnabled = false
            }

            // The position indexes listTitle directly, so if the adapter reports more than three
            // pages, this throws ArrayIndexOutOfBoundsException.
            TabLayoutMediator(tabLayout, viewPagerCategory) { tab, position ->
                tab.text = listTitle[position]
            }.attach()
        }
    }
}
