/*
 * Lists the layouts a discovery section can use.
 */
package com.torberio.scoop.domain.model.discovery.type

enum class DiscoverLayoutType {
    CategoryParentLayout,
    GridHorizontalLayout,
    LinearLayout
}
