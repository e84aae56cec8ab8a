/*
 * Observes a nullable DataResult for the premium-package validation on the product detail screen.
 * For any non-null result it first hides the loading view and re-enables the buy button. It then
 * opens checkout for a valid offer, or shows a non-cancelable information dialog for a downgrade
 * or same-tier rejection. An error result is shown as a toast instead.
 */
package unnamed

import com.torberio.scoop.domain.model.premiums.validation.PackageValidationType
import com.torberio.scoop.domain.model.premiums.validation.ValidationOfferUiModel
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.uikit.extension.setEnable
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.showInformationVerticalDialog
import com.torberio.scoop.presentation.uikit.extension.showToastErrorMessage

class PremiumValidationObserver(
    val activity: DetailProductActivity,
) : (DataResult<Any?>?) -> Unit {
    override fun invoke(dataResult: DataResult<Any?>?) {
        // A null result does nothing, which leaves the loading view and buy button as they were.
        dataResult?.let {
            activity.binding.loadingView.setGone()
            activity.binding.btnBuy.setEnable()

            when (it) {
                is DataResult.Success -> {
                    // Success data is cast to ValidationOfferUiModel, so any other payload throws
                    // ClassCastException here.
                    val validationResult = it.data as ValidationOfferUiModel

                    when (validationResult.validationType) {
                        PackageValidationType.VALID -> {
                            activity.openCheckout()
                        }

                        PackageValidationType.DOWNGRADE_INVALID -> {
                            // firstButtonClicked is empty, so the dialog triggers no follow-up
                            // action, and isCancelable is false.
                            activity.showInformationVerticalDialog(
                                imageResource = R.drawable.ic_failed_buy_premium,
                                title = activity.getString(R.string.failed_buy_premium_title),
                                description = activity.getString(R.string.failed_buy_premium_desc),
                                firstButtonText = activity.getString(R.string.text_ok),
                                firstButtonClicked = {},
                                isCancelable = false,
                            )
                        }

                        // This dialog has the same shape as the downgrade case but uses the
                        // same-tier icon, title and description strings.
                        PackageValidationType.SAME_TIER_INVALID -> {
                            activity.showInformationVerticalDialog(
                                imageResource = R.drawable.ic_same_tier,
                                title = activity.getString(R.string.buy_premium_instead_title),
                                description = activity.getString(R.string.buy_premium_instead_desc),
                                firstButtonText = activity.getString(R.string.text_ok),
                                firstButtonClicked = {},
                                isCancelable = false,
                            )
                        }
                    }
                }

                is DataResult.Error -> {
                    // The error carried by the result is passed unchanged to the toast helper.
                    activity.showToastErrorMessage(it.error)
                }
            }
        }
    }
}
