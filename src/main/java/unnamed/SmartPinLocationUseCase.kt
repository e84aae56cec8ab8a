/*
 * Checks a position against an InitialLocationModel in two stages. loadInitialLocation checks that
 * location services are on, runs the LocationHolder check and takes the first nearby-location
 * result. submitLocation sends a token and coordinates to the repository and turns the outcome
 * into an error or null. validate calls submitLocation only after a LocationSuccess, so a
 * first-stage failure never reaches the repository.
 */
package unnamed

import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.torberio.scoop.domain.model.base.DomainResource
import com.torberio.scoop.domain.model.smartpin.InitialLocationModel
import com.torberio.scoop.presentation.smartpin.landing.ValidatedSmartPinLocation
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

class SmartPinLocationUseCase @Inject constructor(
    val smartPinRepository: PinRepository,
    val nearbyLocationSource: ChannelSource,
    val permissionChecker: LocationHolder,
    val contextProvider: AppContextHolder2,
) {

    /**
     * Checks that location services are on and runs the [LocationHolder] check, then
     * looks up the nearby location for the model's coordinates and radius.
     */
    suspend fun loadInitialLocation(locationModel: InitialLocationModel): SmartPinLocationResult {
        val context = contextProvider.appContext
        val locationManager = ContextCompat.getSystemService(context, LocationManager::class.java)
        // A missing LocationManager is treated the same as disabled location services.
        if (locationManager == null || !LocationManagerCompat.isLocationEnabled(locationManager)) {
            return SmartPinLocationResult.Error(LocationOff.INSTANCE)
        }

        // A true result is the failing case here and gives MockLocationErrorState.
        if (permissionChecker.checkPermission()) {
            return SmartPinLocationResult.Error(MockLocationErrorState)
        }

        // Longitude is passed before latitude; firstOrNull waits only for the first emission and
        // gives null when the flow completes empty.
        val result = nearbyLocationSource.locationChecker(
            locationModel.longitude,
            locationModel.latitude,
            locationModel.radiusMeters,
        ).firstOrNull()

        // An empty flow is treated like EmptyMarker2 and reported as low accuracy.
        return when (result) {
            is FlowSuccess -> SmartPinLocationResult.LocationSuccess(
                result.analyticsFlag,
                result.data,
            )
            is FlowOutOfRadius -> SmartPinLocationResult.Error(OutOfRadiusErrorState)
            is EmptyMarker2, null -> SmartPinLocationResult.Error(LowAccuracyErrorState)
        }
    }

    suspend fun submitLocation(
        token: String,
        latitude: Double,
        longitude: Double,
    ): ErrorPayload? {
        // Null means the submission succeeded; a success without data still counts as a failure
        // and gives QrErrorState.
        return when (val result = smartPinRepository.fetchResource(
            LocationData(
                token = token,
                latitude = latitude,
                longitude = longitude,
            )
        )) {
            is DomainResource.Success -> null
            is DomainResource.SuccessNoData -> QrErrorState
            is DomainResource.Error -> result.exception.toSmartPinLocationErrorState()
        }
    }

    /**
     * Checks the device against the location, then submits the position for it: [ValidatedSmartPinLocation.Valid]
     * when both pass, else the error that stopped them.
     */
    suspend fun validate(
        initialLocation: InitialLocationModel,
        latitude: Double,
        longitude: Double,
    ): ValidatedSmartPinLocation {
        // locationId is sent as the token.
        val error = when (val result = loadInitialLocation(initialLocation)) {
            is SmartPinLocationResult.Error -> result.error
            is SmartPinLocationResult.LocationSuccess -> submitLocation(initialLocation.locationId, latitude, longitude)
        }
        // Valid carries the original InitialLocationModel back, and any non-null error becomes
        // Invalid.
        return error?.let { ValidatedSmartPinLocation.Invalid(it) } ?: ValidatedSmartPinLocation.Valid(initialLocation)
    }
}
