/*
 * Ends the product detail screen and sends the abandonment analytics event, first asking the user
 * to confirm unless the view model's onsite status is true.
 */
package com.torberio.scoop.presentation.detailProduct

import unnamed.StringResources
import unnamed.showAlertDialog

class CancelDownloadAction(
    private val activity: DetailProductActivity
) {
    fun perform() {
        // A null or false status both show the dialog; only an explicit true finishes at once, and
        // the negative button does nothing.
        if (activity.viewModel.onsiteStatusPublic.value != true) {
            activity.showAlertDialog(
                title = activity.getString(StringResources.text_alert_cancel_download_title),
                description = activity.getString(StringResources.text_alert_cancel_download_description),
                textPositive = activity.getString(StringResources.text_continue),
                textNegative = activity.getString(StringResources.text_cancel),
                negativeAction = {},
                positiveAction = { activity.sendAnalyticsAbandoned(); activity.finish() }
            )
        } else {
            activity.sendAnalyticsAbandoned()
            activity.finish()
        }
    }
}
