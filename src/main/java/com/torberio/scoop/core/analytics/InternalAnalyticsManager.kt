/*
 * Records three kinds of usage events (app opens, issue downloads and reading sessions) as rows
 * stamped with the device, its public IP, the user id and a session hash. Each public log call
 * works in the manager's own coroutine scope: online, it sends the new event together with the
 * rows stored for the user; offline, it stores only the new event. A send that succeeds clears the
 * user's stored rows of that kind, and a send that fails stores the rows it sent. The stored rows
 * therefore stay queued until the next call made while the device is online.
 */
package com.torberio.scoop.core.analytics

import android.app.Application
import android.content.Context
import android.os.Build
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsAppOpen
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsDownload
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsReading
import com.torberio.scoop.data.remote.requestBody.internalAnalytics.AnalyticsAppOpenBody
import com.torberio.scoop.data.remote.requestBody.internalAnalytics.AnalyticsDownloadBody
import com.torberio.scoop.data.remote.requestBody.internalAnalytics.AnalyticsReadingBody
import com.torberio.scoop.data.repository.internalAnalytics.InternalAnalyticsRepository
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.data.utils.state.common.ResultState
import com.torberio.scoop.presentation.utils.appextensions.getDeviceIds
import com.torberio.scoop.presentation.utils.appextensions.sha256
import com.torberio.scoop.presentation.utils.utility.connection.InternetConnection
import com.torberio.scoop.presentation.utils.utility.device.DeviceInfoUtils
import java.time.LocalDateTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * As a singleton, one scope and one repository are shared by every caller in the process, so all
 * stored rows for a user go through this instance.
 */
@Singleton
class InternalAnalyticsManager @Inject constructor(
    private val internalAnalyticsRepository: InternalAnalyticsRepository,
    private val userPreferences: UserPreferences,
    private val context: Context
) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the others. Each public call and each
     * send switches to Dispatchers.IO, so only deleteReadingsByUserId runs on Default.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Read at each use, so every call sees the connectivity of that moment.
     */
    private val hasInternetConnection: Boolean
        get() = InternetConnection.hasInternetConnection(context.applicationContext as Application)

    /*
    ----------------------Internal Analytics------------------------------*/

    private fun generateSessionName(uid: String, currentDate: String): String =
        (uid + currentDate).sha256()

    /**
     * Builds the event on the calling thread; runBlocking holds that thread until the public IP
     * lookup completes. Both the log date and the hash seed come from one LocalDateTime.now()
     * string. For example, device ids "d1" and date "t1" hash the text "d1t1".
     */
    private fun generateAppOpen(logDate: String = LocalDateTime.now().toString()) =
        AnalyticsAppOpen(
            deviceIdent = context.getDeviceIds(),
            modelName = Build.MODEL,
            modelRelease = 2,
            remoteIp = runBlocking { DeviceInfoUtils.getPublicIpAsync().await() },
            logDate = logDate,
            userId = userPreferences.userId.toString(),
            sessionHash = generateSessionName(
                uid = context.getDeviceIds(),
                currentDate = logDate
            )
        )

    /**
     * Same device, IP, user and hash fields as an app open, plus the issue id and the caller's
     * download status string.
     */
    private fun generateDownload(itemId: Int, downloadStatus: String, logDate: String = LocalDateTime.now().toString()) =
        AnalyticsDownload(
            deviceIdent = context.getDeviceIds(),
            modelName = Build.MODEL,
            modelRelease = 2,
            remoteIp = runBlocking { DeviceInfoUtils.getPublicIpAsync().await() },
            logDate = logDate,
            userId = userPreferences.userId.toString(),
            magazineIssueId = itemId,
            downloadStatus = downloadStatus,
            sessionHash = generateSessionName(
                uid = context.getDeviceIds(),
                currentDate = logDate
            )
        )

    /**
     * duration is stored as openDuration and maxDuration as activeDuration; onlineStatus goes into
     * the downloadStatus field, and the page list is passed through unchanged.
     */
    private fun generateReading(
        itemId: Int,
        pageOrientation: String,
        duration: Int,
        maxDuration: Int,
        onlineStatus: String,
        pageNumbers: List<Int>,
        logDate: String = LocalDateTime.now().toString()
    ) =
        AnalyticsReading(
            deviceIdent = context.getDeviceIds(),
            modelName = Build.MODEL,
            modelRelease = 2,
            remoteIp = runBlocking { DeviceInfoUtils.getPublicIpAsync().await() },
            logDate = logDate,
            userId = userPreferences.userId.toString(),
            magazineIssueId = itemId,
            pageOrientation = pageOrientation,
            openDuration = duration,
            activeDuration = maxDuration,
            downloadStatus = onlineStatus,
            pageNumbers = pageNumbers,
            sessionHash = generateSessionName(
                uid = context.getDeviceIds(),
                currentDate = logDate
            )
        )

    /**
     * Returns at once; the read, the decision and the send or save all happen later in the scope,
     * so callers cannot tell when the event is stored or sent.
     */
    fun logAppOpens() {
        scope.launch(Dispatchers.IO) {
            // Only the first emission of the stored list is read: a row saved here makes the list
            // emit again. Online with stored rows, those rows are sent with the new event. Online
            // with no rows, only the new event is sent. Offline, the new event is stored.
            internalAnalyticsRepository.getAppOpensByUserId(userPreferences.userId).first().let {
                // Connectivity is checked after the stored rows are read, so the state at send
                // time decides the branch.
                if (hasInternetConnection) {
                    // For example, three stored rows online give a body of four rows: the stored
                    // three followed by one new event.
                    if (it.isNotEmpty()) sendLogsAppOpenToServer(it + generateAppOpen()) else sendLogsAppOpenToServer(
                        listOf(generateAppOpen())
                    )
                } else internalAnalyticsRepository.saveAppOpens(generateAppOpen())
            }
        }
    }

    /**
     * Follows the same read, check, then send-or-save order as logAppOpens, with the issue id and
     * download status carried into the new row.
     */
    fun logDownloads(itemId: Int, downloadStatus: String) {
        scope.launch(Dispatchers.IO) {
            // first() takes a single snapshot of the user's stored downloads, so rows written
            // afterwards are not part of this batch.
            internalAnalyticsRepository.getDownloadsByUserId(userPreferences.userId).first().let {
                if (hasInternetConnection) {
                    if (it.isNotEmpty()) sendLogsDownloadToServer(it + generateDownload(itemId, downloadStatus)) else sendLogsDownloadToServer(
                        listOf(generateDownload(itemId, downloadStatus))
                    )
                } else internalAnalyticsRepository.saveDownloads(
                    generateDownload(
                        itemId,
                        downloadStatus
                    )
                )
            }
        }
    }

    /**
     * Unlike the other log calls, this one returns the launched Job, so a caller can wait for or
     * cancel it.
     */
    fun logReading(
        itemId: Int,
        pageOrientation: String,
        duration: Int,
        maxDuration: Int,
        onlineStatus: String,
        pageNumbers: List<Int>
    ) = scope.launch(Dispatchers.IO) {
        // Running out of memory deletes all stored readings for the user; any exception is logged
        // and the stored readings are kept.
        try {
            // The readings come back as a list here, with no first() call on a flow, and are
            // joined to the new row with +.
            val readings = internalAnalyticsRepository.getReadingsByUserId(userPreferences.userId)
            if (hasInternetConnection) {
                // The stored readings go together with the current one.
                sendLogsReadingToServer(
                    readings + generateReading(
                        itemId,
                        pageOrientation,
                        duration,
                        maxDuration,
                        onlineStatus,
                        pageNumbers
                    )
                )
            } else internalAnalyticsRepository.saveReadings(
                generateReading(
                    itemId,
                    pageOrientation,
                    duration,
                    maxDuration,
                    onlineStatus,
                    pageNumbers
                )
            )
        } catch (e: OutOfMemoryError) {
            // deleteReadingsByUserId starts its own coroutine, so the deletion is not finished
            // when this catch block exits.
            deleteReadingsByUserId()
        } catch (e: Exception) {
            // Errors are only logged; no row is saved for the event that failed.
            Timber.d("logReadingError: $e")
        }
    }

    /**
     * Runs the request in a separate coroutine, so the caller's coroutine ends without waiting for
     * the result.
     */
    private fun sendLogsAppOpenToServer(appOpens: List<AnalyticsAppOpen>) {
        scope.launch(Dispatchers.IO) {
            // Each state the request flow emits is handled as it arrives.
            internalAnalyticsRepository.sendInternalAnalyticsAppOpen(
                AnalyticsAppOpenBody(
                    appOpens
                )
            ).collect {
                // On success, every stored app-open row for the user is deleted, not only this
                // batch. On Error or NetworkError the rows sent are stored (a row already stored is
                // ignored) for the next send.
                when (it) {
                    is ResultState.Success -> {
                        // Stored rows are deleted inside this collector, so the deletion finishes
                        // before the next emission is handled.
                        Timber.d("sendAnalyticsAppOpenSuccess")
                        //delete local appOpens from db once they are sent
                        internalAnalyticsRepository.deleteAppOpensByUserId(userPreferences.userId)
                    }

                    is ResultState.Error -> {
                        // Error carries an error value that is logged here; NetworkError is
                        // handled without logging.
                        Timber.d("sendAnalyticsAppOpenError: ${it.error}")
                        // Each row is saved one at a time, and any row that was never stored (such
                        // as the new event) is stored now.
                        appOpens.forEach { row -> internalAnalyticsRepository.saveAppOpens(row) }
                    }
                    is ResultState.NetworkError -> { appOpens.forEach { row -> internalAnalyticsRepository.saveAppOpens(row) } }
                }
            }
        }
    }

    /**
     * Mirrors sendLogsAppOpenToServer for download rows and their body type.
     */
    private fun sendLogsDownloadToServer(downloads: List<AnalyticsDownload>) {
        scope.launch(Dispatchers.IO) {
            // The whole list goes out in one AnalyticsDownloadBody.
            internalAnalyticsRepository.sendInternalAnalyticsDownload(
                AnalyticsDownloadBody(
                    downloads
                )
            ).collect {
                // On success, all of the user's stored download rows are removed, including any
                // saved after this batch was read. On a failure the rows sent are stored for the
                // next send.
                when (it) {
                    is ResultState.Success -> {
                        // Only success and Error states are logged for downloads.
                        Timber.d("sendAnalyticsDownloadSuccess")
                        //delete local downloads from db once they are sent
                        internalAnalyticsRepository.deleteDownloadsByUserId(userPreferences.userId)
                    }

                    is ResultState.Error -> {
                        // The logged error is then followed by saving each sent row.
                        Timber.d("sendAnalyticsDownloadError: ${it.error}")
                        // The new download event is stored here with the rows that were already
                        // queued.
                        downloads.forEach { row -> internalAnalyticsRepository.saveDownloads(row) }
                    }
                    is ResultState.NetworkError -> { downloads.forEach { row -> internalAnalyticsRepository.saveDownloads(row) } }
                }
            }
        }
    }

    /**
     * Returns the launched Job; logReading ignores it, so its try/catch does not cover failures
     * inside this coroutine.
     */
    private fun sendLogsReadingToServer(readings: List<AnalyticsReading>) =
        scope.launch(Dispatchers.IO) {
            // The readings body carries every stored reading plus the current one in a single
            // request.
            internalAnalyticsRepository.sendInternalAnalyticsReading(
                AnalyticsReadingBody(
                    readings
                )
            ).collect {
                // Only a success clears stored readings. On a failure the rows sent are stored, so
                // they are resent with the next reading.
                when (it) {
                    is ResultState.Success -> {
                        // Deletion is handed to a new coroutine instead of being awaited here,
                        // unlike the app-open and download paths.
                        deleteReadingsByUserId()
                    }

                    is ResultState.Error -> { readings.forEach { row -> internalAnalyticsRepository.saveReadings(row) } }
                    is ResultState.NetworkError -> { readings.forEach { row -> internalAnalyticsRepository.saveReadings(row) } }
                }
            }
        }

    /**
     * Launched on the scope's Default dispatcher; each call runs on its own, and callers are not
     * made to wait for it.
     */
    private fun deleteReadingsByUserId() =
        scope.launch { internalAnalyticsRepository.deleteReadingsByUserId(userPreferences.userId) }
}
