/*
 * Builds ItemCollectionUiModel lists by combining ItemOwnedCollection records with existing ui
 * models matched on itemId. mergeCollectionsByFilter picks the direction. For the continue-reading
 * download type it walks the ui models, overrides fields from matching records and sorts the
 * result. Otherwise it walks the records and takes file path, page count and meta key from a
 * matching ui model. Both ways, progress and selector come from whichever side has the later
 * last-read time, and toUiModels turns ItemLibrary rows into ui models that can feed these merges.
 */
package unnamed

import com.torberio.scoop.domain.entity.ItemLibrary
import com.torberio.scoop.domain.model.collection.ItemOwnedCollection
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.filter.LibraryFilterParams
import com.torberio.scoop.domain.model.filter.StatusDownloadType
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt

object ContinueReadingMapper {

    /**
     * Yields exactly one model per entry in items, in the same order; ui models with no matching
     * record are dropped, and if two ui models share an itemId, associateBy keeps the last.
     */
    fun mergeCollections(
        items: List<ItemOwnedCollection>,
        uiModels: List<ItemCollectionUiModel>
    ): ArrayList<ItemCollectionUiModel> {

        val uiMap = uiModels.associateBy { it.itemId }

        val result = ArrayList<ItemCollectionUiModel>(items.size)

        for (itemList in items) {

            // Null when no ui model matches; file path, meta key and download date then become
            // empty strings, and the progress choice runs against an empty server date, which
            // resolves to the record's own values.
            val itemModel = uiMap[itemList.itemId]

            // Progress and selector come from the ui model only when its lastReadTime is later
            // than the record's; otherwise they come from the record's lastReadPage and selector.
            // The as Int and as String casts hold only because both candidates and the default
            // share that type.
            result.add(
                ItemCollectionUiModel(
                    itemId = itemList.itemId,
                    name = itemList.name,
                    slug = itemList.slug,
                    slugBrand = itemList.brandSlug,
                    author = itemList.author,
                    image = itemList.image,
                    thumbnail = itemList.thumbnail,
                    userId = itemList.userId,
                    brandId = itemList.brandId,
                    editionCode = itemList.editionCode,
                    isPremium = itemList.isPremium,
                    isAllowDownload = itemList.isAllowDownload,
                    isActive = itemList.isActive,
                    itemType = ItemType.getType(itemList.itemType),
                    metaFileType = MetaFileType.getType(itemList.contentType),
                    filePath = itemModel?.filePath.orEmpty(),
                    isComicOrManga = itemList.categoriesName.hasMangaCategory(),
                    productUrl = getDomainProductUrl(
                        itemList.name,
                        itemList.slug,
                        ItemType.getType(itemList.itemType),
                        itemList.brandSlug
                    ),
                    progressReading = getSelectorByLastReadTime(
                        serverDate = itemModel?.lastReadTime.orEmpty(),
                        localDate = itemList.lastReadTime,
                        serverValue = itemModel?.progressReading.orZero(),
                        localValue = itemList.lastReadPage,
                        default = 0
                    ) as Int,
                    recentSelector = getSelectorByLastReadTime(
                        serverDate = itemModel?.lastReadTime.orEmpty(),
                        localDate = itemList.lastReadTime,
                        serverValue = itemModel?.recentSelector.orEmpty(),
                        localValue = itemList.selector,
                        default = ""
                    ) as String,
                    lastReadTime = itemList.lastReadTime,
                    maxPage = itemModel?.maxPage.orZero(),
                    metaKey = itemModel?.metaKey.orEmpty(),
                    percentageProgress = calculatePercentage(
                        itemList.lastReadPage,
                        itemModel?.maxPage,
                        MetaFileType.getType(itemList.contentType) == MetaFileType.EPUB
                    ),
                    categoriesSlug = itemList.categoriesSlug,
                    createdDownloadedAt = itemModel?.createdDownloadedAt.orEmpty(),
                    isAdultContent = itemList.isAdultContent,
                    audioSummary = ItemCollectionUiModel.AudioSummary(itemList.audioSummary?.available.orFalse())
                )
            )
        }

        return result
    }


    fun mergeCollectionsByFilter(
        items: List<ItemOwnedCollection>,
        uiModels: List<ItemCollectionUiModel>,
        filter: LibraryFilterParams?
    ): List<ItemCollectionUiModel?> {
        // A null filter or any other download type compares false and takes the mergeCollections
        // path.
        val isIncludeServerAndLocalData = filter?.downloadType == StatusDownloadType.CONTINUE_READING
        return if (isIncludeServerAndLocalData) mergeCollectionsIgnoreFilter(
            items,
            uiModels
        ) else mergeCollections(items, uiModels)
    }


    /**
     * Output follows uiModels, so records with no matching ui model are left out, and the list is
     * then ordered by SortComparator. Where a record exists, its author, flags, types, manga flag,
     * non-empty categories, adult flag and audio summary replace the model's. Identity, images,
     * URL, page count, meta key and file path come from the model.
     */
    private fun mergeCollectionsIgnoreFilter(
        items: List<ItemOwnedCollection>,
        uiModels: List<ItemCollectionUiModel>
    ): List<ItemCollectionUiModel> {

        val itemMap = items.associateBy { it.itemId }

        return uiModels.map { model ->

            val collection = itemMap[model.itemId]

            // With no matching record, localDate is empty and is replaced by the model's date, so
            // both times are equal, isAfter is false, and localValue is returned; that value falls
            // back to the model's own progress or selector, which are kept.
            ItemCollectionUiModel(
                itemId = model.itemId,
                name = model.name,
                slug = model.slug,
                slugBrand = model.name,
                author = collection?.author ?: model.author,
                productUrl = model.productUrl,
                image = model.image,
                thumbnail = model.thumbnail,
                userId = model.userId,
                brandId = model.brandId,
                editionCode = model.editionCode,
                isPremium = collection?.isPremium ?: model.isPremium,
                isAllowDownload = collection?.isAllowDownload ?: model.isAllowDownload,
                isActive = collection?.isActive ?: model.isActive,
                itemType = collection?.itemType?.let { ItemType.getType(it) }
                    ?: model.itemType,
                metaFileType = collection?.contentType?.let { MetaFileType.getType(it) }
                    ?: model.metaFileType,
                isComicOrManga = collection?.categoriesName?.hasMangaCategory() ?: model.isComicOrManga,
                progressReading = getSelectorByLastReadTime(
                    serverDate = model.lastReadTime,
                    localDate = collection?.lastReadTime ?: "",
                    serverValue = model.progressReading,
                    localValue = collection?.lastReadPage ?: model.progressReading,
                    default = 0
                ) as Int,
                recentSelector = getSelectorByLastReadTime(
                    serverDate = model.lastReadTime,
                    localDate = collection?.lastReadTime ?: "",
                    serverValue = model.recentSelector,
                    localValue = collection?.selector ?: model.recentSelector,
                    default = ""
                ) as String,
                maxPage = model.maxPage,
                metaKey = model.metaKey,
                percentageProgress = calculatePercentage(
                    model.progressReading,
                    model.maxPage,
                    model.metaFileType == MetaFileType.EPUB
                ),
                lastReadTime = model.lastReadTime,
                categoriesSlug = collection?.categoriesSlug.orEmpty().ifEmpty { model.categoriesSlug },
                createdDownloadedAt = model.createdDownloadedAt,
                isAdultContent = collection?.isAdultContent ?: model.isAdultContent,
                filePath = model.filePath,
                audioSummary = collection?.audioSummary?.let { ItemCollectionUiModel.AudioSummary(it.available) } ?: model.audioSummary
            )
        }.sortedWith(SortComparator())
    }


    /**
     * productUrl is built without a brand slug, so magazines and newspapers always get the
     * name-based fallback URL. categoriesSlug is split on commas without trimming: an empty string
     * becomes a one-element list holding an empty string, and "a, b" keeps the space in " b".
     */
    fun List<ItemLibrary>.toUiModels(): List<ItemCollectionUiModel> =
        map { dataReading ->

            ItemCollectionUiModel(
                itemId = dataReading.itemId,
                name = dataReading.name,
                slug = dataReading.slug,
                slugBrand = dataReading.name,
                author = dataReading.issueNumber,
                image = dataReading.image,
                thumbnail = dataReading.thumbnail,
                userId = dataReading.userId,
                brandId = dataReading.brandId,
                editionCode = dataReading.editionCode,
                isPremium = dataReading.isPremium,
                isAllowDownload = dataReading.isAllowDownload,
                isActive = dataReading.isActive,
                itemType = ItemType.getType(dataReading.itemType),
                metaFileType = MetaFileType.getType(dataReading.fileType),
                filePath = dataReading.filePath,
                isComicOrManga = dataReading.isComicOrManga,
                productUrl = getDomainProductUrl(
                    dataReading.name,
                    dataReading.slug,
                    ItemType.getType(dataReading.itemType)
                ),
                progressReading = dataReading.progressReading,
                recentSelector = dataReading.recentSelector.orEmpty(),
                lastReadTime = dataReading.lastReadTime,
                maxPage = dataReading.maxPage,
                metaKey = dataReading.metaKey,
                percentageProgress = calculatePercentage(
                    dataReading.progressReading,
                    dataReading.maxPage,
                    MetaFileType.getType(dataReading.fileType) == MetaFileType.EPUB
                ),
                categoriesSlug = dataReading.categoriesSlug.split(","),
                createdDownloadedAt = dataReading.createdAt,
                isAdultContent = dataReading.isAdultContent,
                audioSummary = ItemCollectionUiModel.AudioSummary(dataReading.isAudioSummary)
            )
        }

    // EPUB items keep the raw progress value; other types get a percentage of max.
    private fun calculatePercentage(progress: Int, max: Int?, isEpub: Boolean): Int {
        // The max check runs first, so an EPUB item without a usable max also gets 0 rather than
        // its raw progress.
        return try {
            if (max.isNullOrZero()) {
                0
            } else {
                val safeMax = max.orZero()
                // Division is done in floating point and rounded to the nearest integer: progress
                // 1 of max 3 gives 33.33, then 33. Progress above max is not clamped, so 150 of
                // 100 gives 150.
                val percentage = ((progress.toDouble() / safeMax) * 100).roundToInt()
                if (isEpub) progress else percentage
            }
        } catch (_: Exception) {
            0
        }
    }

    private fun List<String>.hasMangaCategory(): Boolean {
        // A case-insensitive substring match on any category name, so "Manga Classics" or "Comics
        // & Graphic Novels" both count; an empty list gives false.
        return any {
            it.contains("manga", ignoreCase = true) ||
                    it.contains("comics & graphic novels", ignoreCase = true)
        }
    }

    // Returns serverValue when serverDate is later than localDate, otherwise localValue;
    // default when either date can't be parsed.
    fun getSelectorByLastReadTime(
        serverDate: String,
        localDate: String,
        serverValue: Any,
        localValue: Any,
        default: Any
    ): Any {
        // An empty date is replaced by the other before parsing, so if only one side has a date,
        // both parse to the same time and localValue wins. If both are empty, parsing fails and
        // default is returned. Callers cast the result, so all three values must have the type
        // they cast to.
        return try {
            // The pattern has no fraction or zone, so a timestamp with milliseconds or a trailing
            // offset fails to parse and yields default.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
            val serverTime =
                LocalDateTime.parse(serverDate.ifEmpty { localDate }, formatter)
            val localTime =
                LocalDateTime.parse(localDate.ifEmpty { serverDate }, formatter)

            if (serverTime.isAfter(localTime)) {
                serverValue
            } else {
                localValue
            }
        } catch (_: Exception) {
            default
        }
    }

    /**
     * The when has no else branch, so a new ItemType constant needs its own branch here. A book
     * URL uses only the slug; brandSlug matters only for magazines and newspapers, where it
     * chooses between the brand-based path and the name-based fallback.
     */
    fun getDomainProductUrl(name: String, slug: String, type: ItemType, brandSlug: String = ""): String {
        return try {
            when (type) {
                ItemType.BOOK -> {
                    "https://books.shop.example/id/buku/$slug"
                }

                ItemType.MAGAZINE, ItemType.NEWSPAPER -> {
                    // In the brand-based path, a slug that does not start with the brand slug plus
                    // a hyphen is left unchanged by removePrefix.
                    if (brandSlug.isEmpty()) {
                        name.getFallbackProductUrl(type)
                    } else {
                        // This removes the leading "brandSlug-". For example, brandSlug "abc"
                        // and slug "abc-ed-12" give "ed-12".
                        val cleanedSlug = slug.removePrefix("$brandSlug-")
                        "https://books.shop.example/id/${if (type == ItemType.MAGAZINE) "majalah" else "koran"}/$brandSlug/$cleanedSlug"
                    }
                }
            }
        } catch (_: Exception) {
            ""
        }
    }

    /**
     * Takes the text before the first slash and after the last slash of the name, trims each part,
     * turns spaces into hyphens and lowercases it, so "Weekly Mag / Issue 7" becomes
     * "weekly-mag/issue-7". A name with no slash uses itself for both parts: "City Daily" becomes
     * "city-daily/city-daily". Middle parts of a three-part name are dropped.
     */
    private fun String.getFallbackProductUrl(type: ItemType): String {
        val fallbackUrl = split("/").let { suffixes ->
            val magazineName = suffixes.firstOrNull()?.trim()?.replace(" ", "-").orEmpty()
            val edition = suffixes.lastOrNull()?.trim()?.replace(" ", "-").orEmpty()
            "${magazineName.lowercase()}/${edition.lowercase()}"
        }
        // The same segment choice as getDomainProductUrl: magazines get one path word, and
        // newspapers, the only other type that reaches this helper, get the other.
        return "https://books.shop.example/id/${if (type == ItemType.MAGAZINE) "majalah" else "koran"}/$fallbackUrl"
    }

}
