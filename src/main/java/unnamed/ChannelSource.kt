package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The device's position measured against a smart pin location: the newest fix the device holds
 * (GPS or network), when the location permission is granted. No fix gives an empty flow.
 */
class ChannelSource @Inject constructor(
    private val contextProvider: AppContextHolder2,
) {

    /** The newest fix of the device, or null when there is none or no permission. */
    fun lastLocation(): Location? {
        val context = contextProvider.appContext
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) return null
        val manager = ContextCompat.getSystemService(context, LocationManager::class.java) ?: return null
        return manager.getProviders(true)
            .mapNotNull { provider -> runCatching { manager.getLastKnownLocation(provider) }.getOrNull() }
            .maxByOrNull { it.time }
    }

    /**
     * One result: [FlowSuccess] when the fix lies within [radiusMeters] of the location,
     * [FlowOutOfRadius] when it lies farther.
     */
    fun locationChecker(longitude: Double, latitude: Double, radiusMeters: Int): Flow<NearbyLocationResult> = flow {
        val location = lastLocation() ?: return@flow
        val distance = FloatArray(1)
        Location.distanceBetween(location.latitude, location.longitude, latitude, longitude, distance)
        if (distance[0] <= radiusMeters) {
            emit(FlowSuccess(analyticsFlag = location.isFromMockProvider, data = location))
        } else {
            emit(FlowOutOfRadius)
        }
    }
}

/** A check of the device's position against a location. */
sealed interface NearbyLocationResult

/** The device is within the radius; [data] is its fix. */
data class FlowSuccess(val analyticsFlag: Boolean, val data: Location) : NearbyLocationResult

/** The device is outside the radius. */
data object FlowOutOfRadius : NearbyLocationResult

/** The fix was too coarse to measure. */
data object EmptyMarker2 : NearbyLocationResult
