/*
 * Room migration from schema 20 to 21 that adds a non-null BLOB column, required_network_request,
 * to WorkSpec; existing rows get an empty blob as the default.
 */
package unnamed;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.room.migration.Migration;

public final class WorkSpecNetworkMigration extends Migration {
    public WorkSpecNetworkMigration() {
        super(20, 21);
    }

    @Override
    public final void migrate(SQLiteConnection connection) {
        SQLite.execSQL(connection, "ALTER TABLE `WorkSpec` ADD COLUMN `required_network_request` BLOB NOT NULL DEFAULT x''");
    }
}
