/*
 * Records app-open, download and reading events for the current user and sends them to the server,
 * queueing them locally while offline. Each public log call starts a coroutine on the shared
 * scope. Online, it reads the user's queued rows and hands them, plus a freshly built event, to a
 * send method. Offline, it only stores the fresh event. The send methods start a second coroutine
 * and collect the upload result: they clear the user's stored rows on Success and store the sent
 * rows again on Error or NetworkError. Every event carries a session name hashed from the device
 * id and its own timestamp.
 */
package com.torberio.scoop.data.manager.analytics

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
import com.torberio.scoop.presentation.uikit.extension.sha256
import com.torberio.scoop.presentation.utils.utility.connection.InternetConnection
import com.torberio.scoop.presentation.utils.utility.device.DeviceInfoUtils
import java.time.LocalDateTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * One injected instance serves every caller, so the scope and the coroutines it launches are
 * shared for as long as this instance lives.
 */
@Singleton
class InternalAnalyticsManager @Inject constructor(
    private val internalAnalyticsRepository: InternalAnalyticsRepository,
    private val userPreferences: UserPreferences,
    private val context: Context
) {
    /**
     * The SupervisorJob stops a failed upload or database call from cancelling the scope, so later
     * log calls can still launch. Every launch below switches to Dispatchers.IO, so Default is
     * never the dispatcher actually used.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Read at each use, so every log call branches on the connectivity of that moment.
     */
    private val hasInternetConnection: Boolean
        get() = InternetConnection.hasInternetConnection(context.applicationContext as Application)

    /**
     * Joins the device id and the timestamp text with no separator before hashing. Two events
     * therefore get the same input only when both the device id and the dateTime string match.
     */
    private fun generateSessionName(deviceId: String, dateTime: String): String {
        return (deviceId + dateTime).sha256()
    }

    /**
     * dateTime is taken once and reused for both the stored time and the session name, so the two
     * always agree. runBlocking holds the calling thread until the public IP lookup completes; in
     * this class that thread is always an IO coroutine. The device id is read twice, once per
     * field.
     */
    private fun generateAppOpen(dateTime: String = LocalDateTime.now().toString()) = AnalyticsAppOpen(
        deviceId = context.getDeviceIds(),
        deviceModel = Build.MODEL,
        clientId = 2,
        ipAddress = runBlocking { DeviceInfoUtils.getPublicIpAsync().await() },
        dateTime = dateTime,
        userId = userPreferences.getUserId().toString(),
        sessionName = generateSessionName(context.getDeviceIds(), dateTime)
    )

    /**
     * Built like generateAppOpen, with the item id and status added; one timestamp feeds both
     * dateTime and sessionName.
     */
    private fun generateDownload(itemId: Int, downloadStatus: String, dateTime: String = LocalDateTime.now().toString()) = AnalyticsDownload(
        deviceId = context.getDeviceIds(),
        deviceModel = Build.MODEL,
        clientId = 2,
        ipAddress = runBlocking { DeviceInfoUtils.getPublicIpAsync().await() },
        dateTime = dateTime,
        userId = userPreferences.getUserId().toString(),
        itemId = itemId,
        downloadStatus = downloadStatus,
        sessionName = generateSessionName(context.getDeviceIds(), dateTime)
    )

    /**
     * Same field pattern as the other builders; pageNumbers is stored in the row's pageNumber
     * field.
     */
    private fun generateReading(
        itemId: Int,
        pageOrientation: String,
        duration: Int,
        maxDuration: Int,
        onlineStatus: String,
        pageNumbers: List<Int>,
        dateTime: String = LocalDateTime.now().toString()
    ) = AnalyticsReading(
        deviceId = context.getDeviceIds(),
        deviceModel = Build.MODEL,
        clientId = 2,
        ipAddress = runBlocking { DeviceInfoUtils.getPublicIpAsync().await() },
        dateTime = dateTime,
        userId = userPreferences.getUserId().toString(),
        itemId = itemId,
        pageOrientation = pageOrientation,
        duration = duration,
        maxDuration = maxDuration,
        onlineStatus = onlineStatus,
        pageNumber = pageNumbers,
        sessionName = generateSessionName(context.getDeviceIds(), dateTime)
    )

    /**
     * Returns at once; the connectivity check and the event itself happen later, inside the
     * coroutine, after the stored rows are read.
     */
    fun logAppOpens() {
        scope.launch(Dispatchers.IO) {
            // Only the first emission of the stored list is read: a row saved here makes the list
            // emit again.
            internalAnalyticsRepository.getAppOpensByUserId(userPreferences.getUserId())
                .first().let { logs ->
                    if (hasInternetConnection) {
                        // Null and empty are treated alike: only the fresh event is sent.
                        if (logs.isNullOrEmpty()) {
                            sendLogsAppOpenToServer(listOf(generateAppOpen()))
                        } else {
                            // With queued rows present, they go together with the fresh event.
                            sendLogsAppOpenToServer(logs + generateAppOpen())
                        }
                    } else {
                        // Offline, the fresh event is only stored and goes out with the queue at
                        // the next online call. For example, two offline opens followed by one
                        // online open send a list of three rows.
                        internalAnalyticsRepository.saveAppOpens(generateAppOpen())
                    }
                }
        }
    }

    /**
     * Same flow as logAppOpens, with itemId and downloadStatus copied into each new row.
     */
    fun logDownloads(itemId: Int, downloadStatus: String) {
        scope.launch(Dispatchers.IO) {
            internalAnalyticsRepository.getDownloadsByUserId(userPreferences.getUserId())
                .first().let { logs ->
                    if (hasInternetConnection) {
                        // Same queue rule as app opens: queued rows go with the fresh event.
                        if (logs.isNullOrEmpty()) {
                            sendLogsDownloadToServer(listOf(generateDownload(itemId, downloadStatus)))
                        } else {
                            sendLogsDownloadToServer(logs + generateDownload(itemId, downloadStatus))
                        }
                    } else {
                        internalAnalyticsRepository.saveDownloads(
                            generateDownload(
                                itemId,
                                downloadStatus
                            )
                        )
                    }
                }
        }
    }

    fun logReading(
        itemId: Int,
        pageOrientation: String,
        duration: Int,
        maxDuration: Int,
        onlineStatus: String,
        pageNumbers: List<Int>
    ) {
        scope.launch(Dispatchers.IO) {
            // Unlike the other two queues, this call returns the list itself rather than a flow. A
            // null result becomes an empty list through orEmpty below, so only the fresh reading
            // is sent.
            internalAnalyticsRepository.getReadingsByUserId(userPreferences.getUserId())
                .let { logs ->
                    if (hasInternetConnection) {
                        // The queued readings go together with the current one.
                        sendLogsReadingToServer(
                            logs.orEmpty() + generateReading(
                                itemId,
                                pageOrientation,
                                duration,
                                maxDuration,
                                onlineStatus,
                                pageNumbers
                            )
                        )
                    } else {
                        // Offline, the reading is queued and goes out with the next online
                        // logReading call.
                        internalAnalyticsRepository.saveReadings(
                            generateReading(
                                itemId,
                                pageOrientation,
                                duration,
                                maxDuration,
                                onlineStatus,
                                pageNumbers
                            )
                        )
                    }
                }
        }
    }

    /**
     * Launches its own coroutine, so the caller does not wait for the upload.
     */
    private fun sendLogsAppOpenToServer(appOpens: List<AnalyticsAppOpen>) {
        // Every emission of the result flow is handled, so a flow emitting several states runs the
        // matching branch for each one.
        scope.launch(Dispatchers.IO) {
            internalAnalyticsRepository.sendInternalAnalyticsAppOpen(AnalyticsAppOpenBody(appOpens))
                .collect {
                    when (it) {
                        is ResultState.Success -> {
                            Timber.d("sendAnalyticsAppOpenSuccess")
                            // Deletes every stored app open for the user, not only the rows in
                            // appOpens.
                            internalAnalyticsRepository.deleteAppOpensByUserId(userPreferences.getUserId())
                        }

                        is ResultState.Error -> {
                            // On Error the rows sent are kept (a row already stored is ignored),
                            // so the next online call resends them.
                            Timber.d("sendAnalyticsAppOpenError: ${it.error}")
                            appOpens.forEach { row -> internalAnalyticsRepository.saveAppOpens(row) }
                        }

                        is ResultState.NetworkError -> {
                            // NetworkError requeues the rows in the same way, just without a log
                            // line.
                            appOpens.forEach { row -> internalAnalyticsRepository.saveAppOpens(row) }
                        }
                    }
                }
        }
    }

    /**
     * Mirrors sendLogsAppOpenToServer for download rows, again in its own coroutine so the caller
     * does not wait.
     */
    private fun sendLogsDownloadToServer(downloads: List<AnalyticsDownload>) {
        scope.launch(Dispatchers.IO) {
            internalAnalyticsRepository.sendInternalAnalyticsDownload(AnalyticsDownloadBody(
                downloads
            )).collect {
                    when (it) {
                        is ResultState.Success -> {
                            Timber.d("sendAnalyticsDownloadSuccess")
                            // Clears all of the user's stored downloads, not only this batch.
                            internalAnalyticsRepository.deleteDownloadsByUserId(userPreferences.getUserId())

                        }

                        is ResultState.Error -> {
                            // On Error the rows sent stay queued.
                            Timber.d("sendAnalyticsDownloadError: ${it.error}")
                            downloads.forEach { row -> internalAnalyticsRepository.saveDownloads(row) }
                        }

                        is ResultState.NetworkError -> {
                            // A NetworkError requeues the batch as well, so the next online
                            // logDownloads call sends it again.
                            downloads.forEach { row -> internalAnalyticsRepository.saveDownloads(row) }
                        }
                    }
                }
        }
    }

    /**
     * Mirrors the other send methods for reading rows; the upload runs in its own coroutine.
     */
    private fun sendLogsReadingToServer(readings: List<AnalyticsReading>) {
        scope.launch(Dispatchers.IO) {
            internalAnalyticsRepository.sendInternalAnalyticsReading(AnalyticsReadingBody(
                readings
            )).collect {
                    when (it) {
                        is ResultState.Success -> {
                            Timber.d("sendAnalyticsReadingSuccess")
                            // Clears every stored reading of the user once the batch is accepted.
                            internalAnalyticsRepository.deleteReadingsByUserId(userPreferences.getUserId())
                        }

                        is ResultState.Error -> {
                            // On Error the rows sent stay queued.
                            Timber.d("sendAnalyticsReadingError: ${it.error}")
                            readings.forEach { row -> internalAnalyticsRepository.saveReadings(row) }
                        }

                        is ResultState.NetworkError -> {
                            // NetworkError keeps the readings queued for the next online
                            // logReading call.
                            readings.forEach { row -> internalAnalyticsRepository.saveReadings(row) }
                        }
                    }
                }
        }
    }

}
