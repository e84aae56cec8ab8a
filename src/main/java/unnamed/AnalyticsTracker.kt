/*
 * Builds analytics records for app opens, downloads and readings, sends lists of them to the
 * remote repository, and deletes the current user's readings. Each record carries the device ids,
 * the device model, the current local time, the session user id and a SHA-256 digest of the device
 * ids joined with that time. Sending and deleting are launched as coroutines in one scope that
 * this object owns, so each method returns before its repository call finishes.
 */
package unnamed

import android.content.Context
import android.os.Build
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsAppOpen
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsDownload
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsReading
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AnalyticsTracker @Inject constructor(
    private val userRepository: ScoopRemoteRepository,
    private val userSession: UserPreferences,
    private val context: Context,
    dispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * SupervisorJob keeps one failed send or delete from cancelling the scope or the other
     * coroutines in it; launches that pass no dispatcher run on the injected dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * Runs on the scope's own dispatcher rather than ioDispatcher, and returns the Job so a caller
     * can join or cancel it.
     */
    private fun deleteReadingsByUserId(): Job = scope.launch {
        userRepository.deleteReadingsByUserId(userSession.getUserId())
    }

    private fun generateAppOpen(): AnalyticsAppOpen {
        // Read once, so the stored timestamp and the digest use the same string; two calls to
        // now() could give values that differ.
        val timestamp = LocalDateTime.now().toString()
        return AnalyticsAppOpen(
            DeviceInfo.getDeviceIds(context),
            Build.MODEL,
            2,
            "203.0.113.7",
            timestamp,
            userSession.getUserId().toString(),
            hashDeviceTime(DeviceInfo.getDeviceIds(context), timestamp)
        )
    }

    private fun generateDownload(itemId: Int, itemType: String): AnalyticsDownload {
        val timestamp = LocalDateTime.now().toString()
        return AnalyticsDownload(
            DeviceInfo.getDeviceIds(context),
            Build.MODEL,
            2,
            "203.0.113.7",
            timestamp,
            userSession.getUserId().toString(),
            itemId,
            itemType,
            hashDeviceTime(DeviceInfo.getDeviceIds(context), timestamp)
        )
    }

    private fun generateReading(
        itemId: Int,
        itemType: String,
        startPage: Int,
        endPage: Int,
        readingTime: String,
        pages: List<Int>
    ): AnalyticsReading {
        val timestamp = LocalDateTime.now().toString()
        return AnalyticsReading(
            DeviceInfo.getDeviceIds(context),
            Build.MODEL,
            2,
            "203.0.113.7",
            timestamp,
            userSession.getUserId().toString(),
            itemId,
            itemType,
            startPage,
            endPage,
            readingTime,
            pages,
            hashDeviceTime(DeviceInfo.getDeviceIds(context), timestamp)
        )
    }

    private fun sendLogsAppOpenToServer(logs: List<AnalyticsAppOpen>) {
        scope.launch(ioDispatcher) {
            userRepository.sendLogsAppOpen(logs)
        }
    }

    private fun sendLogsDownloadToServer(logs: List<AnalyticsDownload>) {
        scope.launch(ioDispatcher) {
            userRepository.sendLogsDownload(logs)
        }
    }

    /**
     * Unlike the other two send methods, this returns its Job, so a caller can wait for the
     * upload.
     */
    private fun sendLogsReadingToServer(logs: List<AnalyticsReading>): Job = scope.launch(ioDispatcher) {
        userRepository.sendLogsReading(logs)
    }

    internal companion object {

        /**
         * The device ids and the timestamp are joined with no separator before hashing.
         */
        private fun hashDeviceTime(deviceId: String, timestamp: String): String {
            return EpubCrypto.sha256(deviceId + timestamp)
        }
    }
}
