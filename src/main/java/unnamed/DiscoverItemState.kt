/*
 * Models the load state of a discover item keyed by an id; only the success variant carries the
 * loaded DiscoverSection, and each variant overrides toString with a short label.
 */
package unnamed

import com.torberio.scoop.domain.model.discovery.DiscoverSection

sealed class DiscoverItemState(open val id: String) {
    data class LoadingState(override val id: String) : DiscoverItemState(id) {
        override fun toString(): String = "Loading(id=$id)"
    }

    data class SuccessState(override val id: String, val section: DiscoverSection) : DiscoverItemState(id) {
        override fun toString(): String = "Success(id=$id, section=$section)"
    }

    data class ErrorState(override val id: String) : DiscoverItemState(id) {
        override fun toString(): String = "Error(id=$id)"
    }
}
