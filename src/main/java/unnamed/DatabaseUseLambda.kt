/*
 * Prepares key's statement, passes it to block, and closes it through use, even on failure.
 */
package unnamed

internal class DatabaseUseLambda<R>(private val database: ConnectionWrapper, private val key: String,
                                    private val block: (SqliteStatement) -> R) : suspend () -> R {
    override suspend fun invoke(): R = database.connection.prepare(key).use { block.invoke(it) }
}
