/*
 * Passes the migration list and connection straight to MigrationManager.runMigrations.
 */
package unnamed

suspend fun MigrationRunner(
    migrations: List<*>,
    context: DatabaseConnection
) = MigrationManager.runMigrations(migrations, context)
