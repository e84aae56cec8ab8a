package unnamed

import com.torberio.scoop.domain.model.base.DomainResource
import com.torberio.scoop.domain.model.smartpin.InitialLocationModel
import com.torberio.scoop.domain.model.smartpin.OnsiteCatalogModel

/**
 * The smart pin (onsite location) calls that the screens make; [SmartPinRepository] implements it
 * over SmartPinService.
 */
interface PinRepository {

    /** The location that a smart pin id stands for. */
    suspend fun fetchInitialLocation(encryptedData: String): DomainResource<InitialLocationModel>

    /** Sends the device's position for the location, to check that the user is there. */
    suspend fun fetchResource(onsiteParam: LocationData): DomainResource<String>

    /** The catalogue offered at the location: its products and their categories. */
    suspend fun getOnsiteCatalog(locationId: String): DomainResource<OnsiteCatalogModel>
}
