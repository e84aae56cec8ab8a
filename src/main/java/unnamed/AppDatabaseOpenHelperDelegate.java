/*
 * Defines the SQLite schema of the app's Room database and checks files against it. It creates
 * twelve entity tables plus Room's bookkeeping table, and it can drop those twelve tables again.
 * When a file is opened, it checks that each table on disk matches the layout declared here. The
 * schema version and hash passed to the superclass must agree with the tables built in
 * createAllTables and with the hash written into room_master_table. The database object passed to
 * the constructor is used only in onOpen, where it starts change tracking on the connection.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfoKt;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.torberio.scoop.data.local.database.AppDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * Supplies Room with the steps for schema version 20. Every method receives an open connection and
 * runs its SQL directly on that connection.
 */
public final class AppDatabaseOpenHelperDelegate extends RoomOpenDelegate {
    /**
     * The database implementation this delegate reports to. Only onOpen uses it, to hook up
     * invalidation tracking for the connection.
     */
    public final AppDatabase_Impl database;

    public AppDatabaseOpenHelperDelegate(AppDatabase_Impl _db) {
        // Passes schema version 20 and two hash strings to the superclass. The first hash is
        // identical to the value that createAllTables inserts into room_master_table, and Room
        // compares the stored value with it when opening the file, so the two must change
        // together.
        super(20, "4a5b79cea1663e3bdfafda6193f3816f", "aa4fec4be7bb25030836365ea41d1adc");
        this.database = _db;
    }

    /**
     * Builds the whole schema on a file. Every statement uses IF NOT EXISTS, so on a file that
     * already holds some of these tables those tables are skipped rather than failing, and their
     * existing layout is left for onValidateSchema to judge.
     */
    @Override
    public void createAllTables(SQLiteConnection connection) {
        // Search history rows get an autoincrementing id. The text column is made unique by the
        // index on the next line.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `historySearch` (`text` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Because this index is unique, inserting the same text twice raises a constraint error
        // unless the insert uses a conflict strategy. Its name must match index_historySearch_text
        // in onValidateSchema, or validation fails.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_historySearch_text` ON `historySearch` (`text`)");
        // itemLibrary has 39 columns, and only recentSelector and fontFamily may be NULL. isOnsite
        // falls back to 0 when an insert omits it. With AUTOINCREMENT, ids of deleted rows are not
        // handed out again.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `itemLibrary` (`itemId` INTEGER NOT NULL, `brandId` INTEGER NOT NULL, `editionCode` TEXT NOT NULL, `name` TEXT NOT NULL, `fileType` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `image` TEXT NOT NULL, `downloadId` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `metaKey` TEXT NOT NULL, `userId` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `itemType` TEXT NOT NULL, `issueNumber` TEXT NOT NULL, `slug` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `isAllowDownload` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `progressReading` INTEGER NOT NULL, `openPage` INTEGER NOT NULL, `recentSelector` TEXT, `maxPage` INTEGER NOT NULL, `fontFamily` TEXT, `fontScale` REAL NOT NULL, `lineHeight` REAL NOT NULL, `textAlign` TEXT NOT NULL, `readingMode` INTEGER NOT NULL, `animationStyle` INTEGER NOT NULL, `theme` TEXT NOT NULL, `isComicOrManga` INTEGER NOT NULL, `alreadySynced` INTEGER NOT NULL, `lastReadTime` TEXT NOT NULL, `categoriesSlug` TEXT NOT NULL, `isPreviewFile` INTEGER NOT NULL, `isAdultContent` INTEGER NOT NULL, `lastListenTime` INTEGER NOT NULL, `isAudioSummary` INTEGER NOT NULL, `isOnsite` INTEGER NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The unique itemIdIndex allows at most one library row per itemId, even though id is the
        // primary key. A second row with the same itemId is rejected unless a conflict strategy
        // replaces or ignores it.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `itemIdIndex` ON `itemLibrary` (`itemId`)");
        // Bookmarks are keyed by bookmarkId and have no unique index, so identical bookmarks can
        // coexist. Unlike in highlightAndNote, itemId may be NULL here, and so may createdAt.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `bookmark` (`itemId` INTEGER, `sourceUrl` TEXT, `selectors` TEXT, `page` TEXT NOT NULL, `tocPosition` TEXT NOT NULL, `content` TEXT NOT NULL, `createdAt` INTEGER, `userId` INTEGER NOT NULL, `isOnsite` INTEGER NOT NULL DEFAULT 0, `bookmarkId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // In highlightAndNote, itemId, highlightColor, userId and date are required, while
        // sourceUrl, selectors, selectedText and note may be NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `highlightAndNote` (`itemId` INTEGER NOT NULL, `sourceUrl` TEXT, `selectors` TEXT, `highlightColor` TEXT NOT NULL, `selectedText` TEXT, `note` TEXT, `userId` INTEGER NOT NULL, `date` INTEGER NOT NULL, `isOnsite` INTEGER NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Allows one highlight per user, sourceUrl, selectors and isOnsite combination. SQLite
        // treats NULLs as distinct in unique indexes, so rows with a NULL sourceUrl or NULL
        // selectors never collide: two rows (5, NULL, 'a', 0) both insert.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `highlightSelectorIndex` ON `highlightAndNote` (`userId`, `sourceUrl`, `selectors`, `isOnsite`)");
        // account stores only a userId, which is its primary key, so a duplicate userId is a
        // constraint violation.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `account` (`userId` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // The analytics event tables share six leading columns and are keyed by sessionName, so a
        // session name can appear once per table. userId is TEXT here, while most other tables use
        // INTEGER.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `analyticsAppOpens` (`deviceId` TEXT NOT NULL, `deviceModel` TEXT NOT NULL, `clientId` INTEGER NOT NULL, `ipAddress` TEXT NOT NULL, `dateTime` TEXT NOT NULL, `userId` TEXT NOT NULL, `sessionName` TEXT NOT NULL, PRIMARY KEY(`sessionName`))");
        // Adds itemId and downloadStatus to the shared columns, and is still keyed by sessionName
        // alone.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `analyticsDownloads` (`deviceId` TEXT NOT NULL, `deviceModel` TEXT NOT NULL, `clientId` INTEGER NOT NULL, `ipAddress` TEXT NOT NULL, `dateTime` TEXT NOT NULL, `userId` TEXT NOT NULL, `itemId` INTEGER NOT NULL, `downloadStatus` TEXT NOT NULL, `sessionName` TEXT NOT NULL, PRIMARY KEY(`sessionName`))");
        // Adds item, page and duration columns to the shared ones. duration and maxDuration are
        // integers, and pageNumber is text.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `analyticsReadings` (`deviceId` TEXT NOT NULL, `deviceModel` TEXT NOT NULL, `clientId` INTEGER NOT NULL, `ipAddress` TEXT NOT NULL, `dateTime` TEXT NOT NULL, `userId` TEXT NOT NULL, `itemId` INTEGER NOT NULL, `pageOrientation` TEXT NOT NULL, `duration` INTEGER NOT NULL, `maxDuration` INTEGER NOT NULL, `onlineStatus` TEXT NOT NULL, `pageNumber` TEXT NOT NULL, `sessionName` TEXT NOT NULL, PRIMARY KEY(`sessionName`))");
        // checkout is keyed by an INTEGER orderId. finalPrice is stored as REAL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `checkout` (`orderId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `paymentId` INTEGER NOT NULL, `developerPayload` TEXT NOT NULL, `productSku` TEXT NOT NULL, `orderNumber` TEXT NOT NULL, `checkoutStatus` TEXT NOT NULL, `offerName` TEXT NOT NULL, `finalPrice` REAL NOT NULL, PRIMARY KEY(`orderId`))");
        // Purchases are keyed by purchaseToken. orderId here is nullable TEXT, unlike the INTEGER
        // key of checkout.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `google_billing_purchase` (`purchaseToken` TEXT NOT NULL, `productId` TEXT NOT NULL, `accountId` TEXT NOT NULL, `profileId` TEXT NOT NULL, `purchaseTime` INTEGER NOT NULL, `purchaseState` INTEGER NOT NULL, `acknowledged` INTEGER NOT NULL, `consumed` INTEGER NOT NULL, `orderId` TEXT, PRIMARY KEY(`purchaseToken`))");
        // streaks allows one row per userId. The two millisecond reminder columns may be NULL, and
        // every other column is required.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `streaks` (`userId` INTEGER NOT NULL, `dailyReminderTimeMillis` INTEGER, `isReminderEnabled` INTEGER NOT NULL, `lastAchieveDate` TEXT NOT NULL, `achievedStreakCount` INTEGER NOT NULL, `shouldShowReadingReminder` INTEGER NOT NULL, `hasStreaksEndDialogBeenShown` INTEGER NOT NULL, `remindMeLaterTimeMillis` INTEGER, `reminderCount` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // The composite key (userId, itemId) allows one listening row per user and item.
        // currentPage and playbackProgressPercentage may be NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `analyticsListening` (`userId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `actionState` TEXT NOT NULL, `currentPage` INTEGER, `playbackProgressPercentage` REAL, PRIMARY KEY(`userId`, `itemId`))");
        // room_master_table holds the schema hash Room reads back on open. dropAllTables does not
        // remove it.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 keeps a single row, overwriting any older hash
        // rather than adding a second one. The string must equal the first hash passed to the
        // constructor.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4a5b79cea1663e3bdfafda6193f3816f')");
    }

    /**
     * Drops the twelve entity tables in the order they were created, and their indexes go with
     * them. IF EXISTS turns each statement into a no-op for an absent table, so a partly built
     * file can be cleared. room_master_table stays, and a later createAllTables call overwrites
     * its row.
     */
    @Override
    public void dropAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `historySearch`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `itemLibrary`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `bookmark`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `highlightAndNote`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `account`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `analyticsAppOpens`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `analyticsDownloads`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `analyticsReadings`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `checkout`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `google_billing_purchase`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `streaks`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `analyticsListening`");
    }

    /**
     * There is no post-creation step. After createAllTables, every entity table starts empty.
     */
    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    /**
     * Runs each time a connection is opened.
     */
    @Override
    public void onOpen(SQLiteConnection connection) {
        // Hands the connection to the database object, which sets up its invalidation tracker
        // there so that observers of these tables can be told about writes.
        this.database.initInvalidationTracker(connection);
    }

    /**
     * Nothing runs before migrations.
     */
    @Override
    public void onPreMigrate(SQLiteConnection connection) {
    }

    /**
     * Runs after migrations have been applied.
     */
    @Override
    public void onPostMigrate(SQLiteConnection connection) {
        // Removes any FTS sync triggers found on the connection. None of the tables created here
        // is an FTS table.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    /**
     * Checks the twelve tables one at a time, in creation order. For each table it builds the
     * expected TableInfo from columns, foreign keys and indexes, reads the actual one from the
     * connection, and returns a failure at the first difference. The failure message names the
     * table and its entity class and prints both descriptions. For example, a bookmark table
     * lacking isOnsite would show ten expected columns and nine found.
     */
    @Override
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Column arguments are name, declared type, not-null flag, primary-key position (0 when
        // not part of the key) and default value. They must mirror the CREATE statement exactly;
        // for example, id is INTEGER, not null, key position 1.
        Map<String, TableInfo.Column> _columnsHistorySearch = new LinkedHashMap<>();
        _columnsHistorySearch.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsHistorySearch.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // No table declares foreign keys, so every foreign-key set here stays empty. A REFERENCES
        // clause added to a CREATE statement would need a matching entry.
        Set<TableInfo.ForeignKey> _foreignKeysHistorySearch = new LinkedHashSet<>();
        Set<TableInfo.Index> _indicesHistorySearch = new LinkedHashSet<>();
        // Describes the unique index built in createAllTables: the same name, unique flag, single
        // text column and ASC order.
        _indicesHistorySearch.add(new TableInfo.Index("index_historySearch_text", true, CollectionsKt.listOf("text"), CollectionsKt.listOf("ASC")));
        TableInfo _infoHistorySearch = new TableInfo("historySearch", _columnsHistorySearch, _foreignKeysHistorySearch, _indicesHistorySearch);
        // One Companion reference is reused for every read below.
        TableInfo.Companion companion = TableInfo.Companion;
        // Reads the table as it currently exists in the file, so the comparison reflects what is
        // on disk rather than what createAllTables intended.
        TableInfo _existingHistorySearch = companion.read(connection, "historySearch");
        // Any difference returns at once, so the tables after this one are not examined.
        if (!TableInfoKt.equalsCommon(_infoHistorySearch, _existingHistorySearch)) {
            return new RoomOpenDelegate.ValidationResult(false, "historySearch(com.torberio.scoop.data.local.entity.search.SearchHistoryEntity).\n Expected:\n" + _infoHistorySearch + "\n Found:\n" + _existingHistorySearch);
        }
        // Lists the expected itemLibrary columns in CREATE order. Only recentSelector and
        // fontFamily have false as the not-null flag.
        Map<String, TableInfo.Column> _columnsItemLibrary = new LinkedHashMap<>();
        _columnsItemLibrary.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0, null, 1));
        _columnsItemLibrary.put("brandId", new TableInfo.Column("brandId", "INTEGER", true, 0, null, 1));
        _columnsItemLibrary.put("editionCode", new TableInfo.Column("editionCode", "TEXT", true, 0, null, 1));
        _columnsItemLibrary.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsItemLibrary.put("fileType", new TableInfo.Column("fileType", "INTEGER", true, 0, null, 1));
        _columnsItemLibrary.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, 1));
        _columnsItemLibrary.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
        _columnsItemLibrary.put("downloadId", new TableInfo.Column("downloadId", "INTEGER", true, 0, null, 1));
        _columnsItemLibrary.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
        _columnsItemLibrary.put("metaKey", new TableInfo.Column("metaKey", "TEXT", true, 0, null, 1));
        _columnsItemLibrary.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsItemLibrary.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", true, 0, null, 1));
        _columnsItemLibrary.put("itemType", new TableInfo.Column("itemType", "TEXT", true, 0, null, 1));
        _columnsItemLibrary.put("issueNumber", new TableInfo.Column("issueNumber", "TEXT", true, 0, null, 1));
        _columnsItemLibrary.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, 1));
        _columnsItemLibrary.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
        _columnsItemLibrary.put("isAllowDownload", new TableInfo.Column("isAllowDownload", "INTEGER", true, 0, null, 1));
        _columnsItemLibrary.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
        _columnsItemLibrary.put("progressReading", new TableInfo.Column("progressReading", "INTEGER", true, 0, null, 1));
        _columnsItemLibrary.put("openPage", new TableInfo.Column("openPage", "INTEGER", true, 0, null, 1));
        _columnsItemLibrary.put("recentSelector", new TableInfo.Column("recentSelector", "TEXT", false, 0, null, 1));
        _columnsItemLibrary.put("maxPage", new TableInfo.Column("maxPage", "INTEGER", true, 0, null, 1));
        _columnsItemLibrary.put("fontFamily", new TableInfo.Column("fontFamily", "TEXT", false, 0, null, 1));
        _columnsItemLibrary.put("fontScale", new TableInfo.Column("fontScale", "REAL", true, 0, null, 1));
        _columnsItemLibrary.put("lineHeight", new TableInfo.Column("lineHeight", "REAL", true, 0, null, 1));
        _columnsItemLibrary.put("textAlign", new TableInfo.Column("textAlign", "TEXT", true, 0, null, 1));
        _columnsItemLibrary.put("readingMode", new TableInfo.Column("readingMode", "INTEGER", true, 0, null, 1));
        _columnsItemLibrary.put("animationStyle", new TableInfo.Column("animationStyle", "INTEGER", true, 0, null, 1));
        _columnsItemLibrary.put("theme", new TableInfo.Column("theme", "TEXT", true, 0, null, 1));
        _columnsItemLibrary.put("isComicOrManga", new TableInfo.Column("isComicOrManga", "INTEGER", true, 0, null, 1));
        _columnsItemLibrary.put("alreadySynced", new TableInfo.Column("alreadySynced", "INTEGER", true, 0, null, 1));
        _columnsItemLibrary.put("lastReadTime", new TableInfo.Column("lastReadTime", "TEXT", true, 0, null, 1));
        _columnsItemLibrary.put("categoriesSlug", new TableInfo.Column("categoriesSlug", "TEXT", true, 0, null, 1));
        _columnsItemLibrary.put("isPreviewFile", new TableInfo.Column("isPreviewFile", "INTEGER", true, 0, null, 1));
        _columnsItemLibrary.put("isAdultContent", new TableInfo.Column("isAdultContent", "INTEGER", true, 0, null, 1));
        _columnsItemLibrary.put("lastListenTime", new TableInfo.Column("lastListenTime", "INTEGER", true, 0, null, 1));
        _columnsItemLibrary.put("isAudioSummary", new TableInfo.Column("isAudioSummary", "INTEGER", true, 0, null, 1));
        // The default is given as the text "0", matching DEFAULT 0 in the CREATE statement.
        // Removing the default in either place makes this check fail.
        _columnsItemLibrary.put("isOnsite", new TableInfo.Column("isOnsite", "INTEGER", true, 0, "0", 1));
        // id is the only key column, at position 1.
        _columnsItemLibrary.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        Set<TableInfo.ForeignKey> _foreignKeysItemLibrary = new LinkedHashSet<>();
        Set<TableInfo.Index> _indicesItemLibrary = new LinkedHashSet<>();
        // Mirrors the unique itemIdIndex over itemId. Renaming the index in one place but not the
        // other fails validation.
        _indicesItemLibrary.add(new TableInfo.Index("itemIdIndex", true, CollectionsKt.listOf("itemId"), CollectionsKt.listOf("ASC")));
        TableInfo _infoItemLibrary = new TableInfo("itemLibrary", _columnsItemLibrary, _foreignKeysItemLibrary, _indicesItemLibrary);
        TableInfo _existingItemLibrary = companion.read(connection, "itemLibrary");
        if (!TableInfoKt.equalsCommon(_infoItemLibrary, _existingItemLibrary)) {
            return new RoomOpenDelegate.ValidationResult(false, "itemLibrary(com.torberio.scoop.domain.entity.ItemLibrary).\n Expected:\n" + _infoItemLibrary + "\n Found:\n" + _existingItemLibrary);
        }
        // Lists the expected bookmark columns. itemId, sourceUrl, selectors and createdAt are
        // nullable, and isOnsite again carries the default "0".
        Map<String, TableInfo.Column> _columnsBookmark = new LinkedHashMap<>();
        _columnsBookmark.put("itemId", new TableInfo.Column("itemId", "INTEGER", false, 0, null, 1));
        _columnsBookmark.put("sourceUrl", new TableInfo.Column("sourceUrl", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("selectors", new TableInfo.Column("selectors", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("page", new TableInfo.Column("page", "TEXT", true, 0, null, 1));
        _columnsBookmark.put("tocPosition", new TableInfo.Column("tocPosition", "TEXT", true, 0, null, 1));
        _columnsBookmark.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsBookmark.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsBookmark.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsBookmark.put("isOnsite", new TableInfo.Column("isOnsite", "INTEGER", true, 0, "0", 1));
        // bookmarkId, not id, holds key position 1 for this table.
        _columnsBookmark.put("bookmarkId", new TableInfo.Column("bookmarkId", "INTEGER", true, 1, null, 1));
        Set<TableInfo.ForeignKey> _foreignKeysBookmark = new LinkedHashSet<>();
        Set<TableInfo.Index> _indicesBookmark = new LinkedHashSet<>();
        // No index is declared for bookmark, so the index set stays empty.
        TableInfo _infoBookmark = new TableInfo("bookmark", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
        TableInfo _existingBookmark = companion.read(connection, "bookmark");
        // Here and for the remaining tables, the comparison uses equals. A mismatch still returns
        // a failure naming bookmark.
        if (!_infoBookmark.equals(_existingBookmark)) {
            return new RoomOpenDelegate.ValidationResult(false, "bookmark(com.torberio.scoop.data.local.entity.bookmark.BookmarkEntity).\n Expected:\n" + _infoBookmark + "\n Found:\n" + _existingBookmark);
        }
        // Lists the expected highlightAndNote columns. sourceUrl, selectors, selectedText and note
        // are nullable.
        Map<String, TableInfo.Column> _columnsHighlightAndNote = new LinkedHashMap<>();
        _columnsHighlightAndNote.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0, null, 1));
        _columnsHighlightAndNote.put("sourceUrl", new TableInfo.Column("sourceUrl", "TEXT", false, 0, null, 1));
        _columnsHighlightAndNote.put("selectors", new TableInfo.Column("selectors", "TEXT", false, 0, null, 1));
        _columnsHighlightAndNote.put("highlightColor", new TableInfo.Column("highlightColor", "TEXT", true, 0, null, 1));
        _columnsHighlightAndNote.put("selectedText", new TableInfo.Column("selectedText", "TEXT", false, 0, null, 1));
        _columnsHighlightAndNote.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        _columnsHighlightAndNote.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsHighlightAndNote.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsHighlightAndNote.put("isOnsite", new TableInfo.Column("isOnsite", "INTEGER", true, 0, "0", 1));
        _columnsHighlightAndNote.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        Set<TableInfo.ForeignKey> _foreignKeysHighlightAndNote = new LinkedHashSet<>();
        Set<TableInfo.Index> _indicesHighlightAndNote = new LinkedHashSet<>();
        // Both lists follow the key order of the CREATE INDEX statement, with one ASC per column.
        // Their length and order must stay the same as the SQL.
        _indicesHighlightAndNote.add(new TableInfo.Index("highlightSelectorIndex", true, CollectionsKt.listOf(new String[]{"userId", "sourceUrl", "selectors", "isOnsite"}), CollectionsKt.listOf(new String[]{"ASC", "ASC", "ASC", "ASC"})));
        TableInfo _infoHighlightAndNote = new TableInfo("highlightAndNote", _columnsHighlightAndNote, _foreignKeysHighlightAndNote, _indicesHighlightAndNote);
        TableInfo _existingHighlightAndNote = companion.read(connection, "highlightAndNote");
        if (!_infoHighlightAndNote.equals(_existingHighlightAndNote)) {
            return new RoomOpenDelegate.ValidationResult(false, "highlightAndNote(com.torberio.scoop.data.local.entity.highlightAndNote.HighlightAndNoteEntity).\n Expected:\n" + _infoHighlightAndNote + "\n Found:\n" + _existingHighlightAndNote);
        }
        // account has a single column, userId, at key position 1.
        Map<String, TableInfo.Column> _columnsAccount = new LinkedHashMap<>();
        _columnsAccount.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
        Set<TableInfo.ForeignKey> _foreignKeysAccount = new LinkedHashSet<>();
        Set<TableInfo.Index> _indicesAccount = new LinkedHashSet<>();
        TableInfo _infoAccount = new TableInfo("account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        TableInfo _existingAccount = companion.read(connection, "account");
        if (!_infoAccount.equals(_existingAccount)) {
            return new RoomOpenDelegate.ValidationResult(false, "account(com.torberio.scoop.data.local.entity.account.AccountEntity).\n Expected:\n" + _infoAccount + "\n Found:\n" + _existingAccount);
        }
        // sessionName is the only key column, and userId is expected as TEXT.
        Map<String, TableInfo.Column> _columnsAnalyticsAppOpens = new LinkedHashMap<>();
        _columnsAnalyticsAppOpens.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, 1));
        _columnsAnalyticsAppOpens.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", true, 0, null, 1));
        _columnsAnalyticsAppOpens.put("clientId", new TableInfo.Column("clientId", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsAppOpens.put("ipAddress", new TableInfo.Column("ipAddress", "TEXT", true, 0, null, 1));
        _columnsAnalyticsAppOpens.put("dateTime", new TableInfo.Column("dateTime", "TEXT", true, 0, null, 1));
        _columnsAnalyticsAppOpens.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsAnalyticsAppOpens.put("sessionName", new TableInfo.Column("sessionName", "TEXT", true, 1, null, 1));
        Set<TableInfo.ForeignKey> _foreignKeysAnalyticsAppOpens = new LinkedHashSet<>();
        Set<TableInfo.Index> _indicesAnalyticsAppOpens = new LinkedHashSet<>();
        TableInfo _infoAnalyticsAppOpens = new TableInfo("analyticsAppOpens", _columnsAnalyticsAppOpens, _foreignKeysAnalyticsAppOpens, _indicesAnalyticsAppOpens);
        TableInfo _existingAnalyticsAppOpens = companion.read(connection, "analyticsAppOpens");
        if (!_infoAnalyticsAppOpens.equals(_existingAnalyticsAppOpens)) {
            return new RoomOpenDelegate.ValidationResult(false, "analyticsAppOpens(com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsAppOpen).\n Expected:\n" + _infoAnalyticsAppOpens + "\n Found:\n" + _existingAnalyticsAppOpens);
        }
        // Same shared columns as analyticsAppOpens, plus itemId and downloadStatus, with
        // sessionName as the key.
        Map<String, TableInfo.Column> _columnsAnalyticsDownloads = new LinkedHashMap<>();
        _columnsAnalyticsDownloads.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, 1));
        _columnsAnalyticsDownloads.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", true, 0, null, 1));
        _columnsAnalyticsDownloads.put("clientId", new TableInfo.Column("clientId", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsDownloads.put("ipAddress", new TableInfo.Column("ipAddress", "TEXT", true, 0, null, 1));
        _columnsAnalyticsDownloads.put("dateTime", new TableInfo.Column("dateTime", "TEXT", true, 0, null, 1));
        _columnsAnalyticsDownloads.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsAnalyticsDownloads.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsDownloads.put("downloadStatus", new TableInfo.Column("downloadStatus", "TEXT", true, 0, null, 1));
        _columnsAnalyticsDownloads.put("sessionName", new TableInfo.Column("sessionName", "TEXT", true, 1, null, 1));
        Set<TableInfo.ForeignKey> _foreignKeysAnalyticsDownloads = new LinkedHashSet<>();
        Set<TableInfo.Index> _indicesAnalyticsDownloads = new LinkedHashSet<>();
        TableInfo _infoAnalyticsDownloads = new TableInfo("analyticsDownloads", _columnsAnalyticsDownloads, _foreignKeysAnalyticsDownloads, _indicesAnalyticsDownloads);
        TableInfo _existingAnalyticsDownloads = companion.read(connection, "analyticsDownloads");
        if (!_infoAnalyticsDownloads.equals(_existingAnalyticsDownloads)) {
            return new RoomOpenDelegate.ValidationResult(false, "analyticsDownloads(com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsDownload).\n Expected:\n" + _infoAnalyticsDownloads + "\n Found:\n" + _existingAnalyticsDownloads);
        }
        // Expects the shared columns plus the reading-specific ones, all not null, keyed by
        // sessionName.
        Map<String, TableInfo.Column> _columnsAnalyticsReadings = new LinkedHashMap<>();
        _columnsAnalyticsReadings.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, 1));
        _columnsAnalyticsReadings.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", true, 0, null, 1));
        _columnsAnalyticsReadings.put("clientId", new TableInfo.Column("clientId", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsReadings.put("ipAddress", new TableInfo.Column("ipAddress", "TEXT", true, 0, null, 1));
        _columnsAnalyticsReadings.put("dateTime", new TableInfo.Column("dateTime", "TEXT", true, 0, null, 1));
        _columnsAnalyticsReadings.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsAnalyticsReadings.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsReadings.put("pageOrientation", new TableInfo.Column("pageOrientation", "TEXT", true, 0, null, 1));
        _columnsAnalyticsReadings.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsReadings.put("maxDuration", new TableInfo.Column("maxDuration", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsReadings.put("onlineStatus", new TableInfo.Column("onlineStatus", "TEXT", true, 0, null, 1));
        _columnsAnalyticsReadings.put("pageNumber", new TableInfo.Column("pageNumber", "TEXT", true, 0, null, 1));
        _columnsAnalyticsReadings.put("sessionName", new TableInfo.Column("sessionName", "TEXT", true, 1, null, 1));
        Set<TableInfo.ForeignKey> _foreignKeysAnalyticsReadings = new LinkedHashSet<>();
        Set<TableInfo.Index> _indicesAnalyticsReadings = new LinkedHashSet<>();
        TableInfo _infoAnalyticsReadings = new TableInfo("analyticsReadings", _columnsAnalyticsReadings, _foreignKeysAnalyticsReadings, _indicesAnalyticsReadings);
        TableInfo _existingAnalyticsReadings = companion.read(connection, "analyticsReadings");
        if (!_infoAnalyticsReadings.equals(_existingAnalyticsReadings)) {
            return new RoomOpenDelegate.ValidationResult(false, "analyticsReadings(com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsReading).\n Expected:\n" + _infoAnalyticsReadings + "\n Found:\n" + _existingAnalyticsReadings);
        }
        // orderId is listed first here, as in the CREATE statement, and holds key position 1.
        Map<String, TableInfo.Column> _columnsCheckout = new LinkedHashMap<>();
        _columnsCheckout.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 1, null, 1));
        _columnsCheckout.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsCheckout.put("paymentId", new TableInfo.Column("paymentId", "INTEGER", true, 0, null, 1));
        _columnsCheckout.put("developerPayload", new TableInfo.Column("developerPayload", "TEXT", true, 0, null, 1));
        _columnsCheckout.put("productSku", new TableInfo.Column("productSku", "TEXT", true, 0, null, 1));
        _columnsCheckout.put("orderNumber", new TableInfo.Column("orderNumber", "TEXT", true, 0, null, 1));
        _columnsCheckout.put("checkoutStatus", new TableInfo.Column("checkoutStatus", "TEXT", true, 0, null, 1));
        _columnsCheckout.put("offerName", new TableInfo.Column("offerName", "TEXT", true, 0, null, 1));
        _columnsCheckout.put("finalPrice", new TableInfo.Column("finalPrice", "REAL", true, 0, null, 1));
        Set<TableInfo.ForeignKey> _foreignKeysCheckout = new LinkedHashSet<>();
        Set<TableInfo.Index> _indicesCheckout = new LinkedHashSet<>();
        TableInfo _infoCheckout = new TableInfo("checkout", _columnsCheckout, _foreignKeysCheckout, _indicesCheckout);
        TableInfo _existingCheckout = companion.read(connection, "checkout");
        if (!_infoCheckout.equals(_existingCheckout)) {
            return new RoomOpenDelegate.ValidationResult(false, "checkout(com.torberio.scoop.data.local.entity.transaction.CheckoutEntity).\n Expected:\n" + _infoCheckout + "\n Found:\n" + _existingCheckout);
        }
        // purchaseToken holds key position 1. orderId is the only nullable column.
        Map<String, TableInfo.Column> _columnsGoogleBillingPurchase = new LinkedHashMap<>();
        _columnsGoogleBillingPurchase.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", true, 1, null, 1));
        _columnsGoogleBillingPurchase.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, 1));
        _columnsGoogleBillingPurchase.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 0, null, 1));
        _columnsGoogleBillingPurchase.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 0, null, 1));
        _columnsGoogleBillingPurchase.put("purchaseTime", new TableInfo.Column("purchaseTime", "INTEGER", true, 0, null, 1));
        _columnsGoogleBillingPurchase.put("purchaseState", new TableInfo.Column("purchaseState", "INTEGER", true, 0, null, 1));
        _columnsGoogleBillingPurchase.put("acknowledged", new TableInfo.Column("acknowledged", "INTEGER", true, 0, null, 1));
        _columnsGoogleBillingPurchase.put("consumed", new TableInfo.Column("consumed", "INTEGER", true, 0, null, 1));
        _columnsGoogleBillingPurchase.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, 1));
        Set<TableInfo.ForeignKey> _foreignKeysGoogleBillingPurchase = new LinkedHashSet<>();
        Set<TableInfo.Index> _indicesGoogleBillingPurchase = new LinkedHashSet<>();
        TableInfo _infoGoogleBillingPurchase = new TableInfo("google_billing_purchase", _columnsGoogleBillingPurchase, _foreignKeysGoogleBillingPurchase, _indicesGoogleBillingPurchase);
        TableInfo _existingGoogleBillingPurchase = companion.read(connection, "google_billing_purchase");
        if (!_infoGoogleBillingPurchase.equals(_existingGoogleBillingPurchase)) {
            return new RoomOpenDelegate.ValidationResult(false, "google_billing_purchase(com.torberio.scoop.data.local.entity.transaction.PurchaseEntity).\n Expected:\n" + _infoGoogleBillingPurchase + "\n Found:\n" + _existingGoogleBillingPurchase);
        }
        // userId is the key. dailyReminderTimeMillis and remindMeLaterTimeMillis are the nullable
        // columns.
        Map<String, TableInfo.Column> _columnsStreaks = new LinkedHashMap<>();
        _columnsStreaks.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
        _columnsStreaks.put("dailyReminderTimeMillis", new TableInfo.Column("dailyReminderTimeMillis", "INTEGER", false, 0, null, 1));
        _columnsStreaks.put("isReminderEnabled", new TableInfo.Column("isReminderEnabled", "INTEGER", true, 0, null, 1));
        _columnsStreaks.put("lastAchieveDate", new TableInfo.Column("lastAchieveDate", "TEXT", true, 0, null, 1));
        _columnsStreaks.put("achievedStreakCount", new TableInfo.Column("achievedStreakCount", "INTEGER", true, 0, null, 1));
        _columnsStreaks.put("shouldShowReadingReminder", new TableInfo.Column("shouldShowReadingReminder", "INTEGER", true, 0, null, 1));
        _columnsStreaks.put("hasStreaksEndDialogBeenShown", new TableInfo.Column("hasStreaksEndDialogBeenShown", "INTEGER", true, 0, null, 1));
        _columnsStreaks.put("remindMeLaterTimeMillis", new TableInfo.Column("remindMeLaterTimeMillis", "INTEGER", false, 0, null, 1));
        _columnsStreaks.put("reminderCount", new TableInfo.Column("reminderCount", "INTEGER", true, 0, null, 1));
        Set<TableInfo.ForeignKey> _foreignKeysStreaks = new LinkedHashSet<>();
        Set<TableInfo.Index> _indicesStreaks = new LinkedHashSet<>();
        TableInfo _infoStreaks = new TableInfo("streaks", _columnsStreaks, _foreignKeysStreaks, _indicesStreaks);
        TableInfo _existingStreaks = companion.read(connection, "streaks");
        if (!_infoStreaks.equals(_existingStreaks)) {
            return new RoomOpenDelegate.ValidationResult(false, "streaks(com.torberio.scoop.data.local.entity.streaks.StreaksEntity).\n Expected:\n" + _infoStreaks + "\n Found:\n" + _existingStreaks);
        }
        // userId and itemId carry key positions 1 and 2, matching PRIMARY KEY(`userId`, `itemId`).
        // Swapping the positions would describe a key ordered itemId, userId and fail validation.
        Map<String, TableInfo.Column> _columnsAnalyticsListening = new LinkedHashMap<>();
        _columnsAnalyticsListening.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
        _columnsAnalyticsListening.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 2, null, 1));
        _columnsAnalyticsListening.put("actionState", new TableInfo.Column("actionState", "TEXT", true, 0, null, 1));
        _columnsAnalyticsListening.put("currentPage", new TableInfo.Column("currentPage", "INTEGER", false, 0, null, 1));
        _columnsAnalyticsListening.put("playbackProgressPercentage", new TableInfo.Column("playbackProgressPercentage", "REAL", false, 0, null, 1));
        Set<TableInfo.ForeignKey> _foreignKeysAnalyticsListening = new LinkedHashSet<>();
        Set<TableInfo.Index> _indicesAnalyticsListening = new LinkedHashSet<>();
        TableInfo _infoAnalyticsListening = new TableInfo("analyticsListening", _columnsAnalyticsListening, _foreignKeysAnalyticsListening, _indicesAnalyticsListening);
        TableInfo _existingAnalyticsListening = companion.read(connection, "analyticsListening");
        // This test is inverted for the last table. Reaching it means all eleven earlier tables
        // matched, so a match here returns success with a null message.
        if (_infoAnalyticsListening.equals(_existingAnalyticsListening)) {
            return new RoomOpenDelegate.ValidationResult(true, null);
        }
        // Only analyticsListening differs at this point, so the failure reports that table alone.
        return new RoomOpenDelegate.ValidationResult(false, "analyticsListening(com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsListening).\n Expected:\n" + _infoAnalyticsListening + "\n Found:\n" + _existingAnalyticsListening);
    }
}
