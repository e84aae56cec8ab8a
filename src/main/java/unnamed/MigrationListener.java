/*
 * Receives migration results; the default overload forwards a connection's result only when it is
 * a PostMigrationEvent and otherwise does nothing.
 */
package unnamed;

public interface MigrationListener {
    void onPostMigrate(MigrationResult migrationResult);

    default void onPostMigrate(Connection connection) {
        if (connection instanceof PostMigrationEvent) {
            onPostMigrate(((PostMigrationEvent) connection).result);
        }
    }
}
