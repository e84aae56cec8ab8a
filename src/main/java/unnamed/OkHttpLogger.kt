package unnamed

import okhttp3.internal.platform.Platform

/**
 * Forwards each message unchanged to OkHttp's platform logger.
 */
class OkHttpLogger : HttpLogger {
	override fun log(message: String) {
		Platform.get().log(message)
	}
}
