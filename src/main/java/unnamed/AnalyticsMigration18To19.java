/*
 * Room migration from schema 18 to 19 that adds the analyticsListening table, with one row per
 * userId and itemId pair.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
public final class AnalyticsMigration18To19 extends Migration {
    public static final int $stable = 8;

    public AnalyticsMigration18To19() {
        super(18, 19);
    }

    @Override
    public final void migrate(SQLiteConnection connection) {
        // IF NOT EXISTS lets the statement run against a database that already has the table
        // without failing or touching its rows.
        SQLite.execSQL(
                connection,
                "CREATE TABLE IF NOT EXISTS `analyticsListening` (`userId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `actionState` TEXT NOT NULL, `currentPage` INTEGER, `playbackProgressPercentage` REAL, PRIMARY KEY(`userId`, `itemId`))"
        );
    }
}
