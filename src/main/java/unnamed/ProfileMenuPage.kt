/*
 * Lists the pages that ProfileSubMenuActivity can show. Each constant pairs a title string with
 * its rows, and as a Parcelable the page can be put into a Bundle.
 */
package unnamed

import android.os.Parcelable
import androidx.annotation.StringRes
import com.torberio.scoop.R
import kotlinx.parcelize.Parcelize

/**
 * A page of the profile menu that ProfileSubMenuActivity shows: its title and its rows.
 */
@Parcelize
enum class ProfileMenuPage(@StringRes val title: Int, val children: List<ProfileSubMenu>) : Parcelable {
    /**
     * The title is the same string as the profile menu row that opens this page.
     */
    APP_SETTINGS(R.string.app_setting_title, listOf(ProfileSubMenu.DAILY_REMINDER, ProfileSubMenu.LOGOUT)),
    /**
     * Rows appear in this list's order.
     */
    SUPPORT_SERVICE(
        R.string.menu_customer_service,
        listOf(
            ProfileSubMenu.REQUEST_CONTENT,
            ProfileSubMenu.FAQ,
            ProfileSubMenu.COUPON_ACTIVATION_GUIDE,
            ProfileSubMenu.SHOPPING,
            ProfileSubMenu.PAYMENT,
        ),
    ),
    ABOUT(R.string.menu_about_us, listOf(ProfileSubMenu.ABOUT_US, ProfileSubMenu.TNC, ProfileSubMenu.PRIVACY_POLICY)),
}
