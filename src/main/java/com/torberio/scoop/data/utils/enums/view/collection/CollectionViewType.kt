/*
 * Names the two ways a collection can be laid out on screen.
 */
package com.torberio.scoop.data.utils.enums.view.collection

enum class CollectionViewType {
    GRID,
    LIST
}
