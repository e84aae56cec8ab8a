package unnamed

import android.app.Application

private class ReadingLogSender(
    private val owner: AnalyticsTracker,
    private val readingType: Int,
    private val readingKey: String,
    private val startOffset: Int,
    private val endOffset: Int,
    private val readingSource: String,
    private val readingEvents: List<HistoryEventT>?,
) {
    suspend fun send() {
        // Any failure, including a failed cast of userRepository or context, ends in
        // deleteReadingsByUserId instead of reaching the caller.
        try {
            val source = owner.userRepository as ReadingDataSource
            val list = source.getReadings(owner.userSession.currentUserId())
            val application = owner.context.applicationContext as Application
            // Online: send the stored readings, or the current one if none are stored; offline: store the current one
            if (AppStateChecker.isOnline(application)) {
                try {
                    if (list.isNotEmpty()) {
                        // When stored readings exist, the current reading is neither sent nor
                        // stored in this call.
                        owner.sendLogsReadingToServer(list)
                    } else {
                        owner.sendLogsReadingToServer(
                            listOf(
                                owner.generateReading(
                                    readingType,
                                    readingKey,
                                    startOffset,
                                    endOffset,
                                    readingSource,
                                    readingEvents,
                                )
                            )
                        )
                    }
                } catch (e: Throwable) {
                    // A failed upload ends in deleteReadingsByUserId rather than rethrowing.
                    owner.deleteReadingsByUserId()
                }
            } else {
                // Offline, only the current reading is saved and nothing is sent.
                source.readingDao.saveReadings(
                    owner.generateReading(
                        readingType,
                        readingKey,
                        startOffset,
                        endOffset,
                        readingSource,
                        readingEvents,
                    )
                )
            }
        } catch (e: Throwable) {
            owner.deleteReadingsByUserId()
        }
    }
}
