package com.torberio.scoop.data.model

/**
 * Collection kinds usable in CollectionFilter, where ALL is the default.
 */
enum class CollectionType {
    ALL, SINGLE, BUFFETS
}
