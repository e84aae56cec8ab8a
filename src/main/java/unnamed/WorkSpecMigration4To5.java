package unnamed;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

public final class WorkSpecMigration4To5 extends Migration {
    public static final WorkSpecMigration4To5 INSTANCE = new WorkSpecMigration4To5(4, 5);

    public WorkSpecMigration4To5(int i, int i1) {
        super(i, i1);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase migrationResult) {
        migrationResult.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1");
        migrationResult.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1");
    }
}
