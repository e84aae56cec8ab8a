package com.torberio.scoop.presentation.search.searchResult

import unnamed.DrawableResources

/**
 * The result list's two layouts; imageId is the toggle's icon, showing the layout a tap switches to.
 */
enum class SearchLayoutViewType(val imageId: Int) {
    GRIDMODE(DrawableResources.ic_filter_list),
    LISTMODE(DrawableResources.ic_filter_grid)
}
