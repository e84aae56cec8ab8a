/*
 * Groups many small single-argument operations behind one invoke method, picking one by the
 * operation code fixed at construction and applying it to the input together with the stored int.
 * Most branches take a connection-like input and run one parameterised SQL statement against the
 * account, analytics, item-library or streak tables, keyed by that int. They turn the rows into
 * entities or single values and close the statement in a finally block. Other branches build
 * discovery sections from a list, resolve images, decrypt a preview book's URL, subtract, or throw
 * an index error. Nothing is mutated after construction, so an instance takes the same branch on
 * every call.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

import com.torberio.scoop.data.local.entity.account.AccountEntity;
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsAppOpen;
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsDownload;
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsListening;
import com.torberio.scoop.data.response.detail.PreviewBookDto;
import com.torberio.scoop.domain.entity.ItemLibrary;
import com.torberio.scoop.domain.model.detail.PreviewBook;
import com.torberio.scoop.domain.model.discovery.DiscoverSection;
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType;
import com.torberio.scoop.domain.model.metaitem.MetaFileType;
import com.torberio.scoop.domain.utils.SecureEncryptor;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements dg4 through invoke(Object). A caller chooses the behaviour only by the constructor
 * and its arguments, and supplies the matching input type on each call. A mismatched input fails
 * with a ClassCastException from the branch's cast.
 */
public final class DatabaseQueryTask implements dg4 {
    /**
     * Selects the switch branch in invoke. Codes 0 to 28 have their own cases, and every other
     * value, negative ones included, falls to the dailyReminderTimeMillis query in the default
     * branch.
     */
    public final int operation;
    /**
     * The int operand for every branch. In the SQL branches it is the userId parameter. In others
     * it is an index in an error message, a getDrawableCompat argument, a subtrahend, a section
     * argument or part of a decryption key.
     */
    public final int userId;

    /**
     * Always sets operation 25, the preview-book decryption branch, so i ends up as the suffix of
     * that branch's decryption key; the repository argument is not stored.
     */
    public DatabaseQueryTask(SmartPinRepository smartPinRepository, int i) {
        this.operation = 25;
        this.userId = i;
    }

    /**
     * Argument order is (operand, operation), the reverse of the field order; swapping them
     * silently selects a different branch, e.g. (5, 14) reads analytics downloads for user 5,
     * while (14, 5) runs case 5 and throws mentioning index 14.
     */
    public DatabaseQueryTask(int i, int i2) {
        this.operation = i2;
        this.userId = i;
    }

    /**
     * Runs the branch picked by operation on input. Any throwable from inside, checked ones
     * included, leaves unchanged through sneakyThrow, so callers see the original exception type
     * and not a wrapper.
     */
    @Override
    public final Object invoke(Object input) {
        // The catch covers the whole switch, including the deliberate IndexOutOfBoundsException
        // branches, which therefore pass through sneakyThrow unchanged as well.
        try {
            int op = this.operation;
            int uid = this.userId;
            // Each case returns or throws, so there is no fall-through between cases despite the
            // shared local names.
            switch (op) {
                case 0: {
                    p0a connection = (p0a) input;
                    AccountQueries.Companion companion = AccountQueries.Companion;
                    // SELECT * with LIMIT 1 means at most one account row is looked at, even if
                    // the table held several rows for the same userId.
                    w0a prepare = connection.p0("SELECT * FROM account WHERE userId = ? LIMIT 1");
                    try {
                        // The int is widened to long for the parameter; widening never changes the
                        // value, so negative ids bind as negative numbers.
                        prepare.b(1, (long) uid);
                        // The column position is resolved by name, so the mapping does not depend
                        // on the column order of SELECT *.
                        int userIdIndex = x0a.getColumnIndexOrThrow(prepare, "userId");
                        AccountEntity accountEntity = null;
                        // Only the userId column is read; AccountEntity is built from that single
                        // value, and since the WHERE clause pins userId it equals uid whenever a
                        // row exists.
                        if (prepare.l0()) {
                            int ownerId = (int) prepare.getLong(userIdIndex);
                            accountEntity = new AccountEntity(ownerId);
                        }
                        // A null result means no account row matched; callers must handle null
                        // rather than an empty entity.
                        return accountEntity;
                    } finally {
                        // Closing in finally releases the statement on both the return path and
                        // the exception path, so a failing column lookup does not leave it open.
                        prepare.close();
                    }
                }
                case 1: {
                    AndroidComposeView.Companion companion = AndroidComposeView.Companion;
                    // Cases 1, 2, 3, 4 and 8 run the same expression, g1 with the int, and case 9
                    // differs only by calling a1; which code a caller uses among these does not
                    // change the result.
                    return ((n74) input).g1(uid);
                }
                case 2: {
                    AndroidComposeView.Companion companion = AndroidComposeView.Companion;
                    return ((n74) input).g1(uid);
                }
                case 3: {
                    AndroidComposeView.Companion companion = AndroidComposeView.Companion;
                    return ((n74) input).g1(uid);
                }
                case 4: {
                    AndroidComposeView.Companion companion = AndroidComposeView.Companion;
                    return ((n74) input).g1(uid);
                }
                // Cases 5 and 24 never return: the input is only cast to Integer, and its value
                // plays no part in the message. A non-Integer input would fail the cast first and
                // surface as a ClassCastException.
                case 5:
                    ((Integer) input).intValue();
                    // The message names the stored int, not the input. For example, uid 3 gives
                    // "Collection doesn't contain element at index 3." whatever Integer was
                    // passed.
                    throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + uid + ".");
                case 6: {
                    List list = (List) input;
                    int stable = DiscoverRepository.$stable;
                    DiscoverFilter discoverFilter = DiscoverFilter.INSTANCE;
                    DiscoverSectionType discoverSectionType = DiscoverSectionType.LatestItems;
                    // Keeps only list entries matching the LatestItems view child type, then at
                    // most the first six in list order. For example, ten matching entries yield
                    // six, and three yield all three.
                    List take = cr1.take((Iterable) DiscoverFilter.filterByViewChildType(list, discoverSectionType.getViewChildType()), 6);
                    EmptyItems emptyItems = EmptyItems.INSTANCE;
                    // Both discovery branches pass the stored int as the section's second argument
                    // and EmptyItems as the empty-state value; the first argument is always 0L.
                    return new DiscoverSection(0L, uid, discoverSectionType, take, emptyItems, null, 33, null);
                }
                case 7: {
                    List list = (List) input;
                    int stable = DiscoverRepository.$stable;
                    DiscoverFilter discoverFilter = DiscoverFilter.INSTANCE;
                    DiscoverSectionType discoverSectionType = DiscoverSectionType.OwnedSubscriptions;
                    // Unlike case 6, the OwnedSubscriptions section keeps every matching entry
                    // with no cap, so its size grows with the input list.
                    List filterByViewChildType = DiscoverFilter.filterByViewChildType(list, discoverSectionType.getViewChildType());
                    EmptyItems emptyItems = EmptyItems.INSTANCE;
                    return new DiscoverSection(0L, uid, discoverSectionType, filterByViewChildType, emptyItems, null, 33, null);
                }
                case 8: {
                    return ((n74) input).g1(uid);
                }
                case 9: {
                    return ((n74) input).a1(uid);
                }
                case 10: {
                    // Cases 10, 11 and 12 are the same expression: the input's a_4 field and the
                    // stored int go to getDrawableCompat, and whatever comes back is handed to
                    // asImage.
                    return u85.asImage(j92.getDrawableCompat(((t75) input).a_4, uid));
                }
                case 11: {
                    return u85.asImage(j92.getDrawableCompat(((t75) input).a_4, uid));
                }
                case 12: {
                    return u85.asImage(j92.getDrawableCompat(((t75) input).a_4, uid));
                }
                case 13: {
                    p0a connection = (p0a) input;
                    InternalAnalyticsDaoImpl.Companion companion = InternalAnalyticsDaoImpl.Companion;
                    // Removes every analyticsReadings row for the user, not just one; with no
                    // matching rows the statement still succeeds.
                    w0a prepare = connection.p0("DELETE FROM analyticsReadings WHERE userId = ?");
                    try {
                        prepare.b(1, (long) uid);
                        prepare.l0();
                        // Returns the fixed cfc.INSTANCE however many rows were deleted, so a
                        // caller cannot learn the deleted count from this result.
                        return cfc.INSTANCE;
                    } finally {
                        prepare.close();
                    }
                }
                case 14: {
                    p0a connection = (p0a) input;
                    InternalAnalyticsDaoImpl.Companion companion = InternalAnalyticsDaoImpl.Companion;
                    // Returns all download events for the user in whatever order the table yields
                    // them, since the query has no ORDER BY.
                    w0a prepare = connection.p0("SELECT * FROM analyticsDownloads WHERE userId = ?");
                    try {
                        prepare.b(1, (long) uid);
                        int deviceIdIndex = x0a.getColumnIndexOrThrow(prepare, "deviceId");
                        int deviceModelIndex = x0a.getColumnIndexOrThrow(prepare, "deviceModel");
                        int clientIdIndex = x0a.getColumnIndexOrThrow(prepare, "clientId");
                        int ipAddressIndex = x0a.getColumnIndexOrThrow(prepare, "ipAddress");
                        int dateTimeIndex = x0a.getColumnIndexOrThrow(prepare, "dateTime");
                        int userIdIndex = x0a.getColumnIndexOrThrow(prepare, "userId");
                        int itemIdIndex = x0a.getColumnIndexOrThrow(prepare, "itemId");
                        int downloadStatusIndex = x0a.getColumnIndexOrThrow(prepare, "downloadStatus");
                        int sessionNameIndex = x0a.getColumnIndexOrThrow(prepare, "sessionName");
                        // The list is created before reading rows, so a user with no downloads
                        // gets an empty list, never null.
                        ArrayList arrayList = new ArrayList();
                        while (prepare.l0()) {
                            String deviceId = prepare.d0(deviceIdIndex);
                            String deviceModel = prepare.d0(deviceModelIndex);
                            long clientIdValue = prepare.getLong(clientIdIndex);
                            // clientId is stored as a 64-bit integer but narrowed to int; values
                            // beyond the int range wrap, e.g. 4294967297 becomes 1.
                            int clientId = (int) clientIdValue;
                            String ipAddress = prepare.d0(ipAddressIndex);
                            String dateTime = prepare.d0(dateTimeIndex);
                            String ownerId = prepare.d0(userIdIndex);
                            int itemId = (int) prepare.getLong(itemIdIndex);
                            // Column values are read in the AnalyticsDownload constructor's
                            // parameter order; reordering these reads without the constructor
                            // would swap fields silently.
                            arrayList.add(new AnalyticsDownload(deviceId, deviceModel, clientId, ipAddress, dateTime, ownerId, itemId, prepare.d0(downloadStatusIndex), prepare.d0(sessionNameIndex)));
                        }
                        return arrayList;
                    } finally {
                        prepare.close();
                    }
                }
                case 15: {
                    p0a connection = (p0a) input;
                    InternalAnalyticsDaoImpl.Companion companion = InternalAnalyticsDaoImpl.Companion;
                    w0a prepare = connection.p0("DELETE FROM analyticsListening WHERE userId = ?");
                    try {
                        prepare.b(1, (long) uid);
                        prepare.l0();
                        return cfc.INSTANCE;
                    } finally {
                        prepare.close();
                    }
                }
                case 16: {
                    p0a connection = (p0a) input;
                    InternalAnalyticsDaoImpl.Companion companion = InternalAnalyticsDaoImpl.Companion;
                    // Reads listening events; here userId and itemId are read as numbers, while
                    // the download and app-open branches read userId with d0 like their text
                    // columns.
                    w0a prepare = connection.p0("SELECT * FROM analyticsListening WHERE userId = ?");
                    try {
                        prepare.b(1, (long) uid);
                        int userIdIndex = x0a.getColumnIndexOrThrow(prepare, "userId");
                        int itemIdIndex = x0a.getColumnIndexOrThrow(prepare, "itemId");
                        int actionStateIndex = x0a.getColumnIndexOrThrow(prepare, "actionState");
                        int currentPageIndex = x0a.getColumnIndexOrThrow(prepare, "currentPage");
                        int playbackProgressIndex = x0a.getColumnIndexOrThrow(prepare, "playbackProgressPercentage");
                        ArrayList arrayList = new ArrayList();
                        while (prepare.l0()) {
                            int ownerId = (int) prepare.getLong(userIdIndex);
                            int itemId = (int) prepare.getLong(itemIdIndex);
                            String actionState = prepare.d0(actionStateIndex);
                            // currentPage is checked for SQL NULL before reading, so a missing
                            // page stays null instead of turning into 0.
                            Integer currentPage = prepare.isNull(currentPageIndex) ? null : Integer.valueOf((int) prepare.getLong(currentPageIndex));
                            // The progress value is read as a double and narrowed to float, so it
                            // keeps about seven significant digits; NULL stays null.
                            Float playbackProgress = prepare.isNull(playbackProgressIndex) ? null : Float.valueOf((float) prepare.getDouble(playbackProgressIndex));
                            arrayList.add(new AnalyticsListening(ownerId, itemId, actionState, currentPage, playbackProgress));
                        }
                        return arrayList;
                    } finally {
                        prepare.close();
                    }
                }
                case 17: {
                    p0a connection = (p0a) input;
                    InternalAnalyticsDaoImpl.Companion companion = InternalAnalyticsDaoImpl.Companion;
                    // App-open events use the same column handling as downloads but have no itemId
                    // or downloadStatus columns.
                    w0a prepare = connection.p0("SELECT * FROM analyticsAppOpens WHERE userId = ?");
                    try {
                        prepare.b(1, (long) uid);
                        int deviceIdIndex = x0a.getColumnIndexOrThrow(prepare, "deviceId");
                        int deviceModelIndex = x0a.getColumnIndexOrThrow(prepare, "deviceModel");
                        int clientIdIndex = x0a.getColumnIndexOrThrow(prepare, "clientId");
                        int ipAddressIndex = x0a.getColumnIndexOrThrow(prepare, "ipAddress");
                        int dateTimeIndex = x0a.getColumnIndexOrThrow(prepare, "dateTime");
                        int userIdIndex = x0a.getColumnIndexOrThrow(prepare, "userId");
                        int sessionNameIndex = x0a.getColumnIndexOrThrow(prepare, "sessionName");
                        ArrayList arrayList = new ArrayList();
                        while (prepare.l0()) {
                            String deviceId = prepare.d0(deviceIdIndex);
                            String deviceModel = prepare.d0(deviceModelIndex);
                            int clientId = (int) prepare.getLong(clientIdIndex);
                            String ipAddress = prepare.d0(ipAddressIndex);
                            String dateTime = prepare.d0(dateTimeIndex);
                            String ownerId = prepare.d0(userIdIndex);
                            // Arguments follow AnalyticsAppOpen's parameter order; sessionName is
                            // read inline as the last one.
                            arrayList.add(new AnalyticsAppOpen(deviceId, deviceModel, clientId, ipAddress, dateTime, ownerId, prepare.d0(sessionNameIndex)));
                        }
                        return arrayList;
                    } finally {
                        prepare.close();
                    }
                }
                case 18: {
                    p0a connection = (p0a) input;
                    InternalAnalyticsDaoImpl.Companion companion = InternalAnalyticsDaoImpl.Companion;
                    // Clears app-open events for the user; like the other deletes it returns
                    // cfc.INSTANCE regardless of matches.
                    w0a prepare = connection.p0("DELETE FROM analyticsAppOpens WHERE userId = ?");
                    try {
                        prepare.b(1, (long) uid);
                        prepare.l0();
                        return cfc.INSTANCE;
                    } finally {
                        prepare.close();
                    }
                }
                case 19: {
                    p0a connection = (p0a) input;
                    InternalAnalyticsDaoImpl.Companion companion = InternalAnalyticsDaoImpl.Companion;
                    // Clears the user's download events; the query is paired with the select in
                    // case 14 over the same table and key.
                    w0a prepare = connection.p0("DELETE FROM analyticsDownloads WHERE userId = ?");
                    try {
                        prepare.b(1, (long) uid);
                        prepare.l0();
                        return cfc.INSTANCE;
                    } finally {
                        prepare.close();
                    }
                }
                case 20: {
                    p0a connection = (p0a) input;
                    ItemLibraryDaoImpl.Companion companion = ItemLibraryDaoImpl.Companion;
                    // Deletes only rows whose isPreviewFile is exactly 1; rows with any other
                    // value, non-preview ones included, are kept.
                    w0a prepare = connection.p0("DELETE FROM itemLibrary WHERE isPreviewFile == 1 AND userId = ?");
                    try {
                        prepare.b(1, (long) uid);
                        prepare.l0();
                        return cfc.INSTANCE;
                    } finally {
                        prepare.close();
                    }
                }
                case 21: {
                    p0a connection = (p0a) input;
                    ItemLibraryDaoImpl.Companion companion = ItemLibraryDaoImpl.Companion;
                    // Selects the same preview rows that case 20 deletes, with the same filter,
                    // and returns them in table order since there is no ORDER BY.
                    w0a prepare = connection.p0("SELECT * FROM itemLibrary WHERE isPreviewFile == 1 AND userId = ?");
                    try {
                        prepare.b(1, (long) uid);
                        int itemIdIndex = x0a.getColumnIndexOrThrow(prepare, "itemId");
                        int brandIdIndex = x0a.getColumnIndexOrThrow(prepare, "brandId");
                        int editionCodeIndex = x0a.getColumnIndexOrThrow(prepare, "editionCode");
                        int nameIndex = x0a.getColumnIndexOrThrow(prepare, "name");
                        int fileTypeIndex = x0a.getColumnIndexOrThrow(prepare, "fileType");
                        int filePathIndex = x0a.getColumnIndexOrThrow(prepare, "filePath");
                        int imageIndex = x0a.getColumnIndexOrThrow(prepare, "image");
                        int downloadIdIndex = x0a.getColumnIndexOrThrow(prepare, "downloadId");
                        int createdAtIndex = x0a.getColumnIndexOrThrow(prepare, "createdAt");
                        int metaKeyIndex = x0a.getColumnIndexOrThrow(prepare, "metaKey");
                        int userIdIndex = x0a.getColumnIndexOrThrow(prepare, "userId");
                        int isPremiumIndex = x0a.getColumnIndexOrThrow(prepare, "isPremium");
                        int itemTypeIndex = x0a.getColumnIndexOrThrow(prepare, "itemType");
                        int issueNumberIndex = x0a.getColumnIndexOrThrow(prepare, "issueNumber");
                        int slugIndex = x0a.getColumnIndexOrThrow(prepare, "slug");
                        int thumbnailIndex = x0a.getColumnIndexOrThrow(prepare, "thumbnail");
                        int isAllowDownloadIndex = x0a.getColumnIndexOrThrow(prepare, "isAllowDownload");
                        int isActiveIndex = x0a.getColumnIndexOrThrow(prepare, "isActive");
                        int progressReadingIndex = x0a.getColumnIndexOrThrow(prepare, "progressReading");
                        int openPageIndex = x0a.getColumnIndexOrThrow(prepare, "openPage");
                        int recentSelectorIndex = x0a.getColumnIndexOrThrow(prepare, "recentSelector");
                        int maxPageIndex = x0a.getColumnIndexOrThrow(prepare, "maxPage");
                        int fontFamilyIndex = x0a.getColumnIndexOrThrow(prepare, "fontFamily");
                        int fontScaleIndex = x0a.getColumnIndexOrThrow(prepare, "fontScale");
                        int lineHeightIndex = x0a.getColumnIndexOrThrow(prepare, "lineHeight");
                        int textAlignIndex = x0a.getColumnIndexOrThrow(prepare, "textAlign");
                        int readingModeIndex = x0a.getColumnIndexOrThrow(prepare, "readingMode");
                        int animationStyleIndex = x0a.getColumnIndexOrThrow(prepare, "animationStyle");
                        int themeIndex = x0a.getColumnIndexOrThrow(prepare, "theme");
                        int isComicOrMangaIndex = x0a.getColumnIndexOrThrow(prepare, "isComicOrManga");
                        int alreadySyncedIndex = x0a.getColumnIndexOrThrow(prepare, "alreadySynced");
                        int lastReadTimeIndex = x0a.getColumnIndexOrThrow(prepare, "lastReadTime");
                        int categoriesSlugIndex = x0a.getColumnIndexOrThrow(prepare, "categoriesSlug");
                        int isPreviewFileIndex = x0a.getColumnIndexOrThrow(prepare, "isPreviewFile");
                        int isAdultContentIndex = x0a.getColumnIndexOrThrow(prepare, "isAdultContent");
                        int lastListenTimeIndex = x0a.getColumnIndexOrThrow(prepare, "lastListenTime");
                        int isAudioSummaryIndex = x0a.getColumnIndexOrThrow(prepare, "isAudioSummary");
                        int isOnsiteIndex = x0a.getColumnIndexOrThrow(prepare, "isOnsite");
                        int idIndex = x0a.getColumnIndexOrThrow(prepare, "id");
                        // Rows become ItemLibrary objects; an empty result gives an empty list
                        // rather than null.
                        ArrayList arrayList = new ArrayList();
                        while (prepare.l0()) {
                            // Integer columns are narrowed from long to int, so only the low 32
                            // bits are kept; e.g. a stored 4294967298 becomes 2.
                            int itemId = (int) prepare.getLong(itemIdIndex);
                            int brandId = (int) prepare.getLong(brandIdIndex);
                            String editionCode = prepare.d0(editionCodeIndex);
                            String name = prepare.d0(nameIndex);
                            int fileType = (int) prepare.getLong(fileTypeIndex);
                            String filePath = prepare.d0(filePathIndex);
                            String image = prepare.d0(imageIndex);
                            int downloadId = (int) prepare.getLong(downloadIdIndex);
                            String createdAt = prepare.d0(createdAtIndex);
                            String metaKey = prepare.d0(metaKeyIndex);
                            int ownerId = (int) prepare.getLong(userIdIndex);
                            boolean isPremium;
                            // A flag is true for any value that is non-zero after narrowing to
                            // int: a stored 2 gives true, but 4294967296 narrows to 0 and gives
                            // false. The same rule applies to every boolean column below.
                            if ((int) prepare.getLong(isPremiumIndex) != 0) {
                                isPremium = true;
                            } else {
                                isPremium = false;
                            }
                            String itemType = prepare.d0(itemTypeIndex);
                            String issueNumber = prepare.d0(issueNumberIndex);
                            String slug = prepare.d0(slugIndex);
                            String thumbnail = prepare.d0(thumbnailIndex);
                            boolean isAllowDownload;
                            if (((int) prepare.getLong(isAllowDownloadIndex)) != 0) {
                                isAllowDownload = true;
                            } else {
                                isAllowDownload = false;
                            }
                            boolean isActive;
                            if (((int) prepare.getLong(isActiveIndex)) != 0) {
                                isActive = true;
                            } else {
                                isActive = false;
                            }
                            int progressReading = (int) prepare.getLong(progressReadingIndex);
                            int openPage = (int) prepare.getLong(openPageIndex);
                            String recentSelector;
                            // recentSelector and fontFamily are the only text columns checked for
                            // NULL first, so only they can come back null on purpose.
                            if (prepare.isNull(recentSelectorIndex)) {
                                recentSelector = null;
                            } else {
                                recentSelector = prepare.d0(recentSelectorIndex);
                            }
                            int maxPage = (int) prepare.getLong(maxPageIndex);
                            String fontFamily = prepare.isNull(fontFamilyIndex) ? null : prepare.d0(fontFamilyIndex);
                            // fontScale and lineHeight keep full double precision, unlike the
                            // analytics progress value, which is narrowed to float.
                            double fontScale = prepare.getDouble(fontScaleIndex);
                            double lineHeight = prepare.getDouble(lineHeightIndex);
                            String textAlign = prepare.d0(textAlignIndex);
                            int readingMode = (int) prepare.getLong(readingModeIndex);
                            int animationStyle = (int) prepare.getLong(animationStyleIndex);
                            String theme = prepare.d0(themeIndex);
                            boolean isComicOrManga;
                            if (((int) prepare.getLong(isComicOrMangaIndex)) != 0) {
                                isComicOrManga = true;
                            } else {
                                isComicOrManga = false;
                            }
                            boolean alreadySynced;
                            if (((int) prepare.getLong(alreadySyncedIndex)) != 0) {
                                alreadySynced = true;
                            } else {
                                alreadySynced = false;
                            }
                            String lastReadTime = prepare.d0(lastReadTimeIndex);
                            String categoriesSlug = prepare.d0(categoriesSlugIndex);
                            boolean isPreviewFile;
                            if (((int) prepare.getLong(isPreviewFileIndex)) != 0) {
                                isPreviewFile = true;
                            } else {
                                isPreviewFile = false;
                            }
                            boolean isAdultContent;
                            if (((int) prepare.getLong(isAdultContentIndex)) != 0) {
                                isAdultContent = true;
                            } else {
                                isAdultContent = false;
                            }
                            // lastListenTime is the only numeric column kept as a full long, so
                            // large time values are not truncated.
                            long lastListenTime = prepare.getLong(lastListenTimeIndex);
                            boolean isAudioSummary;
                            if (((int) prepare.getLong(isAudioSummaryIndex)) != 0) {
                                isAudioSummary = true;
                            } else {
                                isAudioSummary = false;
                            }
                            boolean isOnsite;
                            if (((int) prepare.getLong(isOnsiteIndex)) != 0) {
                                isOnsite = true;
                            } else {
                                isOnsite = false;
                            }
                            // Arguments follow the ItemLibrary constructor order exactly; the
                            // row's id is not among them and is set right after.
                            ItemLibrary itemLibrary = new ItemLibrary(itemId, brandId, editionCode, name, fileType, filePath, image, downloadId, createdAt, metaKey, ownerId, isPremium, itemType, issueNumber, slug, thumbnail, isAllowDownload, isActive, progressReading, openPage, recentSelector, maxPage, fontFamily, fontScale, lineHeight, textAlign, readingMode, animationStyle, theme, isComicOrManga, alreadySynced, lastReadTime, categoriesSlug, isPreviewFile, isAdultContent, lastListenTime, isAudioSummary, isOnsite);
                            // The id is applied through setId after construction; without it the
                            // object would not carry the row's id.
                            itemLibrary.setId((int) prepare.getLong(idIndex));
                            arrayList.add(itemLibrary);
                        }
                        return arrayList;
                    } finally {
                        prepare.close();
                    }
                }
                case 22: {
                    p0a connection = (p0a) input;
                    ItemLibraryDaoImpl.Companion companion = ItemLibraryDaoImpl.Companion;
                    // Returns the user's non-preview items, newest first by the stored createdAt
                    // value as SQLite compares it. Rows whose isPreviewFile is neither 0 nor 1
                    // appear in neither this list nor case 21's.
                    w0a prepare = connection.p0("SELECT * FROM itemLibrary WHERE userId = ? AND isPreviewFile = 0 ORDER BY createdAt DESC");
                    try {
                        prepare.b(1, (long) uid);
                        // Column lookup and row mapping below match case 21 exactly; only the
                        // WHERE filter and the ordering differ, so a change to the ItemLibrary
                        // mapping must be made in both places.
                        int itemIdIndex = x0a.getColumnIndexOrThrow(prepare, "itemId");
                        int brandIdIndex = x0a.getColumnIndexOrThrow(prepare, "brandId");
                        int editionCodeIndex = x0a.getColumnIndexOrThrow(prepare, "editionCode");
                        int nameIndex = x0a.getColumnIndexOrThrow(prepare, "name");
                        int fileTypeIndex = x0a.getColumnIndexOrThrow(prepare, "fileType");
                        int filePathIndex = x0a.getColumnIndexOrThrow(prepare, "filePath");
                        int imageIndex = x0a.getColumnIndexOrThrow(prepare, "image");
                        int downloadIdIndex = x0a.getColumnIndexOrThrow(prepare, "downloadId");
                        int createdAtIndex = x0a.getColumnIndexOrThrow(prepare, "createdAt");
                        int metaKeyIndex = x0a.getColumnIndexOrThrow(prepare, "metaKey");
                        int userIdIndex = x0a.getColumnIndexOrThrow(prepare, "userId");
                        int isPremiumIndex = x0a.getColumnIndexOrThrow(prepare, "isPremium");
                        int itemTypeIndex = x0a.getColumnIndexOrThrow(prepare, "itemType");
                        int issueNumberIndex = x0a.getColumnIndexOrThrow(prepare, "issueNumber");
                        int slugIndex = x0a.getColumnIndexOrThrow(prepare, "slug");
                        int thumbnailIndex = x0a.getColumnIndexOrThrow(prepare, "thumbnail");
                        int isAllowDownloadIndex = x0a.getColumnIndexOrThrow(prepare, "isAllowDownload");
                        int isActiveIndex = x0a.getColumnIndexOrThrow(prepare, "isActive");
                        int progressReadingIndex = x0a.getColumnIndexOrThrow(prepare, "progressReading");
                        int openPageIndex = x0a.getColumnIndexOrThrow(prepare, "openPage");
                        int recentSelectorIndex = x0a.getColumnIndexOrThrow(prepare, "recentSelector");
                        int maxPageIndex = x0a.getColumnIndexOrThrow(prepare, "maxPage");
                        int fontFamilyIndex = x0a.getColumnIndexOrThrow(prepare, "fontFamily");
                        int fontScaleIndex = x0a.getColumnIndexOrThrow(prepare, "fontScale");
                        int lineHeightIndex = x0a.getColumnIndexOrThrow(prepare, "lineHeight");
                        int textAlignIndex = x0a.getColumnIndexOrThrow(prepare, "textAlign");
                        int readingModeIndex = x0a.getColumnIndexOrThrow(prepare, "readingMode");
                        int animationStyleIndex = x0a.getColumnIndexOrThrow(prepare, "animationStyle");
                        int themeIndex = x0a.getColumnIndexOrThrow(prepare, "theme");
                        int isComicOrMangaIndex = x0a.getColumnIndexOrThrow(prepare, "isComicOrManga");
                        int alreadySyncedIndex = x0a.getColumnIndexOrThrow(prepare, "alreadySynced");
                        int lastReadTimeIndex = x0a.getColumnIndexOrThrow(prepare, "lastReadTime");
                        int categoriesSlugIndex = x0a.getColumnIndexOrThrow(prepare, "categoriesSlug");
                        int isPreviewFileIndex = x0a.getColumnIndexOrThrow(prepare, "isPreviewFile");
                        int isAdultContentIndex = x0a.getColumnIndexOrThrow(prepare, "isAdultContent");
                        int lastListenTimeIndex = x0a.getColumnIndexOrThrow(prepare, "lastListenTime");
                        int isAudioSummaryIndex = x0a.getColumnIndexOrThrow(prepare, "isAudioSummary");
                        int isOnsiteIndex = x0a.getColumnIndexOrThrow(prepare, "isOnsite");
                        int idIndex = x0a.getColumnIndexOrThrow(prepare, "id");
                        ArrayList arrayList = new ArrayList();
                        while (prepare.l0()) {
                            int itemId = (int) prepare.getLong(itemIdIndex);
                            int brandId = (int) prepare.getLong(brandIdIndex);
                            String editionCode = prepare.d0(editionCodeIndex);
                            String name = prepare.d0(nameIndex);
                            int fileType = (int) prepare.getLong(fileTypeIndex);
                            String filePath = prepare.d0(filePathIndex);
                            String image = prepare.d0(imageIndex);
                            int downloadId = (int) prepare.getLong(downloadIdIndex);
                            String createdAt = prepare.d0(createdAtIndex);
                            String metaKey = prepare.d0(metaKeyIndex);
                            int ownerId = (int) prepare.getLong(userIdIndex);
                            boolean isPremium;
                            if ((int) prepare.getLong(isPremiumIndex) != 0) {
                                isPremium = true;
                            } else {
                                isPremium = false;
                            }
                            String itemType = prepare.d0(itemTypeIndex);
                            String issueNumber = prepare.d0(issueNumberIndex);
                            String slug = prepare.d0(slugIndex);
                            String thumbnail = prepare.d0(thumbnailIndex);
                            boolean isAllowDownload;
                            if (((int) prepare.getLong(isAllowDownloadIndex)) != 0) {
                                isAllowDownload = true;
                            } else {
                                isAllowDownload = false;
                            }
                            boolean isActive;
                            if (((int) prepare.getLong(isActiveIndex)) != 0) {
                                isActive = true;
                            } else {
                                isActive = false;
                            }
                            int progressReading = (int) prepare.getLong(progressReadingIndex);
                            int openPage = (int) prepare.getLong(openPageIndex);
                            String recentSelector;
                            if (prepare.isNull(recentSelectorIndex)) {
                                recentSelector = null;
                            } else {
                                recentSelector = prepare.d0(recentSelectorIndex);
                            }
                            int maxPage = (int) prepare.getLong(maxPageIndex);
                            String fontFamily = prepare.isNull(fontFamilyIndex) ? null : prepare.d0(fontFamilyIndex);
                            double fontScale = prepare.getDouble(fontScaleIndex);
                            double lineHeight = prepare.getDouble(lineHeightIndex);
                            String textAlign = prepare.d0(textAlignIndex);
                            int readingMode = (int) prepare.getLong(readingModeIndex);
                            int animationStyle = (int) prepare.getLong(animationStyleIndex);
                            String theme = prepare.d0(themeIndex);
                            boolean isComicOrManga;
                            if (((int) prepare.getLong(isComicOrMangaIndex)) != 0) {
                                isComicOrManga = true;
                            } else {
                                isComicOrManga = false;
                            }
                            boolean alreadySynced;
                            if (((int) prepare.getLong(alreadySyncedIndex)) != 0) {
                                alreadySynced = true;
                            } else {
                                alreadySynced = false;
                            }
                            String lastReadTime = prepare.d0(lastReadTimeIndex);
                            String categoriesSlug = prepare.d0(categoriesSlugIndex);
                            boolean isPreviewFile;
                            if (((int) prepare.getLong(isPreviewFileIndex)) != 0) {
                                isPreviewFile = true;
                            } else {
                                isPreviewFile = false;
                            }
                            boolean isAdultContent;
                            if (((int) prepare.getLong(isAdultContentIndex)) != 0) {
                                isAdultContent = true;
                            } else {
                                isAdultContent = false;
                            }
                            long lastListenTime = prepare.getLong(lastListenTimeIndex);
                            boolean isAudioSummary;
                            if (((int) prepare.getLong(isAudioSummaryIndex)) != 0) {
                                isAudioSummary = true;
                            } else {
                                isAudioSummary = false;
                            }
                            boolean isOnsite;
                            if (((int) prepare.getLong(isOnsiteIndex)) != 0) {
                                isOnsite = true;
                            } else {
                                isOnsite = false;
                            }
                            ItemLibrary itemLibrary = new ItemLibrary(itemId, brandId, editionCode, name, fileType, filePath, image, downloadId, createdAt, metaKey, ownerId, isPremium, itemType, issueNumber, slug, thumbnail, isAllowDownload, isActive, progressReading, openPage, recentSelector, maxPage, fontFamily, fontScale, lineHeight, textAlign, readingMode, animationStyle, theme, isComicOrManga, alreadySynced, lastReadTime, categoriesSlug, isPreviewFile, isAdultContent, lastListenTime, isAudioSummary, isOnsite);
                            itemLibrary.setId((int) prepare.getLong(idIndex));
                            arrayList.add(itemLibrary);
                        }
                        return arrayList;
                    } finally {
                        prepare.close();
                    }
                }
                case 23:
                    // Returns the input's a field minus the stored int, boxed, e.g. a = 10 and uid
                    // = 3 give 7. An overflowing difference wraps under int arithmetic.
                    return Integer.valueOf(((p26.a) input).a - uid);
                case 24:
                    ((Integer) input).intValue();
                    // Same pattern as case 5 with "Sequence" in the message: it always throws and
                    // names the stored int as the index.
                    throw new IndexOutOfBoundsException("Sequence doesn't contain element at index " + uid + ".");
                case 25: {
                    // Turns a PreviewBookDto into a PreviewBook whose payload is the decrypted URL
                    // passed through nativeScramble.
                    PreviewBookDto previewBookDto = (PreviewBookDto) input;
                    SmartPinRepository.Companion companion = SmartPinRepository.Companion;
                    String url = previewBookDto.getUrl();
                    // A null URL becomes "" before decryption. The key is a fixed string prefix
                    // followed by the decimal form of the stored int, e.g. uid 42 appends "42", so
                    // a book must be decoded with the same user's id.
                    String decrypted = SmartPinRepository.decryptAesGcm(url == null ? "" : url, "7AjkwA5UGRcWpFa2QJY3chz7".concat(String.valueOf(uid)));
                    String key;
                    // A null DTO key becomes "", and the file type is mapped through
                    // MetaFileType.Companion.getType; the decrypted text is passed to
                    // nativeScramble before being stored.
                    return new PreviewBook(MetaFileType.Companion.getType(previewBookDto.getFileType()), (key = previewBookDto.getKey()) == null ? "" : key, SecureEncryptor.nativeScramble(decrypted));
                }
                case 26: {
                    int streakUserId = uid;
                    p0a connection = (p0a) input;
                    StreaksDaoImpl.Companion companion = StreaksDaoImpl.Companion;
                    // Reads a single column, so it is addressed by position 0 rather than by name.
                    w0a prepare = connection.p0("SELECT remindMeLaterTimeMillis FROM streaks WHERE userId = ?");
                    try {
                        prepare.b(1, (long) streakUserId);
                        // If l0() reports false or the value is SQL NULL, the branch returns null,
                        // so callers cannot tell an absent streak row from an unset time.
                        if (!prepare.l0() || prepare.isNull(0)) {
                            return null;
                        }
                        // The time is returned boxed as a Long in its full 64-bit form.
                        Long remindMeLaterTime = Long.valueOf(prepare.getLong(0));
                        return remindMeLaterTime;
                    } finally {
                        prepare.close();
                    }
                }
                case 27: {
                    int streakUserId = uid;
                    p0a connection = (p0a) input;
                    StreaksDaoImpl.Companion companion = StreaksDaoImpl.Companion;
                    // Returns false both when l0() reports false and when the stored flag is 0, so
                    // the result is never null.
                    w0a prepare = connection.p0("SELECT isReminderEnabled FROM streaks WHERE userId = ?");
                    try {
                        prepare.b(1, (long) streakUserId);
                        boolean reminderEnabled = false;
                        if (prepare.l0()) {
                            boolean storedZero;
                            // The value is narrowed to int before the zero test, so only the low
                            // 32 bits decide; e.g. a stored 4294967296 counts as zero and gives
                            // false.
                            if (((int) prepare.getLong(0)) == 0) {
                                storedZero = true;
                            } else {
                                storedZero = false;
                            }
                            if (!storedZero) {
                                reminderEnabled = true;
                            }
                        }
                        return Boolean.valueOf(reminderEnabled);
                    } finally {
                        prepare.close();
                    }
                }
                case 28: {
                    int streakUserId = uid;
                    p0a connection = (p0a) input;
                    StreaksDaoImpl.Companion companion = StreaksDaoImpl.Companion;
                    w0a prepare = connection.p0("SELECT achievedStreakCount FROM streaks WHERE userId = ?");
                    try {
                        prepare.b(1, (long) streakUserId);
                        // If l0() reports false the count defaults to 0 rather than null; a stored
                        // count is narrowed to int.
                        int achievedStreakCount = prepare.l0() ? (int) prepare.getLong(0) : 0;
                        return Integer.valueOf(achievedStreakCount);
                    } finally {
                        prepare.close();
                    }
                }
                // Serves every operation code not listed above, not only 29, so an unexpected code
                // runs this query instead of failing.
                default: {
                    int streakUserId = uid;
                    p0a connection = (p0a) input;
                    StreaksDaoImpl.Companion companion = StreaksDaoImpl.Companion;
                    w0a prepare = connection.p0("SELECT dailyReminderTimeMillis FROM streaks WHERE userId = ?");
                    try {
                        prepare.b(1, (long) streakUserId);
                        // If l0() reports false the result is 0L rather than null, which is
                        // indistinguishable from a stored time of zero.
                        long dailyReminderTime = prepare.l0() ? prepare.getLong(0) : 0L;
                        return Long.valueOf(dailyReminderTime);
                    } finally {
                        prepare.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing throw in front of it lets the compiler see this
            // path as ending, so invoke needs no return after the catch.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so it never fails. The throwable keeps
        // its own type, and invoke does not need to declare checked exceptions.
        throw (T) thrown;
    }
}
