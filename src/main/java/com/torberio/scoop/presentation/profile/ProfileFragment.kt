/*
 * Shows the user's profile, active package and menu, and routes taps to the edit, login, package,
 * subscription and submenu screens. On each resume the fragment asks the view model to check the
 * login, and every userProfile emission drives what is bound. A null profile shows the login
 * button, while a present one fills the profile views. The view binding exists only between
 * onCreateView and onDestroyView, and the click listeners and collectors rely on that window.
 */
package com.torberio.scoop.presentation.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.torberio.scoop.R
import com.torberio.scoop.databinding.NewFragmentProfileBinding
import com.torberio.scoop.domain.model.profile.UserProfileUiModel
import com.torberio.scoop.presentation.uikit.extension.launchRepeatOnStarted
import com.torberio.scoop.presentation.uikit.extension.loadProfilePicture
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone
import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.presentation.login.LoginActivity
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.premiums.PremiumPackageActivity
import com.torberio.scoop.presentation.profile.changeProfile.ChangeProfileActivity
import com.torberio.scoop.presentation.profile.subscription.SubscriptionActivity
import com.torberio.scoop.presentation.profile.viewModel.ProfileViewModel
import com.torberio.scoop.presentation.utils.appextensions.showGeneralErrorBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.ProfileMenuAdapter

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    private var _binding: NewFragmentProfileBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is cleared
     * there.
     */
    private val binding get() = _binding!!

    private val viewModel: ProfileViewModel by viewModels()

    /**
     * A menu item with a page opens ProfileSubMenuActivity for that page; otherwise its
     * destination class is started directly.
     */
    private val menuAdapter = ProfileMenuAdapter { menu ->
        val page = menu.page
        if (page != null) ProfileSubMenuActivity.start(requireContext(), page)
        else startActivity(Intent(requireContext(), menu.destination))
    }

    @Inject
    lateinit var firebaseAnalyticsManager: FirebaseAnalyticsManager

    @Inject
    lateinit var preferences: UserPreferences

    /**
     * Guards each bind: while it is false, arriving profile emissions return early and are
     * dropped, and it is set back to true once binding ends.
     */
    private var isReadyToBind = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NewFragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Reloads the profile on every resume, including returns from the subscription screens.
        viewModel.checkUserLogin()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvProfileMenu.apply {
            adapter = menuAdapter
        }
        binding.tvVersion.text = getString(
            R.string.version,
            "8.5.2"
        )

        binding.tvEditProfile.setAnimatedOnClickListener {
            startActivity(Intent(requireContext(), ChangeProfileActivity::class.java))
            // The opening screen slides in with slide_from_bottom while this one uses
            // anim_nothing.
            requireActivity().overridePendingTransition(
                R.anim.slide_from_bottom,
                R.anim.anim_nothing
            )
        }

        // The picture and the name block both delegate to tvEditProfile, so the edit screen and
        // its transition are defined in one place.
        binding.ivProfilePicture.setOnClickListener(binding.run {
            View.OnClickListener { tvEditProfile.performClick() }
        })

        binding.llName.setOnClickListener(binding.run {
            View.OnClickListener { tvEditProfile.performClick() }
        })

        binding.btnLoginRegister.setAnimatedOnClickListener {
            // With no connection the tap does nothing, and no message is shown.
            if (MainActivity.isConnected)
                startActivity(Intent(requireContext(), LoginActivity::class.java))
        }

        // With no package in force, subscribing starts at the premium packages on offer.
        binding.tvSubscribe.setAnimatedOnClickListener {
            startActivity(Intent(requireContext(), PremiumPackageActivity::class.java))
        }


        with(binding) {
            // Each error message opens the general error bottom sheet under a fixed title.
            viewModel.error.observe(viewLifecycleOwner) { message ->
                showGeneralErrorBottomSheet(getString(R.string.text_something_wrong_happen_title), message, layoutInflater)
            }

            launchRepeatOnStarted {
                viewModel.userProfile.collect { profile ->
                    if (!isReadyToBind) return@collect
                    isReadyToBind = false
                    // The login button shows only for a null profile; in that case bindUserProfile
                    // is skipped and the profile views keep their last values.
                    btnLoginRegister.setVisibleOrGone(profile == null)
                    profile?.let { bindUserProfile(it) }
                    bindDevTools(profile != null)
                    isReadyToBind = true
                }
            }
        }
    }

    private fun bindDevTools(isVisible: Boolean) {
        with(binding) {
            // This build has no dev tools (the injector hands none in), so the entry stays hidden.
            clDevtools.setVisibleOrGone(false)
            // Sets the menu list's top margin to the 24dp dimension on every profile emission.
            rvProfileMenu.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = resources.getDimensionPixelSize(R.dimen.dimen_24dp)
            }
        }
    }

    private fun bindUserProfile(model: UserProfileUiModel) {
        // An empty first name falls back to the generic user profile label.
        binding.tvProfileName.text = model.firstName.ifEmpty { getString(R.string.text_user_profile) }
        with(binding) {
            // hasActiveBuffet switches the whole card. When it is true, the card is selected and
            // shows the arrow, an untinted crown, the package name and the valid-to date. When it
            // is false, it shows the subscribe button, a neutral_200 crown tint and the
            // subscribe-now texts.
            clActivePackage.isSelected = model.hasActiveBuffet
            tvSubscribe.setVisibleOrGone(!model.hasActiveBuffet)
            ivArrow.setVisibleOrGone(model.hasActiveBuffet)
            ivCrown.imageTintList = if (model.hasActiveBuffet) null
            else ContextCompat.getColorStateList(requireContext(), R.color.neutral_200)
            tvActivePackage.text = if (model.hasActiveBuffet) model.activeBuffetName
            else getString(R.string.subscribe_now)
            tvExpiredTime.text = if (model.hasActiveBuffet)
                getString(R.string.expired_date_buffet, model.activeBuffetValidTo)
            else getString(R.string.subscribe_now_desc)
            // Replaced on every bind so the tap uses the latest model: with an active package it
            // opens SubscriptionActivity, and otherwise it reuses tvSubscribe's tap to open the
            // package list.
            clActivePackage.setAnimatedOnClickListener {
                if (model.hasActiveBuffet) {
                    startActivity(Intent(requireContext(), SubscriptionActivity::class.java))
                } else {
                    tvSubscribe.performClick()
                }
            }
        }
        with(binding) {
            tvProfileEmail.text = model.email
            // The book icon is lit only for a nonzero reading count: a count of 0 leaves it off,
            // and a count of 3 turns it on.
            ivBook.isActivated = model.readingCount != 0
            ivStreak.isActivated = model.isStreakAchieved
            tvStreakCount.text = model.streakCount.toString()
            tvReadCount.text = model.readingCount.toString()
            ivProfilePicture.loadProfilePicture(model.profileImageUrl)
        }
    }
}
