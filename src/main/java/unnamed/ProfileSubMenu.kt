package unnamed

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.torberio.scoop.R
import kotlinx.parcelize.Parcelize

/**
 * One row of a profile sub-menu page (ProfileMenuPage.children): its label and icon. The web pages
 * among them are opened by WebViewerActivity, the others by ProfileSubMenuClickHandler.
 */
@Parcelize
enum class ProfileSubMenu(@StringRes val title: Int, @DrawableRes val iconRes: Int) : Parcelable {
    REQUEST_CONTENT(R.string.menu_request_content, R.drawable.ic_menu_request_content),
    FAQ(R.string.menu_faq, R.drawable.ic_menu_faq),
    COUPON_ACTIVATION_GUIDE(R.string.menu_coupon_activation_guide, R.drawable.ic_menu_coupon_code),
    SHOPPING(R.string.menu_shopping, R.drawable.ic_menu_help),
    PAYMENT(R.string.menu_payment, R.drawable.ic_menu_transaction),
    ABOUT_US(R.string.menu_about_us, R.drawable.ic_menu_about),
    TNC(R.string.menu_tnc, R.drawable.ic_menu_tnc),
    PRIVACY_POLICY(R.string.menu_privacy_policy, R.drawable.ic_menu_privacy_policy),
    DAILY_REMINDER(R.string.menu_daily_reminder, R.drawable.ic_menu_daily_reminder),
    LOGOUT(R.string.menu_logout, R.drawable.ic_menu_logout),
}
