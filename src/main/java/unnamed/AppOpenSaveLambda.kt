/*
 * Records an app open. When the app is not in the foreground, the new event is only stored locally
 * through the DAO. Otherwise every stored app-open for the current user is read once, the new
 * event is appended, and the whole list is passed to sendLogsAppOpenToServer. Any exception or
 * error thrown inside the try falls back to storing the new event locally.
 */
package unnamed

import android.app.Application
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsAppOpen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

suspend fun AnalyticsTracker.appOpenSave() {
    Timber.x("DispatcherCheck")
    Timber.a("Running on thread: ${Thread.currentThread().name}")

    val repo = userRepository as ReadingDataSource


    try {
        val app = context.applicationContext as Application
        if (!AppStateChecker.isAppInForeground(app)) {
            repo.dao.saveAppOpens(generateAppOpen())
            return
        }

        val userId = userSession.currentUserId()
        val existing: List<AnalyticsAppOpen> = repo.dao.getAppOpensByUserId(userId)
            .flowOn(Dispatchers.IO)
            .first()

        val allLogsToSend = mutableListOf<AnalyticsAppOpen>()
        allLogsToSend.addAll(existing)

        allLogsToSend.add(generateAppOpen())
        sendLogsAppOpenToServer(allLogsToSend)

    } catch (e: Exception) {
        // Each fallback calls generateAppOpen again instead of reusing an event built in the try
        // block.
        repo.dao.saveAppOpens(generateAppOpen())

    } catch (e: OutOfMemoryError) {
        repo.dao.saveAppOpens(generateAppOpen())
    }
    catch (e: Throwable) {
        repo.dao.saveAppOpens(generateAppOpen())
    }
}
