package unnamed;

public final class WorkSpecNetworkMigration extends Migration5 {
    public WorkSpecNetworkMigration() {
        // Upgrades schema version 20 to 21. The NOT NULL column gives existing rows an empty blob.
        super(20, 21);
    }

    @Override
    public final void migrate(Connection connection) {
        SqlUtil.execSQL(connection, "ALTER TABLE `WorkSpec` ADD COLUMN `required_network_request` BLOB NOT NULL DEFAULT x''");
    }
}
