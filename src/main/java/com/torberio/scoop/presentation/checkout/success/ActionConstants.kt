package com.torberio.scoop.presentation.checkout.success

import com.torberio.scoop.presentation.main.MainActivity

/**
 * Extras that open a tab of MainActivity. The transaction history lives under the profile tab.
 */
object ActionConstants {
    const val KEY_OPEN_TAB = MainActivity.EXTRA_BOTTOM_MENU
    const val TAB_TRANSACTION = "Profile"
}
