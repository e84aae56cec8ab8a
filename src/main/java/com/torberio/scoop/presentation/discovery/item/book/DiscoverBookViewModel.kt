/*
 * Builds the discovery page for one item type as a list of sections published through LiveData,
 * loading the sections one source at a time. The item type read from saved state picks one of
 * three ordered source lists. Each entry launches a coroutine that shows a loading placeholder,
 * then collects a use case flow or builds local data, and adds or replaces its section in
 * loadedSections by section type. The count of loaded sections doubles as the index of the next
 * source. Categories chain into the second source, book similar-to-product chains into the third,
 * and a failed section advances to the next.
 */
package com.torberio.scoop.presentation.discovery.item.book

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.discovery.DiscoverItem
import com.torberio.scoop.domain.model.discovery.DiscoverMainUiModel
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.domain.model.discovery.type.DiscoverViewChildType
import com.torberio.scoop.domain.state.DiscoverResource
import com.torberio.scoop.domain.state.DiscoverViewState
import com.torberio.scoop.domain.usecase.discovery.GetComicRecommendationUseCase
import com.torberio.scoop.domain.usecase.discovery.GetDiscoverCategoriesUseCase
import com.torberio.scoop.domain.usecase.discovery.GetDiscoverOwnedSubscriptionUseCase
import com.torberio.scoop.domain.usecase.discovery.GetDiscoverSectionItemsUseCase
import com.torberio.scoop.domain.usecase.discovery.GetDiscoverSimilarToProductUseCase
import com.torberio.scoop.domain.usecase.discovery.GetFreeBooksUseCase
import com.torberio.scoop.domain.usecase.discovery.GetLatestItemsByItemTypeUseCase
import com.torberio.scoop.domain.usecase.discovery.GetLifestyleCultureMagazineUseCase
import com.torberio.scoop.presentation.R
import com.torberio.scoop.presentation.uikit.DiscoverBrandData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class DiscoverBookViewModel @Inject constructor(
    private val useCase: GetDiscoverSectionItemsUseCase,
    private val categoriesUseCase: GetDiscoverCategoriesUseCase,
    private val similarToProductUseCase: GetDiscoverSimilarToProductUseCase,
    private val freeBooksUseCase: GetFreeBooksUseCase,
    private val getLatestItemsByItemTypeUseCase: GetLatestItemsByItemTypeUseCase,
    private val getComicRecommendationUseCase: GetComicRecommendationUseCase,
    private val getOwnedSubscriptionUseCase: GetDiscoverOwnedSubscriptionUseCase,
    private val getLifestyleCultureMagazineUseCase: GetLifestyleCultureMagazineUseCase,
    stateHandle: SavedStateHandle
) : ViewModel() {

    var isFirstInit = true

    /**
     * Read from saved state under the key "itemType"; when the key is absent or null the page
     * falls back to books. It is a val, so the source list chosen from it never changes.
     */
    val itemType: ItemType = stateHandle["itemType"] ?: ItemType.BOOK
    /**
     * Every change publishes a fresh copy of loadedSections, or that copy plus a loading
     * placeholder, so observers never hold the mutable list itself.
     */
    private val _itemSection = MutableLiveData<List<DiscoverMainUiModel>>()
    val itemSection: LiveData<List<DiscoverMainUiModel>> get() = _itemSection

    /**
     * Sections that finished loading, in arrival order. Its size is the index of the next source
     * to run, and updateItemsData reuses its positions as source positions. Loading placeholders
     * are never stored here.
     */
    private val loadedSections = mutableListOf<DiscoverMainUiModel>()

    /**
     * Each entry starts one section and returns its Job, and list position is load order. Entries
     * 0 to 2 start by chaining: categories start similar-to-product, which starts free books. The
     * rest wait for loadNextSection or a failed section.
     */
    private val bookSource: List<() -> Job> =
        // categories are loaded first, they chain the next sources
        listOf(
            { getCategories(ItemType.BOOK) },
            { getSimilarToProduct() },
            { getFreeBooks() },
            { getLatestItems(ItemType.BOOK) },
            { loadEachSection(DiscoverSectionType.MostPopularBook) },
            { getComicRecommendation() },
            { loadEachSection(DiscoverSectionType.MostReadFictionBook) },
            { loadEachSection(DiscoverSectionType.MotivationAndSelfHelp) },
            { loadEachSection(DiscoverSectionType.EditorChoicePickBook) },
        )

    /**
     * For magazines, categories chain only into the most-purchased section. Brands are added once
     * and never replaced by their own loader.
     */
    private val magazineSource: List<() -> Job> =
        listOf(
            { getCategories(itemType = ItemType.MAGAZINE) },
            // hit most purchased magazine
            { loadEachSection(DiscoverSectionType.MostPurchasedMagazine) },
            // brands are local data, so this section has no error state
            { getDiscoverBrands(ItemType.MAGAZINE) },
            { getOwnedSubscriptions(ItemType.MAGAZINE) },
            { getLatestItems(itemType = ItemType.MAGAZINE) },
            { getMagazineLifeStyleCulture() }
        )

    /**
     * Categories chain into latest newspapers; brands and owned subscriptions follow through
     * loadNextSection.
     */
    private val newspaperSource: List<() -> Job> =
        listOf(
            { getCategories(itemType = ItemType.NEWSPAPER) },
            { getLatestItems(itemType = ItemType.NEWSPAPER) },
            { getDiscoverBrands(ItemType.NEWSPAPER) },
            { getOwnedSubscriptions(ItemType.NEWSPAPER) }
        )

    /**
     * As an expression the when must cover every ItemType, so a new item type needs its own source
     * list here.
     */
    private val sectionSource: List<() -> Job> = when(itemType) {
        ItemType.BOOK -> bookSource
        ItemType.MAGAZINE -> magazineSource
        ItemType.NEWSPAPER -> newspaperSource
    }

    /**
     * Starts only source 0, whose loader chains the next one. Once every source has a loaded
     * section nothing runs; for example, a newspaper page holding 4 sections of 4 sources does
     * nothing.
     */
    fun loadInitialPage() {
        if (loadedSections.size < sectionSource.size) {
            loadSourceByIndex(0)
        }
    }

    /**
     * Runs one source by position without a range check, so an index at or past the list size
     * throws from List.get. Callers pass 0, 1, 2 or a position of loadedSections.
     */
    private fun loadSourceByIndex(index: Int) {
        sectionSource[index].invoke()
    }

    /**
     * Treats section i as having come from source i. Each reload replaces by section type, and
     * reloading categories or similar-to-product also re-runs the sources they chain.
     */
    fun updateItemsData() {
        // reload every loaded section from its source
        loadedSections.forEachIndexed { index, _ ->
            loadSourceByIndex(index)
        }
    }

    /**
     * Emptying the list resets the size-based index to 0, so every section is fetched again from
     * categories onward. Nothing here cancels coroutines already running.
     */
    fun onRefreshSection() {
        loadedSections.clear()
        loadInitialPage()
    }

    /**
     * The count of loaded sections is the next source's index. With 3 book sections loaded this
     * runs source 3, latest books. Placeholders don't count toward that size.
     */
    fun loadNextSection() {
        if (loadedSections.size < sectionSource.size) {
            sectionSource[loadedSections.size].invoke()
        }
    }

    /**
     * Returns -1 when no stored section has the type; every loader uses that to choose between
     * appending and replacing in place.
     */
    private fun findIndex(sectionType: DiscoverSectionType): Int {
        return loadedSections.indexOfFirst { it.sectionType == sectionType }
    }

    private fun getCategories(itemType: ItemType) = viewModelScope.launch {
        loadingViewSection(DiscoverSectionType.Category)
        // The position is looked up once before collecting, so the add-or-replace choice stays the
        // same for every value the flow emits.
        val categoryIndex = findIndex(DiscoverSectionType.Category)
        val isInitiateData = categoryIndex == -1
        categoriesUseCase.invoke(itemType).collect { data ->
            when {
                // Keeps only the first 6 categories; with 10 categories the section stores items 0
                // to 5.
                isInitiateData -> {
                    // will always get 6 first items
                    loadedSections.add(data.copy(items = data.items.take(6)))
                }
                // The range check covers the list having shrunk since the lookup, as
                // onRefreshSection clears it.
                categoryIndex in 0 until loadedSections.size -> {
                    loadedSections[categoryIndex] = data.copy(items = data.items.take(6))
                }
            }
            _itemSection.value = loadedSections.toList()

            // Every emission starts the second source, which is why loadInitialPage needs only
            // source 0. Each list has at least two entries.
            loadSourceByIndex(1)
        }
    }

    /**
     * Shared loader for sections fetched by section type alone, such as most popular book and most
     * purchased magazine.
     */
    private fun loadEachSection(type: DiscoverSectionType) = viewModelScope.launch {
        loadingViewSection(type)
        useCase.invoke(
            type = type
        ).collect { data ->
            executeDataDiscoverSection(data, type)
        }
    }

    // brand data is static and built locally;
    // the section is only added when it isn't loaded yet
    private fun getDiscoverBrands(itemType: ItemType) = viewModelScope.launch {
        loadingViewSection(DiscoverSectionType.Brand)
        // Suspends for 250 ms while the loading placeholder is published; the brand data itself is
        // local.
        delay(250)

        val isMagazine = itemType == ItemType.MAGAZINE

        // Any type other than magazine gets the newspaper brands and title.
        val brandMainData = if(isMagazine) DiscoverBrandData.discoverMagazineBrand else DiscoverBrandData.discoverNewspaperBrand
        val brandMainTitle = if(isMagazine) R.string.brand_magazine else R.string.brand_newspaper

        val brandAdapterData = brandMainData.map {
            DiscoverItem(
                itemId = it.id, name = it.name, slug = it.slug, imageResId = it.imageInt,
                viewType = DiscoverViewChildType.ViewIcon
            )
        }

        // The first slot holds a string resource id here, where placeholders and error models put
        // 0.
        val data = DiscoverMainUiModel(
            brandMainTitle,
            null,
            DiscoverSectionType.Brand,
            brandAdapterData,
            DiscoverViewState.Success
        )

        // Brands are added once. A later call finds the section and publishes nothing new, so
        // updateItemsData leaves them unchanged.
        val isInitiateData = findIndex(DiscoverSectionType.Brand) == -1

        if (isInitiateData) {
            loadedSections.add(data)
            _itemSection.value = loadedSections.toList()
        }
    }

    private fun getOwnedSubscriptions(itemType: ItemType) = viewModelScope.launch {
        loadingViewSection(DiscoverSectionType.OwnedSubscriptions)

        getOwnedSubscriptionUseCase.invoke(
            itemType = itemType
        ).collect { data ->
            executeDataDiscoverSection(data, DiscoverSectionType.OwnedSubscriptions)
        }
    }

    private fun getLatestItems(itemType: ItemType) = viewModelScope.launch {
        loadingViewSection(DiscoverSectionType.LatestItems)

        getLatestItemsByItemTypeUseCase.invoke(
            itemType = itemType
        ).collect { data ->
            executeDataDiscoverSection(data, DiscoverSectionType.LatestItems)
        }
    }

    /**
     * A failure here is stored as its own error model and does not call loadNextSection. Chaining
     * to source 2 follows success and failure alike.
     */
    private fun getSimilarToProduct() = viewModelScope.launch {
        loadingViewSection(DiscoverSectionType.SimilarToProduct)
        val categoryIndex = findIndex(DiscoverSectionType.SimilarToProduct)
        val isInitiateData = categoryIndex == -1
        similarToProductUseCase.invoke().collect { data ->
            val mappingData = when(data) {
                is DiscoverResource.Success -> data.data
                else -> {
                    // Built instead of handleErrorSection's model: title id 0, null second field,
                    // and an extra final flag set to true.
                    DiscoverMainUiModel(
                        0,
                        null,
                        DiscoverSectionType.SimilarToProduct,
                        emptyList(),
                        DiscoverViewState.Error,
                        true,
                    )
                }
            }
            if (isInitiateData) {
                loadedSections.add(mappingData)
            } else {
                if (categoryIndex in 0 until loadedSections.size) {
                    loadedSections[categoryIndex] = mappingData
                }
            }

            _itemSection.value = loadedSections.toList()
            // Starts free books, the third book source. This loader appears only in the book list,
            // which has 9 entries, so index 2 exists.
            loadSourceByIndex(2)
        }
    }

    private fun getFreeBooks() = viewModelScope.launch {
        loadingViewSection(DiscoverSectionType.FreeBooks)
        freeBooksUseCase.invoke().collect { data ->
            executeDataDiscoverSection(data = data, type = DiscoverSectionType.FreeBooks)
        }
    }

    private fun getComicRecommendation() = viewModelScope.launch {
        loadingViewSection(DiscoverSectionType.ComicRecommendation)
        getComicRecommendationUseCase.invoke().collect { data ->
            executeDataDiscoverSection(data = data, type = DiscoverSectionType.ComicRecommendation)
        }
    }

    // lifestyle culture target Magazine
    private fun getMagazineLifeStyleCulture() = viewModelScope.launch {
        loadingViewSection(DiscoverSectionType.MagazineLifestyleCulture)
        // The category slug is fixed, so this section always targets the same magazine category.
        getLifestyleCultureMagazineUseCase.invoke(categorySlug = "lifestyle-cultures").collect { data ->
            executeDataDiscoverSection(data = data, type = DiscoverSectionType.MagazineLifestyleCulture)
        }
    }

    // execution main data each success hit
    private fun executeDataDiscoverSection(data: DiscoverResource<DiscoverMainUiModel>, type: DiscoverSectionType) = viewModelScope.launch {
        // Launched as its own coroutine, so the collector continues at once. Only Success stores
        // data; any other resource state becomes an error section.
        if (data is DiscoverResource.Success) {
            val index = findIndex(type)
            // A success replaces whatever stood at the type's position, including an earlier error
            // model, without moving it.
            if (index == -1) {
                loadedSections.add(data.data)
            } else {
                loadedSections[index] = data.data
            }
            _itemSection.value = loadedSections.toList() // add result
        } else {
            handleErrorSection(type)
        }
    }

    /**
     * The placeholder exists only in the published snapshot, never in loadedSections, so any later
     * publish drops it unless that section has been stored. A type already loaded shows no
     * placeholder and keeps its old content while reloading.
     */
    private fun loadingViewSection(type: DiscoverSectionType) {
        val index = findIndex(type)
        if (index == -1) {
            // add current type to load view
            _itemSection.value = loadedSections + DiscoverMainUiModel(
                0,
                null,
                type,
                emptyList(),
                DiscoverViewState.Loading
            )
        }
    }

    /**
     * The section type's name fills the second field, where placeholders carry null.
     */
    private fun handleErrorSection(type: DiscoverSectionType) {
        val errorUiModel = DiscoverMainUiModel(
            0,
            type.name,
            type,
            listOf(),
            DiscoverViewState.Error,
        )

        val index = findIndex(type)
        if (index == -1) {
            loadedSections.add(errorUiModel)
        } else {
            loadedSections[index] = errorUiModel
        }

        _itemSection.value = loadedSections.toList()
        // The error section counts toward loadedSections.size, so loadNextSection runs the source
        // at the new size instead of retrying the failed one.
        loadNextSection()
    }
}
