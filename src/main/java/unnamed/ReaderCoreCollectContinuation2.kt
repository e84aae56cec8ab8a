/*
 * Suspends while collecting the mapper's chapter count, passing null.
 */
package unnamed

import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel.ChapterCountFlowMapper

private suspend fun ChapterCountFlowMapper.collectChapterCount() {
  this.collect<Nothing>(null)
}
