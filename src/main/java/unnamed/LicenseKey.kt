package unnamed

import com.telnetro.readingsystem.base.ReadingSessionOptions

/**
 * One reading session that the [LicenseManager] tracks: its options and id, when its license was
 * last checked (null until the first check), whether a check is running and whether the session
 * has been reported.
 */
class LicenseKey(
    val sessionOptions: ReadingSessionOptions,
    val sessionId: String,
    var lastCheck: Long?,
    var busy: Boolean,
    var done: Boolean,
)
