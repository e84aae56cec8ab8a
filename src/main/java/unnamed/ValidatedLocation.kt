/*
 * A LocationResult variant holding an InitialLocationModel.
 */
package unnamed

import com.torberio.scoop.domain.model.smartpin.InitialLocationModel

data class Validated(val locationInfo: InitialLocationModel) : LocationResult
