/*
 * Enumerates the actions on a collection, each carrying a string value.
 */
package com.torberio.scoop.domain.model.collection.user

enum class CollectionActionType(val value: String) {
    None(""),
    Add("ADD"),
    Remove("REMOVE")

}
