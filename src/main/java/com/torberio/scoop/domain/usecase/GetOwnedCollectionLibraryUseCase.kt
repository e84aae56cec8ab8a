/*
 * Builds the sectioned library list by merging the remote owned-collection response with library
 * items stored locally for the user. invoke emits Loading, reads the local items, calls the remote
 * repository, then picks the emitted state from the remote result type, using local items as a
 * fallback when the remote side has no data or fails. mapCollectionLibrary assembles up to three
 * sections (continue reading, purchased, premium), and mapItemLibraries merges each remote item
 * with the local row sharing its itemId. The whole flow runs on the IO dispatcher.
 */
package com.torberio.scoop.domain.usecase

import com.torberio.scoop.core.extensions.orZero
import com.torberio.scoop.core.models.DomainResource
import com.torberio.scoop.domain.R
import com.torberio.scoop.domain.entity.ItemLibrary
import com.torberio.scoop.domain.model.collection.ItemOwnedCollection
import com.torberio.scoop.domain.model.collection.ParentOwnedCollection
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.domain.model.collection.uimodel.ParentCollectionUiModel
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogSectionType
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogType
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import com.torberio.scoop.domain.paging.CatalogMapper
import com.torberio.scoop.domain.repository.OwnedRepository
import com.torberio.scoop.domain.repository.local.ItemLibraryRepository
import com.torberio.scoop.domain.state.CollectionResource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetOwnedCollectionLibraryUseCase @Inject constructor(
    private val remoteRepository: OwnedRepository,
    private val localRepository: ItemLibraryRepository
) {
    /**
     * Emission order is Loading, then one final state; if the remote result matches none of the
     * three checked types, only Loading is emitted.
     */
    operator fun invoke(): Flow<CollectionResource<List<ParentCollectionUiModel>>> = flow {
        emit(CollectionResource.Loading)
        // Local items are read before the remote call so every branch below can fall back on them.
        val localItems = localRepository.getAllItemLibraryByUserId()
        val resultROwnedCollectionLibrary =
            remoteRepository.getOwnedCollectionLibrary()

        if (resultROwnedCollectionLibrary is DomainResource.Success) {
            val mappedOwnedCollection = mapCollectionLibrary(
                resultROwnedCollectionLibrary.data,
                localItems
            )

            // The mapped list can hold local-only sections even on remote success, so SuccessEmpty
            // means both remote lists and the local items yielded nothing.
            if (mappedOwnedCollection.isNotEmpty()) {
                emit(
                    CollectionResource.Success(
                        mappedOwnedCollection
                    )
                )
            } else {
                emit(CollectionResource.SuccessEmpty)
            }
        } else if (resultROwnedCollectionLibrary is DomainResource.SuccessNoData) {
            // Passing null as the remote parent makes every section come from local rows; since
            // local items exist, at least the purchased or premium section is produced.
            if (localItems.isNotEmpty()) {
                emit(
                    CollectionResource.Success(
                        mapCollectionLibrary(null, localItems)
                    )
                )
            } else {
                emit(CollectionResource.SuccessEmpty)
            }
        } else {
            if (resultROwnedCollectionLibrary is DomainResource.Error) {
                // The local sections are still shown, with the remote error carried alongside;
                // only when nothing is stored locally does the error become the sole result.
                if (localItems.isNotEmpty()) {
                    emit(
                        CollectionResource.SuccessWithError(
                            mapCollectionLibrary(null, localItems),
                            resultROwnedCollectionLibrary.error
                        )
                    )
                } else {
                    emit(CollectionResource.Error(resultROwnedCollectionLibrary.error))
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    private fun mapCollectionLibrary(
        parentOwned: ParentOwnedCollection?,
        localItems: List<ItemLibrary>
    ): List<ParentCollectionUiModel> {
        // Sections are added in a fixed order (continue reading, purchased, premium), and any
        // section with no source data is left out rather than added empty.
        val result = mutableListOf<ParentCollectionUiModel>()

        //continue reading section
        val continueReadingLocalItems = CatalogMapper.mapLocalItemsLibraries(
            localItems = localItems
        ).filter { it.progressReading > 0 }
        // The sort runs before take(10), so the ten items with the latest lastReadTime are kept.
        val aggregate =
            CatalogMapper.aggregationByLocalData(
                remoteItems = parentOwned?.continueReading
                    ?: emptyList(),  //This always from api response
                localContinueRead = continueReadingLocalItems
            ).sortedByDescending { it.lastReadTime }.take(10)
        // Partition keeps the sorted order within each half, e.g. ten items with seven active give
        // seven active and three inactive entries, each still newest first.
        if (aggregate.isNotEmpty()) {
            val (active, inactive) = aggregate.partition { it.isActive }
            result.add(
                ParentCollectionUiModel(
                    catalogType = CatalogSectionType(
                        type = CatalogType.ContinueReadingSection,
                        title = "Continue Reading",
                        titleInt = R.string.continue_reading,
                        keyParams = "continue-reading"
                    ),
                    activeCollectionItems = active,
                    inactiveCollectionItems = inactive
                )
            )
        }

        //user-owned
        val filteredOwnedLocalItems = localItems.filter { !it.isPremium }
        // When the remote owned list is non-empty it alone decides which items appear; local
        // non-premium rows only enrich matching itemIds, and local rows with no remote match are
        // dropped.
        val mapUserOwned = mapItemLibraries(
            remoteItems = parentOwned?.owned ?: emptyList(),   //This always from api response
            sectionItems = filteredOwnedLocalItems             //Also from database local
        )
        // Null only when both the remote owned list and the local non-premium items are empty.
        if (mapUserOwned != null) {
            val (active, inactive) = mapUserOwned.partition { it.isActive }
            result.add(
                ParentCollectionUiModel(
                    catalogType = CatalogSectionType(
                        type = CatalogType.OwnedSection,
                        title = "Purchased Content",
                        titleInt = R.string.purchased_content,
                        keyParams = "user-owned",
                        description = R.string.information_purchased_content
                    ),
                    activeCollectionItems = active,
                    inactiveCollectionItems = inactive
                )
            )
        }
        //premium item
        val filteredPremiumLocalItems = localItems.filter { it.isPremium } //Also from database local
        val mapPremium = mapItemLibraries(
            remoteItems = parentOwned?.premium ?: emptyList(),  //This always from api response
            sectionItems = filteredPremiumLocalItems
        )

        // Every premium item goes into the active list whatever its isActive flag; the descending
        // sort puts non-empty file paths ahead of the empty string that marks items with no local
        // row.
        if (mapPremium != null){
            result.add(ParentCollectionUiModel(
                catalogType = CatalogSectionType(
                    type = CatalogType.PremiumPackageSection,
                    title = "Premium Package Content",
                    titleInt = R.string.premium_package_content,
                    keyParams = "premium",
                    description = R.string.information_premium_package_content
                ),
                activeCollectionItems = mapPremium.sortedByDescending { it.filePath }, //Item with downloaded filePath come first
                inactiveCollectionItems = emptyList()
            ))
        }

        return result
    }

    /**
     * Returns null only when both inputs are empty, so callers can skip the section; an empty
     * remote list with local rows falls through to a purely local mapping.
     */
    private fun mapItemLibraries(
        remoteItems: List<ItemOwnedCollection>,
        sectionItems: List<ItemLibrary>
    ): List<ItemCollectionUiModel>? {
        // Lookup by itemId for the merge below; if two local rows share an itemId, the later one
        // wins.
        val itemCollections = sectionItems.associateBy { it.itemId }
        return if (remoteItems.isNotEmpty()) {
            // Remote data supplies identity and catalog fields; filePath, maxPage, metaKey and
            // createdDownloadedAt come only from the local row and default to empty or zero
            // without one. progressReading and recentSelector are chosen by
            // findLatestValueByLastReadTime from the local and remote read times, while
            // lastReadTime takes the local value whenever a local row exists. percentageProgress
            // uses only local progress and maxPage. categoriesSlug keeps the remote list unless it
            // is empty, then splits the local comma string, e.g. "manga,action" becomes ["manga",
            // "action"].
            remoteItems.map { item ->
                ItemCollectionUiModel(
                    itemId = item.itemId,
                    name = item.name,
                    slug = item.slug,
                    brandSlug = item.brandSlug,
                    author = item.author,
                    image = item.image,
                    thumbnail = item.thumbnail,
                    userId = item.userId,
                    brandId = item.brandId,
                    editionCode = item.editionCode,
                    isPremium = item.isPremium,
                    isAllowDownload = item.isAllowDownload,
                    isActive = item.isActive,
                    itemType = ItemType.getType(item.itemType),
                    metaFileType = MetaFileType.getType(
                        item.contentType
                    ),
                    filePath = itemCollections[item.itemId]?.filePath ?: "",
                    isComicOrManga = determineIsComicOrManga(item.categoriesName),
                    productUrl = CatalogMapper.getDomainProductUrl(
                        itemName = item.name,
                        slug = item.slug,
                        itemType = item.itemType,
                        brandSlug = item.brandSlug
                    ),
                    progressReading = CatalogMapper.findLatestValueByLastReadTime(
                        itemCollections[item.itemId]?.lastReadTime ?: "",
                        item.lastReadTime,
                        itemCollections[item.itemId]?.progressReading.orZero(),
                        item.lastReadPage,
                        0
                    ),
                    recentSelector = CatalogMapper.findLatestValueByLastReadTime(
                        itemCollections[item.itemId]?.lastReadTime ?: "",
                        item.lastReadTime,
                        itemCollections[item.itemId]?.recentSelector ?: "",
                        item.selector,
                        ""
                    ),
                    lastReadTime = itemCollections[item.itemId]?.lastReadTime ?: item.lastReadTime,
                    maxPage = itemCollections[item.itemId]?.maxPage.orZero(),
                    metaKey = itemCollections[item.itemId]?.metaKey ?: "",
                    percentageProgress = CatalogMapper.calculatePercentageProgress(
                        readingProgress = itemCollections[item.itemId]?.progressReading.orZero(),
                        maxPage = itemCollections[item.itemId]?.maxPage
                    ),
                    categoriesSlug = item.categoriesSlug.ifEmpty { itemCollections[item.itemId]?.categoriesSlug?.split(",") ?: emptyList()},
                    createdDownloadedAt = itemCollections[item.itemId]?.createdAt ?: "",
                    isAdultContent = item.isAdultContent,
                    audioSummary = ItemCollectionUiModel.AudioSummary(item.audioSummary?.available ?: false)
                )
            }
        } else {
            // Fallback when the remote list is empty: local rows are mapped on their own, so no
            // remote-only fields are available.
            if (sectionItems.isNotEmpty()) CatalogMapper.mapLocalItemsLibraries(
                localItems = sectionItems
            ) else null
        }
    }

    /**
     * Case-insensitive substring match on any category, e.g. "Manga Shoujo" or "Comics & Graphic
     * Novels" gives true, while an empty list gives false.
     */
    private fun determineIsComicOrManga(categories: List<String>): Boolean {
        return categories.any {
            it.contains(MANGA, ignoreCase = true) ||
                it.contains(
                    COMIC_AND_GRAPHIC_NOVELS,
                    ignoreCase = true
                )
        }
    }

    /**
     * Stored in lowercase, though matching ignores case, so the category names only need to
     * contain these phrases.
     */
    companion object {
        private const val MANGA = "manga"
        private const val COMIC_AND_GRAPHIC_NOVELS = "comics & graphic novels"
    }
}
