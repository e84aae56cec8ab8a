/*
 * Shows one page of the profile menu as a list of child entries; start puts the ProfileMenuPage in
 * the intent under "menu". onCreate reads the page back and, only when one is found, fills the
 * title and list, shows the preview section for the settings page and wires the preview delete
 * button. Taps on entries go to ProfileSubMenuClickHandler with this activity and the view model.
 * Three view model streams are observed through observer classes that each receive this activity.
 */
package com.torberio.scoop.presentation.profile

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.torberio.scoop.databinding.ActivityProfileSubMenuBinding
import com.torberio.scoop.presentation.profile.viewModel.ProfileViewModel
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone
import dagger.hilt.android.AndroidEntryPoint
import unnamed.DimenRes
import unnamed.ItemSpacingDecoration
import unnamed.LoadingStateObserver
import unnamed.LogoutEventObserver
import unnamed.PreviewEventObserver
import unnamed.ProfileChildMenuAdapter
import unnamed.ProfileMenuPage
import unnamed.ProfileSubMenu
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

    /**
     * Nullable so onDestroy can let go of the views; it is assigned just before setContentView, so
     * the !! there cannot see null.
     */
    var binding: ActivityProfileSubMenuBinding? = null
    val viewModel: ProfileViewModel by viewModels()

    private var currentLabel: String = ""

    @Suppress("KotlinConstantConditions", "DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileSubMenuBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // From API 34 the menu is read with the class-typed getParcelableExtra. Older versions use
        // the deprecated getParcelableExtra, which is why DEPRECATION is suppressed. With as?, a missing extra or
        // one of another type gives null.
        val menu = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            intent.getParcelableExtra("menu", ProfileMenuPage::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("menu") as? ProfileMenuPage
        }
        // If the extra is missing or of another type, this whole block is skipped and the screen
        // keeps the bare layout, with only the observers below registered.
        menu?.let { item ->
            binding?.apply {
                // Only APP_SETTINGS shows the preview section, and the preview-file check starts
                // only while it is visible, so other pages never run it.
                clPreview.setVisibleOrGone(item == ProfileMenuPage.APP_SETTINGS)
                if (clPreview.isVisible) {
                    viewModel.checkAnyPreviewFiles()
                }
                tvTitlePage.text = getString(item.title)
                tvTitlePage.setAnimatedOnClickListener(onClick = { finish() })
                // Each tapped entry goes to ProfileSubMenuClickHandler along with this activity
                // and the same view model the observers below watch.
                val adapter = ProfileChildMenuAdapter {
                    ProfileSubMenuClickHandler.onItemClick(
                        this@ProfileSubMenuActivity,
                        it,
                        viewModel
                    )
                }
                rvMenuAction.adapter = adapter
                val spacing = resources.getDimensionPixelSize(DimenRes.dimen_16dp)
                rvMenuAction.addItemDecoration(ItemSpacingDecoration(this@ProfileSubMenuActivity, spacing))
                // A copy typed Any, so the support page can reorder entries without changing
                // item.children.
                val mutableItems = item.children.toMutableList<Any>()
                if (item == ProfileMenuPage.SUPPORT_SERVICE) {
                    // Request content is only offered at the top of the list when available
                    val requestContentItem = ProfileSubMenu.REQUEST_CONTENT
                    // Removing first means REQUEST_CONTENT appears at most once, and only at index
                    // 0 when the user is signed in.
                    mutableItems.remove(requestContentItem)
                    if (viewModel.userPreferences.getIsLogin()) {
                        mutableItems.add(0, requestContentItem)
                    }
                }
                // Example: SUPPORT_SERVICE with children [A, REQUEST_CONTENT, B] gives
                // [REQUEST_CONTENT, A, B] when signed in and [A, B] when not.
                adapter.submitList(mutableItems)

                btnDeletePreview.setAnimatedOnClickListener(onClick = {
                    viewModel.deletePreviewFiles()
                })
                currentLabel = viewModel.userPreferences.getRefreshToken()
            }
        }

        // Registered whether or not a page was read; each observer is bound to this activity's
        // lifecycle and is removed when it is destroyed.
        viewModel.logoutEvents.observe(this, LogoutEventObserver(this))
        viewModel.anyPreviewFiles.observe(this, PreviewEventObserver(this))
        viewModel.state.observe(this, LoadingStateObserver(this))
    }

    /**
     * logoutDevice runs only from the dialog's positive action, so nothing is logged out until the
     * user confirms.
     */
    fun showLogoutConfirmation() {
        val title = getString(StringRes.text_logout)
        val message = getString(StringRes.text_alert_logout)
        showAlertDialog(title, message, positiveAction = { viewModel.logoutDevice() })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Set after super.onDestroy so later binding?. calls do nothing instead of touching the
        // destroyed views.
        binding = null
    }
}
