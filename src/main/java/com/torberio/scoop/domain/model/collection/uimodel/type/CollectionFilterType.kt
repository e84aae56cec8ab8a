/*
 * Bundles an item kind with a search query and filter parameters, which default to an empty query
 * and default-constructed parameters.
 */
package com.torberio.scoop.domain.model.collection.uimodel.type

import com.torberio.scoop.domain.model.filter.LibraryFilterParams

data class CollectionFilterType (
    val itemType : ItemType,
    val searchQuery : String = "",
    val filterParams : LibraryFilterParams = LibraryFilterParams()
)
