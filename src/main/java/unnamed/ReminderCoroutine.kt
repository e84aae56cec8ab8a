/*
 * Suspend helpers for several view models and scrollers: posting a collection delete result,
 * animated scrolling to a lazy-layout item, and saving a daily reading reminder time.
 */
package unnamed

import android.icu.util.Calendar
import androidx.compose.foundation.lazy.layout.animateScrollToItem
import com.torberio.scoop.presentation.library.catalog.CatalogLibraryViewModel
import com.torberio.scoop.presentation.profile.reminder.StreakReminderViewModel

suspend fun CatalogLibraryViewModel.postDeleteItemResult(collectionId: Int, itemId: Int) {
    // Whatever deleteItemFromCollection returns is posted to errorLiveData, with no check of its
    // content.
    errorLiveData.postValue(
        collectionRepository.deleteItemFromCollection(
            collectionId,
            itemId
        )
    )
}

suspend fun ScrollStopper.scrollToItemWithTeleport(index: Int, scrollOffset: Int, kind: ItemKind) {
    val scope = LazyLayoutScrollScope(this, kind)
    // The teleport count comes from the receiver's numOfItemsToTeleport, unlike the fixed value in
    // scrollToItemTop.
    scope.animateScrollToItem(
        index, scrollOffset, numOfItemsToTeleport, layoutState.value.density
    )
}

suspend fun LazyListScroller.scrollToItemTop(
    index: Int,
    scrollOffset: Int,
    kind: ItemKind
) {
    val scope = LazyLayoutScrollScope(this, kind)
    // fixed number of items to teleport over before animating
    scope.animateScrollToItem(
        index,
        scrollOffset,
        100,
        layoutState.value.density
    )
}

// ----------- setReminderTime in StreakReminderViewModel

suspend fun StreakReminderViewModel.setReminderTime(hour: Int, minute: Int) {
    // Today's date at the given time with seconds and milliseconds zeroed; e.g. 7 and 30 give
    // 07:30:00.000 today.
    val calendar =
        Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    // Stores the reminder, clears the show-once flag, then reloads with false.
    streaksRepository.setReminderInMillis(calendar.timeInMillis)
    streaksRepository.setShouldShowReadingReminderOnce(false)
    loadStreakReminder(false)
}
