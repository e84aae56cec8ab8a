/*
 * Holds resource IDs for one onboarding page's image, title and description.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class OnBoardingData(
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    @StringRes val description: Int
)
