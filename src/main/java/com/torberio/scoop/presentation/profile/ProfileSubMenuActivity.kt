package com.torberio.scoop.presentation.profile

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.torberio.scoop.databinding.ActivityProfileSubMenuBinding
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BundleExtras
import unnamed.DimenRes
import unnamed.ItemSpacingDecoration
import unnamed.LoadingStateObserver
import unnamed.LogoutEventObserver
import unnamed.PreviewEventObserver
import unnamed.ProfileChildMenuAdapter
import unnamed.ProfileMenuItem
import unnamed.ProfileMenuPage
import unnamed.ProfileSubMenuClickHandler
import unnamed.StringRes
import unnamed.showAlertDialog

@AndroidEntryPoint
class ProfileSubMenuActivity : Hilt_ProfileSubMenuActivity() {

    companion object {

        @JvmStatic
        fun start(context: Context, menu: ProfileMenuPage) {
            val intent = Intent(context, ProfileSubMenuActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("menu", menu)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private var binding: ActivityProfileSubMenuBinding? = null
    private val viewModel: ProfileViewModel by viewModels()

    private var currentLabel: String = ""

    @Suppress("KotlinConstantConditions", "DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileSubMenuBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // From API 34 the menu is read through BundleExtras. Older versions use the deprecated
        // getParcelableExtra, which is why DEPRECATION is suppressed. With as?, a missing extra or
        // one of another type gives null.
        val menu = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            BundleExtras.getMenu(intent) as ProfileMenuPage?
        } else {
            intent.getParcelableExtra("menu") as? ProfileMenuPage
        }
        // When the menu is null the page stays unbound, but the observers below are still
        // registered.
        menu?.let { item ->
            binding?.apply {
                clPreview.setVisibleOrGone(item == ProfileMenuPage.APP_SETTINGS)
                // The preview check only runs for APP_SETTINGS, because clPreview is made visible
                // only for that page.
                if (clPreview.isVisible) {
                    viewModel.checkAnyPreviewFiles()
                }
                tvTitlePage.text = getString(item.title)
                tvTitlePage.setAnimatedOnClickListener(onClick = { finish() })
                val adapter = ProfileChildMenuAdapter(onClick = {
                    ProfileSubMenuClickHandler.onItemClick(
                        this@ProfileSubMenuActivity,
                        it,
                        viewModel
                    )
                })
                rvMenuAction.adapter = adapter
                val spacing = resources.getDimensionPixelSize(DimenRes.dimen_16dp)
                rvMenuAction.addItemDecoration(ItemSpacingDecoration(this@ProfileSubMenuActivity, spacing))
                // The list is copied so the insert and remove never touch item.children itself.
                val mutableItems = item.children.toMutableList()
                if (item == ProfileMenuPage.SUPPORT_SERVICE) {
                    // Request content is only offered at the top of the list when available
                    val requestContentItem = ProfileMenuItem.REQUEST_CONTENT
                    // Removing first means REQUEST_CONTENT appears at most once, and only at index
                    // 0 when the repository is reachable.
                    mutableItems.remove(requestContentItem)
                    if (viewModel.userRepository.isReachable) {
                        mutableItems.add(0, requestContentItem)
                    }
                }
                adapter.submitList(mutableItems)

                btnDeletePreview.setAnimatedOnClickListener(onClick = {
                    viewModel.deleteAllPreviewFiles(viewModel.userPreferences.getRefreshTokenSync())
                })
                currentLabel = viewModel.userPreferences.getRefreshTokenSync()
            }
        }

        // These are registered whatever the menu, with this activity as lifecycle owner, so
        // delivery stops once it is destroyed.
        viewModel.logoutEvents.observe(this, LogoutEventObserver(this))
        viewModel.previewEvents.observe(this, PreviewEventObserver(this))
        viewModel.loadingState.observe(this, LoadingStateObserver(this))
    }

    private fun showLogoutConfirmation() {
        val title = getString(StringRes.text_logout)
        val message = getString(StringRes.text_alert_logout)
        showAlertDialog(title, message, onPositiveClick = { viewModel.logout() })
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, binding?.apply does nothing, so late callbacks cannot touch released views.
        binding = null
    }
}
