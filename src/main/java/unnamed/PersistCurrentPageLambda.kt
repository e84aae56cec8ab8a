/*
 * Saves the reader's current position (item, page index, spine item, char offset and page offset)
 * through the view model's repository, then clears the view model's isPersistingPage flag.
 */
package unnamed

import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel

class PersistCurrentPageLambda(
    private val viewModel: ReaderCoreViewModel,
    private val spineIndex: Int,
    private val charOffset: Int,
    private val pageOffset: Int
) {

    suspend operator fun invoke() {
        // When location info exists nothing is saved, but the flag is still cleared.
        if (viewModel.hasLocationInfo) {
            viewModel.isPersistingPage = false
            return
        }
        viewModel.bookConfigurationRepository.persistCurrentPage(
            itemId = viewModel.itemId,
            pageIndex = viewModel.userPref.pageIndex,
            spineItemIndex = spineIndex,
            charOffset = charOffset,
            pageOffset = pageOffset
        )
        // Not reached if persistCurrentPage throws, so the flag stays set in that case.
        viewModel.isPersistingPage = false
    }
}
