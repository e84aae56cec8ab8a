/*
 * Builds the app's single Room database and hands out each of its DAOs as a singleton taken from
 * that database. Every DAO provider depends on AppDatabase, so the first request for any DAO
 * triggers provideAppDatabase, and all DAOs then share its file and connection.
 */
package com.torberio.scoop.data.di

import android.content.Context

import androidx.room.Room

import com.torberio.scoop.data.dao.ItemLibraryDao
import com.torberio.scoop.data.local.dao.AccountDao
import com.torberio.scoop.data.local.dao.BookConfigurationDao
import com.torberio.scoop.data.local.dao.BookmarkDao
import com.torberio.scoop.data.local.dao.CheckoutPurchaseDao
import com.torberio.scoop.data.local.dao.HighlightAndNoteDao
import com.torberio.scoop.data.local.dao.HistorySearchDao
import com.torberio.scoop.data.local.dao.InternalAnalyticsDao
import com.torberio.scoop.data.local.database.AppDatabase
import com.torberio.scoop.data.local.database.migration.MIGRATION_1_2
import com.torberio.scoop.data.local.database.migration.MIGRATION_4_5
import com.torberio.scoop.data.local.database.migration.MIGRATION_5_6
import com.torberio.scoop.data.local.database.migration.MIGRATION_6_7
import com.torberio.scoop.data.local.database.migration.MIGRATION_7_8
import com.torberio.scoop.data.local.database.migration.MIGRATION_8_9
import com.torberio.scoop.data.local.database.migration.MIGRATION_9_10
import com.torberio.scoop.data.local.database.migration.MIGRATION_10_11
import com.torberio.scoop.data.local.database.migration.MIGRATION_11_12

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

/**Singleton : *
 * Single service provided by Hilt will exist in the app container for as long as the app itself.
 * Provide to only one objcet for app lifetime */
@Module
object DatabaseModule {
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext appContext: Context): AppDatabase {
        // Room chains the registered migrations to reach the current schema version, for example 8
        // to 12 through four steps, and runs them when the database is first opened, not at
        // build(). No migration from 2 to 3 or from 3 to 4 is listed, so a device on version 1, 2
        // or 3 has no path. In that case fallbackToDestructiveMigration drops and recreates every
        // table, losing local data, instead of failing on open.
        return Room.databaseBuilder(appContext, AppDatabase::class.java, "GramediaLocal.db")
                .addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_4_5)
                .addMigrations(MIGRATION_5_6)
                .addMigrations(MIGRATION_6_7)
                .addMigrations(MIGRATION_7_8)
                .addMigrations(MIGRATION_8_9)
                .addMigrations(MIGRATION_9_10)
                .addMigrations(MIGRATION_10_11)
                .addMigrations(MIGRATION_11_12)
                .fallbackToDestructiveMigration()
                .build()
    }

    /**
     * Each DAO binding is scoped as a singleton, so every consumer receives the same object, tied
     * to the one AppDatabase above.
     */
    @Provides
    @Singleton
    fun provideHistorySearchDao(appDatabase: AppDatabase): HistorySearchDao {
        return appDatabase.historySearchDao()
    }

    @Provides
    @Singleton
    fun provideItemLibraryDao(appDatabase: AppDatabase): ItemLibraryDao {
        return appDatabase.itemLibraryDao()
    }

    @Provides
    @Singleton
    fun provideBookmarkDao(appDatabase: AppDatabase): BookmarkDao {
        return appDatabase.bookmarkDao()
    }

    @Provides
    @Singleton
    fun provideHighlightAndNoteDao(appDatabase: AppDatabase): HighlightAndNoteDao {
        return appDatabase.highlightAndNoteDao()
    }

    @Provides
    @Singleton
    fun provideAccountDao(appDatabase: AppDatabase): AccountDao {
        return appDatabase.accountDao()
    }

    @Provides
    @Singleton
    fun provideBookConfigurationDao(appDatabase: AppDatabase): BookConfigurationDao {
        return appDatabase.bookConfigurationDao()
    }

    @Provides
    @Singleton
    fun provideInternalAnalyticsDao(appDatabase: AppDatabase): InternalAnalyticsDao {
        return appDatabase.internalAnalyticsDao()
    }

    @Provides
    @Singleton
    fun provideCheckoutPurchaseDao(appDatabase: AppDatabase): CheckoutPurchaseDao {
        return appDatabase.checkoutPurchaseDao()
    }
}
