/*
 * Looks up one item, emits false for onsite items, and otherwise sends its reading position to
 * contentSource.syncReadingItem, emitting one Boolean that is true only when the sync succeeds,
 * onboarding is complete and hasReachedThreshold agrees.
 */
package unnamed

import com.torberio.scoop.domain.entity.ItemLibrary
import com.torberio.scoop.domain.model.base.DomainResource
import com.torberio.scoop.domain.model.metaitem.MetaFileType

import kotlin.math.roundToInt

import kotlinx.coroutines.flow.FlowCollector

/**
 * Syncs the reading progress of one item and emits whether the reading threshold has been reached.
 */
class ReadingProgressFlowLambda(
    private val source: ReadingProgressSource,
    private val itemId: Int,
    private val threshold: Float,
) : suspend (FlowCollector<Boolean>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        val item: ItemLibrary? = source.itemSource.getItemById(itemId)
        // A missing item is not rejected; it continues with orZero values and an empty selector.
        if (item != null && item.isOnsite) {
            collector.emit(false)
            return
        }
        val isEpub = MetaFileType.getType(item?.fileType) == MetaFileType.EPUB
        val progress = item?.progressReading.orZero()
        val maxPage = item?.maxPage.orZero()
        // For EPUB the position becomes a rounded percentage of maxPage: page 37 of 120 gives
        // 30.8, so 31. Otherwise, or when progress exceeds maxPage, it is sent unchanged.
        val percent = if (isEpub && !maxPage.isNullOrZero() && progress <= maxPage) {
            (progress.toDouble() / maxPage * 100.0).roundToInt()
        } else {
            progress
        }
        val syncParam = SyncItemReadingParam(itemId, item?.openPage.orZero(), percent, item?.recentSelector ?: "")
        val reachedThreshold = source.hasReachedThreshold(progress, maxPage, threshold)
        val shouldNotify = source.contentSource.isOnboardingComplete() && reachedThreshold
        if (source.contentSource.syncReadingItem(syncParam) is DomainResource.Success) {
            collector.emit(shouldNotify)
        } else {
            collector.emit(false)
        }
    }
}
