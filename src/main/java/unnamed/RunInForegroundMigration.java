/*
 * Room migration from schema version 8 to 9 that adds a non-null integer run_in_foreground column
 * to workspec, giving existing rows 0.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

public final class RunInForegroundMigration extends Migration {
    public static final RunInForegroundMigration INSTANCE = new RunInForegroundMigration(8, 9);

    public RunInForegroundMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // Calling getClass makes a null database throw NullPointerException before any SQL runs.
        db.getClass();
        db.execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
    }
}
