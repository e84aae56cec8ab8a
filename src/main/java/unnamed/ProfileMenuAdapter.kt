/*
 * Defines the profile menu rows and the adapter that lists them. The adapter holds a fixed list of
 * eight rows built in code and binds each row's label and icon. On a tap it passes the row to the
 * caller's onMenuClick, which decides what to open. The adapter itself starts no activity.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.R
import com.torberio.scoop.databinding.ItemProfileMenuBinding
import com.torberio.scoop.presentation.profile.ProfileSubMenuActivity
import com.torberio.scoop.presentation.profile.changePassword.ChangePasswordActivity
import com.torberio.scoop.presentation.profile.delete.DeleteAccountActivity
import com.torberio.scoop.presentation.profile.historyTransaction.HistoryTransactionActivity
import com.torberio.scoop.presentation.profile.newsletter.NewsLetterActivity
import com.torberio.scoop.presentation.profile.subscription.SubscriptionActivity
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener

/**
 * One row of the profile menu: its label, its icon and the screen that a tap opens. A row with a
 * page opens that page of ProfileSubMenuActivity.
 */
data class ProfileMenu(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val destination: Class<out Activity>,
    val page: ProfileMenuPage? = null,
)

/**
 * The profile screen's menu, one row per account screen; a tap hands the row to onMenuClick.
 */
class ProfileMenuAdapter(
    private val onMenuClick: (ProfileMenu) -> Unit,
) : RecyclerView.Adapter<ProfileMenuAdapter.ViewHolder>() {

    /**
     * The list order is the screen order. The last three rows share ProfileSubMenuActivity and
     * differ only by page, which is what tells them apart. Adding a row here is enough to show it,
     * since getItemCount reads menus.size.
     */
    private val menus = listOf(
        ProfileMenu(R.string.menu_transaction, R.drawable.ic_menu_transaction, HistoryTransactionActivity::class.java),
        ProfileMenu(R.string.menu_subscription, R.drawable.ic_menu_subscription_package, SubscriptionActivity::class.java),
        ProfileMenu(R.string.menu_newsletter, R.drawable.ic_menu_newsletter, NewsLetterActivity::class.java),
        ProfileMenu(R.string.menu_change_password, R.drawable.ic_menu_change_password, ChangePasswordActivity::class.java),
        ProfileMenu(R.string.menu_delete_account, R.drawable.ic_menu_delete_account, DeleteAccountActivity::class.java),
        ProfileMenu(R.string.app_setting_title, R.drawable.ic_menu_setting, ProfileSubMenuActivity::class.java, ProfileMenuPage.APP_SETTINGS),
        ProfileMenu(R.string.menu_customer_service, R.drawable.ic_menu_cs, ProfileSubMenuActivity::class.java, ProfileMenuPage.SUPPORT_SERVICE),
        ProfileMenu(R.string.menu_about_us, R.drawable.ic_menu_about, ProfileSubMenuActivity::class.java, ProfileMenuPage.ABOUT),
    )

    class ViewHolder(val binding: ItemProfileMenuBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The third argument, false, leaves the inflated row unattached, because RecyclerView adds the
     * holder's view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemProfileMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = menus.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val menu = menus[position]
        with(holder.binding) {
            tvTitle.setText(menu.title)
            ivIcon.setImageResource(menu.icon)
            // The lambda captures the menu of this bind, so a tap reports the row shown at this
            // position when it was bound.
            root.setAnimatedOnClickListener { onMenuClick(menu) }
        }
    }
}
