package unnamed

/**
 * The position a smart pin session submits: [token] names the location, the coordinates are the
 * device's, [isMock] tells whether a mock provider made them.
 */
data class LocationData(
    val token: String,
    val latitude: Double,
    val longitude: Double,
    val isMock: Boolean = false,
)
