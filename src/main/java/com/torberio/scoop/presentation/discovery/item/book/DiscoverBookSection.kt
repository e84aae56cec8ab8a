package com.torberio.scoop.presentation.discovery.item.book

/** The book sections NewDiscoverBookViewModel asks its repository for. */
enum class DiscoverBookSection {
    POPULAR,
    NEW,
}
