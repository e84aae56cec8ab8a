/*
 * Packs twelve lambda bodies into one Function1: kinds 0 to 10, plus a fallback for every other
 * kind. At call time the kind field picks the body, which casts captured to its own target and
 * uses intArg as its integer. The body casts the single call argument to the type it expects, so a
 * kind paired with the wrong objects fails with ClassCastException at its first cast. Two bodies
 * run prepared SQL statements on a connection and build entity lists, closing the statement
 * whether or not reading succeeds. Others set a flag holder, run a prefetch inside a snapshot,
 * place layout children or splice a collection into a list.
 */
package unnamed

import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsReading
import com.torberio.scoop.domain.entity.ItemLibrary
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import io.legere.pdfiumandroid.suspend.PdfPageSuspendCacheBase
import kotlin.Function1

// One class for several small lambdas; `kind` selects which body runs.
class MultiLambda2(
    val intArg: Int,
    val captured: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Takes captured before intArg and forwards both to the primary constructor in its own order,
     * so either argument order builds the same object.
     */
    constructor(captured: Any?, intArg: Int, kind: Int) : this(intArg, captured, kind)

    /**
     * The fields are copied into locals first; the counter i is only advanced by kind 10.
     */
    override fun invoke(p1: Any?): Any? {
        var i = 0
        val arg = intArg
        val target = captured
        val input = p1
        return when (kind) {
            0 -> {
                // Sets the callback flag to true before running the test, so the flag stays set
                // even if test throws; the body returns the test's result for arg.
                val callback = target as NavCallback
                val resolver = input as IdResolver
                callback.value = true
                resolver.test(arg)
            }
            1 -> {
                val converters = target as DatabaseConverters
                val connection = input as Connection
                // Selects every library row whose itemId equals intArg, widened to Long for the
                // bind; e.g. intArg 42 binds 42L to the single placeholder at index 1.
                val statement = connection.prepare("SELECT * FROM itemLibrary WHERE itemId = ?")
                val itemIdArg = arg.toLong()
                try {
                    statement.bind(1, itemIdArg)
                    // Each column index is looked up once before stepping, and the whole call
                    // fails if the result set lacks any of the named columns.
                    val itemIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "itemId")
                    val brandIdIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "brandId")
                    val editionCodeIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "editionCode")
                    val nameIndex = CursorUtil.getColumnIndexOrThrow(statement, "name")
                    val fileTypeIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "fileType")
                    val filePathIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "filePath")
                    val imageIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "image")
                    val downloadIdIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "downloadId")
                    val createdAtIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "createdAt")
                    val metaKeyIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "metaKey")
                    val userIdIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "userId")
                    val isPremiumIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "isPremium")
                    val itemTypeIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "itemType")
                    val issueNumberIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "issueNumber")
                    val slugIndex = CursorUtil.getColumnIndexOrThrow(statement, "slug")
                    val thumbnailIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "thumbnail")
                    val isAllowDownloadIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "isAllowDownload")
                    val isActiveIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "isActive")
                    val progressReadingIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "progressReading")
                    val openPageIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "openPage")
                    val recentSelectorIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "recentSelector")
                    val maxPageIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "maxPage")
                    val fontFamilyIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "fontFamily")
                    val fontScaleIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "fontScale")
                    val lineHeightIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "lineHeight")
                    val textAlignIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "textAlign")
                    val readingModeIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "readingMode")
                    val animationStyleIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "animationStyle")
                    val themeIndex = CursorUtil.getColumnIndexOrThrow(statement, "theme")
                    val isComicOrMangaIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "isComicOrManga")
                    val alreadySyncedIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "alreadySynced")
                    val lastReadTimeIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "lastReadTime")
                    val categoriesSlugIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "categoriesSlug")
                    val isPreviewFileIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "isPreviewFile")
                    val isAdultContentIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "isAdultContent")
                    val lastListenTimeIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "lastListenTime")
                    val isAudioSummaryIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "isAudioSummary")
                    val isOnsiteIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "isOnsite")
                    val idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id")
                    // The first pass only collects each distinct itemId as a key with an empty
                    // list, so duplicate rows for one id share a single group.
                    val groups = LongSparseGroups()
                    while (statement.step()) {
                        val key = statement.getLong(itemIdIndex)
                        if (!groups.containsKey(key)) {
                            groups.put(key, ArrayList())
                        }
                    }
                    // Rewinds the statement so the second pass walks the same rows again after the
                    // groups have been handed to load.
                    statement.reset()
                    // load gets the connection and the keyed groups; whatever list sits under each
                    // key afterwards is what the second pass pairs with each row.
                    converters.load(connection, groups)
                    val list = ArrayList<Any>()
                    while (statement.step()) {
                        // Integer columns come back as Long and are narrowed with toInt, which
                        // keeps only the low 32 bits; flag columns count any nonzero value as
                        // true, so 2 reads as true.
                        val itemId = statement.getLong(itemIdIndex).toInt()
                        val brandId = statement.getLong(brandIdIndex).toInt()
                        val editionCode = statement.getText(editionCodeIndex)
                        val name = statement.getText(nameIndex)
                        val fileType = statement.getLong(fileTypeIndex).toInt()
                        val filePath = statement.getText(filePathIndex)
                        val image = statement.getText(imageIndex)
                        val downloadId = statement.getLong(downloadIdIndex).toInt()
                        val createdAt = statement.getText(createdAtIndex)
                        val metaKey = statement.getText(metaKeyIndex)
                        val userId = statement.getLong(userIdIndex).toInt()
                        val isPremium = statement.getLong(isPremiumIndex).toInt() != 0
                        val itemType = statement.getText(itemTypeIndex)
                        val issueNumber = statement.getText(issueNumberIndex)
                        val slug = statement.getText(slugIndex)
                        val thumbnail = statement.getText(thumbnailIndex)
                        val isAllowDownload = statement.getLong(isAllowDownloadIndex).toInt() != 0
                        val isActive = statement.getLong(isActiveIndex).toInt() != 0
                        val progressReading = statement.getLong(progressReadingIndex).toInt()
                        val openPage = statement.getLong(openPageIndex).toInt()
                        // Only recentSelector and fontFamily are checked for SQL NULL here; every
                        // other text column is read directly.
                        val recentSelector: String?
                        if (statement.isNull(recentSelectorIndex)) {
                            recentSelector = null
                        } else {
                            recentSelector = statement.getText(recentSelectorIndex)
                        }
                        val maxPage = statement.getLong(maxPageIndex).toInt()
                        val fontFamily =
                            if (statement.isNull(fontFamilyIndex)) null else statement.getText(
                                fontFamilyIndex
                            )
                        val fontScale = statement.getDouble(fontScaleIndex)
                        val lineHeight = statement.getDouble(lineHeightIndex)
                        val textAlign = statement.getText(textAlignIndex)
                        val readingMode = statement.getLong(readingModeIndex).toInt()
                        val animationStyle = statement.getLong(animationStyleIndex).toInt()
                        val theme = statement.getText(themeIndex)
                        val isComicOrManga = statement.getLong(isComicOrMangaIndex).toInt() != 0
                        val alreadySynced = statement.getLong(alreadySyncedIndex).toInt() != 0
                        val lastReadTime = statement.getText(lastReadTimeIndex)
                        val categoriesSlug = statement.getText(categoriesSlugIndex)
                        val isPreviewFile = statement.getLong(isPreviewFileIndex).toInt() != 0
                        val isAdultContent = statement.getLong(isAdultContentIndex).toInt() != 0
                        // lastListenTime stays a Long, unlike the other integer columns, which are
                        // narrowed to Int.
                        val lastListenTime = statement.getLong(lastListenTimeIndex)
                        val isAudioSummary = statement.getLong(isAudioSummaryIndex).toInt() != 0
                        val isOnsite = statement.getLong(isOnsiteIndex).toInt() != 0
                        val library = ItemLibrary(
                            itemId,
                            brandId,
                            editionCode,
                            name,
                            fileType,
                            filePath,
                            image,
                            downloadId,
                            createdAt,
                            metaKey,
                            userId,
                            isPremium,
                            itemType,
                            issueNumber,
                            slug,
                            thumbnail,
                            isAllowDownload,
                            isActive,
                            progressReading,
                            openPage,
                            recentSelector,
                            maxPage,
                            fontFamily,
                            fontScale,
                            lineHeight,
                            textAlign,
                            readingMode,
                            animationStyle,
                            theme,
                            isComicOrManga,
                            alreadySynced,
                            lastReadTime,
                            categoriesSlug,
                            isPreviewFile,
                            isAdultContent,
                            lastListenTime,
                            isAudioSummary,
                            isOnsite
                        )
                        // id is not a constructor argument, so it is assigned after the entity is
                        // built.
                        library.id = statement.getLong(idIndex).toInt()
                        // Looks up the group by the row's itemId as a Long, not the narrowed Int,
                        // and throws IllegalStateException if no group is stored under that key.
                        val related = groups.get(statement.getLong(itemIdIndex))
                            ?: throw IllegalStateException("Required value was null.")
                        val relatedList = related as List<*>
                        // Each row becomes a StringPair of the entity and its group list, kept in
                        // statement order.
                        list.add(StringPair(library, relatedList))
                    }
                    list
                } finally {
                    // Closing in finally releases the statement on both the normal return and any
                    // exception from binding, column lookup or load.
                    statement.close()
                }
            }
            2 -> {
                val type = target as DiscoverSectionType
                val list = input as List<*>
                DiscoverFilter.toRecommendationSection(list, type, arg)
            }
            3 -> {
                val holder = target as BooleanHolder
                // Unlike kind 0, the holder receives the actual test result rather than a fixed
                // true, and the same value is returned.
                val result = (input as IdResolver).test(arg)
                holder.value = result
                result
            }
            4 -> {
                val dao = target as InternalAnalyticsDaoImpl
                val connection = input as Connection
                // Selects the analytics rows for the user id in intArg, bound as a Long even
                // though the userId column is read back as text below.
                val statement = connection.prepare("SELECT * FROM analyticsReadings WHERE userId = ?")
                val userIdArg = arg.toLong()
                try {
                    statement.bind(1, userIdArg)
                    val deviceIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "deviceId")
                    val deviceModelIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "deviceModel")
                    val clientIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "clientId")
                    val ipAddressIndex = CursorUtil.getColumnIndexOrThrow(statement, "ipAddress")
                    val dateTimeIndex = CursorUtil.getColumnIndexOrThrow(statement, "dateTime")
                    val userIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "userId")
                    val itemIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "itemId")
                    val pageOrientationIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "pageOrientation")
                    val durationIndex = CursorUtil.getColumnIndexOrThrow(statement, "duration")
                    val maxDurationIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "maxDuration")
                    val onlineStatusIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "onlineStatus")
                    val pageNumberIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "pageNumber")
                    val sessionNameIndex =
                        CursorUtil.getColumnIndexOrThrow(statement, "sessionName")
                    val list = ArrayList<AnalyticsReading>()
                    while (statement.step()) {
                        val deviceId = statement.getText(deviceIdIndex)
                        val deviceModel = statement.getText(deviceModelIndex)
                        val clientId = statement.getLong(clientIdIndex).toInt()
                        val ipAddress = statement.getText(ipAddressIndex)
                        val dateTime = statement.getText(dateTimeIndex)
                        val userId = statement.getText(userIdIndex)
                        val itemId = statement.getLong(itemIdIndex).toInt()
                        val pageOrientation = statement.getText(pageOrientationIndex)
                        val duration = statement.getLong(durationIndex).toInt()
                        val maxDuration = statement.getLong(maxDurationIndex).toInt()
                        val onlineStatus = statement.getText(onlineStatusIndex)
                        val pageNumber = statement.getText(pageNumberIndex)
                        // pageNumber is stored as one text value per row and turned into a list of
                        // ints by the DAO's converters.
                        val pageNumbers: List<Int> = dao.converters.toIntList(pageNumber)
                        val sessionName = statement.getText(sessionNameIndex)
                        list.add(
                            AnalyticsReading(
                                deviceId,
                                deviceModel,
                                clientId,
                                ipAddress,
                                dateTime,
                                userId,
                                itemId,
                                pageOrientation,
                                duration,
                                maxDuration,
                                onlineStatus,
                                pageNumbers,
                                sessionName
                            )
                        )
                    }
                    // An empty list is returned when no row matches the user id.
                    list
                } finally {
                    statement.close()
                }
            }
            5 -> {
                val callback = target as SuspendBlock
                val valueList = input as ValueList
                val size = valueList.values.size
                // Int.MIN_VALUE is the starting value, and each element, converted to Int, is
                // folded into max through IntMath.maxOf.
                var max = Int.MIN_VALUE
                for (index in 0 until size) {
                    max = IntMath.maxOf(max, intArrayOf((valueList.values[index] as Number).toInt()))
                }
                // If max is still Int.MIN_VALUE the callback is skipped, which happens for an
                // empty list; e.g. values 3, 7, 5 with arg 1 would call invoke(1, 7).
                if (max != Int.MIN_VALUE) {
                    callback.invoke(arg, max)
                }
                Unit
            }
            6 -> {
                val stopper = target as ScrollStopper
                val scheduler = input as LazyPrefetchScheduler
                val strategy = stopper.prefetchStrategy
                // Saves the current snapshot and its read observer, enters it for the prefetch,
                // and restores both in finally, so the previous state comes back even when
                // prefetch throws.
                val snapshot = StateSnapshot.currentSnapshot()
                val observer = snapshot?.readObserver()
                val entered = StateSnapshot.enter(snapshot)
                try {
                    strategy.prefetch(scheduler, arg)
                } finally {
                    StateSnapshot.restore(snapshot, entered, observer)
                }
                Unit
            }
            7 -> {
                // Same steps as kind 6, except that the prefetch strategy comes from a
                // LazyListScroller instead of a ScrollStopper.
                val scroller = target as LazyListScroller
                val scheduler = input as LazyPrefetchScheduler
                val strategy = scroller.prefetchStrategy
                val snapshot = StateSnapshot.currentSnapshot()
                val observer = snapshot?.readObserver()
                val entered = StateSnapshot.enter(snapshot)
                try {
                    strategy.prefetch(scheduler, arg)
                } finally {
                    StateSnapshot.restore(snapshot, entered, observer)
                }
                Unit
            }
            8 -> PdfPageSuspendCacheBase.e(target as PdfPageSuspendCacheBase, arg, input as Int)
            9 -> {
                // Places the child at x 0 and y -arg, which moves it up by arg; e.g. arg 20 gives
                // y -20.
                val placeable = target as Placeable
                (input as Placeable.PlacementScope).place(placeable, 0, -arg)
                Unit
            }
            10 -> {
                val list = target as ArrayList<*>
                val scope = input as Placeable.PlacementScope
                // placeRelative mirrors the x position in right-to-left layouts; the children are
                // walked by index in list order.
                val size = list.size
                while (i < size) {
                    // The offset uses integer division: arg 100 and height 41 give 29, and a child
                    // taller than arg gets a negative offset, e.g. height 120 gives -10.
                    val placeable = list[i] as Placeable
                    // centres each child vertically inside the given height
                    scope.placeRelative(placeable, 0, (arg - placeable.height) / 2)
                    i++
                }
                Unit
            }
            else -> {
                // Every kind outside 0 to 10 lands here: the captured collection is inserted into
                // the list at index arg, and addAll's Boolean is returned; an arg larger than the
                // list size makes addAll throw IndexOutOfBoundsException.
                val collection = target as Collection<Any?>
                val list = input as MutableList<Any?>
                list.addAll(arg, collection)
            }
        }
    }
}
