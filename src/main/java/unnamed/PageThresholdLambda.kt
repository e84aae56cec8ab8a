package unnamed

import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel
import kotlin.math.roundToInt

class PageThresholdLambda(private val model: ReaderCoreViewModel) {

    // Outside preview files every page passes; otherwise only pages up to threshold percent of the total
    suspend fun invoke(threshold: Int, currentPage: Int, totalPages: Int): Boolean {
        // Rounds half up, so 10 pages at 25 percent gives a limit of page 3.
        val limitPage = (totalPages.toDouble() * threshold / 100.0).roundToInt()
        return if (model.isPreviewFile) currentPage <= limitPage else true
    }
}
