/*
 * Names the two list modes for a collection: thumbnail rows or checkbox rows.
 */
package com.torberio.scoop.domain.model.collection.uimodel.type

enum class MyCollectionViewType{
    LIST_THUMBNAIL,
    LIST_CHECKBOX
}
