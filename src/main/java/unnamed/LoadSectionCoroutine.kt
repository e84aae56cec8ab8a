/*
 * Fetches one discover section and stores the resulting item state at the given index of the view
 * model's item list. The item id is the index as a string.
 */
package unnamed

import com.torberio.scoop.domain.model.discovery.DiscoverSection
import com.torberio.scoop.presentation.discovery.item.book.NewDiscoverBookViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

internal suspend fun loadSection(
    index: Int,
    sectionSupplier: suspend () -> DiscoverSection,
    viewModel: NewDiscoverBookViewModel
) {
    val itemId = index.toString()
    val state = try {
        val section = sectionSupplier()
        when (section.state) {
            LocationState.EmptyItems -> DiscoverItemState.SuccessState(
                itemId,
                section
            )
            LocationState.ErrorState -> DiscoverItemState.ErrorState(itemId)
        }
    } catch (e: CancellationException) {
        // Rethrown so cancelling the coroutine still stops it and is not recorded as an error
        // item.
        throw e
    } catch (e: Exception) {
        DiscoverItemState.ErrorState(itemId)
    }

    // The list is copied before the slot is replaced. set throws if index is outside the current
    // list.
    viewModel.mutableItems.update { currentItems ->
        currentItems.toMutableList().apply { set(index, state) }
    }
}
