/*
 * Handles a pair whose first part is a load result for package validation and whose second part is
 * the chosen package. Any non-null pair first re-enables the buy button and hides the loading
 * view. A successful result then branches on the validation type: a valid offer opens the checkout
 * screen with mapped params, a downgrade shows a failure dialog, and a same-tier result shows a
 * dialog that points to the full premium package. An error result is shown as an error toast.
 */
package unnamed

import com.torberio.scoop.domain.model.premiums.PremiumPackageUiModel
import com.torberio.scoop.domain.model.premiums.validation.PackageValidationType
import com.torberio.scoop.domain.model.premiums.validation.ValidationOfferUiModel
import com.torberio.scoop.presentation.premiums.PremiumPackageActivity
import com.torberio.scoop.presentation.uikit.extension.setEnable
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.showInformationVerticalDialog
import com.torberio.scoop.presentation.uikit.extension.showToastErrorMessage
import com.torberio.scoop.presentation.uikit.extension.startActivityAnotherModule

class PremiumPackageResultHandler(private val activity: PremiumPackageActivity) : (StringPair?) -> Unit {
    override fun invoke(result: StringPair?) {
        // A null result leaves the buy button and the loading view as they are.
        if (result == null) return
        activity.binding.btnBuyPackage.setEnable()
        activity.binding.loadingView.setGone()
        when (val status = result.first) {
            is LoadResult2.Success -> {
                // The cast throws if the success data is not a ValidationOfferUiModel.
                val validationOffer = status.data as ValidationOfferUiModel
                when (validationOffer.validationType) {
                    PackageValidationType.VALID -> {
                        // The pair's second part must be a PremiumPackageUiModel, or the cast
                        // inside the bundle throws.
                        activity.startActivityAnotherModule(
                            className = "com.torberio.scoop.presentation.checkout.CheckoutActivity",
                            bundle = BundleFactory.bundleOf(
                                "checkoutParams" to activity.mapCheckoutParams(result.second as PremiumPackageUiModel),
                            ),
                        )
                    }
                    PackageValidationType.DOWNGRADE_INVALID -> {
                        activity.showInformationVerticalDialog(
                            title = activity.getString(StringResources.failed_buy_premium_title),
                            description = activity.getString(StringResources.failed_buy_premium_desc),
                            iconRes = DrawableIds.ic_failed_buy_premium,
                            positiveText = activity.getString(StringResources.oke),
                            onPositive = DowngradeDialogPositiveAction,
                        )
                    }
                    PackageValidationType.SAME_TIER_INVALID -> {
                        // indexOfFirst gives -1 when no package has this slug, and the next line
                        // turns that into null. For example, a match at position 2 passes 2 to
                        // SameTierDialogPositiveAction, while no match passes null.
                        val premiumIndex = activity.packages.indexOfFirst { it.slug == "full-premium-package" }
                        val targetIndex = if (premiumIndex != -1) premiumIndex else null
                        activity.showInformationVerticalDialog(
                            title = activity.getString(StringResources.buy_premium_instead_title),
                            description = activity.getString(StringResources.buy_premium_instead_desc),
                            iconRes = DrawableIds.ic_same_tier,
                            positiveText = activity.getString(StringResources.move_to_premium_page),
                            onPositive = SameTierDialogPositiveAction(0, targetIndex, activity),
                        )
                    }
                }
            }
            is LoadResult2.Error -> {
                // Only the error is shown, and no dialog or navigation follows.
                activity.showToastErrorMessage(error = status.error)
            }
        }
    }
}
