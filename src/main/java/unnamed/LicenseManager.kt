/*
 * Tracks reading sessions and gates them on a license fetched from a remote service, keeping a
 * stored copy so reading can go on without a connection until that copy expires. Sessions are
 * registered with startSession. On its first continueSession call a session fetches the license
 * through requestLicense and fetchLicense; once the license's revalidation interval has passed,
 * later calls post a usage report through checkLicense. Both network paths retry with doubling
 * delays and notify every listener of pending, continued, started, offline or blocked states.
 * Refusals and failures go to reportBlocked, which keeps a stored expiry window and raises a hard
 * block on SessionEventBus once that window has passed; startSession lifts the block again.
 * Provider2 builds the shared instance, and all times come from the injected clock, which returns
 * `Any` and is therefore cast at each use.
 */
package unnamed

import android.content.Context
import android.util.Base64
import com.telnetro.nativebridge.message.readingsystemengine.ReadingSystemEngineLicenseOptions
import com.telnetro.readingsystem.base.EngineEventDataObjectType
import com.telnetro.readingsystem.base.EngineEventDataType
import com.telnetro.readingsystem.base.LicenseEngineEventData
import com.telnetro.readingsystem.base.ReadingSessionOptions
import com.telnetro.readingsystem.listener.OnLicenseEventListener
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Calendar
import java.util.Locale
import java.util.Objects
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import okio.ByteString.Companion.toByteString

/**
 * Holds mutable state with no locking, so its suspend methods are expected to run on one coroutine
 * context at a time.
 */
class LicenseManager(
    private val licenseService: RequestSigner,
    private val storage: EncryptedSettingsStore,
    private val clock: Provider2.CurrentTime,
) {

    /**
     * Current license, or `null` if none is available.
     */
    private var license: LicenseResponse? = null

    /**
     * Time in milliseconds when the current license was last retrieved.
     */
    private var lastCheckMillis: Long = 0

    /**
     * Whether currently retrieving a license.
     */
    private var checking = false

    /**
     * Whether reading is currently in a hard-blocked state.
     */
    private var blocked = false

    /**
     * Subscribed license event listeners.
     */
    private val listeners = ArrayList<OnLicenseEventListener>()

    /**
     * Reading sessions being tracked, keyed by session id.
     */
    private val sessions = LinkedHashMap<String, LicenseKey>()

    /**
     * Marks the session done, then notifies every listener that it is blocked with the given
     * reason. The reason may first be upgraded to OFFLINE_LICENSE_EXPIRED, and the hard block may
     * be switched on.
     */
    suspend fun reportBlocked(sessionRecord: LicenseKey, reason: LicenseStatus) {
        sessionRecord.done = true

        // The first block ever reported creates a grace window of 30 days and stores it with no
        // license record. Later blocks reuse it, so a first block on day 0 followed by another on
        // day 31 sets the hard block.
        var expiry = storage.readSettings()?.expiry
        if (expiry == null) {
            expiry = ExpiryRecord(
                Calendar.getInstance().apply {
                    timeInMillis = (clock() as Number).toLong()
                    add(Calendar.DAY_OF_MONTH, 30)
                }.timeInMillis,
                reason === LicenseStatus.OFFLINE_LICENSE_EXPIRED,
            )
            storage.writeSettings(CachedLicense(null, expiry))
        }

        // The listeners receive `actual`, not `reason`, so a contact failure during an
        // offline-expired window is reported as an offline expiry.
        var actual = reason
        if ((clock() as Number).toLong() > expiry.expiresAtMillis) {
            blocked = true
            SessionEventBus.events.emit(HardBlockEvent(true))
        }
        if (reason === LicenseStatus.FAILED_TO_CONTACT_LICENSE_SERVER && expiry.offlineExpired) {
            actual = LicenseStatus.OFFLINE_LICENSE_EXPIRED
        }

        for (listener in entriesRef) {
            listener.onLicenseReadingSessionBlocked(
                LicenseEngineEventData(
                    EngineEventDataObjectType.LICENSE_ENGINE_EVENT,
                    EngineEventDataType.LICENSE_READING_SESSION_BLOCKED,
                    resolveToken(sessionRecord),
                    actual.toString(),
                    sessionRecord.sessionOptions.userToken,
                ),
            )
        }
    }

    /**
     * Fetches a fresh license unless a fetch is already running or a license was loaded within the
     * last hour (3,600,000 ms). Clearing license and lastCheckMillis first means that
     * continueSession sees no license while the fetch runs and returns early.
     */
    suspend fun requestLicense(licenseKey: LicenseKey, options: ReadingSystemEngineLicenseOptions) {
        if (checking) {
            // Abort if a license check is already in progress.
            return
        }
        if (license != null && ((clock() as Number).toLong() - lastCheckMillis) < 60 * 60 * 1000) {
            // Abort if the client had already a license that was checked less than 1 hour ago.
            return
        }

        license = null
        lastCheckMillis = 0
        checking = true

        fetchLicense(licenseKey, options)

        checking = false
    }

    /**
     * Posts a usage report for one session and acts on the server's verdict. When the license is
     * offline, the report carries a device token and a hashed publication id.
     */
    suspend fun checkLicense(
        licenseKey: LicenseKey,
        shouldUseOfflineToken: Boolean,
        salt: String?,
        options: ReadingSystemEngineLicenseOptions,
    ) {
        // Delays double before each wait, starting from 2000: 4, 8, 16 and 32 seconds. With the
        // fifth failure the loop gives up after five requests and 60 seconds of waiting.
        val backoff = Backoff()
        backoff.delayMs = 2000
        val state = LicenseInfo()

        var offlineToken: String? = null // Random token to be sent (null when online license)
        var offlinePublicationId: String? = null // Publication hash to be sent (null when online license)

        if (shouldUseOfflineToken) {
            // The random 32-byte Base64 token is created once and kept under KEY_ALT, so each
            // later report sends the same value. If preferences is null, a new token is made on
            // every call and never stored.
            var offlineTokenHash = storage.preferences?.getString(EncryptedSettingsStore.KEY_ALT, null)
            if (offlineTokenHash == null) {
                val bytes = ByteArray(32)
                SecureRandom().nextBytes(bytes)
                offlineTokenHash = Base64.encodeToString(bytes, Base64.NO_WRAP)

                storage.preferences?.let {
                    it.edit().putString(EncryptedSettingsStore.KEY_ALT, offlineTokenHash).apply()
                }
            }
            offlineToken = offlineTokenHash
            offlinePublicationId = hashToken(licenseKey.sessionId, salt)
        }

        // The sixth argument is the seconds since the session's last check, truncated. For
        // example, 90,500 ms becomes 90. Relies on lastCheck having been set by continueSession.
        val request = FullLicenseRequest(
            options.licenseApiKey,
            options.licenseApiSecret,
            "json",
            "notUsed",
            (((clock() as Number).toLong() - licenseKey.lastCheck!!).toInt() / 1000),
            licenseKey.sessionOptions.publicationToken
                ?: (offlinePublicationId ?: hashToken(licenseKey.sessionId, salt)),
            licenseKey.sessionOptions.userToken,
            offlinePublicationId,
            offlineToken,
        )

        var result = licenseService.requestUsageReport(request)
        while (result.isFailure) {
            // After five failures the session is reported offline and marked done, so it is not
            // checked again until startSession replaces it.
            if (++state.attempts == 5) {
                for (listener in entriesRef) {
                    listener.onLicenseReadingSessionOffline(
                        LicenseEngineEventData(
                            EngineEventDataObjectType.LICENSE_ENGINE_EVENT,
                            EngineEventDataType.LICENSE_READING_SESSION_OFFLINE,
                            resolveToken(licenseKey),
                            null,
                            licenseKey.sessionOptions.userToken,
                        ),
                    )
                }

                licenseKey.done = true
                return
            }
            for (listener in entriesRef) {
                listener.onLicenseReadingSessionPending(
                    LicenseEngineEventData(
                        EngineEventDataObjectType.LICENSE_ENGINE_EVENT,
                        EngineEventDataType.LICENSE_READING_SESSION_PENDING,
                        resolveToken(licenseKey),
                        null,
                        licenseKey.sessionOptions.userToken,
                    ),
                )
            }

            backoff.delayMs *= 2
            delay(backoff.delayMs)
            result = licenseService.requestUsageReport(request)
        }

        val licenseResponse = result.getOrThrow()
        // The outcomes other than the refresh case mark the session done and leave busy set, so
        // continueSession stops revalidating it.
        when (licenseResponse.status) {
            LicenseResponseType.SUCCESS -> {
                for (listener in entriesRef) {
                    listener.onLicenseReadingSessionContinued(
                        LicenseEngineEventData(
                            EngineEventDataObjectType.LICENSE_ENGINE_EVENT,
                            EngineEventDataType.LICENSE_READING_SESSION_CONTINUED,
                            resolveToken(licenseKey),
                            null,
                            licenseKey.sessionOptions.userToken,
                        ),
                    )
                }

                licenseKey.done = true
            }
            // Dropping the cached license defeats requestLicense's one-hour guard, and clearing
            // busy lets the session be checked again. The fetch is launched in a new scope on the
            // caller's context instead of being awaited.
            LicenseResponseType.LICENSE_REFRESH_NEEDED -> {
                licenseKey.busy = false
                this.license = null
                this.lastCheckMillis = 0
                CoroutineScope(coroutineContext).launch {
                    requestLicense(licenseKey, options)
                }
            }
            LicenseResponseType.ACCESS_NOT_FOUND -> {
                for (listener in entriesRef) {
                    listener.onLicenseReadingSessionStarted(
                        LicenseEngineEventData(
                            EngineEventDataObjectType.LICENSE_ENGINE_EVENT,
                            EngineEventDataType.LICENSE_READING_SESSION_STARTED,
                            resolveToken(licenseKey),
                            null,
                            licenseKey.sessionOptions.userToken,
                        ),
                    )
                }

                licenseKey.done = true
            }
            else -> {
                // Revoked key, revoked secret, renewal and origin responses map to their blocked
                // statuses, and any other status maps to UNKNOWN.
                val status = when (licenseResponse.status) {
                    LicenseResponseType.KEY_REVOKED -> LicenseStatus.INVALID_LICENSE_API_KEY
                    LicenseResponseType.SECRET_REVOKED -> LicenseStatus.INVALID_LICENSE_API_SECRET
                    LicenseResponseType.KEY_RENEWAL_NEEDED -> LicenseStatus.LICENSE_DEACTIVATED
                    LicenseResponseType.BLOCKED_BY_ORIGIN -> LicenseStatus.ORIGIN_BLOCKED
                    else -> LicenseStatus.UNKNOWN
                }
                reportBlocked(licenseKey, status)
            }
        }
    }

    /**
     * Leaves a session that is still in progress untouched, and also leaves the hard block in
     * place in that case. A new session, or one already marked done, gets a fresh record, and then
     * any hard block is lifted.
     */
    suspend fun startSession(sessionOptions: ReadingSessionOptions, sessionId: String) {
        val licenseKey = sessions[sessionId]
        if (licenseKey != null) {
            if (licenseKey.done) {
                sessions[sessionId] = LicenseKey(sessionOptions, sessionId, null, false, false)
            } else {
                return
            }
        } else {
            sessions[sessionId] = LicenseKey(sessionOptions, sessionId, null, false, false)
        }

        if (blocked) {
            blocked = false
            SessionEventBus.events.emit(HardBlockEvent(false))
        }
    }

    /**
     * Returns without action for unknown or busy sessions. The first call stamps lastCheck and
     * fetches the license. Later calls revalidate only when a license is loaded, no fetch is
     * running, and the interval has elapsed; with revalidateSeconds = 300, that happens 300,000 ms
     * or more after lastCheck.
     */
    suspend fun continueSession(sessionId: String) {
        val licenseKey = sessions[sessionId] ?: return

        if (licenseKey.busy) {
            return
        }

        val options = LicenseConfig.getLicenseOptions()

        val lastCheck = licenseKey.lastCheck
        if (lastCheck != null) {
            val cachedLicense = license ?: return
            if (checking) {
                return
            }

            val lastRevalidation = (clock() as Number).toLong() - lastCheck
            if (lastRevalidation >= (cachedLicense.revalidateSeconds) * 1000) {
                licenseKey.busy = true
                checkLicense(licenseKey, cachedLicense.offline, cachedLicense.salt, options)
            }
        } else {
            licenseKey.lastCheck = clock() as Long
            requestLicense(licenseKey, options)
        }
    }

    /**
     * Uses the session's publication token when there is one. Otherwise it uses the hash of the
     * session id salted with the license salt, or an empty string if no license is loaded.
     */
    private fun resolveToken(licenseKey: LicenseKey): String {
        return licenseKey.sessionOptions.publicationToken
            ?: license?.salt?.let { hashToken(licenseKey.sessionId, it) } ?: ""
    }

    /**
     * @return The listeners registered here followed by the globally registered ones
     */
    private val entriesRef: List<OnLicenseEventListener>
        get() = listeners + LicenseConfig.entriesRef

    /**
     * Requests the license with the same five-attempt doubling backoff as checkLicense, emitting a
     * pending event before each wait.
     */
    suspend fun fetchLicense(licenseKey: LicenseKey, options: ReadingSystemEngineLicenseOptions) {
        val backoff = Backoff()
        backoff.delayMs = 2000
        val state = LicenseInfo()

        var result = licenseService.requestLicense(
            LicenseCheckRequest(options.licenseApiKey, options.licenseApiSecret, "json", "notUsed"),
        )
        while (result.isFailure) {
            if (++state.attempts == 5) {
                // When the server can't be reached, the stored record is used only if it exists,
                // was saved for the same API key and has not expired. A record for a different key
                // is deleted, and then the session is blocked.
                var rawDataItem: CachedLicense? = storage.readSettings()
                var cache = rawDataItem?.record
                if (cache == null) {
                    reportBlocked(licenseKey, LicenseStatus.FAILED_TO_CONTACT_LICENSE_SERVER)
                } else if (cache.apiKey != options.licenseApiKey) {
                    storage.preferences?.let {
                        it.edit().remove(EncryptedSettingsStore.KEY_SETTINGS).apply()
                    }
                    reportBlocked(licenseKey, LicenseStatus.FAILED_TO_CONTACT_LICENSE_SERVER)
                } else if (cache.expiresAtMillis < (clock() as Number).toLong()) {
                    reportBlocked(licenseKey, LicenseStatus.OFFLINE_LICENSE_EXPIRED)
                } else {
                    // The cached response becomes the current license, and lastCheckMillis is
                    // stamped only if that response is non-null.
                    license = cache.response
                    lastCheckMillis = if (license == null) 0 else (clock() as Number).toLong()
                }
                return
            }

            for (listener in entriesRef) {
                listener.onLicenseReadingSessionPending(
                    LicenseEngineEventData(
                        EngineEventDataObjectType.LICENSE_ENGINE_EVENT,
                        EngineEventDataType.LICENSE_READING_SESSION_PENDING,
                        resolveToken(licenseKey),
                        null,
                        licenseKey.sessionOptions.userToken,
                    ),
                )
            }

            backoff.delayMs *= 2
            delay(backoff.delayMs)
            result = licenseService.requestLicense(
                LicenseCheckRequest(options.licenseApiKey, options.licenseApiSecret, "json", "notUsed"),
            )
        }

        val licenseResponse = result.getOrThrow()
        if (licenseResponse.status === LicenseResponseType.LICENSE_VALID) {
            // A valid license is stored with an expiry of validDays calendar days from now, and
            // that expiry limits the offline fallback above.
            val expiresAt = Calendar.getInstance().apply {
                timeInMillis = (clock() as Number).toLong()
                add(Calendar.DAY_OF_MONTH, licenseResponse.validDays)
            }.timeInMillis
            storage.writeSettings(
                CachedLicense(
                    LicenseRecord(
                        options.licenseApiKey,
                        licenseResponse,
                        expiresAt,
                    ),
                    null,
                ),
            )
            license = licenseResponse
            lastCheckMillis = (clock() as Number).toLong()
        } else {
            val status = when (licenseResponse.status) {
                LicenseResponseType.KEY_REVOKED -> LicenseStatus.INVALID_LICENSE_API_KEY
                LicenseResponseType.SECRET_REVOKED -> LicenseStatus.INVALID_LICENSE_API_SECRET
                LicenseResponseType.KEY_RENEWAL_NEEDED -> LicenseStatus.LICENSE_DEACTIVATED
                LicenseResponseType.BLOCKED_BY_ORIGIN -> LicenseStatus.ORIGIN_BLOCKED
                else -> LicenseStatus.UNKNOWN
            }
            reportBlocked(licenseKey, status)
        }
    }

    companion object {
        /**
         * Shared manager set by Provider2.getInstance, and returned directly once set.
         */
        private var instance: LicenseManager? = null

        val provider = Provider2()

        /**
         * Returns the SHA-256 of the two strings joined, as 64 lowercase hex characters. In
         * Kotlin, a null id or salt adds the text "null" to the input instead of failing.
         */
        fun hashToken(publicationId: String?, salt: String?): String {
            val digest = MessageDigest.getInstance("SHA-256")
            val bytes = (publicationId + salt).toByteArray(Charsets.UTF_8)
            digest.update(bytes, 0, bytes.size)
            return digest.digest().toByteString().hex().lowercase(Locale.ROOT)
        }
    }

    class Provider2 {
        /**
         * On the first call it builds the manager from the application context and stores it in
         * the companion. Every later call returns that same instance whatever context is passed.
         */
        fun getInstance(context: Context): LicenseManager {
            val cached = instance
            if (cached == null) {
                val appContext = context.applicationContext

                // Reads a static String field from the app's generated BuildConfig by reflection.
                // A missing class or field, any other exception, or a non-String value leaves the
                // key null.
                val apiKey: String? = try {
                    val buildConfig = Class.forName("${appContext.packageName}.BuildConfig")
                    val field = buildConfig.getField(ApiConstants.LICENSE_KEY_FIELD)
                    field.get(null) as? String
                } catch (_: Exception) {
                    null
                }

                val service = RequestSigner(apiKey, HttpTransport(), TokenCodec())
                val store = EncryptedSettingsStore(Objects.requireNonNull<Context>(appContext), PreferenceSource())
                val clock = CurrentTime
                var instance1 = instance
                if (instance1 == null || instance1.licenseService != service || instance1.storage != store || instance1.clock != clock) {
                    instance1 = LicenseManager(service, store, clock)
                    Companion.instance = instance1
                }
                return instance1
            }
            return cached
        }

        /**
         * Returns the current time in milliseconds, typed as Any, which is why each caller casts
         * it.
         */
        object CurrentTime : Lambda<Any>(0), () -> Any {
            override operator fun invoke(): Any = Calendar.getInstance().timeInMillis
        }
    }
}
