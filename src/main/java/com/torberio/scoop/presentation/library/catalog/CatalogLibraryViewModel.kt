package com.torberio.scoop.presentation.library.catalog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.torberio.scoop.domain.model.collection.FilterCategory
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogSectionType
import com.torberio.scoop.domain.model.filter.LibraryFilterParams
import com.torberio.scoop.domain.model.collection.uimodel.type.CollectionFilterType
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.torberio.scoop.domain.repository.OwnedRepository
import com.torberio.scoop.domain.usecase.GetCatalogLibraryUseCase
import com.torberio.scoop.domain.usecase.GetFilterCategoriesUseCase
import com.torberio.scoop.domain.usecase.GetStatusItemCollectionUseCase

class CatalogLibraryViewModel @Inject constructor(
  private val getCatalogLibraryUseCase: GetCatalogLibraryUseCase,
  private val getFilterCategoriesUseCase: GetFilterCategoriesUseCase,
  private val collectionRepository: OwnedRepository,
  private val getStatusItemCollectionUseCase: GetStatusItemCollectionUseCase
) : ViewModel() {

  // ---- Filters: single source of truth StateFlow ----
  private val filterFlow = MutableStateFlow<CollectionFilterType>(CollectionFilterType(ItemType.BOOK))
  /**
   * Read-only view of the filter; only this class can write to filterFlow.
   */
  val filterState: StateFlow<CollectionFilterType> = filterFlow.asStateFlow()

  // ---- Paging output ----
  val pagingDataFlow = MutableStateFlow<PagingData<Any>>(PagingData.empty())

  val pagingLiveData = MutableLiveData<PagingData<Any>>()

  // 1 shows a grid, 2 a list.
  val layoutViewType = MutableLiveData(1)

  val searchQueryLiveData = MutableLiveData<String?>()
  val errorLiveData = MutableLiveData<Throwable?>()
  val loadingLiveData = MutableLiveData<Boolean>()

  /**
   * The filter categories of the shown section, loaded by sectionItem; their checked state marks
   * the chosen ones.
   */
  val filterCategories = MutableLiveData<List<FilterCategory>>()

  // Set by getCatalogPagingData; nothing is paged before it.
  private val sectionTypeFlow = MutableStateFlow<CatalogSectionType?>(null)

  /**
   * The owned items of the section, paged again whenever the filter (item type, search word,
   * filter params) changes. Paging errors go to errorLiveData.
   */
  @OptIn(ExperimentalCoroutinesApi::class)
  val catalogPagingData: Flow<PagingData<ItemCollectionUiModel>> = sectionTypeFlow
    .filterNotNull()
    .combine(filterFlow) { sectionType, filter -> sectionType to filter }
    .flatMapLatest { (sectionType, filter) ->
      getCatalogLibraryUseCase(sectionType, filter) { errorLiveData.postValue(it) }
    }
    .cachedIn(viewModelScope)

  fun getCatalogPagingData(itemType: ItemType, sectionType: CatalogSectionType) {
    filterFlow.update { it.copy(itemType = itemType) }
    sectionTypeFlow.value = sectionType
  }

  /**
   * Loads the filter categories of the item type in the section into filterCategories, with
   * loadingLiveData on while it runs.
   */
  fun sectionItem(itemType: ItemType, sectionType: CatalogSectionType) {
    viewModelScope.launch {
      loadingLiveData.value = true
      getFilterCategoriesUseCase(itemType, sectionType)
        .catch { errorLiveData.value = it }
        .collect { filterCategories.value = it }
      loadingLiveData.value = false
    }
  }

  /**
   * A null or blank word shows the whole section.
   */
  fun setSearchWord(query: String?) {
    filterFlow.update { it.copy(searchQuery = query.orEmpty()) }
  }

  fun setFilterParams(params: LibraryFilterParams) {
    filterFlow.update { it.copy(filterParams = params) }
  }

  fun setLayoutType(type: Int) {
    layoutViewType.value = type
  }
}
