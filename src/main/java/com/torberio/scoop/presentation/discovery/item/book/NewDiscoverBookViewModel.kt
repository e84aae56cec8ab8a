/*
 * Builds one suspend loader per discovery section, chosen once by the item type, and exposes the
 * loaded sections as a StateFlow list. load cancels any earlier run and can seed the list with
 * loading placeholders. It then runs every loader at once and writes each result into the slot
 * keyed by its section index. The list, loadJob and isInitial are shared between load runs.
 */
package com.torberio.scoop.presentation.discovery.item.book

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.DiscoverItemState
import unnamed.DiscoverRepositoryHolder

class NewDiscoverBookViewModel @Inject constructor(
    val repository: DiscoverRepositoryHolder,
    stateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Becomes false on the first load call. The fragment uses it to pick placeholders only the
     * first time.
     */
    var isInitial: Boolean = true
        private set
    /**
     * Null when the fragment arguments carried no type.
     */
    private val itemTypeFlow = stateHandle.getStateFlow<ItemType?>("itemType", null)

    private val mutableItems = MutableStateFlow<List<DiscoverItemState>?>(emptyList())
    val items: StateFlow<List<DiscoverItemState>?> = mutableItems.asStateFlow()

    private val sections: List<suspend CoroutineScope.() -> DiscoverItemState>
    /**
     * Falls back to BOOK when no type was given.
     */
    val itemType: ItemType
        get() = itemTypeFlow.value ?: ItemType.BOOK

    private var loadJob: Job? = null

    init {
        // The type is read only here, so the loaders are fixed for the life of the view model. For
        // example, BOOK gives 5 sections and NEWSPAPER gives 4.
        sections = when (val itemType = this.itemType) {
            ItemType.BOOK -> listOf(
                { repository.getBooksBySection(itemType, DiscoverBookSection.POPULAR) },
                { repository.getCategories() },
                { repository.getCategories() },
                { repository.getCategories() },
                { repository.getBooksBySection(itemType, DiscoverBookSection.NEW) },
            )
            ItemType.MAGAZINE -> listOf(
                { repository.getTrendingMagazines(itemType) },
                { repository.getMagazines(itemType) },
                { repository.getMagazines(itemType) },
                { repository.getMagazines(itemType) },
                { repository.getCategories() },
            )
            ItemType.NEWSPAPER -> listOf(
                { repository.getDailyNewspapers(itemType) },
                { repository.getWeeklyNewspapers(itemType) },
                { repository.getMonthlyNewspapers(itemType) },
                { repository.getWeekendNewspapers(itemType) },
            )
        }
    }

    fun load(fromZero: Boolean) {
        // Cancelling the old job also cancels its async children, so a stale result cannot
        // overwrite newer ones.
        loadJob?.cancel()
        isInitial = false

        // For NEWSPAPER this gives LoadingState ids "0" to "3". When fromZero is false, the old
        // list stays visible until each result replaces its entry.
        if (fromZero) mutableItems.value = List(sections.size) { i -> DiscoverItemState.LoadingState(i.toString()) }

        loadJob = viewModelScope.launch {
            // mapIndexed starts every async before any await, so the sections load at the same
            // time. Awaiting all of them keeps the job active until the last section finishes.
            sections.mapIndexed { i, it ->
                async {
                    // A result takes its section's key, the one its placeholder holds.
                    val data = when (val state = it(this)) {
                        is DiscoverItemState.SuccessState -> state.copy(id = i.toString())
                        is DiscoverItemState.ErrorState -> state.copy(id = i.toString())
                        is DiscoverItemState.LoadingState -> state
                    }

                    // The children run on viewModelScope's main dispatcher and do not suspend
                    // between this read and the write below, so concurrent sections cannot lose
                    // each other's updates.
                    val items = (mutableItems.value ?: listOf()).toMutableList()
                    val index = items.indexOfFirst { it.id == data.id }

                    if (index != -1) {
                        items[index] = data
                    } else {
                        // Used only when no entry with this section's id is present. The result is
                        // inserted at the section's own position.
                        items.add(i, data)
                    }

                    mutableItems.value = items
                }
            }.forEach { it.await() }
        }
    }
}
