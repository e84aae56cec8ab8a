package unnamed

/** What the smart pin product list shows; the loaded catalogue is [Success]. */
sealed interface CatalogResult {

    /** Nothing requested yet. */
    data object Initial : CatalogResult

    /** The first load is running. */
    data object Loading : CatalogResult

    /** The catalogue could not be loaded for want of a connection. */
    data object NoInternet : CatalogResult
}

/** A one-time event of the smart pin product list. */
interface SelectEvent
