/*
 * Gives each layout choice a fixed Int code: GRID is 0 and LIST is 1.
 */
package com.torberio.scoop.domain.model.collection.uimodel.type

enum class LayoutViewType(val type:Int) {
    GRID(0),
    LIST(1)
}
