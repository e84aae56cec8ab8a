package unnamed;

public final class RunInForegroundMigration extends Migration5 {
    public static final RunInForegroundMigration INSTANCE = new RunInForegroundMigration(8, 9);

    public RunInForegroundMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(MigrationResult db) {
        db.getClass();
        db.execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
    }
}
