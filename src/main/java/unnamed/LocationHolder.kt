package unnamed

import javax.inject.Inject

/** Tells whether the device's position comes from a mock (fake) location provider. */
class LocationHolder @Inject constructor(
    private val locationSource: ChannelSource,
) {

    /** True when the device's newest fix was made by a mock provider. */
    fun checkPermission(): Boolean = locationSource.lastLocation()?.isFromMockProvider == true
}
