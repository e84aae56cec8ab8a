/*
 * Turns stored library entries (ItemLibrary) and remote owned-collection items
 * (ItemOwnedCollection) into ItemCollectionUiModel rows for the library screens.
 * mapAggregationData joins remote items to local models by itemId. For each field it either takes
 * one side or lets findLatestValueByLastReadTime pick the side whose last-read time is later. It
 * then picks one of three result shapes from the section type, filter and page; for
 * continue-reading it hands off to aggregationByLocalData. The object holds no state, so its
 * functions can be called in any order, and percentage and product-URL values come from the shared
 * helpers at the bottom.
 */
package com.torberio.scoop.domain.paging

import com.torberio.scoop.core.extensions.isNullOrZero
import com.torberio.scoop.core.extensions.orFalse
import com.torberio.scoop.core.extensions.orZero
import com.torberio.scoop.domain.entity.ItemLibrary
import com.torberio.scoop.domain.model.collection.ItemOwnedCollection
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogType
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.filter.LibraryFilterParams
import com.torberio.scoop.domain.model.filter.LibrarySortType
import com.torberio.scoop.domain.model.filter.StatusDownloadType
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object CatalogMapper {

  private const val COMIC_AND_GRAPHIC_NOVELS = "comics & graphic novels"
  private const val MANGA = "manga"

  /**
   * Maps each stored entry to one model, keeping list order; brandSlug is filled from name and
   * author from issueNumber as written below.
   */
  fun mapLocalItemsLibraries(localItems: List<ItemLibrary>): List<ItemCollectionUiModel> {
    return localItems.map {
      val itemId = it.itemId
      val numberIssue = it.issueNumber
      val slug = it.slug
      val image = it.image
      val thumbnail = it.thumbnail
      val userId = it.userId
      val brandId = it.brandId
      val editionCode = it.editionCode
      val isPremium = it.isPremium
      val isAllowDownload = it.isAllowDownload
      val isActive = it.isActive
      val itemType: ItemType = ItemType.getType(it.itemType)
      val metaFileType = MetaFileType.getType(it.fileType)
      val isComicOrManga = it.isComicOrManga
      val filePath = it.filePath
      // No brandSlug is passed, so newspaper and magazine URLs here always come from
      // getProductUrlByItemName, built from the name.
      val productUrl = getDomainProductUrl(it.name, it.slug, it.itemType)
      val progressReading = it.progressReading
      val lastReadTime = it.lastReadTime
      val recentSelector = it.recentSelector.orEmpty()
      val maxPage = it.maxPage
      val metaKey: String = it.metaKey
      val ratioPage = calculatePercentageProgress(
        it.progressReading,
        it.maxPage,
      )
      // The stored comma-joined string becomes a list without trimming, so "a, b" yields "a" and "
      // b", and an empty string yields a one-element list holding "".
      val categoriesName = it.categoriesSlug.split(",")
      val createdDownloadedAt = it.createdAt
      ItemCollectionUiModel(
        itemId = itemId,
        name = it.name,
        slug = slug,
        brandSlug = it.name,
        author = numberIssue,
        image = image,
        thumbnail = thumbnail,
        userId = userId,
        brandId = brandId,
        editionCode = editionCode,
        isPremium = isPremium,
        isAllowDownload = isAllowDownload,
        isActive = isActive,
        itemType = itemType,
        metaFileType = metaFileType,
        filePath = filePath,
        isComicOrManga = isComicOrManga,
        productUrl = productUrl,
        progressReading = progressReading,
        recentSelector = recentSelector,
        lastReadTime = lastReadTime,
        maxPage = maxPage,
        metaKey = metaKey,
        percentageProgress = ratioPage,
        categoriesSlug = categoriesName,
        createdDownloadedAt = createdDownloadedAt,
        isAdultContent = it.isAdultContent,
        audioSummary = ItemCollectionUiModel.AudioSummary(it.isAudioSummary),
      )
    }
  }

  /**
   * Remote items drive the mapping and local models fill in file data, maxPage and the local side
   * of each timestamp comparison.
   */
  fun mapAggregationData(
    remoteData: List<ItemOwnedCollection>,
    localData: List<ItemCollectionUiModel>,
    filterParams: LibraryFilterParams?,
    page: Int,
    sectionType: CatalogType?,
  ): List<ItemCollectionUiModel> {
    // associateBy keeps the last model when two share an itemId.
    val localItemsIds = localData.associateBy { it.itemId }
    val mappingData = remoteData.map {
      val itemId = it.itemId
      val name = it.name
      val author = it.author
      val slug = it.slug
      val brandSlug = it.brandSlug
      val image = it.image
      val thumbnail = it.thumbnail
      val userId = it.userId
      val brandId = it.brandId
      val editionCode = it.editionCode
      val isPremium = it.isPremium
      val isAllowDownload = it.isAllowDownload
      val isActive = it.isActive
      val itemType: ItemType = ItemType.getType(it.itemType)
      val metaFileType: MetaFileType = MetaFileType.getType(it.contentType)
      // The comic/manga flag is recomputed from remote category names rather than taken from any
      // local copy.
      val isComicOrManga = it.categoriesName.determineIsComicOrManga()
      val domainSlug = getDomainProductUrl(it.name, it.slug, it.itemType, it.brandSlug)
      // Items with no local copy get "" for filePath, metaKey and local read time. An empty local
      // time makes the remote value win, unless the remote time is also empty, which yields the
      // default.
      val filePath = localItemsIds[it.itemId]?.filePath.orEmpty()
      val metaKey = localItemsIds[it.itemId]?.metaKey.orEmpty()
      val lastReadLocal = localItemsIds[it.itemId]?.lastReadTime.orEmpty()
      val lastReadRemote = it.lastReadTime
      val progressReading = findLatestValueByLastReadTime<Int>(
        lastReadLocal,
        lastReadRemote,
        localItemsIds[it.itemId]?.progressReading.orZero(),
        it.lastReadPage,
        defaultValue = 0,
      )
      val recentSelector = findLatestValueByLastReadTime<String>(
        localItemsIds[it.itemId]?.lastReadTime.orEmpty(),
        it.lastReadTime,
        localItemsIds[it.itemId]?.recentSelector.orEmpty(),
        it.selector,
        defaultValue = "",
      )
      // maxPage is known only locally, so remote-only items carry 0.
      val maxPage = localItemsIds[it.itemId]?.maxPage.orZero()
      // This uses the merged progressReading against the local maxPage; with no local copy the
      // result is 0.
      val ratioPage = calculatePercentageProgress(progressReading, localItemsIds[it.itemId]?.maxPage)
      val categories = it.categoriesSlug
      val createdAt = localItemsIds[it.itemId]?.createdDownloadedAt.orEmpty()
      ItemCollectionUiModel(
        itemId = itemId,
        name = name,
        slug = slug,
        brandSlug = brandSlug,
        author = author,
        image = image,
        thumbnail = thumbnail,
        userId = userId,
        brandId = brandId,
        editionCode = editionCode,
        isPremium = isPremium,
        isAllowDownload = isAllowDownload,
        isActive = isActive,
        itemType = itemType,
        metaFileType = metaFileType,
        filePath = filePath,
        isComicOrManga = isComicOrManga,
        productUrl = domainSlug,
        progressReading = progressReading,
        recentSelector = recentSelector,
        lastReadTime = lastReadRemote,
        maxPage = maxPage,
        metaKey = metaKey,
        percentageProgress = ratioPage,
        categoriesSlug = categories,
        createdDownloadedAt = createdAt,
        isAdultContent = it.isAdultContent,
        audioSummary = ItemCollectionUiModel.AudioSummary(it.audioSummary?.available.orFalse()),
      )
    }
    // Branch order matters: the continue-reading test comes first, so it wins even when sortType
    // is LATEST_ACTIVITY, and mappingData is then discarded.
    return when {
      (sectionType == CatalogType.ContinueReadingSection || filterParams?.downloadType == StatusDownloadType.CONTINUE_READING) -> {
        // Only local items survive here, sorted by the merged page number (progressReading), not
        // by percentage.
        aggregationByLocalData(remoteData, localData)
          .sortedByDescending { it.progressReading }
      }

      ((filterParams?.sortType == LibrarySortType.LATEST_ACTIVITY) || (filterParams == null && sectionType != CatalogType.UserCollection)) -> {
        // Local models are placed unchanged ahead of remote-only items on page 1 only, so they
        // appear once. With local [A, B] and remote [B, C], page 1 gives [A, B, C] with B as the
        // local model, and page 2 gives [C].
        if (page == 1) localData + mappingData.filterNot {
          it.itemId in localItemsIds.keys
        } else mappingData.filterNot { it.itemId in localItemsIds.keys }
      }

      else -> {
        // Remote order is kept and locally held items appear as merged rows.
        mappingData
      }
    }
  }

  /**
   * Local items drive this mapping, so items present only remotely are dropped. Where a remote
   * match exists, its author, flags, types, categories, adult and audio fields replace the local
   * ones, while file, image and identity fields stay local.
   */
  fun aggregationByLocalData(
    remoteItems: List<ItemOwnedCollection>,
    localContinueRead: List<ItemCollectionUiModel>,
  ): List<ItemCollectionUiModel> {
    val remoteLocal = remoteItems.associateBy { it.itemId }
    return localContinueRead.map {
      val itemId = it.itemId
      val name = it.name
      val author = remoteLocal[it.itemId]?.author ?: it.author
      val slug = it.slug
      val image = it.image
      val thumbnail = it.thumbnail
      val userId = it.userId
      val brandId = it.brandId
      val editionCode = it.editionCode
      val isPremium = remoteLocal[it.itemId]?.isPremium ?: it.isPremium
      val isAllowDownload = remoteLocal[it.itemId]?.isAllowDownload ?: it.isAllowDownload
      val isActive = remoteLocal[it.itemId]?.isActive ?: it.isActive
      val itemType: ItemType = remoteLocal[it.itemId]?.itemType?.let { type ->
        ItemType.getType(type)
      } ?: it.itemType
      val metaFileType = remoteLocal[it.itemId]?.contentType?.let { type ->
        MetaFileType.getType(type)
      } ?: it.metaFileType
      // With no remote entry, the local isComicOrManga is kept.
      val isComicOrManga =
        remoteLocal[it.itemId]?.categoriesName?.let { category ->
          val isIt = category.determineIsComicOrManga()
          isIt
        } ?: it.isComicOrManga
      val filePath = it.filePath
      val metaKey = it.metaKey
      val lastReadLocal = it.lastReadTime
      // With no remote match the remote time is "", which makes the local value win. If the local
      // time is also empty, parsing fails and the default is returned.
      val lastReadRemote = remoteLocal[it.itemId]?.lastReadTime.orEmpty()
      val progressReading = findLatestValueByLastReadTime<Int>(
        lastReadTimeLocal = it.lastReadTime,
        lastReadTimeRemote = lastReadRemote,
        localValue = it.progressReading,
        remoteValue = remoteLocal[it.itemId]?.lastReadPage ?: it.progressReading,
        defaultValue = 0,
      )
      val recentSelector = findLatestValueByLastReadTime<String>(
        lastReadTimeLocal = it.lastReadTime,
        lastReadTimeRemote = remoteLocal[it.itemId]?.lastReadTime.orEmpty(),
        localValue = it.recentSelector,
        remoteValue = remoteLocal[it.itemId]?.selector ?: it.recentSelector,
        defaultValue = ""
      )

      val maxPage = it.maxPage
      // The percentage is computed from the local progress and maxPage alone.
      val ratioPage = calculatePercentageProgress(it.progressReading, it.maxPage)
      // A missing or empty remote category list falls back to the local list.
      val categoriesName = remoteLocal[it.itemId]?.categoriesSlug.orEmpty().ifEmpty { it.categoriesSlug }
      val createdAt = it.createdDownloadedAt
      ItemCollectionUiModel(
        itemId = itemId,
        name = name,
        slug = slug,
        brandSlug = it.name,
        author = author,
        image = image,
        thumbnail = thumbnail,
        userId = userId,
        brandId = brandId,
        editionCode = editionCode,
        isPremium = isPremium,
        isAllowDownload = isAllowDownload,
        isActive = isActive,
        itemType = itemType,
        metaFileType = metaFileType,
        filePath = filePath,
        isComicOrManga = isComicOrManga,
        productUrl = it.productUrl,
        progressReading = progressReading,
        recentSelector = recentSelector,
        lastReadTime = lastReadLocal,
        maxPage = maxPage,
        metaKey = metaKey,
        percentageProgress = ratioPage,
        categoriesSlug = categoriesName,
        createdDownloadedAt = createdAt,
        isAdultContent = remoteLocal[it.itemId]?.isAdultContent ?: it.isAdultContent,
        audioSummary = remoteLocal[it.itemId]?.audioSummary?.let { summary ->
          ItemCollectionUiModel.AudioSummary(summary.available)
        } ?: it.audioSummary,
      )
    }
  }

  // Returns the value from the side that was read more recently; an unparsable time yields defaultValue.
  fun <T> findLatestValueByLastReadTime(
    lastReadTimeLocal: String,
    lastReadTimeRemote: String,
    localValue: T,
    remoteValue: T,
    defaultValue: T,
  ): T {
    // An empty local time is replaced by the remote time, so the remote value wins; an empty remote
    // time lets the local value win. Other ties go to remote. If both are empty, parsing "" throws.
    return try {
      // The pattern has no fraction or zone, and parse must consume the whole text, so a time like
      // "...T10:00:00Z" or one with milliseconds throws and defaultValue is returned instead of
      // either side.
      val formatDate = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
      val formatLocalApi = LocalDateTime.parse(
        lastReadTimeLocal.ifEmpty {
          lastReadTimeRemote
        },
        formatDate,
      )
      val formatRemoteApi = LocalDateTime.parse(
        lastReadTimeRemote.ifEmpty {
          lastReadTimeLocal
        },
        formatDate,
      )
      // Local wins only when it is strictly later or the remote time is empty.
      if (lastReadTimeRemote.isEmpty() || formatLocalApi.isAfter(formatRemoteApi)) {
        localValue
      } else {
        remoteValue
      }
    } catch (e: Exception) {
      // Any failure discards both values. In mapAggregationData a remote-only item with an empty
      // remote time therefore gets progress 0 and selector "".
      defaultValue
    }
  }

  /**
   * The result is not clamped, so 130 of 120 pages gives 108, and truncation means 119 of 120
   * reports 99.
   */
  fun calculatePercentageProgress(
    readingProgress: Int,
    maxPage: Int?,
  ): Int {
    return try {
      if (maxPage.isNullOrZero().not()) {
        // Integer progress is widened before dividing and truncated afterwards: 45 of 120 gives
        // 37.5, kept as 37. A null or zero maxPage gives 0.
        val percentage = (readingProgress / maxPage!!.toDouble()) * 100
        percentage.toInt()
      } else 0
    } catch (e: Exception) {
      0
    }
  }

  /**
   * Matching is a case-insensitive substring test that stops at the first hit, so "Seinen Manga"
   * or "Comics & Graphic Novels" counts, and an empty list gives false.
   */
  private fun List<String>.determineIsComicOrManga(): Boolean {
    for (category in this) {
      if (category.contains(MANGA, true) || category.contains(
          COMIC_AND_GRAPHIC_NOVELS,
          true,
        )
      ) {
        return true
      }
    }
    return false
  }

  /**
   * Any exception while resolving the type or building the URL returns "".
   */
  fun getDomainProductUrl(
    itemName: String,
    slug: String,
    itemType: String,
    brandSlug: String = "",
  ): String {
    return try {
      when (ItemType.getType(itemType)) {
        ItemType.NEWSPAPER, ItemType.MAGAZINE -> {
          // An empty brandSlug (the default) switches to building the path from the item name.
          if (brandSlug.isEmpty()) {
            getProductUrlByItemName(itemName, itemType)
          } else {
            // This removes the leading "brandSlug-". For example, slug "brand-x-edition-12"
            // with brandSlug "brand-x" gives "edition-12".
            val issueSlug = slug.removePrefix("$brandSlug-")
            "https://ebooks.catalog.example/id/".plus(
              if (itemType == "magazine") "majalah" else "koran",
            ).plus("/").plus(brandSlug).plus("/").plus(
              issueSlug,
            )
          }
        }

        // Book URLs use the slug alone, ignoring brandSlug and name.
        ItemType.BOOK -> {
          "https://ebooks.catalog.example/id/buku/$slug"
        }
      }
    } catch (e: Exception) {
      ""
    }
  }

  /**
   * Builds "brand/issue" from the first and last "/"-separated parts of the name, trimmed, with
   * spaces hyphenated and lowercased. "Daily Star / Edition 5" gives "daily-star/edition-5",
   * "Weekly" gives "weekly/weekly", and "A/B/C" drops B to give "a/c".
   */
  private fun getProductUrlByItemName(name: String, itemType: String): String {
    val slugSongs = name.split("/")
    val brandSlug = slugSongs.firstOrNull()?.trim()?.replace(" ", "-").orEmpty()
    val issueSlug = slugSongs.lastOrNull()?.trim()?.replace(" ", "-").orEmpty()
    val slug = "$brandSlug/$issueSlug".lowercase()
    return "https://ebooks.catalog.example/id/".plus(
      if (itemType == "magazine") "majalah" else "koran",
    ).plus("/").plus(slug)
  }
}
