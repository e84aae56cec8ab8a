/*
 * Holds a loaded OnsiteCatalogModel as the successful CatalogResult.
 */
package unnamed

import com.torberio.scoop.domain.model.smartpin.OnsiteCatalogModel

data class Success(val data: OnsiteCatalogModel) : CatalogResult
