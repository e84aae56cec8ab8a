package com.torberio.scoop.data.di

/**
 * The one base URL that the app's web services, image hosts and file hosts read. It names the
 * backend stand-in (stubs/server) on loopback unless the system property scoop.api.baseUrl names
 * another; it is read at each use, so a test may set the property before it builds the graph.
 */
object ApiSettings {

    const val PROPERTY = "scoop.api.baseUrl"

    const val DEFAULT_BASE_URL = "http://127.0.0.1:8089/"

    /** Ends with a slash, as Retrofit requires of a base URL. */
    @JvmStatic
    val baseUrl: String
        get() = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }?.let { if (it.endsWith("/")) it else "$it/" }
            ?: DEFAULT_BASE_URL
}
