/*
 * A migration step whose only work is setting the connection's database version to targetVersion;
 * its pre- and post-migration hooks do nothing.
 */
package unnamed;

public final class DatabaseVersionMigration extends MigrationDelegate {
    public final int targetVersion;

    /**
     * targetVersion comes first; startVersion goes to the superclass.
     */
    public DatabaseVersionMigration(int targetVersion, int startVersion) {
        super(startVersion);
        this.targetVersion = targetVersion;
    }

    @Override
    public final void onPreMigrate(DatabaseConnection connection) {}

    @Override
    public final void migrate(DatabaseConnection connection) {
        int i = targetVersion;
        // A target below 1 leaves the stored version as it was.
        if (i >= 1) {
            connection.database.setVersion(i);
        }
    }

    @Override
    public final void onPostMigrate(DatabaseConnection connection, int oldVersion, int newVersion) {}
}
