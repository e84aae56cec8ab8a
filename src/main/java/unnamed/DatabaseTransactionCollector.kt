package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each received set to one database read, emitted in arrival order; repeated results are not
 * filtered out.
 */
class DatabaseTransactionCollector(
    private val downstream: FlowCollector<Any?>,
    private val database: RoomDatabase,
    private val inTransaction: Boolean,
    private val transactionScope: (Any?) -> Any?
) : FlowCollector<Set<String>> {
    override suspend fun emit(value: Set<String>) {
        // Each incoming set only triggers a fresh read; its contents are not used.
        val result = performSuspending(
            database,
            true,
            inTransaction,
            transactionScope
        )
        downstream.emit(result)
    }
}
