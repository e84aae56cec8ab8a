package com.torberio.scoop.ui.library

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.domain.model.collection.FilterCategory
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogSectionType
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogType
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.filter.LibraryFilterParams
import com.torberio.scoop.domain.model.filter.LibrarySortType
import com.torberio.scoop.domain.model.filter.StatusDownloadType
import com.torberio.scoop.presentation.library.catalog.CatalogLibraryViewModel
import com.torberio.scoop.presentation.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A library section sorted and filtered as the filter sheet's choices set it, through the section
 * view model the started program's Hilt factory builds; the backend stand-in sorts and filters.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LibrarySortFilterTest {

    @Test
    fun aSectionIsSortedAndFiltered() = StubBackend { ProgramStart.start() }.use { backend ->
        runBlocking { backend.signIn("reader@example.com", "secret123") }
        val main = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val vm = ViewModelProvider(main)[CatalogLibraryViewModel::class.java]
        val differ = AsyncPagingDataDiffer(SameItem, NoUpdates, Dispatchers.Main, Dispatchers.Main)
        main.lifecycleScope.launch { vm.catalogPagingData.collectLatest { differ.submitData(it) } }
        fun shown() = differ.snapshot().items.map { it.name }
        fun shows(vararg names: String) {
            runCatching { idleUntil { shown() == names.toList() } }.onFailure { throw AssertionError("shows ${shown()}") }
        }

        vm.getCatalogPagingData(ItemType.MAGAZINE,
            CatalogSectionType(CatalogType.PremiumPackageSection, "Premium", keyParams = "premium"))
        vm.setFilterParams(LibraryFilterParams(sortType = LibrarySortType.TITLE))
        shows("Gaya Hidup Edisi Mei 2024", "Tekno Edisi Juni 2024")
        vm.setFilterParams(LibraryFilterParams(categories = listOf(FilterCategory(5, "Technology", true))))
        shows("Tekno Edisi Juni 2024")
        vm.setFilterParams(LibraryFilterParams(downloadType = StatusDownloadType.NOT_DOWNLOADED_YET))
        shows("Gaya Hidup Edisi Mei 2024", "Tekno Edisi Juni 2024")
        vm.setFilterParams(LibraryFilterParams(downloadType = StatusDownloadType.ALREADY_DOWNLOADED))
        shows()
    }

    private object SameItem : DiffUtil.ItemCallback<ItemCollectionUiModel>() {
        override fun areItemsTheSame(a: ItemCollectionUiModel, b: ItemCollectionUiModel) = a.itemId == b.itemId
        override fun areContentsTheSame(a: ItemCollectionUiModel, b: ItemCollectionUiModel) = a == b
    }

    private object NoUpdates : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = Unit
        override fun onRemoved(position: Int, count: Int) = Unit
        override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
        override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
    }
}
