/*
 * Hands out a refreshed Session to callers of authenticate, so that overlapping callers share one
 * refresh. authenticate blocks its thread on refreshAccessToken. That method awaits
 * refreshDeferred when a refresh is pending; otherwise, under mutex, it starts
 * userPreferences.refreshSession() with async and publishes that Deferred until it completes.
 */
package unnamed

import android.content.Context
import com.torberio.scoop.data.remote.services.AuthenticationService
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AccessTokenManager @Inject constructor(
  userPreferences: UserPreferences,
  @ApplicationContext context: Context,
  authenticationService: AuthenticationService,
  ioDispatcher: CoroutineDispatcher,
) : AuthTokenProvider {
  private val userPreferences: UserPreferences

  private val context: Context

  private val authenticationService: AuthenticationService

  private val ioDispatcher: CoroutineDispatcher

  @Volatile
  private var refreshDeferred: Deferred<Session?>? = null

  private val mutex: Mutex

  init {
    this.userPreferences = userPreferences
    this.context = context
    this.authenticationService = authenticationService
    this.ioDispatcher = ioDispatcher
    mutex = Mutex()
  }

  private fun postLogout(message: String, code: Int): Job =
    CoroutineScope(ioDispatcher).launch { userPreferences.logout(context, message, code) }

  // Reuses an in-flight refresh if there is one.
  private suspend fun refreshAccessToken(): Session? {
    refreshDeferred?.let { return it.await() }
    return coroutineScope {
      // The field is checked again under the lock, so a caller that lost the race awaits the
      // winner's Deferred instead of starting a second refresh. The await comes after withLock
      // returns, so the lock is not held while the refresh runs.
      mutex.withLock {
        refreshDeferred ?: async { userPreferences.refreshSession() }.also { deferred ->
          refreshDeferred = deferred
          // Once it completes, the next caller starts a fresh refresh.
          deferred.invokeOnCompletion { if (refreshDeferred === deferred) refreshDeferred = null }
        }
      }.await()
    }
  }

  public override fun authenticate(request: SessionRequest, params: LoginParams): Session? = runBlocking { refreshAccessToken() }
}
