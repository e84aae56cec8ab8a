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
        // Any other failure, including a failed cast of userRepository or context, ends in
        // deleteReadingsByUserId instead of reaching the caller.
        try {
            val source = owner.userRepository as ReadingDataSource
            val list = source.getReadings(owner.userSession.currentUserId())
            val application = owner.context.applicationContext as Application
            val reading = owner.generateReading(
                readingType,
                readingKey,
                startOffset,
                endOffset,
                readingSource,
                readingEvents,
            )
            // Online: send the stored readings together with the current one; offline: store the current one
            if (AppStateChecker.isOnline(application)) {
                try {
                    owner.sendLogsReadingToServer(list + reading)
                } catch (e: Throwable) {
                    // A failed upload keeps the stored readings and stores the current one.
                    source.readingDao.saveReadings(reading)
                }
            } else {
                // Offline, only the current reading is saved and nothing is sent.
                source.readingDao.saveReadings(reading)
            }
        } catch (e: Throwable) {
            owner.deleteReadingsByUserId()
        }
    }
}
