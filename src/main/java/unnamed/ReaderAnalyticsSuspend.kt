/*
 * Sends reader analytics chosen by an integer state. 0 saves the current reading position through
 * the repository, 1 logs a page view, and any other value logs a reading session and, for
 * non-preview files, stores details of the last-read product. The save is launched into
 * viewModelScope on the view model's ioDispatcher, so this function does not wait for it.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.torberio.scoop.presentation.reader.ReaderActivity
import java.util.Date
import kotlinx.coroutines.launch

private suspend fun ReaderAnalyticsSuspend(state: Int, activity: ReaderActivity) {
    when (state) {
        0 -> {
            val bookID = activity.coreViewModel.itemId
            // currentPosition is null when there is no reading position or no selectors.
            val currentPosition = activity.readerView.readingPosition?.selectors?.first()
            activity.coreViewModel.viewModelScope.launch(activity.coreViewModel.ioDispatcher) {
                activity.coreViewModel.readerRepository.saveOldBooks(bookID, currentPosition)
            }
        }
        1 -> {
            activity.trackingService.firebaseLogEvent(
                LogLevel.INFO,
                "${activity.productUrl} productName: ${activity.productTitle}"
            )
            val param =
                if (activity.coreViewModel.isPreviewFile) hashMapOf("reader_origin_from" to "preview_book") else null
            activity.trackingService.logEvent("reader_page_view", param)
        }
        else -> {
            val timeSpentOnPage = System.currentTimeMillis() - activity.lastResumeTime
            // This sum equals the current time: with lastResumeTime 1000 and now 4000,
            // timeSpentOnPage is 3000 and totalTime 4000, so read_end marks the moment of the
            // call.
            val totalTime = activity.lastResumeTime + timeSpentOnPage
            var params = hashMapOf(
                "product_name" to activity.productTitle,
                "read_start" to CommonUtils.convertMilliSecondsToDate(activity.lastResumeTime),
                "read_end" to CommonUtils.convertMilliSecondsToDate(totalTime),
                "product_id" to activity.coreViewModel.itemId,
                "product_url" to activity.productUrl,
                "product_image_url" to activity.imageUrl,
                "price" to activity.price
            )
            if (activity.coreViewModel.isPreviewFile) {
                activity.trackingService.insiderLog("read_preview_book")
            } else {
                (activity.trackingService as PreferenceStoreImpl).apply {
                    logEvent("read_book", params)
                    saveValue(activity.productTitle, "last_read_product_name")
                    saveValue(activity.imageUrl, "last_read_product_image")
                    saveValue(activity.productUrl, "last_read_product_url")
                    saveValue(Date(), "last_read_date")
                }
            }
        }
    }
}
