package unnamed

/**
 * Default configuration values.
 */
object ConfigDefaults {
    /**
     * Default properties.
     */
    val defaultOptions = OverlayProperties()

    // decorFitsSystemWindows is accepted but not used
    fun properties(
        securePolicy: SecurePolicy = SecurePolicy.Inherit,
        decorFitsSystemWindows: Boolean = false,
        usePlatformDefaultWidth: Boolean = true
    ) = OverlayProperties(securePolicy, usePlatformDefaultWidth)
}
