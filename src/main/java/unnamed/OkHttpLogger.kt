/*
 * Forwards OkHttp logging-interceptor messages to OkHttp's current Platform logger.
 */
package unnamed

import okhttp3.internal.platform.Platform
import okhttp3.logging.HttpLoggingInterceptor

class OkHttpLogger : HttpLoggingInterceptor.Logger {
	override fun log(message: String) {
		Platform.get().log(message)
	}
}
