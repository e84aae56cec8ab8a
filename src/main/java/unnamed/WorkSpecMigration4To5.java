/*
 * Room migration from schema 4 to 5 that adds two non-null integer delay columns to workspec, both
 * defaulting to -1.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

public final class WorkSpecMigration4To5 extends Migration {
    public static final WorkSpecMigration4To5 INSTANCE = new WorkSpecMigration4To5(4, 5);

    public WorkSpecMigration4To5(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // The DEFAULT is required so that existing rows get a value for the NOT NULL column.
        db.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1");
        db.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1");
    }
}
