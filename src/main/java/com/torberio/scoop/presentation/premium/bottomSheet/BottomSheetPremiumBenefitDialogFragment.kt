/*
 * A bottom-sheet dialog shows the title of one premium package and a scrollable list of its
 * benefit strings. The list is chosen by comparing the title with package-name string resources.
 * onCreate sets a transparent dialog style, and onCreateView inflates the binding. onViewCreated
 * then fills the header, wires the close button and loads the list. onStart resizes the sheet from
 * the screen height and a view-pager height supplied by the host activity.
 */
package com.torberio.scoop.presentation.premium.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torberio.scoop.R
import com.torberio.scoop.databinding.BottomSheetPremiumBenefitBinding
import com.torberio.scoop.presentation.premium.AllPremiumActivity
import com.torberio.scoop.presentation.premium.adapter.PremiumBenefitAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BottomSheetPremiumBenefitDialogFragment(private val premiumTitle: String) :
    Hilt_BottomSheetPremiumBenefitDialogFragment() {

    /**
     * This is assigned in onCreateView, so onViewCreated, the setup methods and onStart can only
     * read it after inflation.
     */
    private lateinit var binding: BottomSheetPremiumBenefitBinding

    private val benefitAdapter by lazy { PremiumBenefitAdapter() }
    /**
     * The host activity must be an AllPremiumActivity or the cast throws; the height is read once,
     * on the first onStart.
     */
    private val viewPagerHeight: Int by lazy {
        (activity as AllPremiumActivity).getViewPagerHeight()
    }

    override fun onStart() {
        super.onStart()
        binding.root.apply {
            // The sheet fills whatever the pager leaves, e.g. a 2000 px screen with a 600 px pager
            // gives a 1400 px sheet.
            layoutParams.height =
                resources.displayMetrics.heightPixels - viewPagerHeight
            // Changing layoutParams alone does not re-measure, so a new layout pass is requested.
            requestLayout()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for it to take effect.
        setStyle(STYLE_NORMAL, R.style.TransparentBackgroundDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetPremiumBenefitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        setupToolbar()
        setupRecyclerView()
    }

    private fun setupToolbar() {
        binding.apply {
            textPremiumName.text = premiumTitle
            ivClose.setOnClickListener {
                dialog?.dismiss()
            }
        }
    }

    private fun setupRecyclerView() {
        binding.rvPremiumBenefit.apply {
            adapter = benefitAdapter
            setItemViewCacheSize(benefitAdapter.itemCount)
            // Both full-premium titles share one benefit array, and matching is exact string
            // equality against localized resources.
            if (premiumTitle == getString(R.string.text_package_full_premium)
                || premiumTitle == getString(R.string.text_package_full_premium_1_year)
            ) {
                benefitAdapter.setData(
                    resources.getStringArray(R.array.array_package_benefit_full_premium)
                        .toCollection(ArrayList())
                )
            } else if (premiumTitle == getString(R.string.text_package_non_fiction_premium)) {
                benefitAdapter.setData(
                    resources.getStringArray(R.array.array_package_benefit_non_fiction_premium)
                        .toCollection(ArrayList())
                )
            } else if (premiumTitle == getString(R.string.text_package_fiction_premium)) {
                benefitAdapter.setData(
                    resources.getStringArray(R.array.array_package_benefit_fiction_premium)
                        .toCollection(ArrayList())
                )
            } else if (premiumTitle == getString(R.string.text_package_kids_premium)) {
                benefitAdapter.setData(
                    resources.getStringArray(R.array.array_package_benefit_kids_premium)
                        .toCollection(ArrayList())
                )
            } else {
                benefitAdapter.setData(
                    resources.getStringArray(R.array.array_package_benefit_default)
                        .toCollection(ArrayList())
                )
            }
        }
    }
}
