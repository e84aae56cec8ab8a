/*
 * Sets the onboarding-needed flag in a mutable preferences batch, overwriting any stored value.
 */
package com.torberio.scoop.data.utils.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setUserNeedOnBoarding(isNeedOnBoard: Boolean){
    this[UserPreferences.IS_NEED_ONBOARD] = isNeedOnBoard
}
