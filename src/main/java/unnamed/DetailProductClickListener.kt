/*
 * Click listener for the product detail screen whose action is fixed by an event ID given at
 * construction. ID 0 shows an information dialog about the back date, and every other ID performs
 * a back press.
 */
package unnamed

import android.view.View

import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.uikit.extension.showInformationDialog

class DetailProductClickListener(
    private val activity: DetailProductActivity,
    private val eventId: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (eventId) {
            DISPLAY_BACK_DATE -> {
                with(DetailProductActivity) {
                    activity.showInformationDialog(
                        title = activity.getString(R.string.information),
                        description = activity.getText(R.string.information_back_date),
                    )
                }
            }
            // Any other ID navigates back
            else -> {
                with(DetailProductActivity) {
                    // Going through the dispatcher gives registered back callbacks a chance to
                    // handle the press before the default back behaviour.
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    companion object {
        private const val DISPLAY_BACK_DATE = 0
    }
}
