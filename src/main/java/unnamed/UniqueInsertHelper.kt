/*
 * Inserts an item, and when the database rejects it as a duplicate key, updates the existing row
 * instead, giving insert-or-update behaviour; any other SQL error propagates.
 */
package unnamed

import android.database.SQLException

class UniqueInsertHelper<T>(
    val primaryInserter: InsertAdapter<T>,
    val fallbackInserter: UpdateAdapter<T>
) {
    fun insert(connection: DbConnection, item: T) {
        try {
            primaryInserter.insert(connection, item)
        } catch (e: SQLException) {
            // Without a message the error can't be classified, so it is rethrown.
            val message = e.message ?: throw e
            if (message.contains("unique", ignoreCase = true) ||
                message.contains("2067") || // UNIQUE constraint failed on SQLite
                message.contains("1555")    // PRIMARY KEY constraint failed on SQLite
            ) {
                fallbackInserter.update(connection, item)
            } else {
                throw e
            }
        }
    }

    companion object
}
