/*
 * Declares the Room database: the entity classes whose tables it holds, the schema version, the
 * type converters shared by all of them, and one abstract getter per DAO. Callers get a DAO from a
 * built instance through these getters instead of constructing one. The generated subclass returns
 * the same DAO instance on every later call to the same getter.
 */
package com.torberio.scoop.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.torberio.scoop.data.dao.ItemLibraryDao
import com.torberio.scoop.data.local.converter.DateConverter
import com.torberio.scoop.data.local.converter.ListConverter
import com.torberio.scoop.data.local.dao.AccountDao
import com.torberio.scoop.data.local.dao.BookConfigurationDao
import com.torberio.scoop.data.local.dao.BookmarkDao
import com.torberio.scoop.data.local.dao.CheckoutPurchaseDao
import com.torberio.scoop.data.local.dao.HighlightAndNoteDao
import com.torberio.scoop.data.local.dao.HistorySearchDao
import com.torberio.scoop.data.local.dao.InternalAnalyticsDao
import com.torberio.scoop.data.local.dao.StreaksDao
import com.torberio.scoop.data.local.entity.account.AccountEntity
import com.torberio.scoop.data.local.entity.bookmark.BookmarkEntity
import com.torberio.scoop.data.local.entity.highlightAndNote.HighlightAndNoteEntity
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsAppOpen
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsDownload
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsReading
import com.torberio.scoop.data.local.entity.search.SearchHistoryEntity
import com.torberio.scoop.data.local.entity.streaks.StreaksEntity
import com.torberio.scoop.data.local.entity.transaction.CheckoutEntity
import com.torberio.scoop.data.local.entity.transaction.PurchaseEntity
import com.torberio.scoop.domain.entity.ItemLibrary

/**
 * The app's local database (DatabaseModule builds it). Each DAO getter is implemented by the
 * generated AppDatabase_Impl.
 */
@Database(
    entities = [
        SearchHistoryEntity::class,
        ItemLibrary::class,
        BookmarkEntity::class,
        HighlightAndNoteEntity::class,
        AccountEntity::class,
        AnalyticsAppOpen::class,
        AnalyticsDownload::class,
        AnalyticsReading::class,
        CheckoutEntity::class,
        PurchaseEntity::class,
        StreaksEntity::class
    ],
    version = 20
)
/**
 * Converters listed on the database apply to every entity and DAO in it, so fields of the types
 * they handle need no per-field annotation. Room compares version 20 with the version stored in
 * the file when it opens it. After a change to these entities the number has to rise and a
 * migration or fallback has to exist, or opening fails.
 */
@TypeConverters(DateConverter::class, ListConverter::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * These getters take no arguments and may be called from any thread; the implementation
     * creates each DAO on its first call under a lock.
     */
    abstract fun historySearchDao(): HistorySearchDao
    abstract fun itemLibraryDao(): ItemLibraryDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun highlightAndNoteDao(): HighlightAndNoteDao
    abstract fun accountDao(): AccountDao
    abstract fun bookConfigurationDao(): BookConfigurationDao
    abstract fun internalAnalyticsDao(): InternalAnalyticsDao
    abstract fun checkoutPurchaseDao(): CheckoutPurchaseDao
    abstract fun streaksDao(): StreaksDao
}
