package unnamed

/**
 * The licence server's address and paths. The server is outside this project and its address is
 * not in it: the default points at this machine, where nothing answers, so every licence request
 * fails. An app's BuildConfig field named [LICENSE_KEY_FIELD] gives another address.
 */
object ApiConstants {
    const val BASE_URL = "http://localhost:9"
    const val servicePath = "license"
    const val ACTIVATE_DEFAULT = "usage"
    const val LICENSE_KEY_FIELD = "LICENSE_SERVER_URL"
}
