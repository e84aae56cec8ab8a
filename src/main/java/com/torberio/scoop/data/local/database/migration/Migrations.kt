/*
 * Defines Room schema migrations, one Migration object per version step, each doing its SQL inside
 * a single transaction on the SupportSQLiteDatabase that Room passes in. Room picks each object by
 * its start and end version numbers, and the objects share no state. The steps add columns with
 * defaults, fill new columns from existing ones, or delete duplicate rows and then build a unique
 * index. The delete must come first in those steps, because building a unique index fails while
 * duplicates remain.
 */
package com.torberio.scoop.data.local.database.migration

import android.database.sqlite.SQLiteConstraintException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

/**
 * Each migration runs in one transaction. Without setTransactionSuccessful, endTransaction rolls
 * back every statement. SQL errors are logged and rethrown, so the failed migration is reported.
 */
val MIGRATION_1_2: Migration = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        try {
            db.beginTransaction()
            // Removes duplicates first. For each (userId, sourceUrl, selectors) only the row with
            // the latest date (highest rowid on ties) is kept, so the unique index below can
            // be built.
            db.execSQL("DELETE FROM highlightAndNote WHERE EXISTS (SELECT 1 FROM highlightAndNote h2 WHERE h2.userId IS highlightAndNote.userId AND h2.sourceUrl IS highlightAndNote.sourceUrl AND h2.selectors IS highlightAndNote.selectors AND (h2.date > highlightAndNote.date OR (h2.date IS highlightAndNote.date AND h2.rowid > highlightAndNote.rowid)))")
            // IF NOT EXISTS stops the statement from failing when an index with this name is
            // already there.
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS highlightSelectorIndex ON highlightAndNote(userId, sourceUrl, selectors)")
            db.setTransactionSuccessful()
        } catch (e: SQLiteConstraintException) {
            Timber.e(e)
            throw e
        } catch (e: android.database.SQLException) {
            Timber.e(e)
            throw e
        } finally {
            db.endTransaction()
        }
    }
}

val MIGRATION_4_5: Migration = object : Migration(4, 5) {
    override fun migrate(db: SupportSQLiteDatabase) {
        try {
            db.beginTransaction()
            // SQLite only accepts ADD COLUMN with NOT NULL when a non-null default is given. The
            // empty string fills every existing row until the UPDATE below overwrites it.
            db.execSQL("ALTER TABLE checkout ADD COLUMN checkoutStatus TEXT NOT NULL DEFAULT ''")
            // Copies the old orderStatus into the new column: both 'New' and 'Expired' become
            // 'Created', and 'Completed' becomes 'Validated'. The orderStatus column itself stays
            // in the table.
            db.execSQL("UPDATE checkout SET checkoutStatus = CASE orderStatus WHEN 'New' THEN 'Created' WHEN 'Expired' THEN 'Created' WHEN 'Completed' THEN 'Validated' END")
            db.setTransactionSuccessful()
        } catch (e: SQLiteConstraintException) {
            Timber.e(e)
            throw e
        } catch (e: android.database.SQLException) {
            Timber.e(e)
            throw e
        } finally {
            db.endTransaction()
        }
    }
}

val MIGRATION_5_6: Migration = object : Migration(5, 6) {
    override fun migrate(db: SupportSQLiteDatabase) {
        try {
            db.beginTransaction()
            // Every new column has a default so that existing rows satisfy NOT NULL. Items stored
            // before this step read as not premium (0), with empty strings in the four text
            // columns.
            db.execSQL("ALTER TABLE itemLibrary ADD COLUMN isPremium INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE itemLibrary ADD COLUMN itemType TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE itemLibrary ADD COLUMN issueNumber TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE itemLibrary ADD COLUMN slug TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE itemLibrary ADD COLUMN thumbnail TEXT NOT NULL DEFAULT ''")
            db.setTransactionSuccessful()
        } catch (e: SQLiteConstraintException) {
            Timber.e(e)
            throw e
        } catch (e: android.database.SQLException) {
            Timber.e(e)
            throw e
        } finally {
            db.endTransaction()
        }
    }
}

val MIGRATION_6_7: Migration = object : Migration(6, 7) {
    override fun migrate(db: SupportSQLiteDatabase) {
        try {
            db.beginTransaction()
            // Unlike the other flag columns here, the default is 1, so every item stored before
            // this version counts as allowed to download.
            db.execSQL("ALTER TABLE itemLibrary ADD COLUMN isAllowDownload INTEGER NOT NULL DEFAULT 1")
            db.setTransactionSuccessful()
        } catch (e: SQLiteConstraintException) {
            Timber.e(e)
            throw e
        } catch (e: android.database.SQLException) {
            Timber.e(e)
            throw e
        } finally {
            db.endTransaction()
        }
    }
}

val MIGRATION_7_8: Migration = object : Migration(7, 8) {
    override fun migrate(db: SupportSQLiteDatabase) {
        try {
            db.beginTransaction()
            // Keeps only the row with the highest id for each itemId. For example, rows with ids 4
            // and 9 that share one itemId leave only id 9, so the unique index on the next line
            // can be built.
            db.execSQL("DELETE FROM itemLibrary WHERE id NOT IN (SELECT MAX(id) FROM itemLibrary GROUP BY itemId)")
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS itemIdIndex ON itemLibrary(itemId)")
            db.setTransactionSuccessful()
        } catch (e: SQLiteConstraintException) {
            Timber.e(e)
            throw e
        } catch (e: android.database.SQLException) {
            Timber.e(e)
            throw e
        } finally {
            db.endTransaction()
        }
    }
}

val MIGRATION_8_9: Migration = object : Migration(8, 9) {
    override fun migrate(db: SupportSQLiteDatabase) {
        try {
            db.beginTransaction()
            // The default 'Blue' first fills every existing row. The UPDATE below then replaces it
            // according to each row's textColor.
            db.execSQL("ALTER TABLE highlightAndNote ADD COLUMN highlightColor TEXT NOT NULL DEFAULT 'Blue'")
            // Each color name has two listed hex strings. For example, a row whose textColor is
            // '#933c4f' or '#ffcadd' gets 'Red', and one with '#95ee7f' gets 'Green'.
            db.execSQL("UPDATE highlightAndNote SET highlightColor = CASE textColor WHEN '#0060ae' THEN 'Blue' WHEN '#89e9ff' THEN 'Blue' WHEN '#933c4f' THEN 'Red' WHEN '#ffcadd' THEN 'Red' WHEN '#0e6708' THEN 'Green' WHEN '#95ee7f' THEN 'Green' WHEN '#914106' THEN 'Orange' WHEN '#ffd18a' THEN 'Orange' WHEN '#873591' THEN 'Purple' WHEN '#ffc6ff' THEN 'Purple' END")
            db.setTransactionSuccessful()
        } catch (e: SQLiteConstraintException) {
            Timber.e(e)
            throw e
        } catch (e: android.database.SQLException) {
            Timber.e(e)
            throw e
        } finally {
            db.endTransaction()
        }
    }
}

val MIGRATION_9_10: Migration = object : Migration(9, 10) {
    override fun migrate(db: SupportSQLiteDatabase) {
        try {
            db.beginTransaction()
            // Items stored before this version default to 0, so they are not flagged as comic or
            // manga.
            db.execSQL("ALTER TABLE itemLibrary ADD COLUMN isComicOrManga INTEGER NOT NULL DEFAULT 0")
            db.setTransactionSuccessful()
        } catch (e: SQLiteConstraintException) {
            Timber.e(e)
            throw e
        } catch (e: android.database.SQLException) {
            Timber.e(e)
            throw e
        } finally {
            db.endTransaction()
        }
    }
}

val MIGRATION_10_11: Migration = object : Migration(10, 11) {
    override fun migrate(db: SupportSQLiteDatabase) {
        try {
            db.beginTransaction()
            // Existing rows start unsynced (0), and lastReadTime and categoriesSlug start as empty
            // strings.
            db.execSQL("ALTER TABLE itemLibrary ADD COLUMN alreadySynced INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE itemLibrary ADD COLUMN lastReadTime TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE itemLibrary ADD COLUMN categoriesSlug TEXT NOT NULL DEFAULT ''")
            db.setTransactionSuccessful()
        } catch (e: SQLiteConstraintException) {
            Timber.e(e)
            throw e
        } catch (e: android.database.SQLException) {
            Timber.e(e)
            throw e
        } finally {
            db.endTransaction()
        }
    }
}


val MIGRATION_11_12: Migration = object : Migration(11, 12) {
    override fun migrate(db: SupportSQLiteDatabase) {
        try {
            db.beginTransaction()
            // Items stored before this version are treated as not preview files, since the default
            // is 0.
            db.execSQL("ALTER TABLE itemLibrary ADD COLUMN isPreviewFile INTEGER NOT NULL DEFAULT 0")
            db.setTransactionSuccessful()
        } catch (e: SQLiteConstraintException) {
            Timber.e(e)
            throw e
        } catch (e: android.database.SQLException) {
            Timber.e(e)
            throw e
        } finally {
            db.endTransaction()
        }
    }
}
