/*
 * Runs one of three actions on a DetailProductActivity when called as a no-argument function: kind
 * 0 refetches config, 1 opens a mail composer, and any other value shows the in-app review dialog.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import com.torberio.scoop.presentation.uikit.extension.showInAppReviewDialog

// `$kind` selects the action run on the activity.
class DetailProductActionLambda(
    val `$activity`: DetailProductActivity,
    val `$kind`: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (`$kind`) {
            0 -> `$activity`.configViewModel.fetchConfig(true)
            1 -> {
                try {
                    // SENDTO with a mailto URI is answered only by mail apps; if none is
                    // installed, startActivity throws and the catch shows a toast instead.
                    val mailIntent = Intent(Intent.ACTION_SENDTO)
                    val mailUri = Uri.parse("mailto:customercare@company.example")
                    mailIntent.data = mailUri
                    `$activity`.startActivity(mailIntent)
                } catch (e: Exception) {
                    `$activity`.showCustomToast("Please contact customer care if you need assistance.")
                }
            }
            else -> `$activity`.showInAppReviewDialog()
        }
    }
}
